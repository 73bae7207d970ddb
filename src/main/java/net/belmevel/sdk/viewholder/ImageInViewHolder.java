/*
 * Shows an incoming image message whose content is the image address. The image is first cached
 * through CacheHelper; on success Glide loads the cached path, otherwise it loads the content
 * address directly, and either way shows a broken-image drawable on error. When an image is ready,
 * the view is resized to fit a square box one 2.5th of the screen width, keeping the aspect ratio.
 * Tapping the image caches it again and, if that succeeds, opens it in an ImageViewDialog. A view
 * tag holding the bound message lets late cache results for a recycled row be ignored.
 */
package net.belmevel.sdk.viewholder;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.CacheHelper;
import net.belmevel.sdk.dialog.ImageViewDialog;
import net.belmevel.sdk.entity.ChatMessage;

public class ImageInViewHolder extends MessageItemViewHolder {

    public ImageView ivCover;

    public ImageInViewHolder(View itemView) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, final ChatMessage chatMessage, boolean you) {
        // The message is stored under the iv_cover key so the asynchronous cache callback can tell
        // whether this view still shows it.
        ivCover.setTag(R.id.iv_cover, chatMessage);
        final String thumb = chatMessage.content;
        CacheHelper.cacheImage(activity, thumb, new CacheHelper.Listener() {
            @Override
            public void onFinish(boolean isOk, String path) {
                // A late answer for a row rebound to another message meanwhile is dropped.
                if (ivCover.getTag(R.id.iv_cover) != chatMessage) {
                    return;
                }
                // Success loads the cached local file.
                if (isOk) {
                    RequestBuilder<Drawable> request = Glide.with(activity)
                            .load(path)
                            .error(R.drawable.kefu_image_broken);
                    request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            DisplayMetrics dm = new DisplayMetrics();
                            // getRealMetrics reports the full display size, including any system
                            // bars.
                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                            // Example: a 1080 px wide display gives a 432 px box.
                            float imageMaxWidth = dm.widthPixels / 2.5f;
                            // Same bound for both sides, so the image fits a square.
                            float imageMaxHeight = imageMaxWidth;
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                            // With a 432 px box, an 800×400 image becomes 432×216, and a 300×600
                            // one becomes 216×432; a square image takes the else branch and fills
                            // 432×432. The float box value makes the division fractional, not
                            // integer.
                            if (intrinsicWidth > intrinsicHeight) {
                                layoutParams.width = (int) imageMaxWidth;
                                layoutParams.height = (int) (imageMaxWidth / intrinsicWidth * intrinsicHeight);
                            } else {
                                layoutParams.width = (int) (imageMaxHeight / intrinsicHeight * intrinsicWidth);
                                layoutParams.height = (int) imageMaxHeight;
                            }
                            ivCover.setLayoutParams(layoutParams);
                            // Returning false lets Glide still set the drawable into the view
                            // after the resize.
                            return false;
                        }
                    }).into(ivCover);
                } else {
                    // When caching fails, the content address is loaded directly, with the same
                    // error image and sizing as the cached path.
                    RequestBuilder<Drawable> request = Glide.with(activity)
                            .load(thumb)
                            .error(R.drawable.kefu_image_broken);
                    request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            DisplayMetrics dm = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                            float imageMaxWidth = dm.widthPixels / 2.5f;
                            float imageMaxHeight = imageMaxWidth;
                            int intrinsicWidth = resource.getIntrinsicWidth();
                            int intrinsicHeight = resource.getIntrinsicHeight();
                            ViewGroup.LayoutParams layoutParams = ivCover.getLayoutParams();
                            if (intrinsicWidth > intrinsicHeight) {
                                layoutParams.width = (int) imageMaxWidth;
                                layoutParams.height = (int) (imageMaxWidth / intrinsicWidth * intrinsicHeight);
                            } else {
                                layoutParams.width = (int) (imageMaxHeight / intrinsicHeight * intrinsicWidth);
                                layoutParams.height = (int) imageMaxHeight;
                            }
                            ivCover.setLayoutParams(layoutParams);
                            return false;
                        }
                    }).into(ivCover);
                }
            }
        });
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache lookup runs again on each tap rather than reusing the earlier path; if
                // it fails, nothing is shown.
                CacheHelper.cacheImage(activity, chatMessage.content, new CacheHelper.Listener() {
                    @Override
                    public void onFinish(boolean isOk, String path) {
                        if (isOk) {
                            ImageViewDialog dialog = new ImageViewDialog(activity, path);
                            dialog.show(activity.getSupportFragmentManager());
                        }
                    }
                });
            }
        });
    }
}
