/*
 * Keeps two ImageViews in step with the global variable. setGlobal stores the value, marks bit 0x1
 * and requests a rebind; executeBindings later takes and clears the dirty bits under the lock and
 * turns the value into opposite visibilities. Construction and invalidateAll mark bit 0x2 instead,
 * so the first pass runs with global still null. The lock makes setting a bit and the
 * read-and-clear exclusive, so a bit set concurrently is not lost.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class ActivityProxyModeBindingImpl extends ActivityProxyModeBinding {

    /**
     * Holds ids for slots 3 to 6 only. Slots 1 and 2 are the two ImageViews, which have no entry
     * here, and slot 0 is the root, giving size 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_back, 3);
        sViewsWithIds.put(R.id.item_global, 4);
        sViewsWithIds.put(R.id.item_auto, 5);
        sViewsWithIds.put(R.id.tv_ss_desc, 6);
    }
    public final android.widget.ImageView mboundView1;
    public final android.widget.ImageView mboundView2;

    public ActivityProxyModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private ActivityProxyModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: slot 5 comes before slot 4, then the root at
        // slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and it alone is enough to make
                // executeBindings apply the visibilities.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this binding has no such variable.
        if (BR.global == variableId) {
            setGlobal((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGlobal(java.lang.Boolean Global) {
        this.mGlobal = Global;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 from construction.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for global before the rebind is scheduled.
        notifyPropertyChanged(BR.global);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, outside the lock. A setGlobal after the swap sets 0x1 again and requests a
        // rebind, so its value is applied on a later pass.
        java.lang.Boolean global = mGlobal;
        boolean androidxDatabindingViewDataBindingSafeUnboxGlobal = false;
        int globalViewVISIBLEViewGONE = 0;
        int globalViewGONEViewVISIBLE = 0;

        // 0x3 covers both the global bit and the invalidate-all bit. safeUnbox maps null to false,
        // so a null global gives mboundView1 GONE and mboundView2 VISIBLE, and TRUE gives the
        // reverse.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(global)
                androidxDatabindingViewDataBindingSafeUnboxGlobal = androidx.databinding.ViewDataBinding.safeUnbox(global);
                // read androidx.databinding.ViewDataBinding.safeUnbox(global) ? View.VISIBLE : View.GONE
                globalViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxGlobal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(global) ? View.GONE : View.VISIBLE
                globalViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxGlobal) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Exactly one of the two ImageViews is visible after each pass that reaches here.
            this.mboundView1.setVisibility(globalViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(globalViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): global
        flag 1 (0x2L): null
    flag mapping end*/
}
