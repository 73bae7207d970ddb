/*
 * Binds a promote screen with three slots from mapBindings: the root in slot 0 kept as
 * mboundView0, the back button in slot 1 and a container in slot 2, both handed to
 * ActivityPromoteBinding. There are no variables. The dirty bit 1 is set by the constructor and
 * invalidateAll, cleared by executeBindings, and checked by hasPendingBindings, under the instance
 * lock.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ActivityPromoteBindingImpl extends ActivityPromoteBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Root view from slot 0. It is cast to LinearLayout, so the layout root must be one.
	 */
	@NonNull
	public final LinearLayout mboundView0;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.nav_back, 1);
		// The container id comes from a separate R class. It must resolve to a view in this
		// layout, or slot 2 stays null and the FrameLayout argument is null.
		sViewsWithIds.put(net.belmevel.sdk.R.id.container, 2);
	}

	public ActivityPromoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds));
	}

	private ActivityPromoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[2], (AppCompatImageView) bindings[1]);
		mboundView0 = (LinearLayout) bindings[0];
		// Clears the root tag that identified this view to mapBindings.
		mboundView0.setTag(null);

		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Schedules the first executeBindings, which only resets the dirty bit.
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
			// Reports success for any id while storing nothing.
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
			// With no bound expressions, the pass just marks the binding clean.
			mDirtyFlags = 0;
		}
	}

}
