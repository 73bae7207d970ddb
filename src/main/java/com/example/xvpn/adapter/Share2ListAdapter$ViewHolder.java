package com.example.xvpn.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;

/**
 * Holds the three text views of item_share2 so lookups happen once per view, not on every bind.
 */
public class Share2ListAdapter$ViewHolder extends RecyclerView.ViewHolder {
   public TextView tvAccount;
   public TextView tvRegisterTime;
   public TextView tvUserNames;

   public Share2ListAdapter$ViewHolder(View itemView) {
      super(itemView);
      // Each id must exist in item_share2; a missing one leaves the field null and binding then
      // fails.
      this.tvAccount = (TextView)itemView.findViewById(R.id.tv_account);
      this.tvRegisterTime = (TextView)itemView.findViewById(R.id.tv_register_time);
      this.tvUserNames = (TextView)itemView.findViewById(R.id.tv_usernames);
   }
}
