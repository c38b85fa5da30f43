package cn.mibetia.supersdk.channel.open;

/**
 * How a channel SDK pays: through its own pay, or from the player's balance at the channel.
 */
public enum ChannelType {
    /**
     * The order of declaration fixes ordinal(): PAY is 0 and BALANCE is 1.
     */
    PAY,
    BALANCE
}
