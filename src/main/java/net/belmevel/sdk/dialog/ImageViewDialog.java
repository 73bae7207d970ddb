/*
 * Full-screen image viewer. onCreate sets a black, full-screen theme with no title. onCreateView
 * builds one ImageView in code, and Glide loads the stored path into it, falling back to a
 * broken-image drawable.
 */
package net.belmevel.sdk.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import net.belmevel.sdk.R;

/**
 * Shows a (cached) image file full screen; a tap closes it.
 */
public class ImageViewDialog extends BaseDialogFragment {
    private static final String TAG = "ImageViewDialog";
    private final String path;

    public ImageViewDialog(FragmentActivity activity, String path) {
        super(activity);
        this.path = path;
    }

    /** For the framework's copy, which closes at once (BaseDialogFragment). */
    public ImageViewDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code rather than inflated, and uses the activity field inherited
        // from BaseDialogFragment.
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER keeps the whole image visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        // If the path cannot be loaded, Glide shows kefu_image_broken instead.
        Glide.with(activity).load(path).error(R.drawable.kefu_image_broken).into(imageView);
        return imageView;
    }

    /**
     * Uses the fixed TAG so callers do not pass one.
     */
    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }
}
