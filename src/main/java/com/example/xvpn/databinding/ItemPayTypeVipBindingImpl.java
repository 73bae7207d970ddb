/*
 * Binds a PayTypeEntity and a Boolean check state to a payment-type row. setData sets bit 0x2,
 * setCheck sets bit 0x4 and invalidateAll sets bit 0x8, and each then requests a rebind.
 * executeBindings takes and clears the flags under the lock and writes only what changed. The name
 * and description are updated when the data or everything changed, and the check icon when the
 * check state or everything changed.
 */
package com.example.xvpn.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;
import com.example.xvpn.entity.PayTypeEntity;

public class ItemPayTypeVipBindingImpl extends ItemPayTypeVipBinding  {

    /**
     * Only img_type is found by id, at index 4; indices 1 to 3 come from binding tags in the
     * layout, and the root is 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_type, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemPayTypeVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ItemPayTypeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the icon, 3 the check image, 0 the root, 2 the description and 1 the name.
        super(bindingComponent, root, 0, (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // imgType is left out because mapBindings found it by id, not by a binding tag that needs
        // clearing.
        this.ivCheck.setTag(null);
        this.mRoot.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 falls inside both masks, 0xa and 0xc, so the first pass sets the texts and
                // the check icon.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // data and check are the two accepted variables; a value of the wrong type makes the cast
        // throw, and any other id returns false.
        if (BR.data == variableId) {
            setData((PayTypeEntity) variable);
        }
        else if (BR.check == variableId) {
            setCheck((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(PayTypeEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting data alone gives flags 0x2, so the next pass rewrites only the two texts and
            // leaves the check icon as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setCheck(Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            // Setting check alone gives flags 0x4, so only the icon is redrawn; if both setters
            // run before a pass, the flags are 0x6 and both parts update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.check);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataPayName = null;
        PayTypeEntity data = mData;
        Drawable checkDrawable = null;
        String dataPayDesc = null;
        Boolean check = mCheck;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheck = false;

        // 0xa combines data (0x2) with a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // Null data leaves both texts null.
                if (data != null) {
                    // read data.payName
                    dataPayName = data.payName;
                    // read data.payDesc
                    dataPayDesc = data.payDesc;
                }
        }
        // 0xc combines check (0x4) with a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(check)
                androidxDatabindingViewDataBindingSafeUnboxCheck = ViewDataBinding.safeUnbox(check);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCheck) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(check) ? @drawable/xvpn_checkbox_true : @drawable/xvpn_checkbox_false
                checkDrawable = AppCompatResources.getDrawable(ivCheck.getContext(), androidxDatabindingViewDataBindingSafeUnboxCheck ? R.drawable.xvpn_checkbox_true : R.drawable.xvpn_checkbox_false);
        }
        // Views are written only after every value is computed, each under the same mask that
        // guarded its computation.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivCheck.setImageDrawable(checkDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, dataPayDesc);
            TextViewBindingAdapter.setText(this.tvName, dataPayName);
        }
    }

}
