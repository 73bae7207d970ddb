package net.belmevel.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog base that keeps the host activity passed in at construction (or, for a copy the framework
 * makes again, the activity it is attached to).
 */
public class BaseDialogFragment extends DialogFragment {

    public Activity activity;

    public BaseDialogFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * For the framework, which makes a shown dialog again after a rotation or a process restore.
     * Such a copy has lost what it was given, so it closes (see onCreate).
     */
    public BaseDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = requireActivity();
            dismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // show throws IllegalStateException once the manager has saved its state. It is caught and
        // logged, so the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(this.activity, cls);
        startActivity(intent);
    }
}
