/*
 * Builds ChatMessage objects from several sources: messages received from the server, messages the
 * user is about to send, system notices (tip, error, line-up), messages generated locally
 * (introduction, question, answer, common problem), and offline message records. Each builder
 * creates a fresh ChatMessage and fills only the fields that matter for its kind, so the rest keep
 * ChatMessage's defaults. Direction is stored in inout as MESSAGE_IO_IN or MESSAGE_IO_OUT. Locally
 * generated messages take their ids and times from DateHelper's server-corrected clock rather than
 * from the device clock.
 */
package net.belmevel.sdk.a;

import android.util.Base64;

import com.etc.commons.im.protobuf.ProtocolBase;

import java.util.UUID;

import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.OfflineMessageItem;

public class ChatMessageHelper {

    /**
     * Fills an incoming message entirely from caller-supplied values, including the server's msgId
     * and createTimestamp and the burnDuration and burnTime pair. No field is taken from the local
     * clock.
     */
    public static ChatMessage buildRecvMessage(String roomCode, String uuid, long sequence, long messageId,
                                               String sendUid, String sendName, String sendAvatar,
                                               String recvUid, String recvName, String recvAvatar,
                                               long kefuType, int type, String content, int status, long createTimestamp,
                                               long burnDuration, long burnTimestamp, boolean isQuote, String quoteId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = uuid;
        chatMessage.sequence = sequence;
        chatMessage.msgId = messageId;
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = type;
        chatMessage.content = content;
        chatMessage.status = status;
        chatMessage.fromUserId = sendUid;
        chatMessage.fromUserName = sendName;
        chatMessage.fromUserAvatar = sendAvatar;
        chatMessage.toUserId = recvUid;
        chatMessage.toUserName = recvName;
        chatMessage.toUserAvatar = recvAvatar;
        chatMessage.createTime = createTimestamp;
        chatMessage.burnDuration = burnDuration;
        chatMessage.burnTime = burnTimestamp;
        chatMessage.isQuote = isQuote;
        chatMessage.quoteId = quoteId;
        return chatMessage;
    }

    /**
     * Builds an outgoing message before the server has assigned it an id, so msgId keeps its
     * default value. createTime comes from DateHelper.currentTimeMillis, which follows the
     * server-corrected clock. kefuType is stored only by this builder, and isForward is stored by
     * this builder and by the offline conversion.
     */
    public static ChatMessage buildSendMessage(String roomCode, String uuid, long sequence,
                                               String sendUid, String sendName, String sendAvatar,
                                               String recvUid, String recvName, String recvAvatar,
                                               long kefuType, int type, String content, int status,
                                               long burnDuration, long burnTimestamp, boolean isQuote, String quoteId, boolean isForward) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = uuid;
        chatMessage.sequence = sequence;
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_OUT;
        chatMessage.type = type;
        chatMessage.content = content;
        chatMessage.status = status;
        chatMessage.fromUserId = sendUid;
        chatMessage.fromUserName = sendName;
        chatMessage.fromUserAvatar = sendAvatar;
        chatMessage.toUserId = recvUid;
        chatMessage.toUserName = recvName;
        chatMessage.toUserAvatar = recvAvatar;
        chatMessage.kefuType = kefuType;
        chatMessage.createTime = DateHelper.currentTimeMillis();
        chatMessage.burnDuration = burnDuration;
        chatMessage.burnTime = burnTimestamp;
        chatMessage.isQuote = isQuote;
        chatMessage.quoteId = quoteId;
        chatMessage.isForward = isForward;
        return chatMessage;
    }

    /**
     * Stores the triggering user as both sender and receiver. Status 2 is shared by the tip, error
     * and line-up builders, while the four local builders below use 3.
     */
    public static ChatMessage buildTipMessage(String roomCode, String uuid, long sequence, long messageId,
                                              String content, String triggerUid, String triggerName, long createTimestamp) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = uuid;
        chatMessage.sequence = sequence;
        chatMessage.msgId = messageId;
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_TIP;
        chatMessage.content = content;
        chatMessage.fromUserId = triggerUid;
        chatMessage.fromUserName = triggerName;
        chatMessage.toUserId = triggerUid;
        chatMessage.toUserName = triggerName;
        chatMessage.status = 2;
        chatMessage.createTime = createTimestamp;
        return chatMessage;
    }

    /**
     * Sets no content. Instead, the triggering user is stored as the sender and the responsible
     * user as the receiver.
     */
    public static ChatMessage buildErrorMessage(String roomCode, String uuid, long sequence, long messageId,
                                                String triggerUid, String triggerName, String responsibleUid, String responsibleName, long createTimestamp) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = uuid;
        chatMessage.sequence = sequence;
        chatMessage.msgId = messageId;
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_ERROR;
        chatMessage.fromUserId = triggerUid;
        chatMessage.fromUserName = triggerName;
        chatMessage.toUserId = responsibleUid;
        chatMessage.toUserName = responsibleName;
        chatMessage.status = 2;
        chatMessage.createTime = createTimestamp;
        return chatMessage;
    }

    /**
     * Has the same shape as buildTipMessage and differs only in its type, MESSAGE_TYPE_LINE_UP.
     */
    public static ChatMessage buildLineUpMessage(String roomCode, String uuid, long sequence, long messageId,
                                                 String content, String triggerUid, String triggerName, long createTimestamp) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = uuid;
        chatMessage.sequence = sequence;
        chatMessage.msgId = messageId;
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_LINE_UP;
        chatMessage.content = content;
        chatMessage.fromUserId = triggerUid;
        chatMessage.fromUserName = triggerName;
        chatMessage.toUserId = triggerUid;
        chatMessage.toUserName = triggerName;
        chatMessage.status = 2;
        chatMessage.createTime = createTimestamp;
        return chatMessage;
    }

    /**
     * Messages produced on the device get a random UUID and use the corrected current time for
     * sequence, msgId and createTime. The three reads of currentTimeMillis are separate calls, so
     * their values can differ by a millisecond if the clock ticks between them.
     */
    public static ChatMessage buildIntroduceMessage(String roomCode, String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = UUID.randomUUID().toString();
        chatMessage.sequence = DateHelper.currentTimeMillis();
        chatMessage.msgId = DateHelper.currentTimeMillis();
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_INTRODUCE;
        chatMessage.content = content;
        chatMessage.status = 3;
        chatMessage.createTime = DateHelper.currentTimeMillis();
        return chatMessage;
    }

    public static ChatMessage buildQuestionMessage(String roomCode, long questionId, String question) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = UUID.randomUUID().toString();
        chatMessage.sequence = DateHelper.currentTimeMillis();
        chatMessage.msgId = DateHelper.currentTimeMillis();
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_QUESTION;
        // Packs the id and the text into one string joined by ':;:;:;'. For example, id 42 and
        // "How to pay?" give "42:;:;:;How to pay?". Splitting at the first separator recovers both
        // parts even when the question itself contains the separator, because the id is a number
        // and cannot contain it.
        chatMessage.content = questionId + ":;:;:;" + question;
        chatMessage.status = 3;
        chatMessage.createTime = DateHelper.currentTimeMillis();
        return chatMessage;
    }

    /**
     * An answer becomes an ordinary incoming text message, unlike questions and common problems,
     * which have their own type constants.
     */
    public static ChatMessage buildAnswerMessage(String roomCode, String content) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = UUID.randomUUID().toString();
        chatMessage.sequence = DateHelper.currentTimeMillis();
        chatMessage.msgId = DateHelper.currentTimeMillis();
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_TEXT;
        chatMessage.content = content;
        chatMessage.status = 3;
        chatMessage.createTime = DateHelper.currentTimeMillis();
        return chatMessage;
    }

    public static ChatMessage buildCommonProblemMessage(String roomCode, long problemId) {
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.uuid = UUID.randomUUID().toString();
        chatMessage.sequence = DateHelper.currentTimeMillis();
        chatMessage.msgId = DateHelper.currentTimeMillis();
        chatMessage.roomCode = roomCode;
        chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
        chatMessage.type = SdkConstants.MESSAGE_TYPE_COMMON_PROBLEM;
        // Only the problem id is stored, as decimal text; for example, 7 becomes "7".
        chatMessage.content = String.valueOf(problemId);
        chatMessage.status = 3;
        chatMessage.createTime = DateHelper.currentTimeMillis();
        return chatMessage;
    }

    /**
     * Returns null for any record whose cmd is not Message_Request_VALUE, so callers have to skip
     * null results.
     */
    public static ChatMessage offlineMessage_TO_chatMessage(OfflineMessageItem offlineMessageItem) {
        if (offlineMessageItem.getCmd() != ProtocolBase.CMD.Message_Request_VALUE) {
            return null;
        }
        try {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.uuid = offlineMessageItem.getMessageUUID();
            chatMessage.sequence = offlineMessageItem.getSequence();
            chatMessage.msgId = offlineMessageItem.getMessageId();
            chatMessage.roomCode = offlineMessageItem.getRoomCode();
            // A sender type of exactly "GUEST" marks the message as outgoing. Any other value,
            // including null, marks it as incoming.
            if ("GUEST".equals(offlineMessageItem.getSenderType())) {
                chatMessage.inout = SdkConstants.MESSAGE_IO_OUT;
            } else {
                chatMessage.inout = SdkConstants.MESSAGE_IO_IN;
            }
            chatMessage.toUserId = offlineMessageItem.getReceiverId();
            chatMessage.toUserName = offlineMessageItem.getReceiverNickName();
            chatMessage.fromUserId = offlineMessageItem.getSenderId();
            chatMessage.fromUserName = offlineMessageItem.getSenderNickName();
            // Content arrives Base64-encoded for every content type and is decoded into a String
            // using the platform default charset; only the type constant differs between the
            // cases. An unrecognised content type becomes MESSAGE_TYPE_DEFAULT instead of failing.
            // A null content type throws NullPointerException in the string switch, which the
            // catch below turns into a null result.
            switch (offlineMessageItem.getContentType()) {
                case "TEXT":
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_TEXT;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
                case "IMAGE":
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_IMAGE;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
                case "AUDIO":
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_AUDIO;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
                case "VIDEO":
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_VIDEO;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
                case "BUSINESSCARD":
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_BUSINESSCARD;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
                default:
                    chatMessage.type = SdkConstants.MESSAGE_TYPE_DEFAULT;
                    chatMessage.content = new String(Base64.decode(offlineMessageItem.getContent(), Base64.NO_WRAP));
                    break;
            }
            // receiveType is copied straight into status, and fireTime becomes burnDuration.
            // burnTime keeps its default value for offline records.
            chatMessage.status = offlineMessageItem.getReceiveType();
            chatMessage.burnDuration = offlineMessageItem.getFireTime();
            chatMessage.isForward = offlineMessageItem.getForward();
            chatMessage.isQuote = offlineMessageItem.getQuote();
            chatMessage.quoteId = offlineMessageItem.getQuoteId();
            chatMessage.createTime = offlineMessageItem.getTimestamp();
            return chatMessage;
        } catch (NullPointerException nullPointerException) {
            return null;
        }
    }

}
