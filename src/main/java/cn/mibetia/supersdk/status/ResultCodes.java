package cn.mibetia.supersdk.status;

import android.content.Context;

import com.bangcle.andJni.JniLib1563348746;

/**
 * 错误码
 */
public class ResultCodes {
	/**
	 * Codes in the 100 range are not contiguous: 111, 116 and 117 are undefined, and PAY_CANCEL
	 * (118) is declared further down.
	 */
	public static final int INIT_OK = 100;
	public static final int OAUTH_ERR = 101;
	public static final int SERVER_ERR = 102;
	public static final int NETWORK_ERR = 103;
	public static final int NOT_INIT_ERR = 104;
	public static final int LOGIN_CANCEL = 105;
	public static final int LOGOUT_OK = 106;
	public static final int LOGOUT_FAIL = 107;
	public static final int PAY_OK = 108;
	public static final int PAY_ERR = 109;
	public static final int SWITCH_ACCOUNT_OK = 110;
	public static final int PAY_ORDER_OK = 112;
	public static final int PAY_ORDER_ERR = 113;
	public static final int INIT_FAIL = 114;
	public static final int LOGIN_FAIL = 115;
	public static final int SERVER_OK = 200;
	
	public static final int UNKNOWN_ERR = -100;
	public static final int PLUGIN_OK = 1000;
	public static final int PLUGIN_ERR = 1007;
	public static final int PLUGIN_CANCEL = 1008;
	public static final int PLUGIN_NOT_SUPPORTED = 1029;
	public static final int ROLE_BIND_OK = 2000;
	public static final int ROLE_BIND_ERR = 2001;
	public static final int ROLE_QUERY_OK = 2002;
	public static final int ROLE_QUERY_ERR = 2003;
    public static final int PAY_CANCEL = 118;
	public static final int PERMISSION_ERR = 3001;

	/**
	 * Text for a code is produced by JniLib1563348746.cL from the context, the code and a trailing
	 * selector. The NativePayManager result runnables fall back to this when the reported message
	 * is empty.
	 */
	public static String getErrorMessage(Context context, int code) {
		return (String) JniLib1563348746.cL(new Object[]{context, code, 615});
	}

	private static String messageForCode(int code) {
		return (String) JniLib1563348746.cL(new Object[]{code, 616});
	}
}
