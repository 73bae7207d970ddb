/*
 * Maps the eight views of its layout by id into an array, then casts seven of them into the
 * ActivityLauncherBinding fields and keeps the root LinearLayout in mboundView0. The binding is
 * stored on the root view and a first bind is scheduled. A single dirty bit, guarded by the
 * instance lock, tracks pending binds between invalidateAll and executeBindings.
 */
package com.example.xvpn.databinding;

import android.view.View;

import com.andy.ae8a3c20.R;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.btn_refresh, 3);
        sViewsWithIds.put(R.id.btn_download_link, 4);
        sViewsWithIds.put(R.id.btn_kefu, 5);
        sViewsWithIds.put(R.id.tv_website, 6);
        // tv_version takes the highest index, 7, so with the root at slot 0 mapBindings is called
        // with 8 slots.
        sViewsWithIds.put(R.id.tv_version, 7);
    }
    public final android.widget.LinearLayout mboundView0;

    public ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are consumed out of order to fit the alphabetical parameters: btnDownloadLink
        // takes slot 4, btnKefu 5, btnRefresh 3, progressBar 1, tvTip 2, tvVersion 7 and tvWebsite
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Narrows the all-ones initializer value to bit 0x1, the only bit this binding
                // uses, so hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and ignores the value, always returning true, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
