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

/**
 * Binds one order row: shows price, order id, time, pay type, description and a status label taken
 * from mData.
 */
public class ItemOrderBindingImpl extends ItemOrderBinding  {

    /**
     * Starts with every bit set so nothing counts as clean before the constructor sets its own
     * initial mask.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;

    public ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root, and indexes 1 to 6 are the tagged views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to tvName and slot 3 to tvStatus; the remaining slots are kept as mboundView
        // fields.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]);
        // Clearing the tag stops the view from being found again as a binding target once it is
        // mapped.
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
        // Stores this binding on the root so a later lookup on the same view reuses it instead of
        // binding twice.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 marks the whole row as needing a first bind; executeBindings tests it
                // through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        // Schedules the first executeBindings so the views are filled without an explicit call.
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
        // The lock matches the one in executeBindings, so this sees a consistent value while a
        // rebind runs on another thread.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
        // Takes the dirty bits and clears them under the lock, so a change made during binding
        // raises a new flag rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataPrice = null;
        OrderDetailEntity data = mData;
        String dataPriceToString = null;
        int dataStatus = 0;
        String dataOrderTime = null;
        String dataOrderDesc = null;
        String dataOrderID = null;
        boolean isOneCount = false;
        BigDecimal dataPriceToBigDecimal = null;
        String tvStatusText = null;
        String dataPayType = null;
        double dataPriceDouble = 0.0;

        // 0x3 covers both the data bit and the initial full-bind bit, so either one refreshes all
        // six texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the fields keep their defaults: price 0.0 shows as "0.00" and
                // status 0 picks the status_0 label.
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
                isOneCount = (dataStatus) == (1);
            // 0x8 and 0x4 record which status branch was taken; only the 0x3 mask is read later,
            // so they change no output.
            if((dirtyFlags & 0x3L) != 0) {
                if(isOneCount) {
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
                tvStatusText = ((isOneCount) ? (tvStatus.getResources().getString(R.string.xvpn_order_status_1)) : (tvStatus.getResources().getString(R.string.xvpn_order_status_0)));

                // read @string/xvpn_buy_price
                dataPrice = mboundView2.getResources().getString(R.string.xvpn_buy_price, dataPriceToString);
        }
        // All view writes happen after every value has been computed, so a row never shows a mix
        // of old and new fields.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataPrice);
            TextViewBindingAdapter.setText(this.mboundView4, dataOrderID);
            TextViewBindingAdapter.setText(this.mboundView5, dataOrderTime);
            TextViewBindingAdapter.setText(this.mboundView6, dataPayType);
            TextViewBindingAdapter.setText(this.tvName, dataOrderDesc);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
        }
    }

}
