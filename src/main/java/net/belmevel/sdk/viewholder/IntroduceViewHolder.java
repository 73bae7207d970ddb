/*
 * Binds an introduction row: the HTML content is turned into plain text, logged and shown.
 */
package net.belmevel.sdk.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatMessage;

public class IntroduceViewHolder extends MessageItemViewHolder {

    private final TextView tvContent;

    public IntroduceViewHolder(View view) {
        super(view);
        tvContent = view.findViewById(R.id.tv_message_content);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage message, boolean lastOne)
    {
        String content = Html.fromHtml(message.content).toString();
        XfLog.error(content);
        tvContent.setText(content.replaceAll("http", " http"));
    }
}
