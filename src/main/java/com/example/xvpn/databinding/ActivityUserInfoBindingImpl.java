/*
 * Locates the fourteen views behind ActivityUserInfoBinding and tracks whether a rebind is
 * pending. mapBindings walks the root into a fourteen-slot array using the key-to-slot table. The
 * private constructor casts those slots and reorders them into the parent's argument order. The
 * remaining methods only set, test or clear bit 0 of mDirtyFlags under the object's lock.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * Thirteen keys fill slots 1 to 13. Slot 0 is left for the root LinearLayout, which gives the
     * array size of 14.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_back, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_group_name, 3);
        sViewsWithIds.put(R.id.layout_mail, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.img_mail_arrow, 6);
        sViewsWithIds.put(R.id.layout_mobile, 7);
        sViewsWithIds.put(R.id.tv_mobile, 8);
        sViewsWithIds.put(R.id.img_mobile_arrow, 9);
        sViewsWithIds.put(R.id.tv_connect_count, 10);
        sViewsWithIds.put(R.id.tv_end_time, 11);
        sViewsWithIds.put(R.id.layout_change_password, 12);
        sViewsWithIds.put(R.id.btn_switch_account, 13);
    }

    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: the key btn_switch_account maps to 13, and bindings[13] is cast to Button
        // and passed as the first view argument. The key tv_user_name maps to 2, and that slot
        // lands last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Assigns bit 0 outright rather than adding to the existing bits, which is enough because bit
     * 0 is the only flag in use. The rebind request then leads to executeBindings.
     */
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

    /**
     * The switch has no cases, so no field change ever marks the binding dirty, and false is
     * returned for any id.
     */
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
