/*
 * Binds a main screen by collecting its root, three image buttons and a container into a five-slot
 * array through mapBindings, then passing them to ActivityMainBinding. There are no bound
 * variables. The dirty bit 1 is set by the constructor and invalidateAll, cleared by
 * executeBindings, and reported by hasPendingBindings, always inside synchronized blocks on this
 * instance.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		// Slot numbers follow this table, not the parameter order. For example, nav_kefu is slot 3
		// but is the first image view argument in the constructor call below.
		sViewsWithIds.put(R.id.nav_user, 1);
		sViewsWithIds.put(R.id.nav_vip, 2);
		sViewsWithIds.put(R.id.nav_kefu, 3);
		sViewsWithIds.put(net.belmevel.sdk.R.id.container, 4);
	}

	public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
	}

	private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[4] is the container, bindings[0] the root, then slots 3, 1 and 2 feed navKefu,
		// navUser and navVip in that order.
		super(bindingComponent, root, 0, (FrameLayout) bindings[4], (LinearLayout) bindings[0], (AppCompatImageView) bindings[3],
				(AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
		this.mRoot.setTag(null);

		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		// Queues the first bind pass, which runs executeBindings later rather than during
		// construction.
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
			// Any variableId yields true, and nothing is saved.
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
			// No views depend on variables, so resetting the flag is enough to mark the binding as
			// up to date.
			mDirtyFlags = 0;
		}
	}

}
