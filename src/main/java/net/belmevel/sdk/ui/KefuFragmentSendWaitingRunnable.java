/*
 * Sends the fragment's pending content with its stored delay flag and content type, and clears the
 * input box only when sendMessage returns true.
 */
package net.belmevel.sdk.ui;

public final class KefuFragmentSendWaitingRunnable implements Runnable {
    public final KefuFragment.MessageReceiver receiver;

    public KefuFragmentSendWaitingRunnable(KefuFragment.MessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        KefuFragment fragment = receiver.fragment;
        // With no pending content, sendMessage is never called and the input text stays as it is.
        if (fragment.waitSendContent != null && fragment.sendMessage(fragment.waitSendDelaySend, fragment.waitSendContentType, fragment.waitSendContent)) {
            fragment.etMessage.setText("");
        }
    }
}
