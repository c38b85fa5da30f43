package com.bangcle.andJni;

/**
 * Temporary stand-in for the native library that held most method bodies, which this project
 * does not have. It only lets the code compile: each call fails at run time. It goes once no
 * call of it is left.
 */
public class JniLib1563348746 {

    public static native void cV(Object[] args);

    public static native Object cL(Object[] args);

    public static native boolean cZ(Object[] args);

    public static native int cI(Object[] args);

    public static native long cJ(Object[] args);
}
