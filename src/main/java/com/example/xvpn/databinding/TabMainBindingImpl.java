/*
 * Binds a layout that has no binding expressions. The constructor finds three views by ID, tags
 * the root with this binding and schedules one pass that only clears the single dirty bit.
 * invalidateAll sets that bit again, and hasPendingBindings reports it.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class TabMainBindingImpl extends TabMainBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings returns four slots: 0 is the root, then image 1, unread view 2, text 3.
        sViewsWithIds.put(R.id.tab_main_image, 1);
        sViewsWithIds.put(R.id.v_unread, 2);
        sViewsWithIds.put(R.id.tab_main_text, 3);
    }
    public final android.widget.LinearLayout mboundView0;

    public TabMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private TabMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order (image, text, unread). That is why
        // slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x1 marks the one pending pass. A nonzero value makes hasPendingBindings
                // true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor body, because field initializers run after the superclass
     * constructor returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
