package com.example.xvpn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;

/**
 * Holds the four text views of item_share2_registered; each id must exist in that layout or the
 * field stays null.
 */
public class Share2RegisteredListAdapter$ViewHolder extends RecyclerView.ViewHolder {
   public TextView tvDate;
   public TextView tvRegisterNum;
   public TextView tvRechargeAmount;
   public TextView tvIncome;

   public Share2RegisteredListAdapter$ViewHolder(View itemView) {
      super(itemView);
      // tv_share_date is also used by the withdrawn item layout; the two layouts are separate, so
      // the ids do not clash.
      this.tvDate = (TextView)itemView.findViewById(R.id.tv_share_date);
      this.tvRegisterNum = (TextView)itemView.findViewById(R.id.tv_share_register_num);
      this.tvRechargeAmount = (TextView)itemView.findViewById(R.id.tv_share_recharge_amount);
      this.tvIncome = (TextView)itemView.findViewById(R.id.tv_share_income);
   }
}
