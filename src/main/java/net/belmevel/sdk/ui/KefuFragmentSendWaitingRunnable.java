package net.belmevel.sdk.ui;

/**
 * Sends the pending content, if any, and clears the input field only when sendMessage reports
 * true.
 */
public final class KefuFragmentSendWaitingRunnable implements Runnable {
    public final KefuFragment.MessageReceiver receiver;

    public KefuFragmentSendWaitingRunnable(KefuFragment.MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        KefuFragment.MessageReceiver messageReceiver = this.receiver;
        // Null waitSendContent means there is nothing pending; the pending fields are not cleared
        // here.
        if (messageReceiver.fragment.waitSendContent != null && messageReceiver.fragment.sendMessage(messageReceiver.fragment.waitSendDelaySend, messageReceiver.fragment.waitSendContentType, messageReceiver.fragment.waitSendContent)) {
            messageReceiver.fragment.etMessage.setText("");
        }
    }
}
