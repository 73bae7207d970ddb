/*
 * Binds the views of one screen with no data variables. mapBindings walks the inflated tree once
 * and fills a four-slot array, and the private constructor casts each slot into the
 * ActivityLinePrivateBinding fields. One dirty bit, value 1, drives the cycle. The constructor and
 * invalidateAll set it and call requestRebind, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ActivityLinePrivateBindingImpl extends ActivityLinePrivateBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Each slot index here must stay below the array size 4 passed to mapBindings, because
		// slot 0 is taken by the root view.
		sViewsWithIds.put(R.id.nav_back, 1);
		sViewsWithIds.put(R.id.nav_add, 2);
		sViewsWithIds.put(net.belmevel.sdk.R.id.container, 3);
	}

	public ActivityLinePrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
	}

	private ActivityLinePrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
		this.mRoot.setTag(null);

		// Storing the binding on the root under the dataBinding tag lets the data binding library
		// find this object again from the view.
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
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
			// Returns true for any variableId, although nothing is stored.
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
			// With no expressions to evaluate, this only clears the bit, so hasPendingBindings
			// returns false until the next invalidateAll.
			mDirtyFlags = 0;
		}
	}

}
