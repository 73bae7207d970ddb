/*
 * Keeps one process-wide socket client in static fields and routes all traffic through it. connect
 * builds the client with a wrapper callback that hands each incoming message to messageHandler,
 * which takes keepalive replies for the timestamp listener and passes everything else to the
 * connect callback and then the global message listener. init should run before any send, since
 * every request built here carries DEVICE_ID and SDK_VERSION. Login, logout and the build signal
 * go out on the calling thread, while message, status and ack sends are queued on a single-thread
 * executor that connect creates.
 */
package net.belmevel.sdk.socket;

import com.etc.commons.im.protobuf.ProtocolBase;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.im.MessageBuilderHelper;

public class SocketManager {
    private static final String TAG = "Netty_" + SocketManager.class.getSimpleName();

    /**
     * CLIENT_TAG_1 labels the one client built in connect and is appended to TAG in that client's
     * log lines.
     */
    private static final String CLIENT_TAG_1 = "1";
    private static final String CLIENT_TAG_2 = "2";
    private static final String CLIENT_TAG_3 = "3";
    private static final String CLIENT_TAG_4 = "4";

    /**
     * These are defaults until connect overwrites both; a connect that returns early because a
     * client is already open leaves them unchanged.
     */
    private static String TCP_HOST = "127.0.0.1";
    private static int TCP_PORT = 59990;

    /**
     * Null before the first connect and after shutdown; login, logout and sendBuildSignal test
     * only for null, while the queued senders also require isOpen().
     */
    private static SocketClient nettyClient;
    private static INettyResponse messageListener;
    private static TimestampListener timestampListener;

    private static ExecutorService executor;
    /**
     * Set by init and passed into every request this class builds; they stay null if init has not
     * run.
     */
    public static String DEVICE_ID = null;
    public static String SDK_VERSION = null;

    /**
     * Maps a sent message's UUID to its command value, filled by sendBuildSignal and sendMsg;
     * nothing in this class removes entries.
     */
    public static Map<String, Integer> uuidCmdMap = new HashMap<>();

    /**
     * Does nothing when a client exists and is open, so a second call neither switches host nor
     * replaces the callback; otherwise a new client is built and started.
     */
    public static void connect(final String tcpHost, final int tcpPort, final INettyResponse callback) {
        XfLog.debug(TAG, "connect(" + tcpHost + ", " + tcpPort + ")");
        if (nettyClient != null && nettyClient.isOpen()) {
            return;
        }
        TCP_HOST = tcpHost;
        TCP_PORT = tcpPort;

        try {
            // The wrapper forwards connect and disconnect events to callback, and routes each
            // received message through messageHandler so keepalive replies are filtered out before
            // callback sees them.
            nettyClient = new SocketClient(CLIENT_TAG_1, TCP_HOST, TCP_PORT, new INettyResponse() {
                @Override
                public void connected() {
                    XfLog.error(TAG + CLIENT_TAG_1, "connected()");
                    if (callback != null) {
                        callback.connected();
                    }
                }

                @Override
                public void disconnected() {
                    XfLog.error(TAG + CLIENT_TAG_1, "disconnected()");
                    if (callback != null) {
                        callback.disconnected();
                    }
                }

                @Override
                public void recvMessage(ProtocolBase.Message message) {
                    ProtocolBase.CMD cmd = message.getCmd();
                    XfLog.debug(TAG + CLIENT_TAG_1, "recvMessage(" + cmd + ") ");
                    messageHandler(message, callback);
                }
            });

            nettyClient.start();
        } catch (Exception e) {
            e.printStackTrace();
            XfLog.error(TAG + CLIENT_TAG_1, e.getMessage());
            if (callback != null) {
                callback.disconnected();
            }
        }

        // Created after the try block, so it exists even when the client failed to start; the
        // queued senders rely on it once nettyClient is non-null.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Alias for shutdown.
     */
    public static void disconnect() {
        shutdown();
    }

    public static void init(String deviceId, String sdkVersion) {
        DEVICE_ID = deviceId;
        SDK_VERSION = sdkVersion;
    }

    /**
     * Returns true when the login request was handed to the client or when userInfo already matches
     * SdkConstants.LOGIN; true does not mean the server accepted it. The callback is not used.
     */
    public static boolean login(String userInfo, SocketCallback callback) {
        XfLog.debug(TAG, "login " + userInfo);

        // When LOGIN equals userInfo no request goes out; a null LOGIN never matches, so a request
        // is sent even when userInfo is also null.
        String loggedIn = SdkConstants.LOGIN;
        if (loggedIn != null && loggedIn.equals(userInfo)) {
            XfLog.debug(TAG, "login 不用重复登录" + userInfo);
            return true;
        }


        // Only null is checked here, not isOpen, and the message is sent on the calling thread.
        if (nettyClient != null) {
            long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);

            ProtocolBase.Message message = MessageBuilderHelper.buildLoginRequest(
                    DEVICE_ID,
                    SDK_VERSION,
                    storeId,
                    SdkConstants.MERCHANT_ID,
                    userInfo);

            nettyClient.sendMessage(message);

            return true;
        }
        return false;
    }

    /**
     * Works like login without the duplicate check: true means the request was handed to the
     * client, false means there is no client.
     */
    public static boolean logout(String userInfo, SocketCallback callback) {
        XfLog.debug(TAG, "logout " + userInfo);
        if (nettyClient != null) {
            long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);

            ProtocolBase.Message message = MessageBuilderHelper.buildLogoutRequest(
                    DEVICE_ID,
                    SDK_VERSION,
                    storeId,
                    SdkConstants.MERCHANT_ID,
                    userInfo);

            nettyClient.sendMessage(message);

            return true;
        }
        return false;
    }

    /**
     * Keepalive responses stop here and never reach the callback or the message listener; every
     * other command reaches the connect callback first and then messageListener.
     */
    private static void messageHandler(ProtocolBase.Message message, INettyResponse innerCallback) {
        if (message.getCmd() == ProtocolBase.CMD.Keepalive_Response) {
            try {
                ProtocolBase.MessageResponse body = ProtocolBase.MessageResponse.parseFrom(message.getResponse().getValue());
                // A non-SUCCESS keepalive reply is dropped silently, and a body that fails to
                // parse only prints its stack trace.
                if (body.getErrorCode() == ProtocolBase.ERROR_CODE.SUCCESS) {
                    if (timestampListener != null) {
                        timestampListener.onTimestamp(body.getFromTimeStamp(), body.getTimestamp());
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        } else {
            if (innerCallback != null) {
                innerCallback.recvMessage(message);
            }
            if (messageListener != null) {
                messageListener.recvMessage(message);
            }
        }
    }

    /**
     * Reads the store id, type, user id and user name from XfStoreMerchant at call time and sends
     * on the calling thread; returns false when there is no client.
     */
    public static boolean sendBuildSignal(String lang) {
        XfLog.debug(TAG, "sendBuildSignal " + lang);
        if (nettyClient != null) {
            long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
            // KEFU_TYPE falls back to 0 when it is absent.
            long fromType = XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0L);
            String externalUserId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
            String externalInfo = XfStoreMerchant.getString(XfStoreMerchant.USER_NAME);
            ProtocolBase.Message message = MessageBuilderHelper.buildBuildSingleRequest(DEVICE_ID, SDK_VERSION,
                    storeId, SdkConstants.MERCHANT_ID,
                    fromType,
                    externalUserId,
                    externalInfo, lang);

            // Recorded before sending, so that an answer arriving at once finds its command.
            uuidCmdMap.put(message.getMessageUUID(), message.getCmdValue());
            nettyClient.sendMessage(message);

            return true;
        }
        return false;
    }

    /**
     * Dropped with no signal when the client is missing or closed; the store values are read
     * inside the task, so they reflect XfStoreMerchant when the executor runs it, not when this is
     * called.
     */
    public static void sendChangeMsgStatus(final long merchantId, final String nickName, final Long kefuType, final String roomCode, final long messageId, final String messageUUID, final ProtocolBase.MESSAGE_STATUS_TYPE messageStatusType) {
        XfLog.debug(TAG, "sendChangeMsgStatus " + roomCode);
        if (nettyClient != null && nettyClient.isOpen()) {
            // Tasks on the same single-thread executor run one at a time in submission order, so
            // status changes, messages and acks leave in the order they were requested.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                    String externalUserId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    String nickname = XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO);

                    ProtocolBase.Message message = MessageBuilderHelper
                            .buildChangeMessageStatusRequest(DEVICE_ID,
                                    SDK_VERSION,
                                    storeId, merchantId,
                                    externalUserId,
                                    messageUUID,
                                    nickname,
                                    kefuType,
                                    roomCode,
                                    messageId,
                                    messageStatusType);

                    nettyClient.sendMessage(message);
                }
            });
        }
    }

    /**
     * Dropped when the client is missing or closed, like sendChangeMsgStatus, and the request is
     * built on the executor thread.
     */
    public static void sendMsg(final long merchantId, final Long kefuType, final long sequence, final String uuid, final String roomCode, final String conversationId, final String tokenUserName, final String englishText, final ProtocolBase.CONTENT_TYPE contentType, final byte[] content) {
        XfLog.debug(TAG, "sendMsg " + roomCode);
        if (nettyClient != null && nettyClient.isOpen()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                    String externalUserId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    String nickName = XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO);

                    ProtocolBase.Message message = MessageBuilderHelper
                            .buildMessageRequest(DEVICE_ID,
                                    SDK_VERSION,
                                    storeId,
                                    merchantId,
                                    externalUserId,
                                    kefuType,
                                    sequence,
                                    uuid,
                                    roomCode,
                                    tokenUserName,
                                    nickName,
                                    contentType,
                                    content);

                    // Unlike sendBuildSignal, this map entry is written from the executor thread.
                    uuidCmdMap.put(message.getMessageUUID(), message.getCmdValue());
                    nettyClient.sendMessage(message);
                }
            });
        }
    }

    /**
     * Builds an acknowledgement carrying the received message's sequence, id and timestamp, queued
     * and dropped under the same rules as sendMsg.
     */
    public static void sendMsgAck(final long merchantId, final ProtocolBase.CMD cmd, final String messageUUID, final String uuid, final String content, final String roomCode, final long messageSequence, final long messageId, final long messageTimestamp, final ProtocolBase.MESSAGE_STATUS_TYPE messageStatusType) {
        XfLog.debug(TAG, "sendMsgAck " + roomCode);
        if (nettyClient != null && nettyClient.isOpen()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    long storeId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                    String externalUserId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                    String nickName = XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO);

                    ProtocolBase.Message message = MessageBuilderHelper
                            .buildMessageAckRequest(DEVICE_ID,
                                    SDK_VERSION,
                                    storeId,
                                    merchantId,
                                    externalUserId,
                                    cmd,
                                    nickName,
                                    roomCode,
                                    messageSequence,
                                    messageUUID,
                                    messageId,
                                    messageTimestamp,
                                    messageStatusType);

                    nettyClient.sendMessage(message);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener, and null stops this delivery; it receives each non-keepalive
     * message after the callback given to connect.
     */
    public static void setOnMessageListener(INettyResponse msgCallback) {
        messageListener = msgCallback;
    }

    /**
     * Only successful keepalive responses reach it; null turns timestamp delivery off.
     */
    public static void setOnTimestampListener(TimestampListener listener) {
        timestampListener = listener;
    }

    /**
     * Afterwards nettyClient is null, so later sends return false or do nothing, and the next
     * connect builds a new client.
     */
    public static void shutdown() {
        XfLog.error(TAG, "shutdown() ");

        if (nettyClient != null) {
            XfLog.error(TAG + CLIENT_TAG_1, "shutdown() 1");
            nettyClient.shutdown();
            nettyClient = null;
        } else {
            XfLog.error(TAG + CLIENT_TAG_1, "shutdown() 0");
        }
    }
}
