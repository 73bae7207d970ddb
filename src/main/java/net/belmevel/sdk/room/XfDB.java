/*
 * Room database holding the ChatMessage and CommonProblem tables as a process-wide singleton. init
 * creates it for a merchant key and reset clears it, and getInstance returns null until init has
 * run.
 */
package net.belmevel.sdk.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import net.belmevel.sdk.a.XfCrypt;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.CommonProblem;

@Database(entities = {ChatMessage.class, CommonProblem.class}, version = 1, exportSchema = false)
public abstract class XfDB extends RoomDatabase {
    private static volatile XfDB instance;
    public static synchronized XfDB getInstance() {
        return instance;
    }
    public static void init(Context context, String mchKey) {
        String dbName = XfCrypt.md5(mchKey) ;    // 用key的md5作为数据库名
        // The file name is XfCrypt.md5(mchKey) followed by '2'. allowMainThreadQueries lets the
        // DAOs run on the UI thread.
        XfDB.instance = Room.databaseBuilder(context, XfDB.class, dbName + "2")
                // 设置允许在主线程查询
                .allowMainThreadQueries()
                .build();
    }

    public static void reset() {
        XfDB.instance = null;
    }

    public abstract ChatMessageDao chatMsgDao();
    public abstract CommonProblemDao commonProblemDao();
}
