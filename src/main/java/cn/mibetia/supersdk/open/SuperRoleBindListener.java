package cn.mibetia.supersdk.open;

/**
 * Receives the result of a role bind.
 */
public interface SuperRoleBindListener {
    void bindSuccess();

    void bindFail(String errorMsg);

    /**
     * Cancel is kept apart from failure, so it carries no message.
     */
    void bindCancel();
}
