/*
 * Full-screen, non-cancelable dialog where the user picks a skill from a list. A
 * KefuRecyclerViewAdapter draws the skills and also receives the value stored under KEFU_TYPE. The
 * dialog hands the adapter its own Listener. When a skill is picked, that Listener closes the
 * dialog and then passes the skill to the caller's listener. The same Listener interface serves
 * both the adapter and the caller.
 */
package net.belmevel.sdk.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.adapter.KefuRecyclerViewAdapter;
import net.belmevel.sdk.entity.Skill;

public class SkillPickerDialog extends BaseDialogFragment {
    private static final String TAG = "SkillPickerDialog";

    /**
     * Null in a framework copy, along with listener.
     */
    private final List<Skill> skillList;
    private final Listener listener;

    public SkillPickerDialog(Activity activity, List<Skill> skillList, Listener listener) {
        super(activity);
        this.skillList = skillList;
        this.listener = listener;
    }

    /** For the framework's copy, which closes at once (BaseDialogFragment). */
    public SkillPickerDialog() {
        this(null, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.kefu_dialog_skill_picker, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView rvSkill = view.findViewById(R.id.rv_skill);
        KefuRecyclerViewAdapter kefuRecyclerViewAdapter = new KefuRecyclerViewAdapter(activity,
                skillList,
                XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE),
                new Listener() {
                    @Override
                    public void onPicker(Skill skill) {
                        // Dismiss runs first, so the caller's handler runs with the dialog already
                        // closing.
                        dismiss();
                        // A null listener, as in a framework copy, makes a pick only close the
                        // dialog.
                        if (listener != null)
                            listener.onPicker(skill);
                    }
                });
        rvSkill.setAdapter(kefuRecyclerViewAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike AppraiseDialog, the height also fills the screen.
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        // Set on every start. Back presses and outside touches then do nothing, so the dialog
        // closes through a pick or a dismiss call from code.
        setCancelable(false);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses TAG, and the base show swallows an IllegalStateException from a late call.
        super.show(fragmentManager, TAG);
    }

    public interface Listener {
        void onPicker(Skill skill);
    }
}
