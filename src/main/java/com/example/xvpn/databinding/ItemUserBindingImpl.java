/*
 * Binds a name string to a text view and a Boolean to a checkbox. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, then updates only the views whose bits are set. Bit 0x1 is name, 0x2 is checked and 0x4 is
 * a full refresh.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class ItemUserBindingImpl extends ItemUserBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by ID, into slot 3. Slots 0 to 2 (root, name text, checkbox) are
        // located through their layout tags.
        sViewsWithIds.put(R.id.iv_icon, 3);
    }

    public ItemUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private ItemUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.cbCheck.setTag(null);
        this.mRoot.setTag(null);
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 falls inside both masks used in executeBindings, 0x6 and 0x5. So the first
                // pass and every invalidateAll refresh both views.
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
        // An unknown id returns false. A value of the wrong type for a known id fails its cast
        // with ClassCastException.
        if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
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
            // Reading and resetting happen in one locked step. A setter that runs during this pass
            // sets fresh bits, which survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean checked = mChecked;
        boolean checkedBoolean = false;
        // 0x1L: name, 0x2L: checked
        if ((dirtyFlags & 0x6L) != 0) {

                // A null checked value leaves checkedBoolean false, so the box is unchecked.
                if (checked != null) {
                    // read checked.booleanValue()
                    checkedBoolean = checked.booleanValue();
                }
        }
        // Example: after setChecked(true) only 0x2 is set. 0x2 & 0x6 is nonzero, so the box
        // updates; 0x2 & 0x5 is zero, so the name text is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // Skips the call when the box already shows the wanted state.
            if (this.cbCheck.isChecked() != checkedBoolean) {
                this.cbCheck.setChecked(checkedBoolean);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
