/*
 * Shows a list of UserMytgsItemEntity rows in a RecyclerView, one item_share2 row each.
 * onCreateViewHolder inflates the row and ViewHolder looks up its three text views once.
 * onBindViewHolder then fills them from the entity at the given position. The list is held by
 * reference, and a null list shows as zero rows.
 */
package com.example.xvpn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.ae8a3c20.R;
import com.example.app.BaseActivity;
import com.example.xvpn.entity.UserMytgsItemEntity;

import java.util.List;

public class Share2ListAdapter extends RecyclerView.Adapter {

    public List<UserMytgsItemEntity> shareUserEntityList;

    public Share2ListAdapter(BaseActivity context, List<UserMytgsItemEntity> entities) {
        shareUserEntityList = entities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a position for it.
        if (shareUserEntityList != null) return shareUserEntityList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (shareUserEntityList != null) {
            UserMytgsItemEntity shareUserEntity = shareUserEntityList.get(position);
            String userAccount = shareUserEntity.mobile;
            // Only a null mobile falls back to the mail address; an empty mobile string is shown
            // as is.
            if (userAccount == null) userAccount = shareUserEntity.mail;
            viewHolder.tvAccount.setText(userAccount);
            viewHolder.tvRegisterTime.setText(shareUserEntity.registerTime);
            viewHolder.tvUserNames.setText(shareUserEntity.userNames);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share2, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAccount;
        public TextView tvRegisterTime;
        public TextView tvUserNames;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvAccount = itemView.findViewById(R.id.tv_account);
            this.tvRegisterTime = itemView.findViewById(R.id.tv_register_time);
            this.tvUserNames = itemView.findViewById(R.id.tv_usernames);
        }
    }
}
