/*
 * Appends one chat message to the fragment's adapter and then scrolls the list to its last item,
 * reaching the fragment through the receiver.
 */
package net.belmevel.sdk.ui;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatMessage;

public final class KefuFragmentAddMessageRunnable implements Runnable {
    public final KefuFragment.MessageReceiver receiver;
    public final ChatMessage chatMessage;

    public KefuFragmentAddMessageRunnable(KefuFragment.MessageReceiver receiver, ChatMessage chatMessage) {
        this.receiver = receiver;
        this.chatMessage = chatMessage;
    }

    @Override
    public void run() {
        XfLog.debug(KefuFragment.TAG, "1 thread ");

        receiver.fragment.messageAdapter.addData(chatMessage);
        // getItemCount() is read after addData, so the count minus one includes the new item.
        receiver.fragment.rvMessage.scrollToPosition(receiver.fragment.messageAdapter.getItemCount() - 1);
    }
}
