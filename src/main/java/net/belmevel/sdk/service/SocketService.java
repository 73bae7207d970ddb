/*
 * Keeps a chat socket connection alive while the service exists and turns server pushes into local
 * database rows and local broadcasts. Starting the service runs socketConnect. It asks for a
 * connection entry, connects through SocketManager and logs in once connected. On a failed lookup
 * or a disconnect it retries after three seconds, and onDestroy stops this by clearing the running
 * flag. Each received frame goes to messageHandler, which parses the payload for its command,
 * writes or updates ChatMessage rows through ChatMessageModel, updates stored room and agent
 * values in XfStoreMerchant and sends acknowledgements. A successful login triggers
 * fetchAllMessage, which merges the offline message list into the same store, and screens learn of
 * every change only through the LocalBroadcastManager intents sent here.
 */
package net.belmevel.sdk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.etc.commons.im.protobuf.Chat;
import com.etc.commons.im.protobuf.ProtocolBase;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Locale;

import net.belmevel.sdk.R;
import net.belmevel.sdk.BelmeVel;
import net.belmevel.sdk.a.ChatMessageHelper;
import net.belmevel.sdk.a.ChatRoomHelper;
import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.RingHelper;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.ConnectEntry;
import net.belmevel.sdk.entity.OfflineMessageItem;
import net.belmevel.sdk.entity.Page;
import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.model.EntryModel;
import net.belmevel.sdk.model.OfflineMessageModel;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.socket.INettyResponse;
import net.belmevel.sdk.socket.SocketManager;

public class SocketService extends Service {
    private static final String TAG = "Netty_SocketService";
    /**
     * Set in onCreate and cleared in onDestroy. socketConnect returns at once while it is false,
     * which is what stops the three-second reconnect loop after the service has been destroyed.
     */
    private boolean running;

    /**
     * Used by the tip and line-up branches. The broadcast goes out only when dbAddChatMessage
     * reports a new row, so when it returns false the message is dropped without a broadcast,
     * ringtone, unread count or status update.
     */
    private void addLocalMessage(ChatMessage msg) {
        ChatMessageModel model = new ChatMessageModel();
        boolean created = model.dbAddChatMessage(msg);
        if (created) {
            //收到新消息
            Intent intent = new Intent(SdkConstants.MESSAGE_NEW_ACTION);
            intent.putExtra("msg", msg);
            // 发送广播
            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
        }
    }

    /**
     * Merges the server's offline list into the local store after login. It reads the room code
     * once, before the request, and every status broadcast from the callback carries that value
     * even if the stored room code changes meanwhile.
     */
    private void fetchAllMessage(Context context) {
        String roomCode = XfStoreMerchant.getRoomCode();
        OfflineMessageModel model = new OfflineMessageModel();
        // Page 0 with a page size of Integer.MAX_VALUE asks for the whole list in one page, so no
        // further pages are requested.
        model.offlineMessagePageQuery(roomCode, SdkConstants.MERCHANT_ID, 0, Integer.MAX_VALUE, new ApiCallback<Page<OfflineMessageItem>>() {
            @Override
            public void onSuccess(Page<OfflineMessageItem> page) {
                ChatMessageModel chatMessageModel = new ChatMessageModel();
                List<OfflineMessageItem> itemList = page.getData();
                if (itemList != null && !itemList.isEmpty()) {
                    for (OfflineMessageItem item : itemList) {
                        // Only chat messages and read acknowledgements are merged; items with any
                        // other cmd are skipped without a log.
                        switch (item.cmd) {
                            case ProtocolBase.CMD.Message_Request_VALUE:
                                // Items the helper cannot convert come back as null and are
                                // skipped.
                                ChatMessage msg = ChatMessageHelper.offlineMessage_TO_chatMessage(item);
                                if (msg != null) {
                                    boolean created = chatMessageModel.dbAddChatMessage(msg);
                                    XfLog.debug(TAG, "dbAddChatMessage " + created);
                                    // Only a newly inserted row counts as unread: each created
                                    // message adds exactly 1 to the unread count, so reloading the
                                    // same list after a later login does not count a message
                                    // twice.
                                    if (created) {
                                        Intent intent = new Intent(SdkConstants.MESSAGE_NEW_ACTION);
                                        intent.putExtra("msg", msg);
                                        // 发送广播
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        BelmeVel.addUnreadMsgNum(1);
                                    } else {
                                        // The row already exists, for example from a live
                                        // delivery, so only its status is brought in line by uuid,
                                        // and the status broadcast is sent only when the update
                                        // reports a change.
                                        boolean updated = chatMessageModel.dbUpdateStatus(msg.uuid, msg.status);
                                        if (updated) {
                                            Intent intent = new Intent(SdkConstants.MESSAGE_STATUS_ACTION);
                                            intent.putExtra("roomCode", roomCode);
                                            intent.putExtra("messageId", msg.msgId);
                                            intent.putExtra("status", msg.status);
                                            // 发送广播
                                            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                                        }
                                    }
                                }
                                break;
                            case ProtocolBase.CMD.Message_Read_Ack_VALUE:
                                long messageId = item.getMessageId();
                                // A read acknowledgement for a message that is not stored locally
                                // is ignored.
                                ChatMessage ackedMessage = chatMessageModel.dbGetByMsgId(messageId);
                                if (ackedMessage == null)
                                    break;
                                // A row already at status 3 is left untouched, so repeated
                                // acknowledgements cause neither a write nor a broadcast.
                                if (ackedMessage.status != 3) {
                                    boolean updated = chatMessageModel.dbUpdateStatus(messageId, 3);
                                    if (updated) {
                                        Intent intent = new Intent(SdkConstants.MESSAGE_STATUS_ACTION);
                                        intent.putExtra("roomCode", roomCode);
                                        intent.putExtra("messageId", messageId);
                                        intent.putExtra("status", 3);
                                        // 发送广播
                                        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                                    }
                                }
                                break;
                        }
                    }
                }
            }

            // A failed query is ignored: the local store stays as it was and the list is fetched
            // again only after the next successful login.
            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * Explicit intent for this service, usable both to start it and to bind to it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SocketService.class);
    }

    /**
     * Local binder handing callers the running service instance; it works only for clients in the
     * same process.
     */
    public class SocketServiceBinder extends Binder {
        public SocketService getService() {
            XfLog.debug(TAG, "SocketServiceBinder.getService");
            return SocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        XfLog.debug(TAG, "onBind");
        // A new binder is made per bind; each one points back to the same service instance.
        return new SocketServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XfLog.debug(TAG, "onCreate");
        running = true;
    }

    @Override
    public void onDestroy() {
        XfLog.debug(TAG, "onDestroy");
        super.onDestroy();
        // running is cleared before the disconnect, so any reconnect that the disconnect callback
        // attempts returns at the guard in socketConnect instead of reopening the socket.
        running = false;
        SocketManager.disconnect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The log shows whether the intent is null, which happens when Android restarts a sticky
        // service after killing it.
        XfLog.debug(TAG, "onStartCommand intent = " + (intent == null));
        // Every start command attempts a connection, so starting an already running service starts
        // another connection attempt.
        socketConnect();
        // START_STICKY asks Android to recreate the service after it is killed, which again leads
        // here and reconnects.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        XfLog.debug(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Dispatches one received frame by its command. Responses carry their payload in the response
     * field and server pushes in the request field. A payload that fails to parse is only logged,
     * except for the login response, which also drops the connection.
     */
    private void messageHandler(ProtocolBase.Message message) {
        switch (message.getCmd()) {
            case Operation_Response:
                try {
                    // Operation responses are only logged; no state changes.
                    ProtocolBase.OperationResponse operationResponse = ProtocolBase.OperationResponse.parseFrom(message.getResponse().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + operationResponse.toString());
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case Message_Response:
                try {
                    ProtocolBase.MessageResponse messageResponse = ProtocolBase.MessageResponse.parseFrom(message.getResponse().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + message.getSequence() + " \n" + message.getMessageUUID() + " \n" + messageResponse.toString());

                    // uuidCmdMap links the uuid of a request sent through SocketManager to its
                    // command, so the response can be matched to what it answers. The entry is
                    // removed on first match, so a second response with the same uuid falls into
                    // the else branch and is only logged.
                    Integer requestCmd = SocketManager.uuidCmdMap.get(message.getMessageUUID());
                    if (requestCmd != null) {
                        SocketManager.uuidCmdMap.remove(message.getMessageUUID());
                        switch (requestCmd) {
                            case ProtocolBase.CMD.Message_Request_VALUE:
                                XfLog.debug(TAG, "Message_Response Message_Request 发送消息的响应");
                                String messageUUID = message.getMessageUUID();
                                // The server id arrives as a string and must be a decimal number
                                // for parseLong.
                                long messageId = Long.parseLong(messageResponse.getMessageId());
                                ProtocolBase.ERROR_CODE errorCode = messageResponse.getErrorCode();
                                int statusType = messageResponse.getMessageStatusTypeValue();
                                // Any error code forces the status to 0, whatever status the
                                // response carried.
                                if (errorCode != ProtocolBase.ERROR_CODE.SUCCESS)
                                    statusType = 0;
                                ChatMessageModel model = new ChatMessageModel();
                                // The local row is updated only when the status is 1: it gets the
                                // server id and the status by its uuid. For example, SUCCESS with
                                // status value 1 updates the row and broadcasts MESSAGE_ID_ACTION,
                                // while an error gives status 0, skips the database call through
                                // the short-circuit and sends nothing.
                                boolean updated = statusType == 1 && model.dbUpdateMsgId(messageUUID, messageId, statusType);
                                if (updated) {
                                    //更新消息
                                    Intent intent = new Intent(SdkConstants.MESSAGE_ID_ACTION);
                                    intent.putExtra("messageUUID", messageUUID);
                                    intent.putExtra("messageId", messageId);
                                    intent.putExtra("status", statusType);
                                    // 发送广播
                                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                                }
                                break;
                            case ProtocolBase.CMD.Build_Single_VALUE:
                                XfLog.debug(TAG, "Message_Response Build_Single的响应");
                                // The room code is derived from the stored data center id, the
                                // merchant id and the stored user info used as the buyer id. It is
                                // saved so later handlers and fetchAllMessage can read it, and
                                // BUILD_SIGNAL_ACTION then tells listeners it is ready.
                                long dataCenterId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                                String buyerId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                                String roomCode = ChatRoomHelper.genRoomCode(dataCenterId, SdkConstants.MERCHANT_ID, buyerId);
                                XfStoreMerchant.setRoomCode(roomCode);

                                Intent buildSignalIntent = new Intent(SdkConstants.BUILD_SIGNAL_ACTION);
                                LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(buildSignalIntent);
                                break;
                            default:
                                XfLog.debug(TAG, "Message_Response default " + message.getMessageUUID());
                                break;
                        }
                    } else {
                        XfLog.debug(TAG, "Message_Response else " + message.getMessageUUID());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case Login_Response:
                try {
                    ProtocolBase.MessageResponse messageResponse = ProtocolBase.MessageResponse.parseFrom(message.getResponse().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + messageResponse.toString());
                    ProtocolBase.ERROR_CODE errorCode = messageResponse.getErrorCode();
                    if (errorCode == ProtocolBase.ERROR_CODE.SUCCESS) {
                        // On success the stored user info becomes the login marker. Offline
                        // messages are merged only if a room code has already been stored, since
                        // fetchAllMessage queries by that code.
                        SdkConstants.LOGIN = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                        String roomCode = XfStoreMerchant.getRoomCode();
                        if (roomCode != null) {
                            fetchAllMessage(getApplicationContext());
                        }
                    } else {
                        //认证失败，关闭连接
                        SdkConstants.LOGIN = null;
                        SocketManager.disconnect();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // An unreadable login response is treated like a rejected one and the socket
                    // is closed, but here the login marker is left unchanged.
                    SocketManager.disconnect();
                }
                break;
            // A pushed Build_Single stores the room code the same way as the Build_Single response
            // and broadcasts BUILD_SIGNAL_ACTION. It also adds a queue tip to the chat.
            case Build_Single: {
                try {
                    ProtocolBase.MessageResponse messageResponse = ProtocolBase.MessageResponse.parseFrom(message.getResponse().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + message.getSequence() + " \n" + message.getMessageUUID() + " \n" + messageResponse.toString());
                    long dataCenterId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                    String buyerId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    String roomCode = ChatRoomHelper.genRoomCode(dataCenterId, SdkConstants.MERCHANT_ID, buyerId);
                    XfStoreMerchant.setRoomCode(roomCode);

                    Intent buildSignalIntent = new Intent(SdkConstants.BUILD_SIGNAL_ACTION);
                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(buildSignalIntent);

                    // The tip is the server's error text plus the response's message id, parsed as
                    // an int, plus one. For example, text "Q" and id "4" give "Q\n5".
                    String lineUpTip = String.format(Locale.getDefault(), "%s\n%d", messageResponse.getErrorMsg(), Integer.parseInt(messageResponse.getMessageId()) + 1);
                    // The tip is stored under the room code just computed, with "SERVER" as its
                    // sender.
                    addLocalMessage(ChatMessageHelper.buildLineUpMessage(roomCode, message.getMessageUUID(), message.getSequence(), Long.parseLong(message.getMessageId()), lineUpTip, "SERVER", null, message.getTimeStamp()));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Message_Tips: {
                try {
                    Chat.MessageTips messageTips = Chat.MessageTips.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + messageTips.toString());
                    // The tip is stored under the room code from the payload's house info, with
                    // the payload's guest info as sender.
                    ChatMessage msg = ChatMessageHelper.buildTipMessage(messageTips.getHouseInfo(), message.getMessageUUID(), message.getSequence(), Long.parseLong(message.getMessageId()), messageTips.getContent().toStringUtf8(), messageTips.getGuestInfo(), null, message.getTimeStamp());
                    addLocalMessage(msg);

                    String senderInfo = message.getSenderInfo();
                    // The acknowledgement is sent whether or not the tip was new, with the stored
                    // room code and no receiver.
                    sendAckMessage(message, XfStoreMerchant.getRoomCode(), senderInfo, null);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Switch_Customer: {
                try {
                    Chat.SwitchCustomer switchCustomer = Chat.SwitchCustomer.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + switchCustomer.toString());
                    // The new agent applies only when the room code in extend2 equals the code
                    // derived for this user; a switch for any other room leaves the stored agent
                    // info and type unchanged.
                    String receiverInfo = switchCustomer.getExtend2();//roomCode
                    long dataCenterId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                    String buyerId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    String roomCode = ChatRoomHelper.genRoomCode(dataCenterId, SdkConstants.MERCHANT_ID, buyerId);
                    if (roomCode.equals(receiverInfo)) {
                        XfStoreMerchant.setString(XfStoreMerchant.KEFU_INFO, switchCustomer.getNewCustomerInfo());
                        XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, switchCustomer.getNewCustomerTypeLong());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Join_Single: {
                try {
                    Chat.JoinSingle joinSingle = Chat.JoinSingle.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + joinSingle.toString());

                    // The joining sender becomes the stored agent before the tip is built, so the
                    // tip and any receiver of CUSTOMER_JOIN_ACTION see the new agent. No
                    // acknowledgement is sent for this command.
                    XfStoreMerchant.setString(XfStoreMerchant.KEFU_INFO, joinSingle.getSenderInfo());
                    XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, joinSingle.getFromUserTypeLong());

                    // The tip text is the agent name followed by a fixed suffix, stored under the
                    // currently stored room code.
                    ChatMessage msg = ChatMessageHelper.buildTipMessage(XfStoreMerchant.getRoomCode(), message.getMessageUUID(), message.getSequence(), Long.parseLong(message.getMessageId()), joinSingle.getCustomerName() + "为您服务", joinSingle.getSenderInfo(), joinSingle.getCustomerName(), message.getTimeStamp());
                    addLocalMessage(msg);

                    Intent intent = new Intent(SdkConstants.CUSTOMER_JOIN_ACTION);
                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Quit_SingleChat: {
                try {
                    Chat.QuitChatroom quitChatroom = Chat.QuitChatroom.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + quitChatroom.toString());
                    String roomCode = quitChatroom.getRoomCode();
                    String senderInfo = quitChatroom.getSenderInfo();
                    String receiverInfo = quitChatroom.getReceiverInfo();

                    // The local current time is passed where other branches pass the server
                    // message id.
                    long timestamp = DateHelper.currentTimeMillis();
                    ChatMessage msg = ChatMessageHelper.buildTipMessage(roomCode, message.getMessageUUID(), message.getSequence(), timestamp, getString(R.string.kefu_end), senderInfo, null, message.getTimeStamp());
                    ChatMessageModel model = new ChatMessageModel();
                    boolean created = model.dbAddChatMessage(msg);
                    if (created) {
                        //收到新消息
                        Intent intent = new Intent(SdkConstants.MESSAGE_NEW_ACTION);
                        intent.putExtra("msg", msg);
                        // 发送广播
                        LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);

                        // Unlike Message_Tips, the acknowledgement is sent only when the tip row
                        // was created, so a repeated push is not acknowledged again.
                        sendAckMessage(message, roomCode, senderInfo, receiverInfo);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Change_MessageType: {
                try {
                    Chat.ChangeMessageType msgType = Chat.ChangeMessageType.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + msgType.toString());

                    String senderInfo = msgType.getSenderInfo();//发送者
                    String receiverInfo = msgType.getReceiverInfo();//接收者
                    String roomCode = msgType.getHouseInfo();//roomCode
                    // The acknowledgement goes out before the local lookup, so the server gets it
                    // even when the message is not stored here.
                    sendAckMessage(message, roomCode, senderInfo, receiverInfo);

                    ChatMessageModel chatMessageModel = new ChatMessageModel();
                    long messageId = msgType.getMessageId();
                    int status = msgType.getMessageStatusTypeValue();
                    ChatMessage msg = chatMessageModel.dbGetByMsgId(messageId);
                    if (msg != null) {
                        // The status changes only if it differs and the stored status is not 3; a
                        // row at 3 never moves. For example, stored 1 with incoming 2 updates and
                        // broadcasts, while stored 3 with incoming 2 does nothing.
                        if (msg.status != status) {
                            if (msg.status != 3) {
                                boolean updated = chatMessageModel.dbUpdateStatus(messageId, status);
                                if (updated) {
                                    Intent intent = new Intent(SdkConstants.MESSAGE_STATUS_ACTION);
                                    intent.putExtra("roomCode", roomCode);
                                    intent.putExtra("messageId", messageId);
                                    intent.putExtra("status", status);
                                    // 发送广播
                                    LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                                }
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Line_Up: {
                try {
                    ProtocolBase.LineUp lineUp = ProtocolBase.LineUp.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + lineUp.toString());
                    String roomCode = XfStoreMerchant.getRoomCode();
                    // Queue updates that arrive before any room code has been stored are dropped,
                    // because the tip needs a room to belong to.
                    if (roomCode != null) {
                        // The tip is the extend1 text and the current queue index. For example,
                        // text "Q" and index 2 give "Q\n2".
                        String lineUpTip = String.format(Locale.getDefault(), "%s\n%d", lineUp.getExtend1(), lineUp.getCurrentLineUpIndex());
                        ChatMessage chatMessage = ChatMessageHelper.buildLineUpMessage(roomCode, message.getMessageUUID(), message.getSequence(), Long.parseLong(message.getMessageId()), lineUpTip, "SERVER", null, message.getTimeStamp());
                        addLocalMessage(chatMessage);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            case Message_Request: {
                try {
                    Chat.MessageRequest messageRequest = Chat.MessageRequest.parseFrom(message.getRequest().getValue());
                    XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") \n" + messageRequest.toString());
                    try {
                        String roomCode = messageRequest.getHouseInfo();
                        String senderInfo = messageRequest.getSenderInfo();
                        String textContent = messageRequest.getContent().toStringUtf8();
                        // Builds an incoming message with status 2 under the room code from the
                        // payload's house info, so the row belongs to the room the sender named,
                        // not necessarily the stored one.
                        ChatMessage msg = ChatMessageHelper.buildRecvMessage(roomCode, message.getMessageUUID(), message.getSequence(), Long.parseLong(message.getMessageId()), senderInfo, messageRequest.getFromUserNickName(), null, messageRequest.getReceiverInfo(), null, null, 0L, messageRequest.getContentTypeValue(), textContent, 2, message.getTimeStamp(), -1L, -1L, false, null);
                        ChatMessageModel model = new ChatMessageModel();
                        boolean created = model.dbAddChatMessage(msg);
                        // A duplicate delivery fails to insert, so the sound and the new-message
                        // broadcast happen only once per message; a row already stored (from the
                        // offline list) is only raised to received. Every delivery is acknowledged.
                        if (created) {
                            //收到新消息
                            RingHelper.play(getApplicationContext(), 0);
                            Intent intent = new Intent(SdkConstants.MESSAGE_NEW_ACTION);
                            intent.putExtra("msg", msg);
                            // 发送广播
                            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                        } else if (model.dbUpdateStatus(msg.uuid, msg.status)) {
                            Intent intent = new Intent(SdkConstants.MESSAGE_STATUS_ACTION);
                            intent.putExtra("roomCode", roomCode);
                            intent.putExtra("messageId", msg.msgId);
                            intent.putExtra("status", msg.status);
                            // 发送广播
                            LocalBroadcastManager.getInstance(getApplication()).sendBroadcast(intent);
                        }
                        // Every delivery that reaches this point is acknowledged with the
                        // payload's sender, receiver and house info.
                        sendAckMessage(message, roomCode, messageRequest.getSenderInfo(), messageRequest.getReceiverInfo());
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            break;
            default:
                XfLog.debug(TAG, "messageHandler(" + message.getCmd() + ") 未处理");
                break;
        }
    }

    /**
     * Acknowledges a received push by echoing its command, uuid, sequence, message id and
     * timestamp with status RECEIVED. The message id string must be decimal for parseLong.
     */
    private void sendAckMessage(ProtocolBase.Message message, String houseInfo, String senderInfo, String receiverInfo) {
        ProtocolBase.CMD cmd = message.getCmd();
        String uuid = message.getMessageUUID();
        long timestamp = message.getTimeStamp();
        long sequence = message.getSequence();
        long messageId = Long.parseLong(message.getMessageId());
        SocketManager.sendMsgAck(SdkConstants.MERCHANT_ID, cmd, uuid, senderInfo, receiverInfo, houseInfo, sequence, messageId, timestamp, ProtocolBase.MESSAGE_STATUS_TYPE.RECEIVED);
    }

    /**
     * Looks up where to connect for the stored user and opens the socket. Each failed lookup,
     * empty entry or disconnect sleeps three seconds and calls this method again, so the
     * connection is retried with no limit until running becomes false.
     */
    private void socketConnect() {
        if (!running)
            return;
        EntryModel entryModel = new EntryModel();
        entryModel.getConnectEntry(XfStoreMerchant.getString(XfStoreMerchant.USER_INFO), new ApiCallback<ConnectEntry>() {
            @Override
            public void onSuccess(ConnectEntry connectEntry) {
                if (connectEntry != null) {
                    // The callback object passes received frames to messageHandler, logs in on
                    // connect and reconnects after a disconnect.
                    SocketManager.connect(connectEntry.getIp(), connectEntry.getTcpPort(), new INettyResponse() {
                        @Override
                        public void recvMessage(ProtocolBase.Message message) {
                            messageHandler(message);
                        }

                        @Override
                        public void disconnected() {
                            // A lost connection clears the login marker and the timestamp listener
                            // before the wait, so nothing treats the client as logged in during
                            // the gap.
                            SdkConstants.LOGIN = null;
                            SocketManager.setOnTimestampListener(null);

                            try {
                                Thread.sleep(3000L);
                            } catch (InterruptedException e) {
                            }
                            socketConnect();
                        }

                        @Override
                        public void connected() {
                            // Login is sent only after the socket reports it is connected; the
                            // login response then goes through messageHandler.
                            SocketManager.login(XfStoreMerchant.getString(XfStoreMerchant.USER_INFO), null);
                        }
                    });
                } else {
                    // An empty connection entry is handled like a failed lookup: wait three
                    // seconds and ask again.
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                    }
                    socketConnect();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed lookup also waits three seconds before the next attempt, so retries are
                // spaced and never tight.
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }
                socketConnect();
            }
        });
    }
}
