/*
 * Init options: a debug flag and a screen orientation int, false and 0 unless set; ExampleGame
 * passes one with neither set.
 */
package cn.mibetia.supersdk.open;

/**
 * What the game passes to init.
 */
public class InitInfo {
    private boolean debugMode;
    private int screenOrientation;

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
