/*
 * Shows the selectable languages and switches the chat room's language when one is tapped. Each
 * row shows a language's name, colored blue when its code equals the current language given at
 * construction, otherwise black. A tap reads the room id from XfStoreMerchant and sends the new
 * code through ChatRoomModel. On success the code is stored under LANG and the Listener is called
 * on the UI thread. The current language is fixed when the adapter is built, so the blue highlight
 * does not move after a change unless a new adapter is made.
 */
package net.belmevel.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.XfToast;
import net.belmevel.sdk.entity.Lang;
import net.belmevel.sdk.model.ChatRoomModel;
import net.belmevel.sdk.retrofit.ApiCallback;

public class LangRecyclerViewAdapter extends RecyclerView.Adapter<LangRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "LangRecyclerViewAdapter";
    private final Context context;
    private final List<Lang> dataList;
    private final String lang;
    private final Listener listener;

    public LangRecyclerViewAdapter(Context context, List<Lang> dataList, String lang, Listener listener) {
        this.context = context;
        this.dataList = dataList;
        this.lang = lang;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LangRecyclerViewAdapter.ViewHolder holder, int position) {
        Lang entity = dataList.get(position);
        holder.onBindViewHolder(context, entity, lang);
    }

    @NonNull
    @Override
    public LangRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kefu_item_lang, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, and RecyclerView pools holders by type, so a
        // holder is never reused for a different position.
        return position;
    }

    public interface Listener {
        void onSuccess();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Listener listener;
        private final TextView tvName;

        public ViewHolder(@NonNull View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;

            tvName = itemView.findViewById(R.id.tv_name);
        }

        public void onBindViewHolder(Context context, Lang entity, String lang) {
            tvName.setText(entity.name);

            // The comparison is on entity.code, so a null lang leaves every row black, while a
            // null code would throw here.
            if (entity.code.equals(lang)) {
                tvName.setTextColor(Color.parseColor("#348FEA"));
            } else {
                tvName.setTextColor(Color.parseColor("#000000"));
            }

            // The listener is set again on each bind and captures this bind's entity, so a tap
            // always sends the code of the row as last bound.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The room id is read from the store under USER_INFO at tap time, not at bind
                    // time, so it follows whatever was stored last.
                    String roomId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    new ChatRoomModel().changeRoomLang(SdkConstants.MERCHANT_ID, roomId, entity.code, new ApiCallback<String>() {
                        @Override
                        public void onFailed(String code, String msg) {
                            // View.post runs the toast on the UI thread whatever thread delivers
                            // the callback.
                            tvName.post(() -> {
                                XfToast.show(context, msg);
                            });
                        }

                        @Override
                        public void onSuccess(String data) {
                            // The new code is stored before the listener is notified, so a
                            // listener that reads LANG already sees the new value.
                            XfStoreMerchant.setString(XfStoreMerchant.LANG, entity.code);
                            if (listener != null) {
                                tvName.post(() -> {
                                    listener.onSuccess();
                                });
                            }
                        }
                    });
                }
            });
        }
    }
}
