/*
 * Binds the main screen layout: it resolves 17 view slots, keeps the root ConstraintLayout itself
 * and writes lineName into tvLineName. mDirtyFlags uses bit 0x1 for lineName and 0x4 for a full
 * bind, and the shown code assigns no meaning to 0x2. setLineName sets 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and sets the text when either bit is present.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class FragmentMainVpnBindingImpl extends FragmentMainVpnBinding {

    /**
     * Slots 2 to 16 are views that have an id but no expression; slots 0 (the root) and 1
     * (tvLineName) are found through layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_sign, 2);
        sViewsWithIds.put(R.id.layout_message, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.layout_connect_status, 5);
        sViewsWithIds.put(R.id.tv_connect_status, 6);
        sViewsWithIds.put(R.id.tv_connected_time, 7);
        sViewsWithIds.put(R.id.iv_connect_anim, 8);
        sViewsWithIds.put(net.belmevel.sdk.R.id.bottom, 9);
        sViewsWithIds.put(R.id.layout_line, 10);
        sViewsWithIds.put(R.id.iv_line_icon, 11);
        sViewsWithIds.put(R.id.tv_line_delay, 12);
        sViewsWithIds.put(R.id.iv_line_arrow, 13);
        sViewsWithIds.put(R.id.layout_mode2, 14);
        sViewsWithIds.put(R.id.tv_mode_auto, 15);
        sViewsWithIds.put(R.id.tv_mode_global, 16);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainVpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots cover indices 0 to 16, the highest being tv_mode_global at 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sViewsWithIds));
    }
    private FragmentMainVpnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow FragmentMainVpnBinding's parameter order; tvLineName is the entry taken
        // from bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.example.xvpn.view.TipTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvLineName came from its layout tag, which is cleared once the view is resolved.
        this.tvLineName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x4 is part of the 0x5 mask that executeBindings tests, so the first pass
                // writes the text even if lineName is still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only BR.lineName is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        if (BR.lineName == variableId) {
            setLineName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLineName(java.lang.String LineName) {
        this.mLineName = LineName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lineName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during the bind
        // causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineName = mLineName;

        // 0x5 is 0x4|0x1, so the text updates on a lineName change or on a full bind.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineName, lineName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lineName
        flag 2 (0x4L): null
    flag mapping end*/
}
