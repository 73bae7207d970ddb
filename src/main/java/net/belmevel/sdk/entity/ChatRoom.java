package net.belmevel.sdk.entity;

/**
 * The guest's conversation as the server keeps it; customerInfo is the serving agent's key.
 */
public class ChatRoom {
    public String chatRoomCode;
    public String customerInfo;
    public String customerName;
    public String extend;
    public String guestInfo;
    public long latelyTime;
    public long userTypeLong;
}
