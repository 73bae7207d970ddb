/*
 * Rating dialog for a support agent. The title shows the agent's name. The submit button reads the
 * star rating and the typed text and sends them through AppraiseModel, with the merchant id, the
 * room id from the store and the agent's id. On success the dialog closes and a thank-you toast is
 * shown. On failure the server's message is toasted and the dialog stays open for another try.
 * onStart makes the window transparent, full width and centered.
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
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.XfToast;
import net.belmevel.sdk.entity.KefuInfo;
import net.belmevel.sdk.model.AppraiseModel;
import net.belmevel.sdk.retrofit.ApiCallback;

public class AppraiseDialog extends BaseDialogFragment {
    private static final String TAG = AppraiseDialog.class.getSimpleName();

    /**
     * Supplies the name for the title and the id for the submission. The no-argument constructor
     * passes an empty KefuInfo rather than null, so reads of its fields do not throw.
     */
    private final KefuInfo staffInfo;

    public AppraiseDialog(Activity activity, KefuInfo staffInfo) {
        super(activity);
        this.staffInfo = staffInfo;
    }

    /** For the framework's copy, which closes at once (BaseDialogFragment). */
    public AppraiseDialog() {
        this(null, new KefuInfo());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through this.activity rather than the given inflater. For a framework copy, the
        // base onCreate has already set activity before this runs.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.kefu_dialog_rating, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The agent's name fills the placeholder in the kefu_rating_a string.
        tvTitle.setText(getString(R.string.kefu_rating_a, staffInfo.name));

        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        AppCompatEditText etContent = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_submit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The float rating is cut to an int, so 3.5 stars is sent as 3 and 0.5 as
                        // 0.
                        int rating = (int) ratingBar.getRating();
                        // Empty text is sent as an empty string; nothing here blocks it.
                        String content = etContent.getText().toString();

                        String roomId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                        new AppraiseModel()
                                .submit(SdkConstants.MERCHANT_ID,
                                        roomId,
                                        staffInfo.id,
                                        rating,
                                        content, new ApiCallback<String>() {
                                            @Override
                                            public void onFailed(String code, String msg) {
                                                // View.post puts the toast on the UI thread. The
                                                // dialog stays open, so the user can submit again.
                                                view.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        XfToast.show(activity, msg);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSuccess(String s) {
                                                // Dismisses before the toast is queued. The toast
                                                // uses the activity as context, so it does not
                                                // depend on the dialog.
                                                AppraiseDialog.this.dismiss();
                                                view.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        XfToast.show(activity, R.string.kefu_rating_true);
                                                    }
                                                });
                                            }
                                        });
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog's window exists, so these settings override
        // the window's defaults each time the dialog starts.
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Full width with height wrapping the content, unlike the full-screen skill picker.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }

    public void show(FragmentManager manager) {
        // Shown under TAG. The base show swallows an IllegalStateException, so a call made after
        // the host's state is saved shows nothing instead of crashing.
        super.show(manager, TAG);
    }
}
