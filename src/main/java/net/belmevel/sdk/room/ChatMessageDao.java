/*
 * Room access to the ChatMsg table. It offers single-row lookups by msg_id, uuid or sequence,
 * status and id updates keyed by uuid or msg_id, per-room paging by sequence, cleanup deletes and
 * keyword search. Update and delete queries return how many rows they changed, which is 0 when
 * nothing matched.
 */
package net.belmevel.sdk.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.belmevel.sdk.entity.ChatMessage;

@Dao
public interface ChatMessageDao {
    /**
     * Returns null when nothing matches; LIMIT 1 picks one row if several share the value.
     */
    @Query("SELECT * FROM ChatMsg " +
            "WHERE msg_id = :msgId " +
            "LIMIT 1")
    ChatMessage getByMsgId(long msgId);

    // 根据webSocket对象获得消息
    @Query("SELECT * FROM ChatMsg " +
            "WHERE uuid = :uuid " +
            "LIMIT 1")
    ChatMessage getByUUID(String uuid);

    @Query("SELECT * FROM ChatMsg " +
            "WHERE sequence = :sequence " +
            "LIMIT 1")
    ChatMessage getBySequence(long sequence);

    // 更新加载消息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatMessage chatMessage);

    @Query("UPDATE ChatMsg " +
            "SET status = :status " +
            "WHERE uuid = :uuid ")
    int updateStatus(String uuid, int status);

    /**
     * Writes msg_id and status together on the row found by uuid, after which the updates keyed by
     * msg_id below can reach that row.
     */
    @Query("UPDATE ChatMsg " +
            "SET msg_id = :msgId, status = :status " +
            "WHERE uuid = :uuid ")
    int updateMsgId(String uuid,  long msgId, int status);

    @Query("UPDATE ChatMsg " +
            "SET content = :content " +
            "WHERE msg_id = :msgId")
    int updateContent(long msgId, String content);

    @Query("UPDATE ChatMsg " +
            "SET send_times = :sendTimes " +
            "WHERE msg_id = :msgId")
    int updateSendTimes(long msgId, int sendTimes);

    @Query("UPDATE ChatMsg " +
            "SET status = :status " +
            "WHERE msg_id = :msgId")
    int updateStatus(long msgId, int status);

    @Query("DELETE FROM ChatMsg " +
            "WHERE uuid = :uuid ")
    int deleteByUUID(String uuid);

    @Query("DELETE FROM ChatMsg " +
            "WHERE msg_id = :msgId ")
    int deleteByMsgId(long msgId);

    /**
     * Returns at most 20 rows of the room, highest sequence first, which is the room's latest
     * page.
     */
    @Query("SELECT * FROM ChatMsg " +
            "WHERE room_code = :roomCode " +
            "ORDER BY sequence DESC LIMIT 20")
    List<ChatMessage> listByRoom(String roomCode);

    /**
     * Fetches an older page when given the lowest sequence of the page already shown. With
     * sequences 1 to 50, listByRoom gives 50 to 31, and passing 31 here then gives 30 to 11.
     */
    @Query("SELECT * FROM ChatMsg " +
            "WHERE room_code = :roomCode " +
            "AND sequence < :sequence " +
            "ORDER BY sequence DESC LIMIT 20")
    List<ChatMessage> listByRoomNew(String roomCode, long sequence);

    // 删除旧房间
    @Query("DELETE FROM ChatMsg " +
            "WHERE :roomCode NOT LIKE room_code || '=%'")
    int deleteByRoomCode(String roomCode);

    // 删除房间内某人的消息
    @Query("DELETE FROM ChatMsg " +
            "WHERE room_code = :roomCode " +
            "AND user_id = :robotId")
    int deleteByRoomUser(String roomCode, long robotId);

    @Query("SELECT * FROM ChatMsg")
    List<ChatMessage> listAll();

    /**
     * Selects rows with status 3 whose burn_time is above burnTime and at most burnTime + 3600000;
     * for example, burnTime 1000 matches 1001 through 3601000.
     */
    @Query("SELECT * FROM ChatMsg " +
            "WHERE status = 3 AND burn_time > :burnTime AND burn_time <= :burnTime + 3600000")
    List<ChatMessage> listByBurn(long burnTime);

    /**
     * Substring match; a % or _ inside keyword also acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM ChatMsg " +
            "WHERE content LIKE '%'||:keyword||'%'")
    List<ChatMessage> listByKeyword(String keyword);
}
