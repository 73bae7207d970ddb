/*
 * Backs the customer-service chat screen. Local store methods (the db* calls) read and write chat
 * messages on the caller's thread. API calls fetch merchant settings, service groups, question
 * trees and agent info, each posted to its own LiveData. init runs on a background thread: it
 * loads merchant info from the stored merchant key, saves the merchant ID and related values,
 * finds or creates the chat room, starts the socket service and then posts the room. Results use
 * postValue, so observers get them on the main thread whatever thread produced them.
 */
package net.belmevel.sdk.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.belmevel.sdk.a.ChatRoomHelper;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.ChatRoom;
import net.belmevel.sdk.entity.KefuInfo;
import net.belmevel.sdk.entity.MerchantInfo;
import net.belmevel.sdk.entity.MerchantSetting;
import net.belmevel.sdk.entity.QuestionAnswer;
import net.belmevel.sdk.entity.Skill;
import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.model.ChatRoomModel;
import net.belmevel.sdk.model.CommonProblemModel;
import net.belmevel.sdk.model.KefuModel;
import net.belmevel.sdk.model.MerchantModel;
import net.belmevel.sdk.model.QuestionModel;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.service.SocketService;
import net.belmevel.sdk.socket.SocketManager;

public class KefuViewModel extends BaseViewModel {

    private final static String TAG = "KefuViewModel";

    /**
     * One worker thread, so init runs off the main thread and repeated init calls run one after
     * another, never at the same time.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Gets null when merchant info can't be loaded; otherwise the existing room or a new empty
     * one, so observers must handle null.
     */
    public MutableLiveData<ChatRoom> initLiveData = new MutableLiveData<>();

    public MutableLiveData<MerchantSetting> settingLiveData = new MutableLiveData<>();

    /**
     * 历史消息
     */
    public MutableLiveData<List<ChatMessage>> messageLiveData = new MutableLiveData<>();

    /**
     * 客服分类
     */
    public MutableLiveData<List<Skill>> kefuTypeLiveData = new MutableLiveData<>();

    /**
     * 常见问题
     */
    public MutableLiveData<QuestionAnswer> questionLiveData = new MutableLiveData<>();

    /**
     * 常见问题
     */
    public MutableLiveData<List<QuestionAnswer>> questionBarLiveData = new MutableLiveData<>();

    /**
     * 客服信息
     */
    public MutableLiveData<KefuInfo> kefuInfoLiveData = new MutableLiveData<>();

    private final MerchantModel merchantModel = new MerchantModel();

    private final CommonProblemModel commonProblemModel = new CommonProblemModel();

    private final ChatRoomModel chatRoomModel = new ChatRoomModel();

    private final ChatMessageModel chatMessageModel = new ChatMessageModel();

    private final QuestionModel questionModel = new QuestionModel();

    private final KefuModel kefuModel = new KefuModel();

    /**
     * 查询历史消息
     * @param roomCode 聊天室码
     */
    public void getHistoryMessage(String roomCode) {
        // Reads on the caller's thread; postValue lets this run off the main thread, but if it is
        // called several times before the main thread runs, observers see only the last list.
        List<ChatMessage> list = chatMessageModel.dbGetByRoom(roomCode);
        messageLiveData.postValue(list);
    }

    /**
     * 添加一条消息记录
     * @param message 消息
     * @return 成功/失败
     */
    public boolean addChatMessage(ChatMessage message) {
        // Returns the store's result as is, so the caller can tell whether the insert worked.
        return chatMessageModel.dbAddChatMessage(message);
    }

    /**
     * 记录服务器分配的消息ID和状态
     * @param uuid 本地消息ID
     * @param msgId 服务器消息ID
     * @param status 状态
     */
    public void changeMessageId(String uuid, long msgId, int status) {
        // Links the locally made uuid to the id the server assigned and sets the status in the
        // same call.
        chatMessageModel.dbUpdateMsgId(uuid, msgId, status);
    }

    /**
     * 记录一条客服发来的消息，已记录的不重复
     * @param message 消息
     */
    public void addCsMessage(ChatMessage message) {
        // Uses the same insert as addChatMessage but drops its result; whether a repeated message
        // is skipped depends on dbAddChatMessage.
        chatMessageModel.dbAddChatMessage(message);
    }

    /**
     * 更新消息状态
     * @param uuid 消息的 uuid
     * @param status 状态
     */
    public void changeMessageStatus(String uuid, int status) {
        chatMessageModel.dbUpdateStatus(uuid, status);
    }

    /**
     * 获取客服信息
     * @param merchantId 商户ID
     * @param kefuId 客服ID
     */
    public void getKefuInfo(long merchantId, String kefuId) {
        // The result arrives later through the callback, so kefuInfoLiveData is updated after this
        // method returns.
        kefuModel.kefuInfo(merchantId, kefuId, new ApiCallback<KefuInfo>() {
            @Override
            public void onSuccess(KefuInfo data) {
                kefuInfoLiveData.postValue(data);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * 客服分组列表
     * @param merchantId 商户ID
     */
    public void getKefuTypeList(long merchantId) {
        kefuModel.skillList(merchantId, new ApiCallback<List<Skill>>() {
            @Override
            public void onSuccess(List<Skill> data) {
                kefuTypeLiveData.postValue(data);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * 子级问题
     * @param merchantId 商户ID
     * @param skillId 技能组Id
     * @param parentId 父级id
     */
    public void getQuestionList(long merchantId, long skillId, long parentId, String parentValue) {
        // Fetches the children of one question node; parentValue is not sent and only labels the
        // node built on success.
        questionModel.getQuestion(merchantId, skillId, parentId, new ApiCallback<List<QuestionAnswer>>() {
            @Override
            public void onFailed(String code, String msg) {
                XfLog.error(code, msg);
            }

            @Override
            public void onSuccess(List<QuestionAnswer> data) {
                // An empty child list posts nothing, so observers keep the last node. Otherwise
                // the children are wrapped in a node with the parent's id and text, e.g. parentId
                // 5 with three children posts one QuestionAnswer with id 5 and three childs.
                if (!data.isEmpty()) {
                    QuestionAnswer qa = new QuestionAnswer();
                    qa.id = parentId;
                    qa.question = parentValue;
                    qa.childs = data;
                    questionLiveData.postValue(qa);
                }
            }
        });
    }

    /**
     * This lookup by ID and the one by key below post to the same settingLiveData, so if both run,
     * the later answer is what observers keep.
     */
    public void getSettingByMchId(long mchId) {
        merchantModel.getSettingByMchId(mchId, new ApiCallback<MerchantSetting>() {
            @Override
            public void onSuccess(MerchantSetting data) {
                settingLiveData.postValue(data);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    public void getSettingByMchKey(String mchKey) {
        merchantModel.getSettingByMchKey(mchKey, new ApiCallback<MerchantSetting>() {
            @Override
            public void onSuccess(MerchantSetting data) {
                settingLiveData.postValue(data);
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
    }

    /**
     * 初始化
     * @param context 应用上下文
     */
    public void init(Context context) {
        // 从基础配置读取商户key等信息
        String merchantKey = XfStoreMerchant.getString(XfStoreMerchant.MERCHANT_KEY);
        // Both keys are read on the calling thread before the task is queued, so the task uses the
        // values stored at call time.
        String customerKey = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);

        // Everything below runs on the worker thread; getInfo and queryChatRoom are called
        // synchronously here.
        executorService.execute(() -> {
            MerchantInfo merchantInfo = merchantModel.getInfo(merchantKey);
            // Returns before any global or stored value changes, so a failed init leaves the old
            // merchant ID and room settings as they were and never starts the socket.
            if (null == merchantInfo) {
                // 初始化失败
                initLiveData.postValue(null);
                return;
            }
            // 获取商户ID
            long merchantId = merchantInfo.merchantId;
            // 商户ID作为全局变量保存
            SdkConstants.MERCHANT_ID = merchantId;
            // The data center ID is saved and also goes into the room code with the merchant ID
            // and customer key, so the same three values find the same room again.
            XfStoreMerchant.setLong(XfStoreMerchant.DATA_CENTER_ID, merchantInfo.dataCenterId);
            // 商户初始消息
            XfStoreMerchant.setString(XfStoreMerchant.INTRODUCE, merchantInfo.meetWord);

            // 由数据中心ID、商户ID和客户key生成聊天室码
            String chatRoomCode = ChatRoomHelper.genRoomCode(merchantInfo.dataCenterId, merchantId, customerKey);
            // 查询已有的聊天室
            ChatRoom chatRoom = chatRoomModel.queryChatRoom(chatRoomCode);
            // An existing room restores its code, agent info and type into stored settings; with
            // no room, agent info is cleared and type set to 0, while the stored room code is left
            // as it was.
            if (null != chatRoom) {
                // 聊天室存在
                XfStoreMerchant.setRoomCode(chatRoom.chatRoomCode);
                XfStoreMerchant.setString(XfStoreMerchant.KEFU_INFO, chatRoom.customerInfo);
                XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, chatRoom.userTypeLong);
            } else {
                // 聊天室不存在
                XfStoreMerchant.setString(XfStoreMerchant.KEFU_INFO, null);
                XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, 0);
                // An empty ChatRoom rather than null is posted, so observers can tell a new room
                // apart from a failed init.
                chatRoom = new ChatRoom();
            }
            // 初始化Socket
            SocketManager.init(XfStoreMerchant.getString(XfStoreMerchant.DEVICE_ID), SdkConstants.SDK_VERSION);
            // 开启SocketService
            Intent intent = SocketService.getIntent(context);
            // The socket manager is set up with device ID and SDK version before the service
            // starts; the context passed to init is held by the task until it runs and must be
            // able to start a service.
            context.startService(intent);
            // 通知启动完毕
            initLiveData.postValue(chatRoom);
        });
    }
}
