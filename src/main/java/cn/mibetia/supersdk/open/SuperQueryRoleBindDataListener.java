package cn.mibetia.supersdk.open;

/**
 * Receives whether a role is bound.
 */
public interface SuperQueryRoleBindDataListener {
    /**
     * isBind false is a successful answer, not a failure.
     */
    void querySuccess(boolean isBind);

    void queryFailed(String errorMsg);
}
