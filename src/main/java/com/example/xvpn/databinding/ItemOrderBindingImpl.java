/*
 * Binds one OrderDetailEntity to an order row. setData stores the entity and sets dirty bit 0x1,
 * while the constructor and invalidateAll set bit 0x2; each then requests a rebind.
 * executeBindings takes and clears the flags under the object lock and reads the entity's fields.
 * It turns status into a paid or unpaid string and price into a two-decimal amount inside a
 * formatted resource, then writes six text views. Setters and the binding pass share mDirtyFlags,
 * so every read-modify-write of it happens inside synchronized(this).
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;
import com.example.xvpn.entity.OrderDetailEntity;

import java.math.BigDecimal;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    /**
     * Bit 0x1 means the data variable changed and 0x2 means rebind everything; the constructor
     * replaces the -1 start value with 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;

    public ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and collects its seven bound views into an array by
        // binding index; the null map means no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]);
        // Clears the tag mapBindings used to locate each view, now that the references are held in
        // fields.
        this.mRoot.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the root view can be mapped
        // back to it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starting at 0x2 makes the first pass fill every text view even if setData is
                // never called.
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
            // Any bit still set counts as pending, including one set by a setter after the last
            // pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false so the caller knows
        // nothing was applied, and a non-OrderDetailEntity value makes the cast throw.
        if (BR.data == variableId) {
            setData((OrderDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(OrderDetailEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // Or-ing keeps bits already pending, such as 0x2 from the constructor, until the next
            // pass clears them all at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given a field count of 0, so no observable field is tracked and a
        // field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock; a setter that runs after this
            // sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String priceText = null;
        OrderDetailEntity data = mData;
        String dataPriceToString = null;
        int dataStatus = 0;
        String dataOrderTime = null;
        String dataOrderDesc = null;
        String dataOrderID = null;
        boolean paid = false;
        BigDecimal dataPriceToBigDecimal = null;
        String tvStatusText = null;
        String dataPayType = null;
        double dataPriceDouble = 0.0;

        // A data change and a full invalidate use the same mask 0x3, so every text is recomputed
        // together. The price is rounded half up to two places, so 12.5 becomes "12.50" and 0.125
        // becomes "0.13", before it fills the xvpn_buy_price format.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, status stays 0 and price stays 0.0, so the row shows the unpaid
                // status text and a price of 0.00, and the other strings stay null.
                if (data != null) {
                    // read data.orderTime
                    dataOrderTime = data.orderTime;
                    // read data.orderDesc
                    dataOrderDesc = data.orderDesc;
                    // read data.status
                    dataStatus = data.status;
                    // read data.orderID
                    dataOrderID = data.orderID;
                    // read data.payType
                    dataPayType = data.payType;
                    // read data.price
                    dataPriceDouble = data.price;
                }

                // read data.status == 1
                paid = (dataStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(paid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read new BigDecimal(data.price)
                dataPriceToBigDecimal = new BigDecimal(dataPriceDouble);
                // read new BigDecimal(data.price).setScale(2, BigDecimal.ROUND_HALF_UP)
                dataPriceToBigDecimal = dataPriceToBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                // read new BigDecimal(data.price).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                dataPriceToString = dataPriceToBigDecimal.toString();

                // read data.status == 1 ? @string/xvpn_order_status_1 : @string/xvpn_order_status_0
                tvStatusText = ((paid) ? (tvStatus.getResources().getString(R.string.xvpn_order_status_1)) : (tvStatus.getResources().getString(R.string.xvpn_order_status_0)));

                // read @string/xvpn_buy_price
                priceText = mboundView2.getResources().getString(R.string.xvpn_buy_price, dataPriceToString);
        }
        // Status 1 selects xvpn_order_status_1; any other value, including 0 from null data,
        // selects xvpn_order_status_0.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, priceText);
            TextViewBindingAdapter.setText(this.mboundView4, dataOrderID);
            TextViewBindingAdapter.setText(this.mboundView5, dataOrderTime);
            TextViewBindingAdapter.setText(this.mboundView6, dataPayType);
            // tvName shows the order description, while mboundView4, 5 and 6 show the order id,
            // order time and pay type.
            TextViewBindingAdapter.setText(this.tvName, dataOrderDesc);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
        }
    }

}
