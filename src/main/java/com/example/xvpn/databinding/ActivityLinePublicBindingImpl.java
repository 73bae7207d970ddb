/*
 * Finds a screen's root, back button, line label and container in one mapBindings pass over a
 * four-slot array, then hands them to ActivityLinePublicBinding by slot. No variables exist, so a
 * single dirty bit (1) is all the state. The constructor and invalidateAll set it and schedule a
 * rebind, and executeBindings clears it. hasPendingBindings returns true while it is set.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;

public class ActivityLinePublicBindingImpl extends ActivityLinePublicBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Slot numbers come from this table. For example, nav_line maps to 2, and the constructor
		// casts bindings[2] to AppCompatTextView, so the view with that id must be of that type or
		// the cast throws.
		sViewsWithIds.put(R.id.nav_back, 1);
		sViewsWithIds.put(R.id.nav_line, 2);
		sViewsWithIds.put(net.belmevel.sdk.R.id.container, 3);
	}

	public ActivityLinePublicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sViewsWithIds));
	}

	private ActivityLinePublicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[3], (LinearLayout) bindings[0], (ImageView) bindings[1],
				(AppCompatTextView) bindings[2]);
		// Clears the root's view tag, which mapBindings used to recognise the root as slot 0.
		this.mRoot.setTag(null);

		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Schedules executeBindings through ViewDataBinding instead of running it inline. The flag
		// set just above is what makes the pending rebind count as needed.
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
			// Reports every id as accepted without keeping any value.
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
			// Clearing the flag is the whole bind step here, and it is done under the same lock
			// that the setters of the flag use.
			mDirtyFlags = 0;
		}
	}

}
