/*
 * Carries a message UUID, a message id and a status, and when run hands all three unchanged to
 * changeMessageId on the messageAdapter of the receiver's fragment.
 */
package net.belmevel.sdk.ui;

public final class KefuFragmentChangeMessageIdRunnable implements Runnable {
    public final KefuFragment.MessageReceiver receiver;
    public final String messageUUID;
    public final long messageId;
    public final int status;

    public KefuFragmentChangeMessageIdRunnable(KefuFragment.MessageReceiver receiver, String messageUUID, long messageId, int status) {
        this.receiver = receiver;
        this.messageUUID = messageUUID;
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public void run() {
        receiver.fragment.messageAdapter.changeMessageId(messageUUID, messageId, status);
    }
}
