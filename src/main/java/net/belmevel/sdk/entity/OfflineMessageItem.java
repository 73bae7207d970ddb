package net.belmevel.sdk.entity;

/**
 * A message kept by the server while the guest was away: cmd 7 is a chat message (_content in
 * Base64, senderType "GUEST" for the guest's own), cmd 37 a read acknowledgement of messageId.
 */
public class OfflineMessageItem {
    /**
     * Besides these fields, the getters below rename _content to content and houseId to room code.
     */
    public String apiVersion, chatRoomId, _content, contentType, dbPath, deviceId, houseId, jsonContent,
            messageUUID, platFormType, platformVersion, quoteId, receiverId, receiverNickName, senderId,
            senderNickName, senderType, encryptKey, sign, referenceMessageId;
    public int cmd, pageSize, receiveType;
    public long fireTime, messageId, sequence, timestamp;
    public boolean forward, quote, withdraw;

    public int getCmd() { return cmd; }
    /**
     * For cmd 37, the id of the message that was read.
     */
    public long getMessageId() { return messageId; }
    public String getMessageUUID() { return messageUUID; }
    public long getSequence() { return sequence; }
    /** The room is the server's house id. */
    public String getRoomCode() { return houseId; }
    public String getSenderType() { return senderType; }
    public String getReceiverId() { return receiverId; }
    public String getReceiverNickName() { return receiverNickName; }
    public String getSenderId() { return senderId; }
    public String getSenderNickName() { return senderNickName; }
    public String getContentType() { return contentType; }
    public String getContent() { return _content; }
    public int getReceiveType() { return receiveType; }
    public long getFireTime() { return fireTime; }
    public boolean getForward() { return forward; }
    public boolean getQuote() { return quote; }
    public String getQuoteId() { return quoteId; }
    public long getTimestamp() { return timestamp; }
}
