/*
 * Binds a privacy screen with no variables. mapBindings fills five slots, the root goes to
 * mboundView0, and slots 1 to 4 go to ActivityPrivacyBinding in the constructor's parameter order.
 * A single dirty bit is set at construction and by invalidateAll and cleared by executeBindings.
 * Every access to it holds the instance lock.
 */
package com.example.xvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.andy.ae8a3c20.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Keeps the root LinearLayout from slot 0, since the base class has no field for it.
	 */
	@NonNull
	public final LinearLayout mboundView0;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.nav_back, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		// tab_layout is slot 3 and tv_title is slot 2, so the constructor passes bindings[3]
		// before bindings[2] to match the parameter order.
		sViewsWithIds.put(R.id.tab_layout, 3);
		sViewsWithIds.put(R.id.web_view, 4);
	}

	public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sViewsWithIds));
	}

	private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (TabLayout) bindings[3],
				(TextView) bindings[2], (WebView) bindings[4]);
		mboundView0 = (LinearLayout) bindings[0];
		// Removes the root tag that mapBindings relied on to place this view in slot 0.
		mboundView0.setTag(null);

		// Attaches this binding to the root view so the library can retrieve it later.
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
			// Returns true for every id and stores nothing.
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
			// Only clears the flag, because there is nothing to write to the views.
			mDirtyFlags = 0;
		}
	}

}
