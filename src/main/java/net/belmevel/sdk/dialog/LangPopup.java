/*
 * Drop-down popup that lets the user switch the chat language. It builds a LangRecyclerViewAdapter
 * from XfLang's language list and the current language. When the adapter reports that the room's
 * language changed, the popup closes itself. The popup is focusable and closes on outside touches.
 */
package net.belmevel.sdk.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfLang;
import net.belmevel.sdk.adapter.LangRecyclerViewAdapter;

public class LangPopup extends PopupWindow {
    private static final String TAG = "LangPopup";

    public LangPopup(Context context) {
        super(context);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.kefu_popup_lang, null, false);

        setContentView(view);
        // 150dp is turned into pixels for this screen, so a density of 2.0 gives 300 px and 3.0
        // gives 450 px.
        setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                150,
                context.getResources().getDisplayMetrics()));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // With focus and outside touch both on, a tap outside the popup closes it.
        setOutsideTouchable(true);
        setBackgroundDrawable(null);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LangRecyclerViewAdapter adapter = new LangRecyclerViewAdapter(context,
                XfLang.getLangList(),
                XfLang.getLang(context),
                new LangRecyclerViewAdapter.Listener() {
                    @Override
                    public void onSuccess() {
                        // Closes only after a successful change. A failure shows a toast from the
                        // adapter and leaves the popup open.
                        dismiss();
                    }
                });
        recyclerView.setAdapter(adapter);
    }

    public void show(View view) {
        // Anchored just below the given view.
        super.showAsDropDown(view);
    }

}
