package cn.mibetia.supersdk.open;

/**
 * Receives whether a role binding is still valid.
 */
public interface SuperCheckBindValidListener {
    void valid(boolean isValid);

    void fail(String errorMsg);

    /**
     * An implementation must use this exact spelling to override it.
     */
    void cancle();
}
