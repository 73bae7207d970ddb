package net.belmevel.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.DeviceHelper;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.room.XfDB;
import net.belmevel.sdk.socket.SocketManager;
import net.belmevel.sdk.ui.KefuActivity;

/**
 * Entry point of the customer-service SDK for the host app: init once with the service's API base
 * and merchant key, then open the chat for a user and follow the unread count.
 */
public class BelmeVel {
    /**
     * Copy-on-write, so listeners may be added or removed while a notification loop runs.
     */
    private static final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Points the SDK at apiBase (the host config's kefuApi) for merchantKey (kefuKey): the
     * merchant's store and database, a device id, and the server clock from the socket keepalive.
     */
    public static void init(Context context, String apiBase, String merchantKey) {
        Context app = context.getApplicationContext();
        // A trailing slash is ensured because endpoint paths are appended directly to this base.
        ApiConfig.BASE_URL_API = apiBase.endsWith("/") ? apiBase : apiBase + "/";
        ApiConfig.MchKey = merchantKey;
        // Store and database are per merchant; both must exist before the device id is read or
        // written below.
        XfStoreMerchant.init(app, merchantKey);
        XfDB.init(app, merchantKey);
        String deviceId = DeviceHelper.getDeviceId(app);
        // Without a system device id, a random UUID is stored once and reused by later inits.
        if (deviceId == null) {
            deviceId = XfStoreMerchant.getString(XfStoreMerchant.DEVICE_ID, UUID.randomUUID().toString());
        }
        XfStoreMerchant.setString(XfStoreMerchant.DEVICE_ID, deviceId);
        // Keeps DateHelper in step with the server clock on each keepalive.
        SocketManager.setOnTimestampListener(DateHelper::setTimestamp);
    }

    /**
     * Opens the chat as this host user (userId identifies the guest to the service).
     */
    public static void startActivity(Activity activity, String userId, String userName) {
        // Saved before the chat starts; a previous user's id and name are overwritten.
        XfStoreMerchant.setString(XfStoreMerchant.USER_INFO, userId);
        XfStoreMerchant.setString(XfStoreMerchant.USER_NAME, userName);
        activity.startActivity(KefuActivity.getIntent(activity));
    }

    public static void addUnreadMsgNum(int num) {
        // The stored count plus num; a negative num lowers it, with no floor at zero.
        setUnreadMsgNum(XfStoreMerchant.getInt(XfStoreMerchant.UNREAD_MSG_NUM) + num);
    }

    public static void resetUnreadMsgNum() {
        setUnreadMsgNum(0);
    }

    /**
     * The listener hears the current count at once (it may have missed changes while removed),
     * then every change.
     */
    public static void addMessageListener(MessageListener listener) {
        listeners.add(listener);
        // Only the new listener hears this, not the ones already added.
        notifyListeners(Collections.singletonList(listener), XfStoreMerchant.getInt(XfStoreMerchant.UNREAD_MSG_NUM));
    }

    public static void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    private static void setUnreadMsgNum(int num) {
        XfStoreMerchant.setInt(XfStoreMerchant.UNREAD_MSG_NUM, num);
        // Stored first, then every listener is told, even if the count did not change.
        notifyListeners(listeners, num);
    }

    private static void notifyListeners(List<MessageListener> targets, int num) {
        // Posted to the main thread, so listeners run there whatever thread changed the count;
        // delivery comes after this call returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (MessageListener listener : targets) {
                listener.onUnreadMsgNum(num);
            }
        });
    }
}
