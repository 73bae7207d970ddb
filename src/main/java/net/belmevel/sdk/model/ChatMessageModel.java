package net.belmevel.sdk.model;

import android.database.sqlite.SQLiteConstraintException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.XfImage;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.retrofit.ApiService;
import net.belmevel.sdk.retrofit.Retrofit2;
import net.belmevel.sdk.room.ChatMessageDao;
import net.belmevel.sdk.room.XfDB;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat messages: the local table (XfDB) and the image upload.
 */
public class ChatMessageModel extends _Model {
    private static final String TAG = "ChatMessageModel";
    // Row ids of new messages: rising across runs, since the insert binds the id as given.
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis() * 1000);

    /**
     * Looked up on every call, never cached here.
     */
    private static ChatMessageDao dao() {
        return XfDB.getInstance().chatMsgDao();
    }

    /**
     * Stores a new message; false when its uuid is already stored (a redelivery).
     */
    public boolean dbAddChatMessage(ChatMessage message) {
        if (message.id == 0) {
            message.id = NEXT_ID.incrementAndGet();
        }
        try {
            // A second insert with the same uuid breaks the unique index; any constraint failure
            // reports false.
            dao().insert(message);
            return true;
        } catch (SQLiteConstraintException e) {
            return false;
        }
    }

    /**
     * Changes the status of the message with this uuid; false if none changed. A later status the
     * message has reached is kept, so an older copy (an offline list answered before the read
     * receipt arrived) changes nothing.
     */
    public boolean dbUpdateStatus(String uuid, int status) {
        ChatMessage message = dao().getByUUID(uuid);
        // No row, or a status not above the stored one, skips the write. Example: stored 3 (read),
        // incoming 2 leaves 3.
        return message != null && message.status < status && dao().updateStatus(uuid, status) > 0;
    }

    public boolean dbUpdateStatus(long msgId, int status) {
        // This overload has no ordering check and may lower a status.
        return dao().updateStatus(msgId, status) > 0;
    }

    public ChatMessage dbGetByMsgId(long msgId) {
        return dao().getByMsgId(msgId);
    }

    public ChatMessage dbGetByUUID(String uuid) {
        return dao().getByUUID(uuid);
    }

    /**
     * Records the server's id and status for the local message uuid; a later status the message has
     * reached since (received, read) is kept, so a late answer to a resend changes nothing.
     */
    public boolean dbUpdateMsgId(String uuid, long msgId, int status) {
        ChatMessage message = dao().getByUUID(uuid);
        // Same rule as dbUpdateStatus: stored 2, answer with 1 changes neither msgId nor status.
        return message != null && message.status < status && dao().updateMsgId(uuid, msgId, status) > 0;
    }

    public List<ChatMessage> dbGetByRoom(String roomCode) {
        return dao().listByRoom(roomCode);
    }

    public boolean dbUpdateContentBySequence(long sequence, String content) {
        return dao().updateContent(sequence, content) > 0;
    }

    public boolean dbUpdateSendTimes(long sequence, int sendTimes) {
        return dao().updateSendTimes(sequence, sendTimes) > 0;
    }

    /**
     * Uploads the image file (multipart field "file") and returns its URL from data.url; null on
     * any failure. Blocks, so call it off the main thread.
     */
    public XfImage httpSyncUploadImage(String path) {
        File file = new File(path);
        // A missing or unreadable file fails during execute and ends in the null return.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("image/*")))
                .build();
        Request request = new Request.Builder().url(ApiConfig.BASE_URL_API + ApiService.chatMessageImageUpload).post(body).build();
        // The response is closed on every path, releasing its connection.
        try (Response response = Retrofit2.httpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                JSONObject obj = new JSONObject(response.body().string());
                String url = getString(getJSONObject(obj, "data"), "url");
                // getBoolean throws JSONException when success is missing, which also returns
                // null.
                if (obj.getBoolean("success") && url != null) {
                    XfImage image = new XfImage();
                    image.url = url;
                    return image;
                }
            }
        } catch (IOException | JSONException e) {
            // Only IO and JSON errors are caught; other exceptions reach the caller.
            XfLog.error(TAG, e.getMessage());
        }
        return null;
    }
}
