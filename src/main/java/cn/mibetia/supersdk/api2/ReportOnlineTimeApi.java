package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.util.LogUtil;


import java.util.Map;

/**
 * Reports online time through BaseApi2, with its own timeout; a failed report is sent again up to
 * MAX_RETRIES times before the error is reported.
 */
public class ReportOnlineTimeApi extends BaseApi2 {

    private static final String TAG = LogUtil
            .makeLogTag("ReportOnlineTimeApi");

    /**
     * TIMEOUT_MS: connect and read timeout of the report; MAX_RETRIES: resends of a failed one.
     */
    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_RETRIES = 3;

    private Map<String,String> map;
    private int requestType;
    private int retries;

    public ReportOnlineTimeApi(Context context, int protocol,
                               ApiCallback<Void> callback) {
        super(context, protocol, callback);
    }

    @Override
    public void setParams(Map<String, String> map) {
        // Keeps the params and the protocol, and hands the params to BaseApi2 with the timeout.
        this.map = map;
        this.requestType = protocol;
        this.timeout = TIMEOUT_MS;
        super.setParams(map);
    }

    @Override
    protected void onRequestError(int errorCode, String errorMessage) {
        if (retries < MAX_RETRIES) {
            retries++;
            LogUtil.w(TAG, "report failed: " + errorCode + " " + errorMessage + ", retry " + retries);
            request(url);
            return;
        }
        LogUtil.e(TAG, "report failed: " + errorCode + " " + errorMessage);
        super.onRequestError(errorCode, errorMessage);
    }

}
