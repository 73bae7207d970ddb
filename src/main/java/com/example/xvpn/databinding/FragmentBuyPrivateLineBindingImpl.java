/*
 * Builds the binding for a layout with a FrameLayout root. mapBindings walks the inflated tree
 * once and puts each listed view into the array slot that sViewsWithIds gives its id. The private
 * constructor then casts those slots into the parent's fields. No variables or observed fields
 * exist, so the dirty-flag cycle changes no view: the constructor or invalidateAll sets the flag,
 * and executeBindings clears it.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;

public class FragmentBuyPrivateLineBindingImpl extends FragmentBuyPrivateLineBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1, and the highest slot, 18, gives the array size of 19 used below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_intro, 1);
        sViewsWithIds.put(R.id.iv_intro, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.layout_body, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.gv_area, 6);
        sViewsWithIds.put(R.id.layout_null, 7);
        sViewsWithIds.put(R.id.layout_product, 8);
        sViewsWithIds.put(R.id.gv_pro, 9);
        sViewsWithIds.put(R.id.gv_day, 10);
        sViewsWithIds.put(R.id.btn_num_minus, 11);
        sViewsWithIds.put(R.id.et_num, 12);
        sViewsWithIds.put(R.id.btn_num_plus, 13);
        sViewsWithIds.put(R.id.layout_svip, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_discount, 16);
        sViewsWithIds.put(R.id.gv_pay_type, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }
    public final android.widget.FrameLayout mboundView0;

    public FragmentBuyPrivateLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings has to run inside the this(...) argument because Java requires that call
        // first. Its array is handed on, so for example bindings[3] holds the view with id
        // btn_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sViewsWithIds));
    }
    private FragmentBuyPrivateLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: bindings[3] is btn_next and becomes btnNext, and
        // bindings[5] is tv_user_name and becomes tvUserName. If the layout holds a view of
        // another class at an id, the cast throws ClassCastException here. Passing 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds and is kept only in this
        // subclass's field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain view tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding under the dataBinding key so DataBindingUtil.getBinding(root)
        // returns it. This keyed tag is separate from the plain tag cleared above.
        root.setTag(R.id.dataBinding, this);
        // Field initialisers run after super() returns, so mDirtyFlags is all ones here. Narrowing
        // it to flag 0 under the lock marks one pending rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it now.
        requestRebind();
    }

    /**
     * Sets the flag again and schedules a rebind. Because executeBindings only clears the flag,
     * this changes no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock its writers use. It is true from construction until the
     * first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing either, and returns true for each.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, since the constructor passes 0. The switch therefore has no cases,
     * and every change reports false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the flag to 0, which makes hasPendingBindings return false. No view property is
     * written.
     */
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
