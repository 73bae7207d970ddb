/*
 * Styles and labels a line tag row: checked chooses the background drawable on the root layout and
 * the label's text color, and name sets the label text. Setters record their variable in
 * mDirtyFlags (0x1 for checked, 0x2 for name, 0x4 for a full refresh), notify observers and
 * request a rebind. executeBindings consumes those bits. It touches the style only under mask 0x5
 * and the text only under 0x6, leaving unchanged parts alone.
 */
package com.example.xvpn.databinding;

import android.graphics.Color;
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

public class ItemLineTagBindingImpl extends ItemLineTagBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 comes from the icon id. The array has 3 slots, with 0 as the root layout and 1 as
        // the label.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }
    /**
     * -1 sets every bit until the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public Boolean mChecked;
    public String mName;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public ItemLineTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private ItemLineTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The full refresh bit alone binds both style and text on the first pass, even with
        // checked and name still null.
        synchronized(this) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than checked and name.
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Setting checked twice before a pass keeps a single bit, and only the last value is
            // bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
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
        // Read and reset happen together under the same lock the setters use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedBoolean = false;
        String name = mName;
        int textColor = 0;
        Drawable background = null;

        // With mChecked null, safeUnbox yields false and the row takes the unchecked style: black
        // text on a transparent drawable.
        if ((dirtyFlags & 0x5L) != 0) {

                checkedBoolean = ViewDataBinding.safeUnbox(mChecked);
            if((dirtyFlags & 0x5L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(checkedBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: setChecked(true) followed by a pass sets white text and the checked tag
                // drawable. The name stays as it was, because 0x1 does not match 0x6.
                textColor = checkedBoolean ? Color.WHITE : Color.BLACK;
                background = AppCompatResources.getDrawable(mboundView0.getContext(), checkedBoolean ? R.drawable.xvpn_line_tag_checked : R.drawable.xvpn_transparent);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setBackground(background);
            this.mboundView1.setTextColor(textColor);
        }
        // A null name is handed to the text adapter as is.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
}
