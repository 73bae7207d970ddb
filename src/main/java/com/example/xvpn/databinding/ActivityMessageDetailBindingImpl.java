/*
 * Binds a message detail screen. mapBindings fills a seven-slot array, the root ConstraintLayout
 * goes into mboundView0, and the other slots go to ActivityMessageDetailBinding in parameter
 * order. No variables are bound, so the dirty state is just the bit 1, which the constructor and
 * invalidateAll set and executeBindings clears. Flag reads and writes hold the instance lock.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	@NonNull
	public final ConstraintLayout mboundView0;
	public long mDirtyFlags = -1L;

	static {
		// Slots 1 to 6 must each be below the size 7 given to mapBindings. tv_content is looked up
		// in a separate R class, so it must resolve to an id that exists in this layout.
		sViewsWithIds.put(R.id.layout_title_bar, 1);
		sViewsWithIds.put(R.id.nav_back, 2);
		sViewsWithIds.put(R.id.tv_title, 3);
		sViewsWithIds.put(R.id.tv_message_title, 4);
		sViewsWithIds.put(R.id.tv_message_time, 5);
		sViewsWithIds.put(net.belmevel.sdk.R.id.tv_content, 6);
	}

	public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sViewsWithIds));
	}

	private ActivityMessageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are matched by argument position. For example, slot 6 becomes tvContent and slot 3
		// becomes the last argument, tvTitle.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2],
				(TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
		mboundView0 = (ConstraintLayout) bindings[0];
		// Removes the root tag that mapBindings read when it placed the root in slot 0.
		mboundView0.setTag(null);

		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Marks everything dirty so that the requestRebind call below has work pending.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 1L;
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
			// Returns true whatever the id is.
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Only clears the flag, because this layout has no expressions to apply.
			mDirtyFlags = 0;
		}
	}

}
