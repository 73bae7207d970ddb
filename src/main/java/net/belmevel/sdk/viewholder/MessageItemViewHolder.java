package net.belmevel.sdk.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.etc.commons.im.protobuf.ProtocolBase;

import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.socket.SocketManager;

/**
 * A row of the chat list; each message type binds its own view.
 */
public abstract class MessageItemViewHolder extends RecyclerView.ViewHolder {

    public MessageItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * @param lastOne whether this is the last row of the list
     */
    public abstract void onBindViewHolder(FragmentActivity activity, ChatMessage message, boolean lastOne);

    /**
     * (Re)sends a stored outgoing message as KefuFragment first sent it: same uuid and sequence, so
     * the server's answer updates the same row.
     */
    protected void sendMessage(ChatMessage message) {
        // type must be a CONTENT_TYPE number, since forNumber gives null for an unknown one. User
        // and kefu info are read when this runs, so a resend carries the values stored now.
        // getBytes() uses the platform charset.
        SocketManager.sendMsg(SdkConstants.MERCHANT_ID, message.kefuType, message.sequence, message.uuid, message.roomCode,
                XfStoreMerchant.getString(XfStoreMerchant.USER_INFO), XfStoreMerchant.getString(XfStoreMerchant.USER_NAME),
                XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO), ProtocolBase.CONTENT_TYPE.forNumber(message.type),
                message.content.getBytes());
    }
}
