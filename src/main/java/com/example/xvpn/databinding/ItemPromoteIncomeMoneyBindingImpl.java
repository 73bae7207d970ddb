package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

/**
 * Maps views by id only; executeBindings binds nothing.
 */
public class ItemPromoteIncomeMoneyBindingImpl extends ItemPromoteIncomeMoneyBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The recharge amount is slot 3 and income is slot 4, yet the super call passes slot 4
        // before slot 3 to follow the parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout3, 1);
        sViewsWithIds.put(R.id.tv_share_date, 2);
        sViewsWithIds.put(R.id.tv_share_recharge_amount, 3);
        sViewsWithIds.put(R.id.tv_share_income, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemPromoteIncomeMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ItemPromoteIncomeMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRoot.setTag(null);
        // Lets a later lookup on this root return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
        // There is nothing to bind, so pending work is only dropped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
