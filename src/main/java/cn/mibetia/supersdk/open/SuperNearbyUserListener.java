package cn.mibetia.supersdk.open;

/**
 * Receives the channel's nearby users.
 */
public interface SuperNearbyUserListener {
    /**
     * The data arrives as a string; this interface fixes no format.
     */
    void onSuccess(String data);

    void onFail(String errorMsg);
}
