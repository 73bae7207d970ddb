/*
 * Shows TgflBaobiaoEntity rows in a RecyclerView, each inflated from item_share2_registered.
 * onCreateViewHolder inflates a row and its ViewHolder caches the four text views.
 * onBindViewHolder copies date, registerNum, rechargeAmount and income into them for the entity at
 * the given position. A null list gives zero rows.
 */
package com.example.xvpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;
import com.example.app.BaseActivity;
import com.example.xvpn.entity.TgflBaobiaoEntity;

import java.util.List;

public class Share2RegisteredListAdapter extends RecyclerView.Adapter {

    public List<TgflBaobiaoEntity> shareIncomeEntityList;

    public Share2RegisteredListAdapter(BaseActivity context, List<TgflBaobiaoEntity> entities) {
        shareIncomeEntityList = entities;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps RecyclerView from binding any position, so the null
        // check in onBindViewHolder is a second guard.
        if (shareIncomeEntityList != null) return shareIncomeEntityList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter creates no other holder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (shareIncomeEntityList != null) {
            TgflBaobiaoEntity shareIncomeEntity = shareIncomeEntityList.get(position);
            viewHolder.tvDate.setText(shareIncomeEntity.date);
            viewHolder.tvRegisterNum.setText(shareIncomeEntity.registerNum);
            viewHolder.tvRechargeAmount.setText(shareIncomeEntity.rechargeAmount);
            viewHolder.tvIncome.setText(shareIncomeEntity.income);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share2_registered, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvRegisterNum;
        public TextView tvRechargeAmount;
        public TextView tvIncome;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up in the inflated row, so they must exist in
            // item_share2_registered, or the fields stay null and binding throws.
            this.tvDate = itemView.findViewById(R.id.tv_share_date);
            this.tvRegisterNum = itemView.findViewById(R.id.tv_share_register_num);
            this.tvRechargeAmount = itemView.findViewById(R.id.tv_share_recharge_amount);
            this.tvIncome = itemView.findViewById(R.id.tv_share_income);
        }
    }
}
