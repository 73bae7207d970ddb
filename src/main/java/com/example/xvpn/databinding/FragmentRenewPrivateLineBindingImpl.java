/*
 * Connects an inflated layout's views to typed references. A fixed table maps twelve view IDs to
 * slots 1–12. mapBindings fills a 13-slot array with the root in slot 0, and the constructor casts
 * each slot and hands them to the superclass. There are no variables or observed fields, so the
 * dirty flag only records whether a rebind is pending: it is set to 1 with a requestRebind on
 * construction or invalidateAll, and cleared by executeBindings.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;

public class FragmentRenewPrivateLineBindingImpl extends FragmentRenewPrivateLineBinding {

    /**
     * Keys are view resource IDs and values are slots in the bindings array. For example,
     * R.id.tv_price maps to 3, so that view lands in bindings[3] and is passed on as a TextView.
     * Every slot must stay below the 13 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_product, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.gv_pro, 4);
        sViewsWithIds.put(R.id.tv_discount, 5);
        sViewsWithIds.put(R.id.gv_day, 6);
        sViewsWithIds.put(R.id.layout_svip, 7);
        sViewsWithIds.put(R.id.iv_tick, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.gv_pay_type, 10);
        sViewsWithIds.put(R.id.tv_quan, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
    }

    public FragmentRenewPrivateLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns 13 entries: the root at 0 and each
        // view whose ID is in sViewsWithIds at its mapped slot. The size must be one more than the
        // highest slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private FragmentRenewPrivateLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast throws
        // ClassCastException if the view behind that slot changes type, for example if slot 0 is
        // no longer a ScrollView. The 0 is the observed local field count, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ScrollView) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mRoot.setTag(null);
        // Stores this binding on root under R.id.dataBinding, so the data binding library can find
        // the existing binding for this view later.
        root.setTag(R.id.dataBinding, this);
        // mDirtyFlags gets every bit set by its initializer, which runs after the superclass
        // constructor returns. This block then replaces that value with 0x1L under the same lock
        // every other access takes.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which clears the bit set just above.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Marking the binding dirty has only one visible effect here: hasPendingBindings returns
        // true until executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock keeps this check in step with invalidateAll and executeBindings.
        // Any nonzero value counts as pending, whether 0x1L or all ones.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and value, stores nothing, and reports true each time.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every field change falls through and
        // returns false without requesting a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty bits; no view is written, because there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
