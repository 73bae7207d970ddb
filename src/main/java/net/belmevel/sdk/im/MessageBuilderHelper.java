/*
 * Builds protobuf ProtocolBase.Message frames for the chat socket. frame() fills the shared
 * header: command, a random messageUUID, the DateHelper time, device, SDK version, store and
 * merchant. Each public builder then adds sender and receiver fields and packs its body into an
 * Any. Login and logout share userFrame. Keepalive skips the shared header. A chat message swaps
 * the random UUID for the caller's.
 */
package net.belmevel.sdk.im;

import com.etc.commons.im.protobuf.Chat;
import com.etc.commons.im.protobuf.ProtocolBase;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.UUID;

import net.belmevel.sdk.a.DateHelper;

/**
 * Builds the frames the guest sends. Every frame carries the device, SDK version, store and
 * merchant; absent (null) texts go out empty. Requests that the server answers get a fresh
 * messageUUID, which its Message_Response repeats.
 */
public class MessageBuilderHelper {

    /**
     * Protobuf string setters throw on null, so every optional text passes through here; for
     * example, a null nickname is sent as "".
     */
    private static String s(String value) {
        return value == null ? "" : value;
    }

    private static Any any(MessageLite body) {
        // The type URL is the fixed prefix plus the body's simple class name; for example, a
        // LoginRequest body gets type.googleapis.com/etc.im.LoginRequest.
        return Any.newBuilder().setTypeUrl("type.googleapis.com/etc.im." + body.getClass().getSimpleName())
                .setValue(body.toByteString()).build();
    }

    private static ProtocolBase.Message.Builder frame(ProtocolBase.CMD cmd, String deviceId, String sdkVer, long storeId, long merchantId) {
        // Each call draws a new random UUID and reads DateHelper.currentTimeMillis. Builders that
        // need a specific UUID overwrite it afterwards.
        return ProtocolBase.Message.newBuilder().setCmd(cmd).setMessageUUID(UUID.randomUUID().toString())
                .setTimeStamp(DateHelper.currentTimeMillis()).setDeviceId(s(deviceId)).setSdkVersion(s(sdkVer))
                .setStoreId(storeId).setMerchantId(merchantId);
    }

    private static ProtocolBase.Message userFrame(ProtocolBase.CMD cmd, String deviceId, String sdkVer, long storeId, long merchantId, String userInfo) {
        // The user id goes both into the header's senderInfo and into the LoginRequest body.
        return frame(cmd, deviceId, sdkVer, storeId, merchantId).setSenderInfo(s(userInfo))
                .setRequest(any(ProtocolBase.LoginRequest.newBuilder().setUserInfo(s(userInfo)).build())).build();
    }

    /** userInfo is the host app's user id. */
    public static ProtocolBase.Message buildLoginRequest(String deviceId, String sdkVer, long storeId, long merchantId, String userInfo) {
        return userFrame(ProtocolBase.CMD.Login_Request, deviceId, sdkVer, storeId, merchantId, userInfo);
    }

    public static ProtocolBase.Message buildLogoutRequest(String deviceId, String sdkVer, long storeId, long merchantId, String userInfo) {
        // Logout reuses the LoginRequest body, so the server can tell logout from login only by
        // cmd.
        return userFrame(ProtocolBase.CMD.Logout_Request, deviceId, sdkVer, storeId, merchantId, userInfo);
    }

    /** Sent by the socket client; the server echoes fromTimeStamp beside its own clock. */
    public static ProtocolBase.Message buildKeepaliveRequest(long fromTimeStamp) {
        // Built without frame(), so it carries no device, SDK version, store or merchant. The
        // header and body both hold the caller's fromTimeStamp, not DateHelper's time.
        return ProtocolBase.Message.newBuilder().setCmd(ProtocolBase.CMD.Keepalive_Request)
                .setMessageUUID(UUID.randomUUID().toString()).setTimeStamp(fromTimeStamp)
                .setRequest(any(ProtocolBase.KeepaliveRequest.newBuilder().setFromTimeStamp(fromTimeStamp).build())).build();
    }

    /** Asks for a conversation with an agent of skill group fromType, in the guest's language lang. */
    public static ProtocolBase.Message buildBuildSingleRequest(String deviceId, String sdkVer, long storeId, long merchantId, long fromType,
                                                               String externalUserId, String externalInfo, String lang) {
        // Only senderInfo is set in the header; a null externalInfo or lang is sent as empty.
        return frame(ProtocolBase.CMD.Build_Single, deviceId, sdkVer, storeId, merchantId).setSenderInfo(s(externalUserId))
                .setRequest(any(Chat.BuildSingle.newBuilder().setFromType(fromType).setExternalUserId(s(externalUserId))
                        .setExternalInfo(s(externalInfo)).setLang(s(lang)).build())).build();
    }

    public static ProtocolBase.Message buildChangeMessageStatusRequest(String deviceId, String sdkVer, long storeId, long merchantId,
                                                                       String externalUserId, String messageUUID, String nickname, Long kefuType,
                                                                       String roomCode, long messageId, ProtocolBase.MESSAGE_STATUS_TYPE status) {
        // messageId is written twice: as text in the header and as a number in the body. nickname
        // fills both receiverInfo fields.
        return frame(ProtocolBase.CMD.Change_MessageType, deviceId, sdkVer, storeId, merchantId)
                .setSenderInfo(s(externalUserId)).setReceiverInfo(s(nickname)).setMessageId(String.valueOf(messageId))
                .setRequest(any(Chat.ChangeMessageType.newBuilder().setSenderInfo(s(externalUserId)).setReceiverInfo(s(nickname))
                        .setHouseInfo(s(roomCode)).setMessageId(messageId).setMessageStatusType(status)
                        .setMessageUUID(s(messageUUID)).build())).build();
    }

    /** A chat message from the guest; uuid is the local message's, so the answer can be matched. */
    public static ProtocolBase.Message buildMessageRequest(String deviceId, String sdkVer, long storeId, long merchantId,
                                                           String externalUserId, Long kefuType, long sequence, String uuid, String roomCode,
                                                           String tokenUserName, String nickName, ProtocolBase.CONTENT_TYPE contentType, byte[] content) {
        // Replaces frame()'s random UUID with the local message's uuid. A null kefuType becomes 0,
        // and tokenUserName fills both name fields. The content is copied into a ByteString, so a
        // null array throws.
        return frame(ProtocolBase.CMD.Message_Request, deviceId, sdkVer, storeId, merchantId).setMessageUUID(uuid)
                .setSequence(sequence).setSenderInfo(s(externalUserId)).setReceiverInfo(s(nickName))
                .setRequest(any(Chat.MessageRequest.newBuilder().setHouseInfo(s(roomCode)).setSenderInfo(s(externalUserId))
                        .setReceiverInfo(s(nickName)).setFromUserNickName(s(tokenUserName)).setTokenUserName(s(tokenUserName))
                        .setKefuType(kefuType == null ? 0 : kefuType).setContentType(contentType)
                        .setContent(ByteString.copyFrom(content)).build())).build();
    }

    /** Acknowledges a server command (cmd) the guest has stored, by its uuid and message id. */
    public static ProtocolBase.Message buildMessageAckRequest(String deviceId, String sdkVer, long storeId, long merchantId,
                                                              String externalUserId, ProtocolBase.CMD cmd, String nickName, String roomCode,
                                                              long messageSequence, String messageUUID, long messageId, long messageTimestamp,
                                                              ProtocolBase.MESSAGE_STATUS_TYPE status) {
        // cmd names the acknowledged command, and that message's uuid, id, sequence and timestamp
        // are echoed. The frame keeps frame()'s random messageUUID.
        return frame(ProtocolBase.CMD.Message_Ack, deviceId, sdkVer, storeId, merchantId)
                .setSenderInfo(s(externalUserId)).setReceiverInfo(s(nickName)).setMessageId(String.valueOf(messageId))
                .setRequest(any(Chat.MessageAck.newBuilder().setAckCmd(cmd).setHouseInfo(s(roomCode)).setMessageSequence(messageSequence)
                        .setMessageUUID(s(messageUUID)).setMessageId(messageId).setMessageTimestamp(messageTimestamp)
                        .setMessageStatusType(status).setNickName(s(nickName)).build())).build();
    }
}
