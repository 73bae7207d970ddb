/*
 * Carries a message id and a status, and when run hands them to the fragment adapter's
 * changeMessageStatus, naming the message by id alone.
 */
package net.belmevel.sdk.ui;

public final class KefuFragmentChangeStatusRunnable implements Runnable {
    public final KefuFragment.MessageReceiver receiver;
    public final long messageId;
    public final int status;

    public KefuFragmentChangeStatusRunnable(KefuFragment.MessageReceiver receiver, long messageId, int status) {
        this.receiver = receiver;
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public void run() {
        receiver.fragment.messageAdapter.changeMessageStatus(messageId, status);
    }
}
