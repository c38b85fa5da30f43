package cn.mibetia.supersdk.api2;

import android.content.Context;

import cn.mibetia.supersdk.api.ApiCallback;
import cn.mibetia.supersdk.util.LogUtil;

import com.bangcle.andJni.JniLib1563348746;

import java.util.Map;

/**
 * Reports online time through BaseApi2. The body of each override is a single call into
 * JniLib1563348746.cV, so no behaviour is visible in Java.
 */
public class ReportOnlineTimeApi extends BaseApi2 {

    private static final String TAG = LogUtil
            .makeLogTag("ReportOnlineTimeApi");

    /**
     * Neither constant is read by any code shown in this class.
     */
    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_RETRIES = 3;

    private Map<String,String> map;
    private int requestType;

    public ReportOnlineTimeApi(Context context, int protocol,
                               ApiCallback<Void> callback) {
        super(context, protocol, callback);
    }

    @Override
    public void setParams(Map<String, String> map) {
        // The trailing 62 is passed as the last array element. Keep it paired with this method.
        JniLib1563348746.cV(new Object[]{this, map, 62});
    }

    @Override
    protected void onRequestError(int errorCode, String errorMessage) {
        JniLib1563348746.cV(new Object[]{this, errorCode, errorMessage, 61});
    }

}
