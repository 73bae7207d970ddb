/*
 * Connects an inflated list-item layout to ItemBuyLinePrivateBinding. Two view IDs map to slots 1
 * and 2 of a 3-slot array from mapBindings, with the RelativeLayout root in slot 0. The slots are
 * cast and passed to the superclass. As nothing is bound to variables, the remaining state is one
 * dirty bit that construction and invalidateAll set and executeBindings clears.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

public class ItemBuyLinePrivateBindingImpl extends ItemBuyLinePrivateBinding {

    /**
     * Maps view IDs to bindings slots: R.id.tv_name to 1, which becomes tvName, and R.id.iv_tick
     * to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_tick, 2);
    }

    public ItemBuyLinePrivateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root at slot 0 plus the two mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private ItemBuyLinePrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order (slot 2, then 0, then 1). A type mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the plain tag on the root layout held in mRoot.
        this.mRoot.setTag(null);
        // Stores this binding on root under R.id.dataBinding, where the data binding library looks
        // it up.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial value with 0x1L, marking one pending rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Sets the dirty bit and requests a rebind; the only effect is hasPendingBindings reading
        // true until executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and true returned, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags and writes no views, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
