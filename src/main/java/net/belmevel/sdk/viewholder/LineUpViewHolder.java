/*
 * Binds a row that shows the message content as it is.
 */
package net.belmevel.sdk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.R;
import net.belmevel.sdk.entity.ChatMessage;

public class LineUpViewHolder extends MessageItemViewHolder {

    private final TextView tvMessage;

    public LineUpViewHolder(View view) {
        super(view);
        tvMessage = view.findViewById(R.id.tv_message);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage message, boolean lastOne) {
        // Unlike the text rows, no HTML conversion or link spacing is applied.
        tvMessage.setText(message.content);
    }
}
