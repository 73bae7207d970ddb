/*
 * Drops rapid repeat clicks on an AppCompatButton: the listener a caller sets is kept aside and a
 * fixed wrapper is registered with the view, so each click passes a time check first. A click
 * reaches the caller only if more than 10 ms have passed since the last accepted click; otherwise
 * it is only logged.
 */
package net.belmevel.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.XfLog;

public class XfButton extends AppCompatButton {
    /**
     * Time of the last click passed on; rejected clicks do not update it, so the window runs from
     * the last accepted click.
     */
    private long lastClickTime = 0L;
    private View.OnClickListener mOnClickListener;

    public XfButton(Context context) {
        this(context, null);
    }

    public XfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XfButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The wrapper, not the caller's listener, is what the view invokes; the caller's listener
        // is stored for it to forward to.
        super.setOnClickListener(viewOnClickListener);
        this.mOnClickListener = onClickListener;
    }

    private final View.OnClickListener viewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long currentTime = DateHelper.currentTimeMillis();
            // Example: accepted at 1000 ms, a click at 1008 gives 8, which is not above 10, so it
            // is dropped; a click at 1011 gives 11 and passes.
            if (currentTime - lastClickTime > 10) {
                lastClickTime = currentTime;
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
            } else {
                XfLog.debug("XfButton", "重复点击");
            }
        }
    };
}
