/*
 * Binds the account screen layout to three variables: a user name String, a Float named bili and a
 * UserEntity. It then writes their values into text and visibility of the views. The constructor
 * resolves 27 view slots with mapBindings and passes them to the superclass in its parameter
 * order. It then tags the root with this binding and schedules a full bind. Each setter stores its
 * value, sets one bit of mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed; bit 0x8
 * stands for "rebind everything".
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class FragmentMainMyBindingImpl extends FragmentMainMyBinding {

    /**
     * Maps view ids to their slot in the bindings array for views that have an id but no
     * expression. Slots 0 to 5 are not listed because mapBindings finds those views through their
     * layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_user, 6);
        sViewsWithIds.put(net.belmevel.sdk.R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.layout_group, 8);
        sViewsWithIds.put(R.id.item_recharge, 9);
        sViewsWithIds.put(R.id.layout_item, 10);
        sViewsWithIds.put(R.id.item_benefits, 11);
        sViewsWithIds.put(R.id.item_share, 12);
        sViewsWithIds.put(R.id.item_website, 13);
        sViewsWithIds.put(R.id.item_language, 14);
        sViewsWithIds.put(R.id.item_help, 15);
        sViewsWithIds.put(R.id.item_about, 16);
        sViewsWithIds.put(R.id.item_kefu, 17);
        sViewsWithIds.put(R.id.v_unread, 18);
        sViewsWithIds.put(R.id.item_message, 19);
        sViewsWithIds.put(R.id.item_change_password, 20);
        sViewsWithIds.put(R.id.item_switch_user, 21);
        sViewsWithIds.put(R.id.item_privacy, 22);
        sViewsWithIds.put(R.id.item_exchange_vip, 23);
        sViewsWithIds.put(R.id.item_buy_record, 24);
        sViewsWithIds.put(R.id.item_invitation_reward, 25);
        sViewsWithIds.put(R.id.item_feedback, 26);
    }
    /**
     * Image views at slots 2 and 3 that the superclass does not hold. executeBindings shows one of
     * them and hides the other, depending on the user's groupID.
     */
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    public final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public FragmentMainMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 27 covers slots 0 to 26, so it must be at least one more than the highest
        // index in sViewsWithIds, which is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sViewsWithIds));
    }
    private FragmentMainMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly. Each index
        // comes from sViewsWithIds or from a layout tag; for example, bindings[16] is the view
        // registered as item_about. A wrong index here gives a ClassCastException or the wrong
        // view in a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Views found through their binding tags have the tag cleared once they are resolved, so
        // the tag no longer carries that lookup text.
        this.itemTgfl.setTag(null);
        this.mRoot.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOverTime.setTag(null);
        this.tvUserName.setTag(null);
        // Storing this binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x8 alone is enough for a full bind, because every mask tested in
                // executeBindings includes it: 0xa is 0x8|0x2, 0xc is 0x8|0x4 and 0x9 is 0x8|0x1.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine here, because bit 0x8 already selects every
                // block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id. Unknown ids return false and change nothing, and a value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.userName == variableId) {
            setUserName((java.lang.String) variable);
        }
        else if (BR.bili == variableId) {
            setBili((java.lang.Float) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.example.xvpn.entity.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings reads a null value as 0.0f. Only bit 0x2 is set, so only the
     * visibility of itemTgfl is recomputed.
     */
    public void setBili(java.lang.Float Bili) {
        this.mBili = Bili;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bili);
        super.requestRebind();
    }

    /**
     * Accepts null; a null user leaves groupID at 0 and passes a null argument to the over-time
     * string format. Bit 0x4 drives the two group icons and tvOverTime.
     */
    public void setUser(com.example.xvpn.entity.UserEntity User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setUserName(java.lang.String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userName);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during the bind then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        java.lang.Float bili = mBili;
        com.example.xvpn.entity.UserEntity user = mUser;
        java.lang.String overTimeText = null;
        int groupAboveTwoVisibility = 0;
        int groupUpToTwoVisibility = 0;
        int userGroupID = 0;
        int itemTgflVisibility = 0;

        // Runs when bili changed or on a full bind. For example, bili 0.5f gives VISIBLE, while
        // null reads as 0.0f and gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            float biliFloatValue0F = 0.0f;
            // read bili != null ? bili.floatValue() : 0.0f
            biliFloatValue0F = ((bili) != null) ? (bili).floatValue() : 0.0f;

            // the item is hidden while the ratio is zero
            itemTgflVisibility = (biliFloatValue0F == 0.0f) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null user, overTimeText stays null and userGroupID stays 0, so the next
                // lines still run with those defaults.
                if (user != null) {
                    // read user.userOverTime
                    overTimeText = user.userOverTime;
                    // read user.groupID
                    userGroupID = user.groupID;
                }
                // read tvOverTime.getResources().getString(R.string.xvpn_user_over_time, user.userOverTime)
                overTimeText = tvOverTime.getResources().getString(R.string.xvpn_user_over_time, overTimeText);
            // read user.groupID > 2 ? View.VISIBLE : View.GONE
            groupAboveTwoVisibility = (userGroupID > 2) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read user.groupID <= 2 ? View.VISIBLE : View.GONE
            groupUpToTwoVisibility = (userGroupID <= 2) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Views are written only after every value has been computed from the snapshot taken
        // above.
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemTgfl.setVisibility(itemTgflVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(groupAboveTwoVisibility);
            this.mboundView3.setVisibility(groupUpToTwoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOverTime, overTimeText);
        }
        // The user name text is rewritten only when userName changed (0x1) or on a full bind
        // (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userName
        flag 1 (0x2L): bili
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
