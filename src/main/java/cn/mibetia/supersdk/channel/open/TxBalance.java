package cn.mibetia.supersdk.channel.open;

/**
 * A player's balance at a channel that pays from a balance.
 */
public class TxBalance {
    /**
     * The balance is 0 until set. NativePayManager$3 compares it with the order's price.
     */
    private int balance;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
