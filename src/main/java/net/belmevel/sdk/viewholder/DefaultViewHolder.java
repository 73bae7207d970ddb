/*
 * Fallback holder whose bind does nothing, so the row shows its inflated layout as is; the public
 * root field is not set here.
 */
package net.belmevel.sdk.viewholder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.belmevel.sdk.entity.ChatMessage;

public class DefaultViewHolder extends MessageItemViewHolder {

    public View root;

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(FragmentActivity activity, ChatMessage chatMessage, boolean you) {

    }
}
