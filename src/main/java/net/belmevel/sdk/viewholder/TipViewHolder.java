/*
 * Shows a tip-style chat item: the holder looks up its one text view when built, and each bind
 * puts the message content there, ignoring the activity and time flag.
 */
package net.belmevel.sdk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.R;
import net.belmevel.sdk.entity.ChatMessage;

public class TipViewHolder extends MessageItemViewHolder {

    private final TextView tvContent;

    public TipViewHolder(View itemView) {
        super(itemView);
        tvContent = itemView.findViewById(R.id.tv_message_content);
    }

    @Override
    public void onBindViewHolder(FragmentActivity act, ChatMessage message, boolean showTime) {
        tvContent.setText(message.content);
    }
}
