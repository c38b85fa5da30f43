/*
 * Integer result codes used across the SDK, and getErrorMessage, which turns a code into display
 * text through a string resource name. Values fall in bands: 100s for SDK flow, 200 for server
 * success, 1000s for plugins, 2000s for role binding, 3001 for permissions and -100 for unknown. A
 * code without its own case in messageForCode gets the generic name, so a new code needs both a
 * constant and a case.
 */
package cn.mibetia.supersdk.status;

import android.content.Context;

import cn.mibetia.supersdk.util.ResourceUtil;

/**
 * 错误码
 */
public class ResultCodes {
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
	/**
	 * Server success code, outside the 100s band.
	 */
	public static final int SERVER_OK = 200;
	
	/**
	 * The only negative code.
	 */
	public static final int UNKNOWN_ERR = -100;
	public static final int PLUGIN_OK = 1000;
	public static final int PLUGIN_ERR = 1007;
	public static final int PLUGIN_CANCEL = 1008;
	public static final int PLUGIN_NOT_SUPPORTED = 1029;
	public static final int ROLE_BIND_OK = 2000;
	public static final int ROLE_BIND_ERR = 2001;
	public static final int ROLE_QUERY_OK = 2002;
	public static final int ROLE_QUERY_ERR = 2003;
    /**
     * Belongs to the 100s band despite its place; NativePayManager reports it when a pay page
     * returns anything but RESULT_OK.
     */
    public static final int PAY_CANCEL = 118;
	public static final int PERMISSION_ERR = 3001;

	/**
	 * Text for a code: the string resource that messageForCode names. The NativePayManager result
	 * runnables fall back to this when the reported message
	 * is empty.
	 */
	public static String getErrorMessage(Context context, int code) {
		// Two steps: the code picks a resource name, then ResourceUtil resolves it for context;
		// NETWORK_ERR (103) gives the text of "super_network_err".
		return ResourceUtil.getString(context, messageForCode(code));
	}

	private static String messageForCode(int code) {
		// Example: 111 has no case here, so it falls to "super_error".
		switch (code) {
			case INIT_OK: return "super_init_ok";
			case OAUTH_ERR: return "super_oauth_err";
			case SERVER_ERR: return "super_server_err";
			case NETWORK_ERR: return "super_network_err";
			case NOT_INIT_ERR: return "super_not_init_err";
			case LOGIN_CANCEL: return "super_login_cancel";
			case LOGOUT_OK: return "super_logout_ok";
			case LOGOUT_FAIL: return "super_logout_fail";
			case PAY_OK: return "super_pay_ok";
			case PAY_ERR: return "super_pay_err";
			case SWITCH_ACCOUNT_OK: return "super_switch_account_ok";
			case PAY_ORDER_OK: return "super_pay_order_ok";
			case PAY_ORDER_ERR: return "super_pay_order_err";
			case INIT_FAIL: return "super_init_fail";
			case LOGIN_FAIL: return "super_login_fail";
			case PAY_CANCEL: return "super_pay_cancel";
			case SERVER_OK: return "super_server_ok";
			case PLUGIN_OK: return "super_plugin_ok";
			case PLUGIN_ERR: return "super_plugin_err";
			case PLUGIN_CANCEL: return "super_plugin_cancel";
			case PLUGIN_NOT_SUPPORTED: return "super_plugin_not_supported";
			case ROLE_BIND_OK: return "super_role_bind_ok";
			case ROLE_BIND_ERR: return "super_role_bind_err";
			// 2002 is also what ResponseParser reports for an answer it cannot read
			case ROLE_QUERY_OK: return "super_parse_err";
			case ROLE_QUERY_ERR: return "super_role_query_err";
			case PERMISSION_ERR: return "super_permission_err";
			case UNKNOWN_ERR: return "super_unknown_err";
			// Fallback for every code not listed above.
			default: return "super_error";
		}
	}
}
