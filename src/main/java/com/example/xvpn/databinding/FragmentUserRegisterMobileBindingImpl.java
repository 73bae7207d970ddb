/*
 * Connects an inflated form layout to FragmentUserRegisterMobileBinding. Seven view IDs map to
 * slots 1–7 of an 8-slot array from mapBindings, and those slots are cast into the superclass
 * fields. Slot 0, the root LinearLayout, is kept in mboundView0. With no variables or observed
 * fields, the remaining methods only set, report and clear one dirty bit.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.andy.ae8a3c20.R;

public class FragmentUserRegisterMobileBindingImpl extends FragmentUserRegisterMobileBinding {

    /**
     * Maps view IDs to bindings slots. For example, R.id.et_mobile maps to 2, so bindings[2]
     * becomes the etMobile field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.btn_get_code, 4);
        sViewsWithIds.put(R.id.et_password_0, 5);
        sViewsWithIds.put(R.id.et_password_1, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    /**
     * The root LinearLayout taken from bindings[0]; the superclass offers no field for it.
     */
    public final LinearLayout mboundView0;

    public FragmentUserRegisterMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 8 is the seven mapped slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private FragmentUserRegisterMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. A view whose type changes makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[7]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.mboundView0.setTag(null);
        // Lets the data binding library find this binding from root via the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // The initializer left every bit set; this narrows it to 0x1L under the shared lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Sets the dirty bit and schedules a rebind, leaving hasPendingBindings true until
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A zero value, reached only after executeBindings, is the one case that reports no
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variable id and stores none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, with a local field count of 0, so no case applies.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only zeroes the flags, since there is nothing to write into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
