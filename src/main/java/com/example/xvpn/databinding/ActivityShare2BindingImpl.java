/*
 * Binds a layout of a LinearLayout root and fourteen Buttons, TextViews and LinearLayouts.
 * mapBindings fills a fifteen-slot array from the id table, and the constructor passes fourteen
 * views to the parent and keeps the root as mboundView0. mDirtyFlags records a pending rebind;
 * without variables or observed fields, executeBindings only clears the flag set by the
 * constructor and invalidateAll.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;

public class ActivityShare2BindingImpl extends ActivityShare2Binding {

    /**
     * Maps ids to slots 1 to 14, with slot 0 for the root. Adding an id here needs a new slot
     * number and a larger size in the mapBindings call.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_back, 1);
        sViewsWithIds.put(R.id.tv_share_list, 2);
        sViewsWithIds.put(R.id.tv_fgfl_bili, 3);
        sViewsWithIds.put(R.id.tv_over_time, 4);
        sViewsWithIds.put(R.id.layout_share_income_today, 5);
        sViewsWithIds.put(R.id.layout_share_registered_today, 6);
        sViewsWithIds.put(R.id.layout_share_withdrawn, 7);
        sViewsWithIds.put(R.id.btn_user_withdraw, 8);
        sViewsWithIds.put(R.id.btn_save, 9);
        sViewsWithIds.put(R.id.btn_copy, 10);
        sViewsWithIds.put(R.id.free_desc_3, 11);
        sViewsWithIds.put(R.id.tv_share_income_today, 12);
        sViewsWithIds.put(R.id.tv_share_registered_today, 13);
        sViewsWithIds.put(R.id.tv_share_withdrawn, 14);
    }
    public final android.widget.LinearLayout mboundView0;

    public ActivityShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the root plus the fourteen listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }
    private ActivityShare2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numerically: slot 10 comes first
        // and slot 1 eighth. Swapping two TextView slots would compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keys this binding on the root view, so looking it up from the view returns this object.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Overrides the all-ones initializer, which runs after the super call, leaving
                // only bit 0x1 pending until executeBindings.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
