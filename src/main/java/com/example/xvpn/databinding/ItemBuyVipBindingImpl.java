/*
 * Binds one purchase-plan row: a BuyEntity supplies the description, month, per-day and price
 * texts, and a Boolean check switches the per-day label's color and background. Each setter stores
 * its value, raises a bit in mDirtyFlags and requests a rebind. Later, executeBindings snapshots
 * and clears those bits, then rewrites only the views they cover. Bit 0x1 marks data, 0x4 marks
 * check and 0x8 marks a full refresh. The masks 0x9 and 0xc therefore each match their own
 * variable or a full refresh.
 */
package com.example.xvpn.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.xvpn.BR;
import com.example.xvpn.entity.BuyEntity;

import java.math.BigDecimal;

import net.belmevel.sdk.R;

public class ItemBuyVipBindingImpl extends ItemBuyVipBinding  {

    /**
     * Slot numbers here must match the indexes cast in the private constructor: 5 becomes the
     * LinearLayout and 6 the recommend TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 5);
        sViewsWithIds.put(com.andy.ae8a3c20.R.id.tv_recommend, 6);
    }
    /**
     * Starts with every bit set; the constructor narrows it to 0x8 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView3;
    public final TextView mboundView4;

    public ItemBuyVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private ItemBuyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mRoot.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPrice.setTag(null);
        // Storing the binding on the root under the dataBinding id lets code that holds only the
        // view get this binding back.
        root.setTag(com.andy.ae8a3c20.R.id.dataBinding, this);
        // 0x8 matches both masks, so the first pass fills text, colors and background even before
        // any setter runs. With data still null, the price is formatted from 0.00.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, because 0x8 alone already satisfies both masks
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with executeBindings, which reads and zeroes the same flags in one step.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than data and check return false. A value of the wrong type for either
        // variable throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((BuyEntity) variable);
        }
        else if (BR.check == variableId) {
            setCheck((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(BuyEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps bits already pending from setCheck, so a single pass can apply both
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setCheck(Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            // A null check is accepted here; executeBindings later unboxes it as false.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.check);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock. A setter that runs after this point raises its
        // bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataMonth = null;
        String dataGetPricePreDay = null;
        String monthText = null;
        double dataPrice = 0;
        String priceScaledText = null;
        String dataDescribe = null;
        BuyEntity data = mData;
        Boolean check = mCheck;
        Drawable preDayBackground = null;
        String preDayText = null;
        int priceTextColor = 0;
        String priceText = null;
        int monthTextColor = 0;
        int preDayTextColor = 0;
        BigDecimal dataPriceBigDecimal = null;
        int descTextColor = 0;

        // Runs when data changed or a full refresh was requested. With data null, month and
        // per-day stay null, and price stays 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (data != null) {
                    // read data.month
                    dataMonth = data.month;
                    // read data.getPricePreDay()
                    dataGetPricePreDay = data.getPricePreDay();
                    // read data.price
                    dataPrice = data.price;
                    // read data.describe
                    dataDescribe = data.describe;
                }


                monthText = mboundView3.getResources().getString(com.andy.ae8a3c20.R.string.xvpn_buy_pre_month, dataMonth);
                preDayText = mboundView4.getResources().getString(com.andy.ae8a3c20.R.string.xvpn_buy_pre_day, dataGetPricePreDay);

                if((dirtyFlags & 0x9L) != 0) {
                        dataPriceBigDecimal = new BigDecimal(dataPrice);
                }

                // Example: a price of 12.5 becomes 12.50, and 9.999 rounds half up to 10.00.
                priceScaledText = dataPriceBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            priceText = tvPrice.getResources().getString(com.andy.ae8a3c20.R.string.xvpn_buy_price, priceScaledText);
        }
        // Runs when check changed or a full refresh was requested. safeUnbox turns a null check
        // into false, giving the unchecked style.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(check)
                boolean checkBoolean = ViewDataBinding.safeUnbox(check);
            if((dirtyFlags & 0xcL) != 0) {
                if(checkBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // Only the per-day label differs between the two states. The description, month
                // and price colors are fixed, yet they are reapplied on every check change.
                preDayTextColor = checkBoolean ? 0xFF00770C : 0xFF454545;
                preDayBackground = AppCompatResources.getDrawable(mboundView4.getContext(), checkBoolean ? com.andy.ae8a3c20.R.drawable.xvpn_solid_b1ffb8_radius_3 : com.andy.ae8a3c20.R.drawable.xvpn_solid_f5f5f5_radius_3);
                descTextColor = 0xFF333333;
                monthTextColor = 0xFF666666;
                priceTextColor = 0xFFFF6600;
        }
        // Setting only check leaves flags at 0x4, which fails 0x9. The texts stay untouched while
        // the colors below still update.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, monthText);
            TextViewBindingAdapter.setText(this.mboundView4, preDayText);
            TextViewBindingAdapter.setText(this.tvDesc, dataDescribe);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView3.setTextColor(monthTextColor);
            this.mboundView4.setBackground(preDayBackground);
            this.mboundView4.setTextColor(preDayTextColor);
            this.tvDesc.setTextColor(descTextColor);
            this.tvPrice.setTextColor(priceTextColor);
        }
    }
}
