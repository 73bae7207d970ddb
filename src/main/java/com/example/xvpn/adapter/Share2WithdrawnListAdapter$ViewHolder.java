package com.example.xvpn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;

/**
 * Holds the three text views of item_share2_withdrawn so lookups happen once per view.
 */
public class Share2WithdrawnListAdapter$ViewHolder extends RecyclerView.ViewHolder {
   public TextView tvDate;
   public TextView tvWithdrawnAmount;
   public TextView tvStatus;

   public Share2WithdrawnListAdapter$ViewHolder(View itemView) {
      super(itemView);
      // Each id must exist in item_share2_withdrawn; a missing one leaves the field null and
      // binding then fails.
      this.tvDate = (TextView)itemView.findViewById(R.id.tv_share_date);
      this.tvWithdrawnAmount = (TextView)itemView.findViewById(R.id.tv_share_withdraw_amount);
      this.tvStatus = (TextView)itemView.findViewById(R.id.tv_share_withdraw_status);
   }
}
