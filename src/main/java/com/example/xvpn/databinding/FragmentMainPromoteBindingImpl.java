/*
 * Binds the promotion layout: it resolves 22 view slots, keeps the root ScrollView and the
 * TextView at slot 1 as its own fields, and formats addTime into that TextView through a string
 * resource. mDirtyFlags uses bit 0x1 for addTime and 0x2 for a full bind. setAddTime sets 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags and rewrites the text when
 * either bit is set.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class FragmentMainPromoteBindingImpl extends FragmentMainPromoteBinding {

    /**
     * Slots 2 to 21 are views that have an id but no expression; slots 0 and 1 are found through
     * their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_rule, 2);
        sViewsWithIds.put(R.id.promote_item_1_icon, 3);
        sViewsWithIds.put(R.id.promote_item_1_task, 4);
        sViewsWithIds.put(R.id.promote_item_1_status, 5);
        sViewsWithIds.put(R.id.promote_item_1_status_iv, 6);
        sViewsWithIds.put(R.id.promote_item_1_button, 7);
        sViewsWithIds.put(R.id.promote_item_2_icon, 8);
        sViewsWithIds.put(R.id.promote_item_2_task, 9);
        sViewsWithIds.put(R.id.promote_item_2_desc, 10);
        sViewsWithIds.put(R.id.promote_item_2_status, 11);
        sViewsWithIds.put(R.id.promote_item_2_done, 12);
        sViewsWithIds.put(R.id.promote_item_2_button, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.promote_item_3_icon, 15);
        sViewsWithIds.put(R.id.promote_item_3_task, 16);
        sViewsWithIds.put(R.id.promote_item_3_status, 17);
        sViewsWithIds.put(R.id.promote_item_3_button, 18);
        sViewsWithIds.put(R.id.tv_today_reg_num, 19);
        sViewsWithIds.put(R.id.tv_today_income, 20);
        sViewsWithIds.put(R.id.btn_more, 21);
    }
    public final android.widget.ScrollView mboundView0;
    public final android.widget.TextView mboundView1;

    public FragmentMainPromoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots cover indices 0 to 21, the highest being btn_more at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sViewsWithIds));
    }
    private FragmentMainPromoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FragmentMainPromoteBinding's parameter order; for example, btnMore
        // receives bindings[21] and btnRule receives bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the TextView that executeBindings fills with the formatted addTime.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so the first pass
                // renders the text even before any addTime is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same full-bind bit as the constructor uses; no variable value is cleared.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has run since the last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.addTime is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.addTime == variableId) {
            setAddTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setAddTime(java.lang.String AddTime) {
        this.mAddTime = AddTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addTime);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock lets a setter that runs during the bind
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addTime = mAddTime;
        java.lang.String addTimeText = null;

        // addTime is passed unchanged as the format argument of the resource string, and that
        // includes a null value.
        if ((dirtyFlags & 0x3L) != 0) {


            // read mboundView1.getResources().getString(R.string.xvpn_promote_add_use_time_value, addTime)
            addTimeText = mboundView1.getResources().getString(R.string.xvpn_promote_add_use_time_value, addTime);
        }
        // Uses the same 0x3 mask, so the text is set only when addTimeText was just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addTimeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addTime
        flag 1 (0x2L): null
    flag mapping end*/
}
