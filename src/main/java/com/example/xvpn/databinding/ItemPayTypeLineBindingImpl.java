package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

/**
 * Only maps views for this row; no expression is bound, so executeBindings just clears the flags.
 */
public class ItemPayTypeLineBindingImpl extends ItemPayTypeLineBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view id to slot index; the indexes must line up with the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_type, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_tick, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemPayTypeLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three views with ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private ItemPayTypeLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivTick comes from slot 3 and tvName from slot 2, matching the put order above rather
        // than the parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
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
