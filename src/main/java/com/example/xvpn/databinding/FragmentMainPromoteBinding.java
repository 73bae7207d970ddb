/*
 * Holds typed references to the views of the promotion screen layout, along with one String
 * variable, addTime. A subclass resolves the views and passes them to the constructor in a fixed
 * order. That subclass also implements setAddTime, which updates mAddTime and makes the bound text
 * change.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainPromoteBinding extends ViewDataBinding {
    /**
     * The last addTime value handed to the setter; getAddTime reads it.
     */
    public java.lang.String mAddTime;
    public final android.widget.Button btnMore;
    public final android.widget.TextView btnRule;
    public final android.widget.Button promoteItem1Button;
    public final android.widget.TextView promoteItem1Status;
    public final android.widget.TextView promoteItem1StatusIv;
    public final android.widget.Button promoteItem2Button;
    public final android.widget.ImageView promoteItem2Done;
    public final android.widget.TextView promoteItem2Status;
    public final android.widget.Button promoteItem3Button;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvTodayIncome;
    public final android.widget.TextView tvTodayRegNum;

    /**
     * The parameter order is the contract with the subclass, which casts its bindings array
     * entries in this same order. _localFieldCount is forwarded to ViewDataBinding; the subclass
     * shown passes 0.
     */
    public FragmentMainPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnMore
        , android.widget.TextView btnRule
        , android.widget.Button promoteItem1Button
        , android.widget.ImageView promoteItem1Icon
        , android.widget.TextView promoteItem1Status
        , android.widget.TextView promoteItem1StatusIv
        , android.widget.TextView promoteItem1Task
        , android.widget.Button promoteItem2Button
        , android.widget.TextView promoteItem2Desc
        , android.widget.ImageView promoteItem2Done
        , android.widget.ImageView promoteItem2Icon
        , android.widget.TextView promoteItem2Status
        , android.widget.TextView promoteItem2Task
        , android.widget.Button promoteItem3Button
        , android.widget.ImageView promoteItem3Icon
        , android.widget.TextView promoteItem3Status
        , android.widget.TextView promoteItem3Task
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTodayIncome
        , android.widget.TextView tvTodayRegNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.btnRule = btnRule;
        this.promoteItem1Button = promoteItem1Button;
        this.promoteItem1Status = promoteItem1Status;
        this.promoteItem1StatusIv = promoteItem1StatusIv;
        this.promoteItem2Button = promoteItem2Button;
        this.promoteItem2Done = promoteItem2Done;
        this.promoteItem2Status = promoteItem2Status;
        this.promoteItem3Button = promoteItem3Button;
        this.recyclerView = recyclerView;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTodayRegNum = tvTodayRegNum;
    }
    /**
     * Implementations are expected to store the value in mAddTime and schedule a rebind.
     */
    public abstract void setAddTime(java.lang.String addTime);

    /**
     * Returns null until a value has been set.
     */
    public java.lang.String getAddTime() {
        return mAddTime;
    }
}
