/*
 * Finds the income row's root and its three column views by id and passes them to the base class.
 * No variables are bound, so each pass just resets the dirty flag.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

public class ItemPromoteIncomeBindingImpl extends ItemPromoteIncomeBinding  {

    /**
     * tv_column_1 to tv_column_3 are found by id and stored at indices 1 to 3; index 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_column_1, 1);
        sViewsWithIds.put(R.id.tv_column_2, 2);
        sViewsWithIds.put(R.id.tv_column_3, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemPromoteIncomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private ItemPromoteIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 fills the base class's tvColumn2 parameter.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The single flag 0x1 only marks that one pass is due.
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
        // Reports true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is all a pass does, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
