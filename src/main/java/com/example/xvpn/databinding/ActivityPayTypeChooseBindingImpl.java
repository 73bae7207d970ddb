/*
 * Binds a pay type screen with two string variables. mapBindings fills eight slots, and the
 * constructor hands them to ActivityPayTypeChooseBinding. setBuyName and setBuyDesc store a value,
 * OR its bit (1 or 2) into mDirtyFlags, notify listeners and request a rebind. executeBindings
 * then swaps the flags to 0 under the lock and copies only the changed strings into tvPrice and
 * tvDesc. Bit 4 means "everything", so the constructor and invalidateAll set it to force both
 * texts to update.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;
import com.example.xvpn.BR;

public class ActivityPayTypeChooseBindingImpl extends ActivityPayTypeChooseBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final RelativeLayout mboundView0;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.nav, 3);
		sViewsWithIds.put(R.id.nav_back, 4);
		sViewsWithIds.put(R.id.recycler_view, 5);
		sViewsWithIds.put(R.id.layout_pay, 6);
		sViewsWithIds.put(R.id.btn_pay, 7);
	}

	public ActivityPayTypeChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
	}

	private ActivityPayTypeChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[2] becomes tvDesc and bindings[1] becomes tvPrice. The remaining slots follow
		// the table, for example slot 7 becomes btnPay.
		super(bindingComponent, root, 0, (Button) bindings[7], (ConstraintLayout) bindings[6],
				(RelativeLayout) bindings[3], (ImageView) bindings[4], (RecyclerView) bindings[5],
				(TextView) bindings[2], (TextView) bindings[1]);
		mboundView0 = (RelativeLayout) bindings[0];
		mboundView0.setTag(null);
		// Clears the binding tags on the two bound text views after mapBindings has used them to
		// place the views in slots 2 and 1.
		this.tvDesc.setTag(null);
		this.tvPrice.setTag(null);

		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 4 is the full refresh bit. Both masks in executeBindings include it, so the
			// first pass sets both texts even if no setter has run.
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Routes each known BR id to its typed setter and returns false for any other id. A value
		// of the wrong type for a known id throws a ClassCastException at the cast.
		if (BR.buyName == variableId) {
			setBuyName((String) variable);
		}
		else if (BR.buyDesc == variableId) {
			setBuyDesc((String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setBuyName(String BuyName) {
		this.mBuyName = BuyName;
		synchronized(this) {
			// ORs instead of assigning so that an earlier buyDesc change (bit 2) still pending is
			// not lost before the next executeBindings.
			mDirtyFlags |= 0x1L;
		}
		// Tells property listeners that buyName changed. This is separate from requestRebind,
		// which updates this binding's own views.
		notifyPropertyChanged(BR.buyName);
		super.requestRebind();
	}

	public void setBuyDesc(String BuyDesc) {
		this.mBuyDesc = BuyDesc;
		synchronized(this) {
			// Adds bit 2 and keeps any other bits. For example, flags 1 after setBuyName become 3,
			// and both texts are refreshed in the next pass.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.buyDesc);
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
		long dirtyFlags;
		synchronized (this) {
			// Reads and resets the flags in one locked step, so a setter that runs during the rest
			// of this method sets a fresh bit and triggers another pass instead of being wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String buyName = mBuyName;
		java.lang.String buyDesc = mBuyDesc;
		// Mask 5 is bits 1 and 4, for buyName or everything. Mask 6 is bits 2 and 4, for buyDesc
		// or everything. For example, after only setBuyName the flags are 1: 1 & 5 = 1 updates
		// tvPrice, while 1 & 6 = 0 leaves tvDesc unchanged.
		long dirtyFlagsLocal = dirtyFlags & 5L;
		long dirtyFlagsLocal1 = dirtyFlags & 6L;
		String buyDescJavaLangStringNull = null;
		String buyNameJavaLangStringNull = null;

		if (dirtyFlagsLocal1 != 0) {
			// read buyDesc
			buyDescJavaLangStringNull = buyDesc;
		}
		if (dirtyFlagsLocal != 0) {
			// read buyName
			buyNameJavaLangStringNull = buyName;
		}

		if ((dirtyFlags & 6L) != 0) {
			// A null buyDesc is passed through as null to the adapter.
			TextViewBindingAdapter.setText(this.tvDesc, buyDescJavaLangStringNull);
		}
		if ((dirtyFlags & 5L) != 0) {
			// buyName is written into tvPrice, the text view found in slot 1.
			TextViewBindingAdapter.setText(this.tvPrice, buyNameJavaLangStringNull);
		}
	}

}
