/*
 * Resolves a message row's views from the layout into a bindings array and passes the three text
 * views to the base constructor; the root ConstraintLayout is kept in its own field. No data is
 * bound. executeBindings only clears the 0x1 flag that the constructor and invalidateAll set.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

public class ItemMessage2BindingImpl extends ItemMessage2Binding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts below: 1 is the title, 2 the content and 3 the
        // date-time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // The content and date ids come from the net.belmevel.sdk R class, while the title id comes
        // from the app's R.
        sViewsWithIds.put(net.belmevel.sdk.R.id.tv_content, 2);
        sViewsWithIds.put(net.belmevel.sdk.R.id.tv_datetime, 3);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public ItemMessage2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private ItemMessage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base order (content, date-time, title), so the slots go 2, 3, 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on its root view under the dataBinding id.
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
        // True for every id; no variable is stored.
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
        // Zeroing the flags ends the pending state reported by hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
