/*
 * Shows one button per Skill in a RecyclerView, highlighting the button whose kefuType equals the
 * type passed in at construction. A click stores that skill's kefuType under
 * XfStoreMerchant.KEFU_TYPE, then hands the skill to the picker listener if one is set. A click
 * does not change the adapter's own kefuType, so the highlight stays where it was until a new
 * adapter is built.
 */
package net.belmevel.sdk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.dialog.SkillPickerDialog;
import net.belmevel.sdk.entity.Skill;
import net.belmevel.sdk.view.XfButton;

public class KefuRecyclerViewAdapter extends RecyclerView.Adapter<KefuRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = KefuRecyclerViewAdapter.class.getSimpleName();
    private final Activity activity;
    private final List<Skill> dataList;
    private final SkillPickerDialog.Listener listener;
    /**
     * Type of the currently chosen skill, compared with each skill's type to pick its style.
     */
    private long kefuType;

    public KefuRecyclerViewAdapter(Activity activity, List<Skill> dataList, long kefuType, SkillPickerDialog.Listener listener) {
        this.activity = activity;
        this.dataList = dataList;
        this.kefuType = kefuType;
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands one position's holder to
     * another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(KefuRecyclerViewAdapter.ViewHolder holder, int position) {
        Skill skill = dataList.get(position);
        holder.onBindViewHolder(activity, skill, kefuType);
    }

    @Override
    public KefuRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.kefu_item_skill, parent, false);
        return new ViewHolder(itemView, listener);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final XfButton btnKefu;
        private final SkillPickerDialog.Listener listener;

        public ViewHolder(View itemView, SkillPickerDialog.Listener listener) {
            super(itemView);
            this.listener = listener;
            btnKefu = itemView.findViewById(R.id.btn_kefu);
        }

        public void onBindViewHolder(Activity activity, final Skill kefu, long kefuType) {

            btnKefu.setText(kefu.kefuName);
            // Skills that don't match get the type_0 background with black text, and the matching
            // one gets type_1 with white text.
            if (kefuType != kefu.kefuType) {
                btnKefu.setBackgroundResource(R.drawable.kefu_item_kefu_type_0);
                btnKefu.setTextColor(Color.parseColor("#000000"));
            } else {
                btnKefu.setBackgroundResource(R.drawable.kefu_item_kefu_type_1);
                btnKefu.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // A new listener is set on each bind, so a click acts on the skill bound most
            // recently.
            btnKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved before the listener runs, so a listener that reads KEFU_TYPE already
                    // sees the new value.
                    XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, kefu.kefuType);
                    if (listener != null) {
                        listener.onPicker(kefu);
                    }

                }
            });
        }
    }
}
