/*
 * Binds an incoming text row, shown as plain text converted from HTML.
 */
package net.belmevel.sdk.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.R;
import net.belmevel.sdk.entity.ChatMessage;

public class TextInViewHolder extends MessageItemViewHolder {

    public TextView tvContent;

    public TextInViewHolder(View view) {
        super(view);
        tvContent = view.findViewById(R.id.tv_message_content);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage message, boolean lastOne)
    {
        String content = Html.fromHtml(message.content).toString();
        tvContent.setText(content.replaceAll("http", " http"));
    }
}
