package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

import java.util.Map;

/**
 * Submits a pay result through BaseApi2. Its logic runs through JniLib1563348746.cV calls.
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
        // This passes the parameter map and the value 64 together in one Object array.
        JniLib1563348746.cV(new Object[]{this, paramsMap, 64});
    }


    @Override
    protected void onRequestError(int errorCode, String errorMessage) {
        JniLib1563348746.cV(new Object[]{this, errorCode, errorMessage, 63});
    }
}
