/*
 * Same repeat-click filter as the plain button, applied to an AppCompatImageButton with a
 * one-second window: clicks are routed through a fixed wrapper listener, which forwards to the
 * caller's stored listener only when more than 1000 ms have passed since the last accepted click.
 * Rejected clicks are logged and do not reset the window.
 */
package net.belmevel.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.XfLog;

public class XfImageButton extends AppCompatImageButton {
    private long lastClickTime = 0L;
    private View.OnClickListener mOnClickListener;

    public XfImageButton(Context context) {
        this(context,null);
    }

    public XfImageButton(Context context, AttributeSet attrs) {
        // Uses R.attr.imageButtonStyle from this SDK's resources as the default style attribute.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public XfImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(viewOnClickListener);
        this.mOnClickListener = onClickListener;
    }

    private final View.OnClickListener viewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long currentTime = DateHelper.currentTimeMillis();
            // Example: accepted at 5000 ms, a click at 5900 differs by 900 and is dropped; one at
            // 6001 differs by 1001 and passes.
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            } else {
                XfLog.debug("XfImageButton", "重复点击");
            }
        }
    };
}
