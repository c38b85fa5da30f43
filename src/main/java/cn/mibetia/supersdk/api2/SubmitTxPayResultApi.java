package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.util.LogUtil;


import java.util.Map;

/**
 * Submits a pay result through BaseApi2; a failure is reported once.
 */
public class SubmitTxPayResultApi extends BaseApi2 {
    private static final String TAG = LogUtil.makeLogTag("SubmitTxPayResultApiHel");

    private Map<String, String> map;
    private int requestType;

    public SubmitTxPayResultApi(Context context, int protocol, ApiCallback<Void> callback) {
        super(context, protocol, callback);
    }

    @Override
    public void setParams(Map<String, String> paramsMap) {
        // Keeps the params and the protocol, and hands the params to BaseApi2.
        this.map = paramsMap;
        this.requestType = protocol;
        super.setParams(paramsMap);
    }


    @Override
    protected void onRequestError(int errorCode, String errorMessage) {
        LogUtil.e(TAG, "submit failed: " + errorCode + " " + errorMessage);
        super.onRequestError(errorCode, errorMessage);
    }
}
