/*
 * Runs the customer-service chat screen: a message list, an input bar with emoji and attachment
 * panels, a horizontal question bar and a rate button. onCreate registers the permission and
 * picker launchers; onCreateView then binds widgets, creates KefuViewModel and its LiveData
 * observers, and finally logs into the socket and calls viewModel.init, whose result starts the
 * history, staff-info, settings, topic and question requests. Outgoing text and images go through
 * sendMessage, which records each message in the view model before showing it and, unless the call
 * is delayed, sends it over SocketManager. Server events arrive as local broadcasts, which are
 * received only between onResume and onPause. Room code, topic id and user keys are shared with
 * the rest of the SDK through XfStoreMerchant.
 */
package net.belmevel.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.etc.commons.im.protobuf.ProtocolBase;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import net.belmevel.sdk.R;
import net.belmevel.sdk.BelmeVel;
import net.belmevel.sdk.a.ChatMessageHelper;
import net.belmevel.sdk.a.ChatRoomHelper;
import net.belmevel.sdk.a.DateHelper;
import net.belmevel.sdk.a.PermissionHelper;
import net.belmevel.sdk.a.XfLang;
import net.belmevel.sdk.a.XfLog;
import net.belmevel.sdk.a.XfStoreMerchant;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.adapter.ChatMessageRecyclerViewAdapter;
import net.belmevel.sdk.adapter.QuestionBarRecyclerViewAdapter;
import net.belmevel.sdk.dialog.AppraiseDialog;
import net.belmevel.sdk.dialog.SkillPickerDialog;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.entity.CommonProblem;
import net.belmevel.sdk.entity.KefuInfo;
import net.belmevel.sdk.model.CommonProblemModel;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.socket.SocketManager;
import net.belmevel.sdk.view.XfButton;
import net.belmevel.sdk.view.XfImageButton;
import net.belmevel.sdk.viewmodel.KefuViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class KefuFragment extends Fragment implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    static final String TAG = KefuFragment.class.getSimpleName();
    private FragmentActivity activity;
    /**
     * Staff member serving this user, set by the kefuInfoLiveData observer; while it is null the
     * rate button does nothing.
     */
    private KefuInfo staffInfo;
    /**
     * All four launchers are registered in onCreate, because the activity-result API only accepts
     * registrations made while the fragment is being created.
     */
    private ActivityResultLauncher<String[]> cameraPermissionLauncher;
    private ActivityResultLauncher<String[]> photoPermissionLauncher;
    private ActivityResultLauncher<Intent> cameraActivityLauncher;
    private ActivityResultLauncher<Intent> photoActivityLauncher;
    /**
     * Message held back by sendMessage while no room code exists; a content type of -1 and null
     * content mean nothing is waiting, and the three fields are reset together once an order is
     * built.
     */
    boolean waitSendDelaySend = false;
    int waitSendContentType = -1;
    String waitSendContent = null;
    private LinearLayout layoutInit;
    private TextView tvInit;
    private XfButton btnInit;
    RecyclerView rvMessage;
    private RecyclerView rvQuestion;
    private LinearLayout layoutBottom;
    private FrameLayout layoutEmoji;
    private LinearLayout layoutAdd;
    EditText etMessage;
    private XfButton btnSend;
    private XfImageButton btnAudio;
    private XfImageButton btnEmoji; // 表情按钮
    private XfImageButton btnAdd; // 添加按钮
    private LinearLayout btnRate; // 评价
    /**
     * Target file for the camera capture, replaced on every pick and read back by onCameraResult.
     */
    private File outputFile;
    /**
     * True once the server side has an order for this chat, either from a non-empty customerInfo
     * at init or from a BUILD_SIGNAL broadcast; while false, sendMessage sends a build signal with
     * every message.
     */
    private boolean orderBuilt;
    //viewModel
    KefuViewModel viewModel;
    //适配器
    public ChatMessageRecyclerViewAdapter messageAdapter; //列表的adapter
    public QuestionBarRecyclerViewAdapter questionBarAdapter;

    /**
     * Must run after initObserve, because the last step calls init on the view model that
     * initObserve creates, and initLiveData fires into the observers registered there.
     */
    private void initData() {
        //连接socket
        SocketManager.login(XfStoreMerchant.getString(XfStoreMerchant.USER_INFO), null);
        //初始化列表和adapter
        messageAdapter = new ChatMessageRecyclerViewAdapter(activity, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end keeps a short conversation pinned to the bottom of the list, as
        // chat screens do.
        layoutManager.setStackFromEnd(true);
        rvMessage.setLayoutManager(layoutManager);
        rvMessage.setAdapter(messageAdapter);
        //初始化view model
        viewModel.init(activity);
    }

    private void initView(View view) {
        //初始化控件
        layoutInit = view.findViewById(R.id.layout_init);
        tvInit = view.findViewById(R.id.tv_init);
        btnInit = view.findViewById(R.id.btn_init);
        rvMessage = view.findViewById(R.id.rv_message);
        rvQuestion = view.findViewById(R.id.rv_question);
        layoutBottom = view.findViewById(R.id.layout_bottom);
        layoutEmoji = view.findViewById(R.id.layout_emoji);
        layoutAdd = view.findViewById(R.id.layout_add);
        etMessage = view.findViewById(R.id.et_message);
        btnAudio = view.findViewById(R.id.btn_audio);
        btnEmoji = view.findViewById(R.id.btn_emoji);
        btnAdd = view.findViewById(R.id.btn_add);
        btnSend = view.findViewById(R.id.btn_send);
        btnRate = view.findViewById(R.id.btn_rate);
        //绑定重试初始化事件
        btnInit.setOnClickListener(v -> {
            tvInit.setText(R.string.kefu_init_ing);
            btnInit.setVisibility(View.INVISIBLE);
            viewModel.init(activity);
        });
        //绑定语音按钮点击事件
        btnAudio.setOnClickListener(v -> {
        });
        //绑定表情按钮点击事件
        btnEmoji.setOnClickListener(v -> {
            // The emoji and add panels are mutually exclusive: opening one closes the other, and
            // opening either hides the soft keyboard so the panel and the keyboard never share the
            // screen at once.
            etMessage.requestFocus();

            // 当添加界面显示时，隐藏添加界面
            if (layoutAdd.getVisibility() == View.VISIBLE) {
                layoutAdd.setVisibility(View.GONE);
            }

            // 根据表情界面是否显示，更改显示状态
            if (layoutEmoji.getVisibility() == View.GONE) {
                layoutEmoji.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
            } else {
                layoutEmoji.setVisibility(View.GONE);
            }
        });
        //绑定添加按钮点击事件
        btnAdd.setOnClickListener(v -> {
            // 当表情界面显示时，隐藏表情界面
            if (layoutEmoji.getVisibility() == View.VISIBLE) {
                layoutEmoji.setVisibility(View.GONE);
            }

            // 根据添加界面是否显示，更改显示状态
            if (layoutAdd.getVisibility() == View.GONE) {
                layoutAdd.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);
            } else {
                layoutAdd.setVisibility(View.GONE);
            }
        });
        //绑定发送按钮点击事件
        btnSend.setOnClickListener(v -> {
            // The box is cleared only when sendMessage returns true; when no room code exists yet
            // it returns false and the typed text stays in place.
            if (sendMessage(false, SdkConstants.MESSAGE_TYPE_TEXT, etMessage.getText().toString())) {
                //清空消息输入框的内容
                etMessage.setText("");
            }
        });
        //绑定添加'拍照'按钮点击事件
        view.findViewById(R.id.item_camera).setOnClickListener(v -> {
            cameraImagePick();
        });
        //绑定添加'图片'按钮点击事件
        view.findViewById(R.id.item_photo).setOnClickListener(v -> {
            photoImagePick();
        });
        //绑定输入消息获得焦点事件
        etMessage.setOnClickListener(v -> {
            //隐藏'添加'界面
            layoutAdd.setVisibility(View.GONE);
            //隐藏'表情'界面
            layoutEmoji.setVisibility(View.GONE);
        });
        //绑定输入消息内容变化事件
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当没有文字时，显示'添加'按钮
                // 否则，显示'发送'按钮
                if ("".contentEquals(s)) {
                    btnAdd.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //绑定消息显示列表滚动事件
        rvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Marks a message as read only when it is incoming, not audio, and has status 2: a
            // READED status goes to the server with the stored staff key and topic id, and status
            // 3 is written to both the view model and the adapter.
            private void changeMessageStatus(ChatMessage message) {
                if (message != null && message.type != SdkConstants.MESSAGE_TYPE_AUDIO) {
                    if (message.inout == SdkConstants.MESSAGE_IO_IN && message.status == 2) {
                        String staffKey = XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO);
                        long skillId = XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE);
                        //发送消息已读标记
                        SocketManager.sendChangeMsgStatus(SdkConstants.MERCHANT_ID, staffKey, skillId, message.roomCode, message.msgId, message.uuid, ProtocolBase.MESSAGE_STATUS_TYPE.READED);
                        //更新状态
                        viewModel.changeMessageStatus(message.uuid, 3);
                        messageAdapter.changeMessageStatus(message.uuid, 3);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Which rows get marked: first 0 and last 0 marks row 0 through the first
                    // branch; first 2 and last 6 marks rows 2 to 6; a single visible row other
                    // than 0, for example first 3 and last 3, marks nothing; an empty list gives
                    // -1 for both and also marks nothing.
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    int dPosition = lastPosition - firstPosition;
                    if (lastPosition == 0) {
                        changeMessageStatus(messageAdapter.getItem(lastPosition));
                    }
                    if (dPosition != 0) {
                        XfLog.debug(TAG, "onScrolled(" + firstPosition + ", " + lastPosition + ")");
                        for (int i = firstPosition; i <= lastPosition; i++) {
                            changeMessageStatus(messageAdapter.getItem(i));
                        }
                    }
                }
            }
        });
        //绑定评分事件
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without staff info, because it has not loaded or came back null, the click is
                // ignored.
                if (staffInfo != null) {
                    AppraiseDialog rateDialog = new AppraiseDialog(activity, staffInfo);
                    rateDialog.show(getChildFragmentManager());
                }
            }
        });
    }

    private void initObserve() {
        // viewModel 初始化
        viewModel = new ViewModelProvider(this).get(KefuViewModel.class);

        /**初始化login
         */
        viewModel.initLiveData.observe(getViewLifecycleOwner(), chatRoom -> {
            if (chatRoom != null) {//初始化成功
                layoutInit.setVisibility(View.GONE);

                //登录后处理业务请求
                orderBuilt = chatRoom.customerInfo != null && !"".equals(chatRoom.customerInfo);

                // A saved room code means an existing conversation, so history, staff info and
                // settings are loaded. Without a room code, the welcome message uses a room code
                // generated locally from the data center id, merchant id and app id.
                String roomCode = XfStoreMerchant.getRoomCode();
                if (roomCode != null) {
                    //获取聊天消息
                    viewModel.getHistoryMessage(roomCode);

                    //获取所属客服信息
                    viewModel.getKefuInfo(SdkConstants.MERCHANT_ID, XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO));

                    //获取配置的信息
                    viewModel.getSettingByMchKey(ApiConfig.MchKey);

                    //判断聊天类型是否存在
                    if (XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0) == 0) {
                        //获取聊天类型
                        viewModel.getKefuTypeList(SdkConstants.MERCHANT_ID);
                    }

                } else {
                    //判断聊天类型是否存在，没有，requestKefuTypeList ，有的话直接requestQuestionList
                    if (XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0) == 0) {
                        //获取聊天类型
                        viewModel.getKefuTypeList(SdkConstants.MERCHANT_ID);
                    } else {
                        //获取问题列表，需要类型id
                        viewModel.getQuestionList(SdkConstants.MERCHANT_ID, XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0), 0, null);
                    }

                    //欢迎语
                    String sayHello = XfStoreMerchant.getString(XfStoreMerchant.INTRODUCE);
                    // The welcome text is added only when it is stored and non-empty, and only if
                    // the view model accepts the message; the same acceptance check is made before
                    // every locally built message reaches the adapter.
                    if (sayHello != null && !"".equals(sayHello)) {
                        long dataCenterId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                        String appId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                        String roomCodeNew = ChatRoomHelper.genRoomCode(dataCenterId, SdkConstants.MERCHANT_ID, appId);
                        ChatMessage introduce = ChatMessageHelper.buildIntroduceMessage(roomCodeNew, sayHello);
                        if (viewModel.addChatMessage(introduce)) {
                            messageAdapter.addData(introduce);
                        }
                    }
                }

            } else { //初始化失败，显示重试
                tvInit.setText(R.string.kefu_init_failed);
                btnInit.setVisibility(View.VISIBLE);
            }
        });

        /**获取聊天消息成功，接下来获取常见问题！
         */
        viewModel.messageLiveData.observe(getViewLifecycleOwner(), chatMessages -> {
            //获取消息成功
            messageAdapter.addData(chatMessages);

            String roomCode = XfStoreMerchant.getRoomCode();

            //欢迎语
            String introduce = XfStoreMerchant.getString(XfStoreMerchant.INTRODUCE);
            if (introduce != null && !"".equals(introduce)) {
                ChatMessage chatMessage = ChatMessageHelper.buildIntroduceMessage(roomCode, introduce);
                if (viewModel.addChatMessage(chatMessage)) {
                    messageAdapter.addData(chatMessage);
                }
            }

            //开启'精通问题'请求
            viewModel.getQuestionList(SdkConstants.MERCHANT_ID, XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0), 0, null);

            //滚动到列表最后
            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
        });

        /**获得用户所属得客服信息
         */
        viewModel.kefuInfoLiveData.observe(getViewLifecycleOwner(), kefuInfo -> {
            if (kefuInfo != null) {
                //记录登录客服的信息
                this.staffInfo = kefuInfo;
            }
        });

        /**类型列表
         */
        viewModel.kefuTypeLiveData.observe(getViewLifecycleOwner(), skills -> {
            // One topic is stored and used at once; several topics open the picker, whose listener
            // requests questions after a choice; a null or empty list stores 0.
            if (skills != null && skills.size() != 0) {
                if (skills.size() == 1) {//是一类话题
                    XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, skills.get(0).kefuType);
                    //获取问题列表，需要类型id
                    viewModel.getQuestionList(SdkConstants.MERCHANT_ID, XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0), 0, null);//题目的列表
                } else {//选择不同的话题
                    //显示话题选择Dialog
                    SkillPickerDialog skillPickerDialog = new SkillPickerDialog(activity, skills,
                            new SkillPickListener(KefuFragment.this));
                    skillPickerDialog.show(getChildFragmentManager());
                }
            } else {//不存在话题
                XfStoreMerchant.setLong(XfStoreMerchant.KEFU_TYPE, 0);
            }
        });

        /**问题回答
         */
        viewModel.questionLiveData.observe(getViewLifecycleOwner(), questionAnswer -> {
            if (questionAnswer != null) {
                ChatMessage questionMessage = ChatMessageHelper.buildQuestionMessage(XfStoreMerchant.getRoomCode(), questionAnswer.id, questionAnswer.question);
                if (viewModel.addChatMessage(questionMessage)) {
                    messageAdapter.addData(questionMessage);
                    rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                }
            }
        });

        /**问题栏，只初始化一次
         */
        viewModel.questionBarLiveData.observe(getViewLifecycleOwner(), questions -> {
            // The question bar is built only from the first non-empty list; later emissions are
            // ignored because questionBarAdapter is already set.
            if (questions != null && questions.size() > 0 && questionBarAdapter == null) {
                rvQuestion.setVisibility(View.VISIBLE);
                LinearLayoutManager questionLayoutManager = new LinearLayoutManager(activity);
                questionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvQuestion.setLayoutManager(questionLayoutManager);
                questionBarAdapter = new QuestionBarRecyclerViewAdapter(activity, questions);
                rvQuestion.setAdapter(questionBarAdapter);
            }
        });

        /**获取商户配置信息
         */
        viewModel.settingLiveData.observe(getViewLifecycleOwner(), merchantSetting -> {
            // The rate button is only ever shown here, never hidden, so a later setting with rate
            // false leaves it visible.
            if (merchantSetting != null) {
                //允许评价
                if (merchantSetting.rate)
                    btnRate.setVisibility(View.VISIBLE);
            }
        });

        // Places the emoji picker in the emoji panel; this fragment implements the library's click
        // and backspace listener interfaces, which route picks into the message box.
        setEmojiFragment(false);
    }

    /**
     * Needs all four permissions; if any is missing it asks for them, and the permission callback
     * calls this method again 500 ms after every one is granted. The capture goes to a file named
     * by the current time in milliseconds with a .jpg suffix, in the app's external files "cache"
     * directory, and the result is handled by onCameraResult.
     */
    private void cameraImagePick() {
        String[] requestPermissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        //判断是否有存储和相机权限
        if (PermissionHelper.hasPermissions(activity, requestPermissions)) {
            //将要保存图片的路径
            outputFile = new File(activity.getExternalFilesDir("cache").getPath(),
                    DateHelper.currentTimeMillis() + ".jpg");
            //启动相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri = null;
            //适配Android N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", outputFile);
            } else {
                photoUri = Uri.fromFile(outputFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraActivityLauncher.launch(intent, null);
        } else {
            cameraPermissionLauncher.launch(requestPermissions, null);
        }
    }

    /**
     * Uses the same permission round trip as the camera path, but opens the system image picker;
     * its result is read back from MediaStore in the photo launcher callback rather than from
     * outputFile.
     */
    void photoImagePick() {
        String[] requestPermissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        //判断是否有存储和相机权限
        if (PermissionHelper.hasPermissions(activity, requestPermissions)) {
            //将要保存图片的路径
            outputFile = new File(activity.getExternalFilesDir("cache").getPath(),
                    DateHelper.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            photoActivityLauncher.launch(intent, null);
        } else {
            photoPermissionLauncher.launch(requestPermissions, null);
        }
    }

    /**
     * Returns true when the message was recorded and shown. With no room code it sends a build
     * signal, stores the arguments in the waitSend fields and returns false, and the BUILD_SIGNAL
     * broadcast later retries them. With a room but no order it also sends a build signal, then
     * carries on. With delay true the message is only recorded and shown, and this method never
     * sends it.
     */
    boolean sendMessage(boolean delay, int contentType, String content) {
        String roomCode = XfStoreMerchant.getRoomCode();
        if (roomCode == null) {
            //如果房间号为空，需要重建
            SocketManager.sendBuildSignal(XfLang.getLang(activity));
            waitSendDelaySend = delay;
            waitSendContentType = contentType;
            waitSendContent = content;
            return false;
        }
        if (!orderBuilt) {//尚未建单，发送建单信号
            SocketManager.sendBuildSignal(XfLang.getLang(activity));
        } else {//已建单，清空待发送的消息
            waitSendDelaySend = false;
            waitSendContentType = -1;
            waitSendContent = null;
        }

        //创建聊天消息
        String messageUuid = UUID.randomUUID().toString();
        long sendTime = DateHelper.currentTimeMillis();
        String appId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
        String bcKey = XfStoreMerchant.getString(XfStoreMerchant.USER_NAME);
        String staffKey = XfStoreMerchant.getString(XfStoreMerchant.KEFU_INFO);
        long skillId = XfStoreMerchant.getLong(XfStoreMerchant.KEFU_TYPE, 0);
        ChatMessage chatMessage = ChatMessageHelper.buildSendMessage(roomCode, messageUuid, sendTime,
                appId, bcKey, null, staffKey, null, null, skillId, contentType, content,
                0, -1, -1, false, null, false);

        //记录消息
        if (viewModel.addChatMessage(chatMessage)) {
            //添加消息到adapter
            messageAdapter.addData(chatMessage);

            //强迫定位到最后一篇
            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);

            //发送消息
            if (!delay) {
                // The text is sent as bytes in the platform default charset, which on Android is
                // UTF-8.
                SocketManager.sendMsg(SdkConstants.MERCHANT_ID, skillId, sendTime, messageUuid, roomCode, appId,
                        bcKey, staffKey, ProtocolBase.CONTENT_TYPE.forNumber(contentType), content.getBytes());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each call replaces whatever picker is already in the emoji panel; the flag travels under the
     * argument key the emoji library reads, and false asks it for its own emoji images.
     */
    private void setEmojiFragment(boolean useSystemDefault) {
        //在这个Fragment里又显示一个Fragment（使用子Fragment只需要多传递一个参数getChildFragmentManager()到FragmentTransaction）
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = new EmojiconsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("useSystemDefaults", useSystemDefault);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.layout_emoji, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Only a cancel is ignored; any other result code is treated as a capture. org.json removes a
     * key that is put with a null value, so the JSON sent holds only filePath, and the message is
     * recorded and shown with delay true, so it is not sent here.
     */
    public void onCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_CANCELED)
            return;
        layoutAdd.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thumbnailUrl", null);
            jsonObject.put("imageUrl", null);
            jsonObject.put("filePath", outputFile.getPath());
            sendMessage(true, SdkConstants.MESSAGE_TYPE_IMAGE, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = requireActivity();
        //权限请求回调:启动相机
        cameraPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Handle Permission granted/rejected
                        int permissionCount = 0;
                        for (Boolean agree : result.values()) {
                            if (agree) {
                                permissionCount++;
                            }
                        }
                        if (permissionCount == result.size()) {
                            // The retry is posted with a 500 ms delay on the main looper rather
                            // than made inside the result callback.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cameraImagePick();
                                }
                            }, 500);
                        }
                    }
                }
        );
        //权限请求回调:选择图片
        photoPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // Handle Permission granted/rejected
                        int permissionCount = 0;
                        for (Boolean agree : result.values()) {
                            if (agree) {
                                permissionCount++;
                            }
                        }
                        if (permissionCount == result.size()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    photoImagePick();
                                }
                            }, 500);
                        }
                    }
                }
        );
        cameraActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCameraResult);
        photoActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_CANCELED)
                    return;

                if (result.getData() != null) {
                    layoutAdd.setVisibility(View.GONE);
                    try {
                        String filePath = null;
                        Uri originalUri = result.getData().getData();        //获得图片的uri

                        if (originalUri != null) {
                            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};

                            // A null cursor or an empty first row throws here, and the outer catch
                            // swallows it, so nothing is sent.
                            Cursor cursor = requireActivity().getContentResolver().query(originalUri, projection, null, null, null);
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            filePath = cursor.getString(columnIndex);
                            cursor.close();
                        } else {
                            filePath = result.getData().getAction();
                            if (filePath != null) {
                                filePath = filePath.replace("file://", "");
                            }
                        }
                        // As on the camera path, only filePath survives in the JSON, and the image
                        // message is recorded with delay true.
                        if (filePath != null) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("thumbnailUrl", null);
                                jsonObject.put("imageUrl", null);
                                jsonObject.put("filePath", filePath);
                                sendMessage(true, SdkConstants.MESSAGE_TYPE_IMAGE, jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three init steps must stay in this order: widgets must exist before the observers
        // touch them, and the view model must exist before initData calls init on it.
        View view = LayoutInflater.from(activity).inflate(R.layout.kefu_fragment_main, container, false);
        //初始化界面
        initView(view);
        //初始化监听者
        initObserve();
        //初始化数据,已经按照不同的序列请求服务端
        initData();
        return view;
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Action 0 is a key-down for DEL, so the box deletes one character or the selection
        // exactly as a keyboard backspace would.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        etMessage.dispatchKeyEvent(event);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        if (etMessage == null || emojicon == null) {
            return;
        }

        // With no cursor, getSelectionStart is -1 and the emoji is appended; otherwise it replaces
        // the selection, and min and max handle a backwards selection, so start 5 and end 2
        // replace characters 2 to 5.
        int start = etMessage.getSelectionStart();
        int end = etMessage.getSelectionEnd();
        if (start < 0) {
            etMessage.append(emojicon.getEmoji());
        } else {
            Editable editable = etMessage.getText();
            // The full string length is passed because one emoji can be two UTF-16 chars.
            editable.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /**
     * Handles SDK events while the fragment is resumed; list and view-model updates for server
     * messages are posted to the message list's queue.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case SdkConstants.MESSAGE_ID_ACTION: // 用户发送的消息已发送到服务器，并已成功接收
                    String messageUUID = intent.getStringExtra("messageUUID");
                    // -1 for the id and 0 for the status are the defaults when the sender leaves
                    // them out.
                    long messageId = intent.getLongExtra("messageId", -1);
                    int status = intent.getIntExtra("status", 0);
                    rvMessage.post(() -> {
                        viewModel.changeMessageId(messageUUID, messageId, status);
                        messageAdapter.changeMessageId(messageUUID, messageId, status);
                    });
                    break;
                case SdkConstants.BUILD_SIGNAL_ACTION: // 创建房间
                    // From here on sendMessage stops sending build signals and clears the waiting
                    // message when it next runs.
                    orderBuilt = true;
                    // The queued message is sent again 600 ms after the build signal arrives, and
                    // only if one is still waiting; the input box is cleared once it is sent.
                    rvMessage.postDelayed(new KefuFragmentSendWaitingRunnable(new MessageReceiver(KefuFragment.this)), 600);
                    break;
                case SdkConstants.MESSAGE_NEW_ACTION: // 收到新消息
                    ChatMessage message = (ChatMessage) intent.getSerializableExtra("msg");
                    XfLog.debug(TAG, "0 thread ");
                    String roomCodeCurrent = XfStoreMerchant.getRoomCode();
                    // Messages for any room other than the stored one are dropped, and nothing is
                    // shown while no room code exists.
                    if (roomCodeCurrent != null && roomCodeCurrent.equals(message.roomCode)) {
                        rvMessage.post(() -> {
                            //记录消息
                            viewModel.addCsMessage(message);
                            //更新消息adapter列表
                            messageAdapter.addData(message);
                            //通知滑动到列表尾部
                            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                        });
                    }
                    break;
                case SdkConstants.COMMON_PROBLEM_ACTION: // 获取常见问题回答
                    long parent = intent.getLongExtra("parent", -1);
                    // Only a real parent id (not the -1 default) whose stored problem has children
                    // produces output: an answer bubble with the problem's question and a list
                    // message of its children, using the same locally generated room code as the
                    // welcome message when none is stored.
                    if (parent != -1) {
                        CommonProblemModel model = new CommonProblemModel();
                        CommonProblem problem = model.getById(parent);
                        if (problem.hasChild) {
                            String roomCodeTemp = XfStoreMerchant.getRoomCode();
                            if (roomCodeTemp == null) {
                                long dataCenterId = XfStoreMerchant.getLong(XfStoreMerchant.DATA_CENTER_ID);
                                String appId = XfStoreMerchant.getString(XfStoreMerchant.USER_INFO);
                                roomCodeTemp = ChatRoomHelper.genRoomCode(dataCenterId, SdkConstants.MERCHANT_ID, appId);
                            }
                            ChatMessage answerMessage = ChatMessageHelper.buildAnswerMessage(roomCodeTemp, problem.question);
                            if (viewModel.addChatMessage(answerMessage)) {
                                messageAdapter.addData(answerMessage);
                            }
                            ChatMessage commonProblemMessage = ChatMessageHelper.buildCommonProblemMessage(roomCodeTemp, parent);
                            if (viewModel.addChatMessage(commonProblemMessage)) {
                                messageAdapter.addData(commonProblemMessage);
                            }
                            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                        }
                    }
                    break;
                case SdkConstants.QUESTION_ACTION: // 精通问题
                    long questionId = intent.getLongExtra("questionId", -1);
                    // A question id of -1 means the extra was missing, and nothing is added.
                    if (questionId != -1) {
                        String questionName = intent.getStringExtra("questionName");
                        ChatMessage questionChatMessage = ChatMessageHelper.buildQuestionMessage(XfStoreMerchant.getRoomCode(), questionId, questionName);
                        if (viewModel.addChatMessage(questionChatMessage)) {
                            messageAdapter.addData(questionChatMessage);
                            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                        }
                    }
                    break;
                case SdkConstants.QUESTION_NOTIFY_ACTION: // 精通问题
                    rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                    break;
                case SdkConstants.ANSWER_ACTION: // 回答问题
                    String answer = intent.getStringExtra("answer");
                    // A missing answer extra is ignored.
                    if (answer != null) {
                        ChatMessage answerChatMessage = ChatMessageHelper.buildAnswerMessage(XfStoreMerchant.getRoomCode(), answer);
                        if (viewModel.addChatMessage(answerChatMessage)) {
                            messageAdapter.addData(answerChatMessage);
                            rvMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                        }
                    }
                    break;
                case SdkConstants.MESSAGE_STATUS_ACTION: // 信息状态更新
                    // 抛到主线程处理，避免线程不安全问题
                    long cusMessageId = intent.getLongExtra("messageId", -1);
                    int cusStatus = intent.getIntExtra("status", 1);
                    rvMessage.post(() -> messageAdapter.changeMessageStatus(cusMessageId, cusStatus));
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        //重置未读消息记录
        BelmeVel.resetUnreadMsgNum();
        //取消广播监听
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        //重置未读消息记录
        BelmeVel.resetUnreadMsgNum();
        //注册广播监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(SdkConstants.BUILD_SIGNAL_ACTION); // 创建房间
        filter.addAction(SdkConstants.CUSTOMER_JOIN_ACTION); // 客人加入
        filter.addAction(SdkConstants.MESSAGE_NEW_ACTION); // 获取聊天信息
        filter.addAction(SdkConstants.MESSAGE_ID_ACTION); // 发送消息回调
        filter.addAction(SdkConstants.MESSAGE_STATUS_ACTION); // 信息状态更新
        filter.addAction(SdkConstants.COMMON_PROBLEM_ACTION); // 获取常见问题回答
        filter.addAction(SdkConstants.QUESTION_ACTION); // 精通问题
        filter.addAction(SdkConstants.QUESTION_NOTIFY_ACTION); // 精通问题 notice
        filter.addAction(SdkConstants.ANSWER_ACTION); // 回答问题
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Gives the list-updating runnables (KefuFragment*Runnable) the fragment they act on.
     */
    static final class MessageReceiver {
        final KefuFragment fragment;

        MessageReceiver(KefuFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Gives KefuFragmentPhotoPickRunnable the fragment whose photo picker it opens.
     */
    static final class PhotoPickCallback {
        final KefuFragment fragment;

        PhotoPickCallback(KefuFragment fragment) {
            this.fragment = fragment;
        }
    }
}
