/*
 * Constant groups shared across the SDK: server addresses and environment flags, error, status and
 * order codes, asset and external-storage paths, version info, floating-button settings,
 * SharedPreferences keys, network settings, manifest meta-data keys and request protocol numbers.
 * It holds no state or logic; the external-storage paths are built once, when the class loads.
 */
package cn.mibetia.supersdk.data;

import android.os.Environment;

/**
 * SDK常量配置类
 * 集中管理所有配置常量
 */
public class SdkConstants {

    // 服务器地址
    public static final class ServerUrls {
        /**
         * When the manifest sets SERVER_URL_KEY, openUrl keeps only the path and query of an
         * address like these and puts the configured address in front.
         */
        public static final String PAY_CENTER_INIT_URL = "https://devpaycenter.vendor.example/SuperSDK-Init/superv300";

        public static final String PAY_CENTER_INIT_URL_BACKUP = "https://devpaycenter.vendor.example/SuperSDK-Init/superv300";
        public static final String PAY_CENTER_INTERFACE_URL = "https://dev.paycenter.vendor.example/SuperSDK-Interface/superv300";

        public static final String DUO_INIT_URL = "https://duoinitsupersdk.vendor.example/superv300";
        public static final String DUO_INIT_URL_BACKUP = "https://duoinitsupersdk.vendor.example/superv300";
        public static final String ALT_INIT_URL = "http://initsupersdk.altvendor.example/superv300";

        /**
         * DataManager.loadGlobalData stores ENV_DEBUG when the debug asset reads "1", and
         * ENV_RELEASE otherwise.
         */
        public static final int ENV_RELEASE = 0;
        public static final int ENV_DEBUG = 1;
    }

    // 错误码
    public static final class ErrorCode {
        public static final int ERR_UNKNOWN = 4;
        public static final int ERR_NONE = 0;
        public static final int ERR_NETWORK = 1;
        public static final int ERR_PARAM = 2;
        public static final int ERR_SERVER = 3;
    }

    // 屏幕方向
    public static final class ScreenMode {
        public static final int NONE = 0;
        public static final int SCREEN_PORTRAIT = 1;
        public static final int SCREEN_LANDSCAPE = 2;
    }

    // 登录模式
    public static final class LoginMode {
        public static final int LOGIN_NORMAL = 1;
        public static final int LOGIN_QUICK = 2;
    }

    // 订单状态
    public static final class OrderStatus {
        public static final int ORDER_PENDING = 1;
        public static final int ORDER_PAID = 5;
        public static final int ORDER_DELIVERED = 5;
        public static final int ORDER_CLOSED = 7;
    }

    // 状态码
    public static final class StatusCode {
        public static final int STATUS_OK = 1;
        public static final int STATUS_FAILED = 2;
    }

    // 文件路径
    public static final class FilePaths {
        /**
         * Paths inside the APK's assets; loadGlobalData reads each one as a single trimmed value,
         * and the order it lists them in decides which GlobalData field each fills.
         */
        public static final String APP_ID_FILE = "ewansupersdk/ewan_appid.txt";
        public static final String SIGN_KEY_FILE = "ewansupersdk/ewan_signkey.txt";
        public static final String DEBUG_MODEL_FILE = "ewansupersdk/ewan_debugmodel.txt";
        /**
         * Sits at the root of the assets, not in the subfolder of the three above.
         */
        public static final String PACKET_ID_FILE = "cw_packetid.txt";

        /**
         * Computed once, when SdkConstants loads, from the external storage path at that time.
         */
        public static final String SUPERSDK_DIR = Environment.getExternalStorageDirectory().getPath() + "/supersdk/";
        public static final String PAY_DIR = Environment.getExternalStorageDirectory().getPath() + "/ewansupersdkv200/Pay/";
        public static final String DOWNLOAD_DIR = SUPERSDK_DIR + "down/";
        public static final String NETWORK_LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/changwan/networklogs/";
    }


    public static final class VersionInfo {
        /**
         * Follows the digits of SDK_VERSION_NAME: 4.2.3 gives 423.
         */
        public static final int SDK_VERSION_CODE = 423;
        public static final String SDK_VERSION_NAME = "4.2.3";
        public static final String SDK_BUILD_TIME = "201907171531";
    }

    // 悬浮球配置
    public static final class FloatConfig {
        public static final int FLOAT_DEFAULT_WIDTH = 300;
        public static final float FLOAT_ALPHA = 0.6f;
        /**
         * -1 marks a position that has not been saved.
         */
        public static final int FLOAT_PLACE_DEFAULT_X = -1;
        public static final int FLOAT_PLACE_DEFAULT_Y = -1;
        public static final int FLOAT_PLACE_UNSET = -1;
        public static final int FLOAT_MODE_LEFT = 0;
        public static final int FLOAT_MODE_RIGHT = 1;

        public static final String FLOAT_PLACE_X_KEY = "float_place_x";
        public static final String FLOAT_PLACE_Y_KEY = "float_place_y";

        /**
         * Both values are in milliseconds.
         */
        public static final int INIT_TIMEOUT_MS = 3000;
        public static final int PAY_TIMEOUT_MS = 6000;
    }

    // SharedPreferences键
    public static final class PrefKeys {
        /**
         * The name of the SharedPreferences file that DataManager.prefs opens, not a key inside
         * it.
         */
        public static final String PREF_CORE_DATA = "core_data";
        public static final String PREF_LINK_ID = "link_id";
        public static final String PREF_INIT_URL_INDEX = "init_url_index";

        public static final String PREF_ACTIVATION = "SuperSdkActivation";
        /**
         * Removed by DataManager.clearCache together with PREF_INIT_DATA.
         */
        public static final String PREF_ORDER = "order";


        public static final String PREF_NOTICE_INIT_COUNT = "notice_init_count";
        public static final String PREF_NOTICE_LOGIN_COUNT = "notice_login_count";
        public static final String PREF_LAST_OPEN_ID = "last_open_id";
        /**
         * Hold the JSON strings written by saveInitData and saveUserData and parsed back by
         * getInitData and getUserData.
         */
        public static final String PREF_INIT_DATA = "init_data";
        public static final String PREF_USER_DATA = "user_data";
        /** Set on the first launch of an install (DataManager.isFirstLaunch) */
        public static final String PREF_LAUNCHED = "launched";


    }

    // 网络配置
    public static final class NetworkConfig {
        public static final String CONNECTIVITY_TEST_HOST = "www.baidu.com";
        /**
         * readResponse decodes every response with this charset, whatever charset the request
         * used.
         */
        public static final String CHARSET_UTF8 = "UTF-8";
        /**
         * Lowercase is fine: openUrl upper-cases the method before it uses it.
         */
        public static final String HTTP_METHOD_GET = "get";
        public static final String HTTP_METHOD_POST = "post";
        /** Manifest meta-data, read as FeatureKeys are: where set, its address stands for those of ServerUrls */
        public static final String SERVER_URL_KEY = "EWAN_SUPERSDK_SERVER_URL";
        public static final String THIRD_SDK_CLASS = "cn.mibetia.supersdk.channel.SuperThirdSdk";
        public static final int MAX_LOG_SIZE = 100;
        /**
         * openUrl uses RETRY_INIT as the total try count of any request that asks for retries, so
         * there are three tries in all, not three retries after the first.
         */
        public static final int RETRY_INIT = 3;
        public static final int RETRY_LOGIN = 3;
        public static final int RETRY_PAY = 3;


    }

    // 特殊功能键
    public static final class FeatureKeys {
        public static final String FLAG_SCREEN_ORIENTATION = "EWAN_SUPERSDK_SCREENORIENTATION";
        public static final String FLAG_WELCOME_UID = "EWAN_SUPERSDK_WELCOME_UID";
        public static final String FLAG_WELCOME_TIMES = "EWAN_SUPERSDK_WELCOME_TIMES";
        /** 是否请求读取手机信息权限 */
        public static final String FLAG_REQUEST_READ_PHONE_STATE = "EWAN_SUPERSDK_REQUEST_READ_PHONE_STATE";
        public static final String FLAG_SHOW_INIT_LOADING = "EWAN_SUPERSDK_SHOW_INIT_LOADING";
        /** 初始化失败弹框 */
        public static final String FLAG_SHOW_INIT_FAIL = "EWAN_SUPERSDK_SHOW_INIT_FAIL";
        /** 权限请求提示显示设置 */
        public static final String FLAG_SHOW_INIT_PERMISSION = "EWAN_SUPERSDK_SHOW_INIT_PERMISSION";
        public static final String FLAG_INIT_DELAY = "EWAN_SUPERSDK_INIT_DELAY";
        public static final String FLAG_CLEAR_WHEN_EXIT = "EWAN_SUPERSDK_CLEAR_WHEN_EXIT";

        public static final String FLAG_FLOAT_HW_STATUS = "FLOAT_HW_STATUS";


    }

    // 请求协议: 每个请求以 KEY 参数带上其协议号
    public static final class Protocol {
        /**
         * The parameter name; each request type has its own number, running without gaps from 101
         * to 116.
         */
        public static final String KEY = "protocol";
        public static final int ACTIVATE = 101;
        public static final int INIT = 102;
        public static final int LOGIN = 103;
        public static final int USER_INFO = 104;
        public static final int BIND_USER = 105;
        public static final int ROLE_INFO = 106;
        public static final int SUBMIT_EXTRA = 107;
        public static final int LOG_EVENT = 108;
        public static final int QUERY_ROLE_BIND = 109;
        public static final int COLLECT = 110;
        public static final int PAY_LIST = 111;
        public static final int ORDER = 112;
        public static final int PAY_RESULT = 113;
        public static final int ONLINE_TIME = 114;
        public static final int TX_BALANCE = 115;
        public static final int TX_PAY_RESULT = 116;
    }
}
