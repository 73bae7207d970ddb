/*
 * Binds an outgoing image message row. It shows a thumbnail scaled to a fraction of the screen
 * width, shows a status label or a resend button based on the message status, opens a full-size
 * viewer on tap, and drives a resend loop for unsent messages. The message content is a JSON
 * object holding a local filePath before upload, and thumbnailUrl and imageUrl after it.
 * autoResend uploads and sends on a worker thread, then posts its next step to the main thread
 * through btnSend. Its progress is kept in message.sendTimes and in the database row found by
 * uuid.
 */
package net.belmevel.sdk.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.CacheHelper;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.dialog.ImageViewDialog;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.XfImage;
import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.view.XfImageButton;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageOutViewHolder extends MessageItemViewHolder {

    public ImageView ivCover;
    public TextView tvStatus;
    /**
     * Resend button for an unsent message; tapping it restarts the resend loop with one attempt
     * left.
     */
    public XfImageButton btnSend;

    public ImageOutViewHolder(View view) {
        super(view);
        ivCover = view.findViewById(R.id.iv_cover);
        tvStatus = view.findViewById(R.id.tv_status);
        btnSend = view.findViewById(R.id.btn_send_failed);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, final ChatMessage message, boolean lastOne) {
        // Records which message this row currently shows, keyed by the cover's own id.
        // Asynchronous callbacks can then compare by identity and tell whether the row still shows
        // the same message.
        ivCover.setTag(R.id.iv_cover, message);
        try {
            // Content that is not valid JSON is caught at the end of this block. No image request
            // is made for this bind, but the status and click handlers below are still set.
            final JSONObject object = new JSONObject(message.content);
            if (object.has("thumbnailUrl")) {
                final String thumbnailUrl = object.getString("thumbnailUrl");
                // Uploaded image: CacheHelper is asked for the thumbnail, and its callback decides
                // where the image is loaded from.
                CacheHelper.cacheImage(activity, thumbnailUrl, new CacheHelper.Listener() {
                    @Override
                    public void onFinish(boolean success, String filePath) {
                        // A late answer for a row rebound to another message meanwhile is dropped.
                        if (ivCover.getTag(R.id.iv_cover) != message) {
                            return;
                        }
                        // On success the local path returned by CacheHelper is loaded. Otherwise
                        // Glide fetches thumbnailUrl itself.
                        if (success) {
                            Glide.with(activity).load(filePath)
                                    .error(R.drawable.kefu_image_broken)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false lets Glide show the error drawable
                                            // set above.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Sizes the cover so its longer side is the real
                                            // display width divided by 2.5, keeping the aspect
                                            // ratio. On a 1080 px wide display the long side is
                                            // 432 px: an 800x600 image becomes 432x324, a 600x800
                                            // one becomes 324x432, and a square image takes the
                                            // else branch and becomes 432x432.
                                            DisplayMetrics dm = new DisplayMetrics();
                                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                                            float width = dm.widthPixels / 2.5f;
                                            int rw = resource.getIntrinsicWidth();
                                            int rh = resource.getIntrinsicHeight();
                                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                            if (rw > rh) {
                                                layoutParams.width = (int) width;
                                                layoutParams.height = (int) ((width / rw) * rh);
                                            } else {
                                                layoutParams.width = (int) ((width / rh) * rw);
                                                layoutParams.height = (int) width;
                                            }
                                            ivCover.setLayoutParams(layoutParams);
                                            // Returning false lets Glide go on and put the
                                            // drawable into ivCover after the resize.
                                            return false;
                                        }
                                    })
                                    .into(ivCover);
                        } else {
                            Glide.with(activity).load(thumbnailUrl)
                                    .error(R.drawable.kefu_image_broken)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // Same sizing as for the cached file: the longer side
                                            // is the display width divided by 2.5.
                                            DisplayMetrics dm = new DisplayMetrics();
                                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                                            float width = dm.widthPixels / 2.5f;
                                            int rw = resource.getIntrinsicWidth();
                                            int rh = resource.getIntrinsicHeight();
                                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                            if (rw > rh) {
                                                layoutParams.width = (int) width;
                                                layoutParams.height = (int) ((width / rw) * rh);
                                            } else {
                                                layoutParams.width = (int) ((width / rh) * rw);
                                                layoutParams.height = (int) width;
                                            }
                                            ivCover.setLayoutParams(layoutParams);
                                            return false;
                                        }
                                    })
                                    .into(ivCover);
                        }
                    }
                });
            } else if (object.has("filePath")) {
                // Not uploaded yet: the local file is shown directly and sized the same way.
                String filePath = object.getString("filePath");
                Glide.with(activity).load(filePath)
                        .error(R.drawable.kefu_image_broken)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                DisplayMetrics dm = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                                float width = dm.widthPixels / 2.5f;
                                int rw = resource.getIntrinsicWidth();
                                int rh = resource.getIntrinsicHeight();
                                ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                                if (rw > rh) {
                                    layoutParams.width = (int) width;
                                    layoutParams.height = (int) ((width / rw) * rh);
                                } else {
                                    layoutParams.width = (int) ((width / rh) * rw);
                                    layoutParams.height = (int) width;
                                }
                                ivCover.setLayoutParams(layoutParams);

                                return false;
                            }
                        })
                        .into(ivCover);
            }
        } catch (JSONException e) {
            // The parse failure is only logged; the cover gets no new image for this bind.
            e.printStackTrace();
        }
        // Status 0 with sendTimes > 0 means an attempt was already made (or is under way) without
        // success so far, so the manual resend button is shown instead of retrying again.
        switch (message.status) {
            // 未发送
            case 0:
                if (message.sendTimes > 0) {
                    tvStatus.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    // First bind of an unsent message: the sending label is shown and the resend
                    // loop starts at once.
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.kefu_send_message_ing);

                    btnSend.setVisibility(View.GONE);
                    autoResend(activity, message);
                }
                break;
            // Statuses 1 and 2 both show the unread label.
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
                // Any other status hides both the label and the button.
                btnSend.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                break;
        }
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject object = new JSONObject(message.content);
                    // Uploaded image: imageUrl is fetched through CacheHelper, and the viewer
                    // opens only when that succeeds; a failure shows nothing. Content that has
                    // thumbnailUrl but no imageUrl makes getString throw, and the catch below logs
                    // it.
                    if (object.has("thumbnailUrl")) {
                        String imageUrl = object.getString("imageUrl");
                        CacheHelper.cacheImage(activity, imageUrl, new CacheHelper.Listener() {
                            @Override
                            public void onFinish(boolean success, String filePath) {
                                if (success) {
                                    ImageViewDialog dialog = new ImageViewDialog(activity, filePath);
                                    dialog.show(activity.getSupportFragmentManager());
                                }
                            }
                        });
                    } else if (object.has("filePath")) {
                        // Before upload the viewer opens directly on the local file.
                        String filePath = object.getString("filePath");
                        ImageViewDialog dialog = new ImageViewDialog(activity, filePath);
                        dialog.show(activity.getSupportFragmentManager());
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(R.string.kefu_send_message_ing);
                btnSend.setVisibility(View.GONE);
                // Setting sendTimes to 1 leaves exactly one more attempt in autoResend before it
                // moves to its final status check.
                message.sendTimes = 1;
                autoResend(activity, message);
            }
        });
    }

    /**
     * Runs one step of the resend loop. While sendTimes is below 2 it checks the database, uploads
     * and sends on a worker thread, and calls itself again 5 s later. Once sendTimes reaches 2 it
     * only checks the stored status 5 s later. From a first bind with sendTimes 0: call one raises
     * it to 1, call two raises it to 2, and call three takes the final branch.
     */
    private void autoResend(final Context context, final ChatMessage message)
    {
        XfLog.debug(ImageOutViewHolder.class.getSimpleName(),
                "autoResend times:" + message.sendTimes);
        if (message.sendTimes < 2) {
            // Counted as the attempt starts, so a rebind meanwhile does not start another upload,
            // and even when upload or send fails; with the check above this gives at most two
            // attempts before giving up.
            message.sendTimes++;
            // 查询本地数据是否已经发送成功
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ChatMessageModel model = new ChatMessageModel();
                    // Reads the stored copy by uuid. A status other than 0 means the message has
                    // already gone out, so the loop stops after refreshing the row.
                    ChatMessage msg = model.dbGetByUUID(message.uuid);
                    if (msg.status != 0) {
                        XfLog.debug(ImageOutViewHolder.class.getSimpleName(),
                                "autoResend times:" + message.sendTimes
                                        + " 发送成功不继续重发");
                        tvStatus.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The UI is updated from the database copy just read, as
                                        // the bound message's status may not have caught up.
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
                    try {
                        JSONObject object = new JSONObject(message.content);
                        // Not uploaded yet: the local file is uploaded first. On success,
                        // thumbnailUrl and imageUrl both take the returned URL, filePath is
                        // removed, and the URL and local path are passed to CacheHelper. The new
                        // content is then saved in memory and in the database row by sequence. If
                        // the upload returns null, the content stays unchanged.
                        if (!object.has("thumbnailUrl")) {
                            String filePath = object.getString("filePath");
                            XfImage xfImage = model.httpSyncUploadImage(filePath);
                            if (xfImage != null) {
                                object.put("thumbnailUrl", xfImage.url);
                                object.put("imageUrl", xfImage.url);
                                object.remove("filePath");
                                CacheHelper.cacheImage(context, xfImage.url, filePath);
                                message.content = object.toString();
                                model.dbUpdateContentBySequence(message.sequence, message.content);
                            }
                        }

                        // Sending needs both URLs. After a failed upload the send is skipped, but
                        // the attempt still counts.
                        if (object.has("thumbnailUrl") && object.has("imageUrl")) {
                            sendMessage(message);
                        }

                    } catch (JSONException e) {
                    }
                    // 重发消息
                    btnSend.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Scheduled whatever happened above, including a JSON error, so every
                            // attempt leads to a next step 5 s later on the main thread.
                            autoResend(context, message);
                        }
                    }, 5000);
                }
            });
            thread.start();
        } else {
            // Final step: after 5 s the stored status decides. If it is still 0, the resend button
            // replaces the label.
            btnSend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 查询本地数据是否已经发送成功
                    ChatMessageModel model = new ChatMessageModel();
                    ChatMessage msg = model.dbGetByUUID(message.uuid);
                    // This database read runs on the main thread, unlike the worker-thread read
                    // above.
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
