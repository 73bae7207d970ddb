/*
 * Lets a GridView show every row when its height is wrap_content, typically so it can sit inside a
 * scrolling parent without scrolling itself; other heights are measured unchanged.
 */
package net.belmevel.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class WrapGridView extends GridView {

    public WrapGridView(Context context) {
        super(context);
    }

    public WrapGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WrapGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec;
        // With wrap_content, measure every row so the grid shows in full inside a scrolling parent
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // A MeasureSpec keeps its mode in the top two bits, so the size must fit in the lower
            // 30; MAX_VALUE >> 2 is 536870911, which fits, and AT_MOST with that bound lets
            // GridView measure all rows.
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);
        } else {
            // Fixed or match_parent heights pass the parent's spec through, so the grid scrolls as
            // usual.
            expandSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
