package com.example.xvpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;
import com.example.app.BaseActivity;
import com.example.xvpn.entity.TgflTixianEntity;

import java.util.List;

/**
 * List adapter for withdrawal records; a null list shows as empty and the list is held as given.
 */
public class Share2WithdrawnListAdapter extends RecyclerView.Adapter {

    public List<TgflTixianEntity> shareIncomeEntityList;

    public Share2WithdrawnListAdapter(BaseActivity context, List<TgflTixianEntity> entities) {
        shareIncomeEntityList = entities;
    }

    @Override
    public int getItemCount() {
        if (shareIncomeEntityList != null) return shareIncomeEntityList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Share2WithdrawnListAdapter$ViewHolder viewHolder = (Share2WithdrawnListAdapter$ViewHolder) holder;
        if (shareIncomeEntityList != null) {
            TgflTixianEntity shareIncomeEntity = shareIncomeEntityList.get(position);
            viewHolder.tvDate.setText(shareIncomeEntity.date);
            viewHolder.tvWithdrawnAmount.setText(shareIncomeEntity.withdrawnAmount);
            String state;
            // Switch on a String throws NullPointerException when status is null, so every entry
            // needs a status.
            switch (shareIncomeEntity.status) {
                // Status codes: "0" not yet applied for payment, "1" payment applied for, "2"
                // paid.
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
                    // Unknown codes are shown as the raw status text so new values still appear.
                    state = shareIncomeEntity.status;
                    break;
            }
            viewHolder.tvStatus.setText(state);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share2_withdrawn, parent, false);
        return new Share2WithdrawnListAdapter$ViewHolder(view);
    }
}
