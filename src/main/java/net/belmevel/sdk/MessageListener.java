package net.belmevel.sdk;

/**
 * Told the customer-service unread count whenever it changes, on the main thread.
 */
public interface MessageListener {
    /**
     * num is the stored total, not the change; zero after a reset.
     */
    void onUnreadMsgNum(int num);
}
