/*
 * Room table of chat messages: server ids and sequence, room, both parties' ids, names and
 * avatars, content with a local cache, quote and forward flags, burn timing, and delivery state.
 */
package net.belmevel.sdk.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One chat row. uuid is unique, so storing a message twice fails (redelivery is dropped); id is
 * assigned by the database. status: 0 unsent, 1 sent, 2 received/unread, 3 read.
 */
@Entity(indices = {@Index(value = "uuid", unique = true)})
public class ChatMessage implements Serializable {
    // Left at 0 on a new object, so Room assigns the next row id on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;
    // The unique index checks this column. buildMessageRequest sends it as the frame's
    // messageUUID, so a server answer can be matched to this row.
    public String uuid;
    public long sequence;
    // The server's message id, stored as msg_id; it is separate from the local row id.
    @ColumnInfo(name = "msg_id")
    public long msgId;
    @ColumnInfo(name = "room_code")
    public String roomCode;
    public int inout;
    @ColumnInfo(name = "to_user_id")
    public String toUserId;
    @ColumnInfo(name = "to_user_name")
    public String toUserName;
    @ColumnInfo(name = "to_user_avatar")
    public String toUserAvatar;
    @ColumnInfo(name = "from_user_id")
    public String fromUserId;
    @ColumnInfo(name = "from_user_name")
    public String fromUserName;
    @ColumnInfo(name = "from_user_avatar")
    public String fromUserAvatar;
    public long kefuType;
    public int type;
    public String content;
    public String cache;
    @ColumnInfo(name = "is_quote")
    public boolean isQuote;
    @ColumnInfo(name = "quote_id")
    public String quoteId;
    @ColumnInfo(name = "is_forward")
    public boolean isForward;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "burn_duration")
    public long burnDuration;
    @ColumnInfo(name = "burn_time")
    public long burnTime;
    public int status;
    @ColumnInfo(name = "send_times")
    public int sendTimes;
}
