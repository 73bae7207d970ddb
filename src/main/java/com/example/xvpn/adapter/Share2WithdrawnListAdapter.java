/*
 * Shows TgflTixianEntity rows in a RecyclerView, each inflated from item_share2_withdrawn.
 * onCreateViewHolder inflates the row and ViewHolder caches its date, amount and status views.
 * onBindViewHolder fills them and turns the status code into a label. A null list gives zero rows.
 */
package com.example.xvpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;
import com.example.app.BaseActivity;
import com.example.xvpn.entity.TgflTixianEntity;

import java.util.List;

public class Share2WithdrawnListAdapter extends RecyclerView.Adapter {

    public List<TgflTixianEntity> withdrawnEntityList;

    public Share2WithdrawnListAdapter(BaseActivity context, List<TgflTixianEntity> entities) {
        withdrawnEntityList = entities;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no bind happens for it.
        if (withdrawnEntityList != null) return withdrawnEntityList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (withdrawnEntityList != null) {
            TgflTixianEntity withdrawnEntity = withdrawnEntityList.get(position);
            viewHolder.tvDate.setText(withdrawnEntity.date);
            viewHolder.tvWithdrawnAmount.setText(withdrawnEntity.withdrawnAmount);
            String state;
            // status must not be null, since switching on a null String throws. The codes "0", "1"
            // and "2" become fixed labels for payment not requested, payment requested and paid.
            // Any other value is shown unchanged, so "3" displays as "3".
            switch (withdrawnEntity.status) {
                case "0":
                    state = "未申请打款";
                    break;
                case "1":
                    state = "申请打款中";
                    break;
                case "2":
                    state = "已打款";
                    break;
                default:
                    state = withdrawnEntity.status;
                    break;
            }
            viewHolder.tvStatus.setText(state);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share2_withdrawn, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvWithdrawnAmount;
        public TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_share_date is also used in the registered row layout; each lookup searches only
            // this row.
            this.tvDate = itemView.findViewById(R.id.tv_share_date);
            this.tvWithdrawnAmount = itemView.findViewById(R.id.tv_share_withdraw_amount);
            this.tvStatus = itemView.findViewById(R.id.tv_share_withdraw_status);
        }
    }
}
