package net.belmevel.sdk.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import net.belmevel.sdk.entity.ChatMessage;

/**
 * Message table access; a row can be found by its local uuid, its msg_id or its sequence.
 */
@Dao
public interface ChatMessageDao {
    @Query("SELECT * FROM ChatMessage WHERE msg_id=:msgId LIMIT 1")
    ChatMessage getByMsgId(long msgId);

    // 根据webSocket对象获得消息
    @Query("SELECT * FROM ChatMessage WHERE uuid=:uuid LIMIT 1")
    ChatMessage getByUUID(String uuid);

    @Query("SELECT * FROM ChatMessage WHERE sequence=:sequence LIMIT 1")
    ChatMessage getBySequence(long sequence);

    /**
     * Aborts (SQLiteConstraintException) on a uuid already stored, so a redelivered message is not
     * stored twice.
     */
    @Insert
    void insert(ChatMessage chatMessage);

    /**
     * Updates by uuid, the only handle a row has before msg_id is set; a row already at this status
     * is not counted.
     */
    @Query("UPDATE ChatMessage SET status=:status WHERE uuid=:uuid AND status!=:status")
    int updateStatus(String uuid, int status);

    /**
     * Stores the assigned msg_id and the new status in one statement, so the row never holds one
     * without the other.
     */
    @Query("UPDATE ChatMessage SET msg_id=:msgId, status=:status WHERE uuid=:uuid")
    int updateMsgId(String uuid, long msgId, int status);

    @Query("UPDATE ChatMessage SET content=:content WHERE sequence=:sequence")
    int updateContent(long sequence, String content);

    @Query("UPDATE ChatMessage SET send_times=:sendTimes WHERE sequence=:sequence")
    int updateSendTimes(long sequence, int sendTimes);

    @Query("UPDATE ChatMessage SET status=:status WHERE msg_id=:msgId")
    int updateStatus(long msgId, int status);

    @Query("DELETE FROM ChatMessage WHERE uuid=:uuid")
    int deleteByUUID(String uuid);

    @Query("DELETE FROM ChatMessage WHERE msg_id=:msgId")
    int deleteByMsgId(long msgId);

    /**
     * All messages of a room, oldest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE room_code=:roomCode ORDER BY create_time ASC")
    List<ChatMessage> listByRoom(String roomCode);

    /**
     * Messages of a room created after createTime, oldest first.
     */
    @Query("SELECT * FROM ChatMessage WHERE room_code=:roomCode AND create_time>:createTime ORDER BY create_time ASC")
    List<ChatMessage> listByRoomNew(String roomCode, long createTime);

    // 删除旧房间
    @Query("DELETE FROM ChatMessage WHERE room_code=:roomCode")
    int deleteByRoomCode(String roomCode);

    // 删除房间内某人的消息
    @Query("DELETE FROM ChatMessage WHERE room_code=:roomCode AND from_user_id=:fromUserId")
    int deleteByRoomUser(String roomCode, long fromUserId);

    @Query("SELECT * FROM ChatMessage ORDER BY create_time ASC")
    List<ChatMessage> listAll();

    /**
     * Messages with a burn time set (not 0 or -1) that has passed before time.
     */
    @Query("SELECT * FROM ChatMessage WHERE burn_time !=0 AND burn_time !=-1 AND burn_time<:time")
    List<ChatMessage> listByBurn(long time);

    /**
     * The keyword is put inside LIKE, so any % or _ it contains act as wildcards.
     */
    @Query("SELECT * FROM ChatMessage WHERE content LIKE ('%' || :keyword || '%') ORDER BY create_time ASC")
    List<ChatMessage> listByKeyword(String keyword);
}
