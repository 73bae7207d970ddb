/*
 * Binds an outgoing text row: the HTML content is shown as plain text, and a status label or
 * resend button is shown based on the message status. Unsent messages go through a resend loop.
 * autoResend checks the database copy found by uuid and calls the inherited sendMessage on a
 * worker thread. It then posts its next step to the main thread through btnSend, keeping its
 * progress in message.sendTimes.
 */
package net.belmevel.sdk.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.view.XfImageButton;

public class TextOutViewHolder extends MessageItemViewHolder {

    public TextView tvContent;
    public TextView tvStatus;
    public XfImageButton btnSend;

    public TextOutViewHolder(View view) {
        super(view);
        tvContent = view.findViewById(R.id.tv_message_content);
        tvStatus = view.findViewById(R.id.tv_status);
        btnSend = view.findViewById(R.id.btn_send_failed);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, final ChatMessage message, boolean lastOne) {
        String content = Html.fromHtml(message.content).toString();
        tvContent.setText(content.replaceAll("http", " http"));
        switch (message.status) {
            // 未发送
            case 0:
                if (message.sendTimes > 0) {
                    tvStatus.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.kefu_send_message_ing);

                    btnSend.setVisibility(View.GONE);
                    // The first resend step waits 5 s after binding; later steps follow without a
                    // delay.
                    btnSend.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoResend(activity, message);
                        }
                    }, 5000);
                }
                break;
            case 1:
            // 已发送
            case 2:
                // 未读
                btnSend.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.kefu_unread);
                break;
            case 3:
                // 已读
                btnSend.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.kefu_read);
                break;
            default:
                btnSend.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                break;
        }
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.kefu_send_message_ing);
                btnSend.setVisibility(View.GONE);
                // Setting sendTimes to 1 leaves one more send before the final status check.
                message.sendTimes = 1;
                autoResend(activity, message);
            }
        });
    }

    /**
     * From a first bind with sendTimes 0: step one sends and raises it to 1, and step two sends
     * again and raises it to 2. Step three takes the final branch: 5 s later it shows the resend
     * button if the stored status is still 0, and it stores the count 3. A stored status other
     * than 0 at any step ends the loop, with the row refreshed from that copy.
     */
    private void autoResend(final Context context, final ChatMessage message) {
        XfLog.debug(TextOutViewHolder.class.getSimpleName(),
                "autoResend times:" + message.sendTimes);
        if (message.sendTimes < 2) {
            // 查询本地数据是否已经发送成功
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ChatMessageModel model = new ChatMessageModel();
                    // 查询本地数据是否已经发送成功
                    ChatMessage msg = model.dbGetByUUID(message.uuid);
                    if (msg.status != 0) {
                        XfLog.debug(TextOutViewHolder.class.getSimpleName(),
                                "autoResend times:" + message.sendTimes
                                + " 发送成功不继续重发");
                        tvStatus.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses the stored status just read; 1 and 2 both show the
                                        // unread label.
                                        switch (msg.status) {
                                            case 1:
                                                // 已发送
                                            case 2:
                                                // 未读
                                                btnSend.setVisibility(View.GONE);
                                                tvStatus.setVisibility(View.VISIBLE);
                                                tvStatus.setText(R.string.kefu_unread);
                                                break;
                                            case 3:
                                                // 已读
                                                btnSend.setVisibility(View.GONE);
                                                tvStatus.setVisibility(View.VISIBLE);
                                                tvStatus.setText(R.string.kefu_read);
                                                break;
                                            default:
                                                btnSend.setVisibility(View.GONE);
                                                tvStatus.setVisibility(View.GONE);
                                                break;
                                        }
                                    }
                                }
                        );
                        return;
                    }
                    sendMessage(message);
                    // The count rises only after sendMessage returns. The next step is posted to
                    // the main thread with no delay.
                    message.sendTimes++;
                    // 重发消息
                    btnSend.post(new Runnable() {
                        @Override
                        public void run() {
                            autoResend(context, message);
                        }
                    });
                }
            });
            thread.start();
        } else {
            btnSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 查询本地数据是否已经发送成功
                    ChatMessageModel model = new ChatMessageModel();
                    // This database read runs on the main thread, unlike the worker-thread read
                    // above.
                    ChatMessage msg = model.dbGetByUUID(message.uuid);
                    if (msg.status == 0) {
                        btnSend.setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                    }
                    // Raised to 3 and saved in the database row by sequence, whatever status was
                    // read.
                    message.sendTimes += 1;
                    model.dbUpdateSendTimes(message.sequence, message.sendTimes);
                }
            }, 5000);
        }
    }
}
