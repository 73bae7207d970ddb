package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ItemShare2WithdrawnBindingImpl extends ItemShare2WithdrawnBinding  {

    /**
     * Maps view ids to their slot in the bindings array, so each index here must match the casts
     * in the private constructor.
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
        // Five slots: index 0 is the root layout, indexes 1 to 4 come from the id table above.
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
        // Clearing the tag keeps the layout's binding tag from being read as a binding marker on a
        // later lookup.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // A single dirty bit stands for "initial bind pending", so the first frame still
                // runs executeBindings.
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
            // Any set bit, including the all-ones start value, counts as pending work.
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
        // No variables are bound, so a bind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all-ones so nothing reads as clean before the constructor resets it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
