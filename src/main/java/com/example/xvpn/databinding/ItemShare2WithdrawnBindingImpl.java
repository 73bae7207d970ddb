/*
 * Binds a layout whose views have no binding expressions. The constructor finds the views by ID,
 * tags the root with this binding and schedules one pass. Each later pass only clears the dirty
 * flags. Dirty state is one bit, set by the constructor and invalidateAll and cleared by
 * executeBindings.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ItemShare2WithdrawnBindingImpl extends ItemShare2WithdrawnBinding  {

    /**
     * Maps each view ID to its slot in the array mapBindings returns. Slot 0 is the root, so these
     * IDs fill slots 1 to 4 of the 5 requested.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.tv_share_date, 2);
        sViewsWithIds.put(R.id.tv_share_withdraw_amount, 3);
        sViewsWithIds.put(R.id.tv_share_withdraw_status, 4);
    }
    public final android.widget.LinearLayout mboundView0;

    public ItemShare2WithdrawnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private ItemShare2WithdrawnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x1 is the only dirty bit. While it is set, hasPendingBindings returns true,
                // until the scheduled pass clears it.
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
        // The layout declares no variables, so nothing is stored and true comes back for every id.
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
     * This all-ones value is assigned after the superclass constructor returns. The constructor
     * body then replaces it with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
