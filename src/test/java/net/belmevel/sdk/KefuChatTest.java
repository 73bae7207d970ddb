/*
 * Runs the customer-service chat SDK end to end under Robolectric against a ChatServer stub that
 * serves its HTTP API and its socket. setUp registers one merchant, one skill group with one
 * agent, and initializes BelmeVel with the stub's API base. Each test opens KefuActivity through
 * open, which also runs the SocketService the SDK asks to start. The test then changes the stub's
 * rooms, messages and receipts and polls the screen or the local message store. waitFor idles the
 * main looper 100 ms on each round, while waitOffTheScreen polls with the looper held, for orders
 * where the screen must not run. find, shown and status walk the view tree for visible text.
 */
package net.belmevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.etc.commons.im.protobuf.ProtocolBase.CMD;
import com.etc.commons.im.protobuf.ProtocolBase.CONTENT_TYPE;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import net.belmevel.sdk.a.CacheHelper;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.a.XfCrypt;
import net.belmevel.sdk.a.XfLang;
import net.belmevel.sdk.adapter.ChatMessageRecyclerViewAdapter;
import net.belmevel.sdk.entity.ChatMessage;
import net.belmevel.sdk.model.AppraiseModel;
import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.model.ChatRoomModel;
import net.belmevel.sdk.model.EntryModel;
import net.belmevel.sdk.model.KefuModel;
import net.belmevel.sdk.model.MerchantModel;
import net.belmevel.sdk.model.OfflineMessageModel;
import net.belmevel.sdk.model.QuestionModel;
import net.belmevel.sdk.retrofit.ApiCallback;
import net.belmevel.sdk.retrofit.ApiConfig;
import net.belmevel.sdk.service.SocketService;
import net.belmevel.sdk.ui.KefuActivity;
import net.belmevel.sdk.ui.KefuFragment;
import net.belmevel.sdk.ui.WebViewActivity;
import net.belmevel.sdk.viewholder.MessageItemViewHolder;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.chat.ChatServer;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KefuChatTest {
    /**
     * The merchant key registered on the stub and passed to BelmeVel.init; the error test also
     * asks for settings and merchant info by it.
     */
    private static final String KEY = "kefu-test";
    /**
     * Returned by the stub as the merchant's welcome text; tests wait for it as the sign that the
     * chat has loaded.
     */
    private static final String WELCOME = "您好，欢迎咨询在线客服";
    private ChatServer server;
    /**
     * Kept so tearDown and close can destroy the running service; null when no service runs.
     */
    private ServiceController<SocketService> service;
    /**
     * The latest chat screen, replaced by each open; tests pause, resume and recreate it through
     * this controller.
     */
    private ActivityController<KefuActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Only one skill group and one agent at first, so the group picker is skipped. The final
        // false is passed as true by the tests that need rating.
        server = new ChatServer(0, 0).merchant(KEY, 1001, 7, "XVPN", WELCOME, false)
                .skillGroup(3, "账号问题").agent("agent-7", 7, "客服小美", 3).start();
        BelmeVel.init(RuntimeEnvironment.getApplication(), server.apiBase(), KEY);
    }

    @After
    public void tearDown() {
        // A test that never opened the chat leaves this null.
        if (service != null) {
            service.destroy();
        }
        server.close();
    }

    @Test
    public void openShowsHistoryAndWelcome() {
        // Builds the room with its agent on the server before the screen opens, so the messages
        // added next come back as history.
        String room = server.openRoom("u1", "agent-7");
        server.addGuestMessage(room, "我的账号登录不了");
        server.sendAgentText(room, "请提供您的账号");
        // Arguments as used across the tests: id, parent id, skill group, title, answer, then the
        // kind; here 3, which shows the answer as a message.
        server.question(11, 0, 3, "如何修改密码？", "在“我的”里修改密码", 3);

        KefuActivity activity = open("u1");

        waitFor("history, welcome and questions", () -> shown(activity, "我的账号登录不了") && shown(activity, "请提供您的账号")
                && shown(activity, WELCOME) && shown(activity, "如何修改密码？"));
        // The loading layout is hidden once the chat is ready.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_init).getVisibility());
        assertTrue(server.isOnline("u1"));
    }

    @Test
    public void sentTextIsAcknowledgedThenUnreadThenRead() {
        KefuActivity activity = open("u2");
        waitFor("login and welcome", () -> server.isOnline("u2") && shown(activity, WELCOME));
        String room = server.roomCode("u2");

        send(activity, "你好，我想咨询"); // no conversation yet: the SDK has one built, then sends
        waitFor("conversation built, text acknowledged", () -> "未读".equals(status(activity, "你好，我想咨询")));
        // The box is emptied after a send.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_message)).getText().toString());
        assertEquals("agent-7", server.agentOf(room));
        // The line that introduces the assigned agent is added to the list.
        assertTrue(shown(activity, "客服小美为您服务"));

        send(activity, "订单号123");
        View list = activity.findViewById(R.id.rv_message); // laid out now, before the answer can be handled
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The row shows the sending label because the list was laid out before the acknowledgement
        // could be handled.
        assertEquals("发送中", status(activity, "订单号123"));
        waitFor("acknowledged", () -> "未读".equals(status(activity, "订单号123")));
        // Index 1 because the first text of this test is the server's message 0.
        ChatServer.Message sent = server.messages(room).get(1);
        assertEquals("订单号123", sent.content);

        server.markDelivered(room);
        // Delivery sets status 2 in the local store, yet the label below still reads as unread.
        waitFor("received by the agent", () -> new ChatMessageModel().dbGetByUUID(sent.uuid).status == 2);
        assertEquals("未读", status(activity, "订单号123"));
        server.markRead(room);
        // One read receipt marks both texts read.
        waitFor("read by the agent", () -> "已读".equals(status(activity, "你好，我想咨询")) && "已读".equals(status(activity, "订单号123")));
    }

    @Test
    public void receivesAgentTextTipAndEnd() {
        String room = server.openRoom("u3", "agent-7");
        KefuActivity activity = open("u3");
        waitFor("login", () -> server.isOnline("u3") && shown(activity, WELCOME));

        ChatServer.Message reply = server.sendAgentText(room, "请问有什么可以帮您？");
        String tip = server.sendTip(room, "客服正在为您查询");
        // tip and end are ids the client must acknowledge, as reply.uuid is.
        String end = server.endConversation(room);

        waitFor("shown", () -> shown(activity, "请问有什么可以帮您？") && shown(activity, "客服正在为您查询") && shown(activity, "本次会话已结束"));
        // reply.status is the stub's live copy; 3 means the client reported it read.
        waitFor("acknowledged and read", () -> server.acked(CMD.Message_Request, reply.uuid) && server.acked(CMD.Message_Tips, tip)
                && server.acked(CMD.Quit_SingleChat, end) && reply.status == 3);
    }

    @Test
    public void anOlderOfflineCopyDoesNotTakeAReadMessageBack() {
        String room = server.openRoom("u12", "agent-7");
        KefuActivity activity = open("u12");
        waitFor("login", () -> server.isOnline("u12") && shown(activity, WELCOME));
        ChatServer.Message reply = server.sendAgentText(room, "您的问题已处理");
        waitFor("read", () -> reply.status == 3);

        // Destroying the service drops the socket, so the next message waits on the server.
        service.destroy();
        waitFor("offline", () -> !server.isOnline("u12"));
        reply.status = 1; // the server's copy lags behind the read receipt
        server.sendAgentText(room, "还有其他问题吗？"); // comes with the offline messages, after the older copy
        // Built without the intent, then started by hand, so the client logs in again and fetches
        // the offline list.
        service = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
        waitFor("the offline message", () -> shown(activity, "还有其他问题吗？"));
        // The local status stays 3 (read) though the stub's copy, listed before the new text, says
        // 1.
        assertEquals(3, new ChatMessageModel().dbGetByUUID(reply.uuid).status);
    }

    @Test
    public void aTextStoredFromTheOfflineListThenDeliveredLiveIsAcknowledgedAndRead() {
        String room = server.openRoom("u20", "agent-7");
        KefuActivity activity = open("u20");
        // the client takes its login answer, and hears its disconnect, before the next login
        waitFor("login", () -> server.isOnline("u20") && "u20".equals(SdkConstants.LOGIN) && shown(activity, WELCOME));
        service.destroy();
        waitFor("offline", () -> !server.isOnline("u20") && SdkConstants.LOGIN == null);
        // Sent while the client is logged out, so it goes to the offline list.
        ChatServer.Message reply = server.sendAgentText(room, "请稍等，正在查询"); // kept for the offline list
        service = Robolectric.buildService(SocketService.class).create().startCommand(0, 1);

        // the screen does not run meanwhile, as when both copies come before it draws
        waitOffTheScreen("stored from the offline list", () -> new ChatMessageModel().dbGetByUUID(reply.uuid) != null);
        // Same uuid as the copy stored from the offline list.
        server.deliver(room, reply); // then the same text comes live
        // The main looper stays held, so the acknowledgement must come from the socket's own
        // handling.
        waitOffTheScreen("acknowledged", () -> server.acked(CMD.Message_Request, reply.uuid));
        // Only now may the screen run; showing the text marks it read on both sides.
        waitFor("read", () -> reply.status == 3 && new ChatMessageModel().dbGetByUUID(reply.uuid).status == 3);
    }

    @Test
    public void picksTheServiceGroupOnlyWhenThereAreSeveral() {
        server.question(21, 0, 3, "账号被锁怎么办？", "请联系客服解锁", 3).question(22, 0, 5, "充值没到账？", "请提供订单号", 3);
        KefuActivity single = open("u5"); // one group: taken without asking
        waitFor("that group's questions", () -> shown(single, "账号被锁怎么办？"));
        // No picker dialog is added when only one group exists.
        assertNull(childFragment(single, "SkillPickerDialog"));
        // Leaves as a user would before another user opens the chat.
        close();

        // A second group with its own agent makes the picker appear.
        server.skillGroup(5, "充值问题").agent("agent-9", 9, "客服小王", 5);
        KefuActivity several = open("u6");
        waitFor("the group picker", () -> find(dialogView(several, "SkillPickerDialog"), "充值问题") != null);
        find(dialogView(several, "SkillPickerDialog"), "充值问题").performClick();
        waitFor("the chosen group's questions", () -> shown(several, "充值没到账？") && childFragment(several, "SkillPickerDialog") == null);
        // Only the chosen group's question is listed; group 3's question is not.
        assertFalse(shown(several, "账号被锁怎么办？"));

        waitFor("login", () -> server.isOnline("u6"));
        send(several, "我充值了50元"); // the conversation is asked of the chosen group
        waitFor("an agent of that group", () -> shown(several, "客服小王为您服务"));
        // The agent comes from the chosen group 5.
        assertEquals("agent-9", server.agentOf(server.roomCode("u6")));
    }

    @Test
    public void guidedQuestionsOpenTheirLevelsAnswersAndLinks() {
        // Kind 4 opens the next level (children name 31 as parent), kind 3 shows the answer as a
        // message, and kind 2 opens the answer as a link.
        server.question(31, 0, 3, "如何续费？", "", 4).question(32, 31, 3, "支付宝续费", "在“我的-续费”里选择支付宝", 3)
                .question(33, 31, 3, "续费说明", "https://help.example/renew", 2);
        KefuActivity activity = open("u7");
        waitFor("the question list", () -> shown(activity, "咨询问题（热门问题）") && shown(activity, "如何续费？"));

        clickRow(activity.findViewById(R.id.rv_message), "如何续费？");
        waitFor("the next level", () -> shown(activity, "支付宝续费") && shown(activity, "续费说明"));
        clickRow(activity.findViewById(R.id.rv_message), "支付宝续费");
        waitFor("the answer as a message", () -> shown(activity, "在“我的-续费”里选择支付宝"));

        clickRow(activity.findViewById(R.id.rv_message), "续费说明");
        // A link question starts WebViewActivity instead of adding a message.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        // The page's WebView is the first child of its content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://help.example/renew", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void ratesTheAgentWhenTheMerchantAllowsIt() {
        // Registers the merchant again with rating allowed.
        server.merchant(KEY, 1001, 7, "XVPN", WELCOME, true);
        server.openRoom("u8", "agent-7");
        KefuActivity activity = open("u8");
        View rate = activity.findViewById(R.id.btn_rate);
        waitFor("the rate button", () -> rate.getVisibility() == View.VISIBLE);
        // the button answers once the agent's details have arrived
        waitFor("the rating dialog", () -> childFragment(activity, "AppraiseDialog") != null || (rate.performClick() && false));
        View dialog = dialogView(activity, "AppraiseDialog");
        assertNotNull(find(dialog, "请对客服客服小美的服务做出评价"));

        RatingBar stars = dialog.findViewById(R.id.rating_bar);
        stars.setRating(0); // an empty rating is sent as it is (score 0), and the server refuses it
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("the server's answer", () -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the dialog stays open.
        assertNotNull(childFragment(activity, "AppraiseDialog"));

        stars.setRating(4);
        ((TextView) dialog.findViewById(R.id.et_content)).setText("很耐心");
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor("accepted and closed", () -> "评价成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())
                && childFragment(activity, "AppraiseDialog") == null);
        // The stub kept exactly one rating: user u8, agent id 7, four stars and the text.
        assertEquals(List.of(new ChatServer.Appraisal("u8", 7, 4, "很耐心")), server.appraisals());
    }

    @Test
    public void changesTheChatLanguage() {
        String room = server.openRoom("u9", "agent-7");
        KefuActivity activity = open("u9");
        waitFor("connected", () -> server.isOnline("u9") && shown(activity, WELCOME));

        activity.findViewById(R.id.nav_more).performClick();
        // The latest popup is the language menu opened by the more button.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the languages", () -> find(popup.getContentView(), "日语") != null);
        // The current language is highlighted in #348FEA.
        assertEquals(Color.parseColor("#348FEA"), ((TextView) find(popup.getContentView(), "中文简体")).getCurrentTextColor());
        find(popup.getContentView(), "日语").performClick();
        waitFor("changed", () -> !popup.isShowing());
        // The choice is stored on the server for the room and locally for the chat.
        assertEquals("ja", server.lang(room));
        assertEquals("ja", XfLang.getLang(activity));
    }

    @Test
    public void offlineMessagesAppearAndRaiseTheHostsUnreadCount() {
        String room = server.openRoom("u10", "agent-7");
        server.sendAgentText(room, "您的订单已处理"); // the guest is offline: kept for later
        server.sendAgentText(room, "还有其他问题吗？");
        List<Integer> heard = new CopyOnWriteArrayList<>();
        // The host listener receives unread counts.
        MessageListener host = heard::add;
        BelmeVel.addMessageListener(host);
        try {
            KefuActivity activity = open("u10");
            waitFor("the offline messages", () -> shown(activity, "您的订单已处理") && shown(activity, "还有其他问题吗？"));
            // The last count must be 2, one for each offline message; earlier calls may carry
            // smaller counts.
            waitFor("the host told", () -> !heard.isEmpty() && heard.get(heard.size() - 1) == 2);
        } finally {
            BelmeVel.removeMessageListener(host);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // images really decoded, so a broken one fails
    public void sendsAPickedImageAndShowsABrokenOneAsItsPlaceholder() throws Exception {
        String room = server.openRoom("u11", "agent-7");
        // Granted in advance so the photo picker path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KefuActivity activity = open("u11");
        waitFor("connected", () -> server.isOnline("u11") && shown(activity, WELCOME));
        File photo = new File(activity.getCacheDir(), "photo.png");
        // A valid 40 by 30 PNG; the file below has text bytes with a PNG name.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        File broken = new File(activity.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), "not an image".getBytes(StandardCharsets.UTF_8));

        pickImage(activity, photo);
        pickImage(activity, broken);
        // The broken file is uploaded and sent like the valid one.
        waitFor("both uploaded and sent", () -> server.messages(room).size() == 2
                && server.messages(room).stream().allMatch(m -> m.content.contains("imageUrl")));
        Set<String> served = new HashSet<>(); // the server keeps each file and serves it back
        for (ChatServer.Message sent : server.messages(room)) {
            assertEquals(CONTENT_TYPE.IMAGE_VALUE, sent.contentType);
            String url = new JSONObject(sent.content).getString("imageUrl");
            // The same URL serves as both thumbnail and full image.
            assertEquals(url, new JSONObject(sent.content).getString("thumbnailUrl"));
            try (InputStream in = new URL(url).openStream()) {
                // Base64 text gives bytes an equality that a Set can compare.
                served.add(Base64.getEncoder().encodeToString(in.readAllBytes()));
            }
        }
        assertEquals(Set.of(Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath())),
                Base64.getEncoder().encodeToString(Files.readAllBytes(broken.toPath()))), served);
        waitFor("shown, the broken one as its placeholder", () -> {
            List<ImageView> covers = covers(activity.findViewById(R.id.rv_message), new ArrayList<>());
            // The first cover is the real image, with ratio 40 / 30 = 4/3; the second is the grey
            // placeholder.
            return covers.size() == 2 && covers.get(0).getDrawable() instanceof BitmapDrawable
                    && ratio(((BitmapDrawable) covers.get(0).getDrawable()).getBitmap()) == 4 / 3f
                    && isBrokenPlaceholder(covers.get(1).getDrawable());
        });
    }

    @Test
    public void emojiGoIntoTheMessageBoxAndBackspaceTakesThemOut() {
        KefuActivity activity = open("u12");
        waitFor("welcome", () -> shown(activity, WELCOME));
        EditText input = activity.findViewById(R.id.et_message);
        input.setText("你好");
        // Cursor after both characters, so emoji go at the end.
        input.setSelection(2);

        activity.findViewById(R.id.btn_emoji).performClick();
        View panel = activity.findViewById(R.id.layout_emoji);
        waitFor("the emoji panel", () -> find(panel, "😀") != null);
        // Emoji are rows of an adapter view, so they are clicked as items.
        clickRow(panel, "😀");
        clickRow(panel, "😂");
        assertEquals("你好😀😂", input.getText().toString());
        // One backspace removes the whole last emoji, which spans two chars, not half of it.
        find(panel, "⌫").performClick();
        assertEquals("你好😀", input.getText().toString());
        find(panel, "⌫").performClick();
        find(panel, "⌫").performClick();
        // The next two remove 😀 and then 好, leaving 你.
        assertEquals("你", input.getText().toString());
    }

    @Test
    public void aServerErrorReachesTheCallerAsAFailure() {
        ApiServer other = ApiServer.start(0); // serves none of the chat's paths: each answers 404
        // Points the SDK's API calls at the other stub.
        ApiConfig.BASE_URL_API = other.baseUrl();
        List<String> heard = new CopyOnWriteArrayList<>();
        try {
            // Each call is tagged, so the list names any call that answered otherwise.
            new EntryModel().getConnectEntry("u13", heard("entry", heard));
            new KefuModel().kefuInfo(1001, "agent-7", heard("agent", heard));
            new KefuModel().kefuTypeList(1001, heard("types", heard));
            new KefuModel().skillList(1001, heard("groups", heard));
            new MerchantModel().getCommonProblem(heard("problems", heard));
            new MerchantModel().getInfo(KEY, heard("merchant", heard));
            new MerchantModel().getSettingByMchId(1001, heard("settings by id", heard));
            new MerchantModel().getSettingByMchKey(KEY, heard("settings by key", heard));
            new OfflineMessageModel().offlineMessagePageQuery("room", 1001, 0, 20, heard("offline", heard));
            new QuestionModel().getQuestion(1001, 3, 0, heard("questions", heard));
            new AppraiseModel().submit(1001, "u13", 7, 5, "", heard("rating", heard));
            new ChatRoomModel().changeRoomLang(1001, "u13", "ja", heard("language", heard));
            new ChatRoomModel().queryChatRoom("u13", heard("room", heard));
            // One answer is expected from each of the 13 calls.
            waitFor("every answer", () -> heard.size() == 13);
        } finally {
            other.stop();
        }
        // Every answer must be a failure with code 404, passed as a string.
        assertTrue(heard.toString(), heard.stream().allMatch(answer -> answer.endsWith(" failed 404")));
    }

    @Test
    public void aTextAnsweredWhileTheChatIsAwayShowsUnread() {
        KefuActivity activity = open("u14");
        waitFor("login and welcome", () -> server.isOnline("u14") && shown(activity, WELCOME));
        send(activity, "你好");
        waitFor("conversation built", () -> "未读".equals(status(activity, "你好")));
        String room = server.roomCode("u14");

        send(activity, "订单号456");
        screen.pause(); // left at once: the answer comes while the chat does not listen
        // Status 1 in the local store means the server acknowledged the text while the chat was
        // paused.
        waitFor("acknowledged", () -> server.messages(room).stream().anyMatch(m -> "订单号456".equals(m.content)
                && new ChatMessageModel().dbGetByUUID(m.uuid).status == 1));
        screen.resume();
        idle(6000); // the row's resend check (5 s after it is shown) finds it sent
        // The label matches the stored status, not the sending state shown when the chat left.
        assertEquals("未读", status(activity, "订单号456"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageRowBoundAgainNeitherUploadsTwiceNorShowsALateImage() throws Exception {
        String room = server.openRoom("u15", "agent-7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KefuActivity activity = open("u15");
        waitFor("connected", () -> server.isOnline("u15") && shown(activity, WELCOME));
        File wide = new File(activity.getCacheDir(), "wide.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", wide);
        File tall = new File(activity.getCacheDir(), "tall.png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", tall);

        // The SDK's image cache; its file count is taken before the pick.
        File cache = new File(activity.getFilesDir(), "image");
        int cached = cache.exists() ? cache.list().length : 0;
        pickImage(activity, wide);
        ChatMessageRecyclerViewAdapter adapter = chat(activity).messageAdapter;
        // The picked image is the last item, still sending.
        int sending = adapter.getItemCount() - 1;
        assertTrue(adapter.getItem(sending).content.contains("wide.png"));
        ViewGroup list = activity.findViewById(R.id.rv_message);
        // A separate holder, bound twice at that position as when the list rebinds a row.
        MessageItemViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(sending));
        adapter.bindViewHolder(row, sending); // shown: its upload starts
        adapter.bindViewHolder(row, sending); // shown again (the list scrolled) while it uploads
        waitFor("sent and acknowledged", () -> server.messages(room).stream().anyMatch(m -> m.content.contains("wide.png")
                && new ChatMessageModel().dbGetByUUID(m.uuid).status == 1));
        idle(1000);
        // Exactly one new cache file after two binds: one upload.
        assertEquals(cached + 1, cache.list().length); // one upload, kept under its URL

        // A URL for the tall image on the stub; cacheImage stores it locally, so showing it needs
        // no fetch.
        String shown = server.apiBase() + "files/0/tall.png";
        CacheHelper.cacheImage(activity, shown, tall.getPath());
        // Both directions, since an outgoing row keeps JSON and an incoming one keeps the bare
        // URL.
        for (int inout : new int[] {SdkConstants.MESSAGE_IO_OUT, SdkConstants.MESSAGE_IO_IN}) {
            // A URL not yet cached, so its image is fetched only when a row shows it.
            String late = new ChatMessageModel().httpSyncUploadImage(wide.getPath()).url; // fetched when shown
            // View type as the adapter forms it: message type times 10 plus the direction.
            MessageItemViewHolder reused = adapter.createViewHolder(list, SdkConstants.MESSAGE_TYPE_IMAGE * 10 + inout);
            reused.onBindViewHolder(activity, imageMessage(inout, late), false);
            // Rebound to the cached tall image before the late fetch finishes.
            reused.onBindViewHolder(activity, imageMessage(inout, shown), false); // reused before that image came
            ImageView cover = reused.itemView.findViewById(R.id.iv_cover);
            // The fetched file is stored under the md5 of its URL.
            waitFor("the late image fetched", () -> new File(activity.getFilesDir(), "image/" + XfCrypt.md5(late)).exists());
            idle(1000);
            // The cover keeps the tall image, 30 / 40 = 0.75, not the late wide one at 4/3.
            assertEquals(3 / 4f, ratio(((BitmapDrawable) cover.getDrawable()).getBitmap()), 0.01f);
        }
    }

    @Test
    public void anIndonesianDeviceChatsInIndonesian() {
        Locale before = Locale.getDefault();
        // An Indonesian default locale, restored in finally so later tests keep theirs.
        Locale.setDefault(new Locale("id", "ID"));
        try {
            KefuActivity activity = open("u16");
            waitFor("login and welcome", () -> server.isOnline("u16") && shown(activity, WELCOME));
            send(activity, "Halo");
            waitFor("conversation built", () -> "未读".equals(status(activity, "Halo")));
            // The room's language on the server follows the device locale.
            assertEquals("id", server.lang(server.roomCode("u16")));

            activity.findViewById(R.id.nav_more).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            waitFor("the languages", () -> find(popup.getContentView(), "印尼语") != null);
            // The Indonesian entry is highlighted as current.
            assertEquals(Color.parseColor("#348FEA"), ((TextView) find(popup.getContentView(), "印尼语")).getCurrentTextColor());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void settingTheMessagesRedrawsTheList() {
        String room = server.openRoom("u17", "agent-7");
        server.addGuestMessage(room, "第一条");
        server.sendAgentText(room, "第二条");
        KefuActivity activity = open("u17");
        waitFor("history", () -> shown(activity, "第一条") && shown(activity, "第二条"));
        ChatMessageRecyclerViewAdapter adapter = chat(activity).messageAdapter;
        ChatMessage first = null;
        // Keeps the item whose content is the first text; if several matched, the last would win.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            first = "第一条".equals(adapter.getItem(i).content) ? adapter.getItem(i) : first;
        }

        // An empty list clears both rows from the screen.
        adapter.setData(new ArrayList<>());
        waitFor("an empty list", () -> !shown(activity, "第一条") && !shown(activity, "第二条"));
        adapter.setData(List.of(first));
        waitFor("only the given message", () -> shown(activity, "第一条") && !shown(activity, "第二条"));
    }

    @Test
    public void theChatTurnsWithADialogShown() {
        // Rating allowed and a second group, so the picker shows first.
        server.merchant(KEY, 1001, 7, "XVPN", WELCOME, true).skillGroup(5, "充值问题").agent("agent-9", 9, "客服小王", 5);
        KefuActivity activity = open("u18");
        waitFor("the group picker", () -> find(dialogView(activity, "SkillPickerDialog"), "账号问题") != null);
        screen.recreate(); // the screen asks again
        KefuActivity turned = screen.get();
        waitFor("the group picker again", () -> find(dialogView(turned, "SkillPickerDialog"), "账号问题") != null);
        find(dialogView(turned, "SkillPickerDialog"), "账号问题").performClick();
        close();

        server.openRoom("u19", "agent-7");
        KefuActivity rating = open("u19");
        View rate = rating.findViewById(R.id.btn_rate);
        // Clicks the button only while it is visible; the expression stays false, so the wait goes
        // on until the dialog exists.
        waitFor("the rating dialog", () -> childFragment(rating, "AppraiseDialog") != null
                || (rate.getVisibility() == View.VISIBLE && rate.performClick() && false));
        screen.recreate(); // the rating dialog closes, and opens again on a tap
        KefuActivity again = screen.get();
        waitFor("closed", () -> childFragment(again, "AppraiseDialog") == null);
        View rateAgain = again.findViewById(R.id.btn_rate);
        // Reopened by a tap once the button shows again.
        waitFor("the rating dialog again", () -> find(dialogView(again, "AppraiseDialog"), "请对客服客服小美的服务做出评价") != null
                || (rateAgain.getVisibility() == View.VISIBLE && rateAgain.performClick() && false));
    }

    /** Opens the chat as the host app does, and runs the socket service the SDK starts. */
    private KefuActivity open(String userId) {
        // A bare host activity to start the chat from, as an app would.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BelmeVel.startActivity(host, userId, "用户" + userId);
        // The chat screen is built from the intent the host started.
        screen = Robolectric.buildActivity(KefuActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        KefuActivity activity = screen.get();
        Intent[] started = new Intent[1];
        // The one-element array carries the service intent out of the lambda.
        waitFor("SocketService started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // Robolectric records the start but runs no service, so it is created and started here
        // with that intent.
        service = Robolectric.buildService(SocketService.class, started[0]).create().startCommand(0, 1);
        return activity;
    }

    private static KefuFragment chat(KefuActivity activity) {
        return (KefuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.kefu_fragment);
    }

    /** An image message as the list holds it, already sent. */
    private static ChatMessage imageMessage(int inout, String url) {
        ChatMessage message = new ChatMessage();
        message.type = SdkConstants.MESSAGE_TYPE_IMAGE;
        message.inout = inout;
        message.status = 1;
        // Incoming content is the bare URL; outgoing content is JSON with the same URL as
        // thumbnail and image.
        message.content = inout == SdkConstants.MESSAGE_IO_IN ? url : new JSONObject(Map.of("thumbnailUrl", url, "imageUrl", url)).toString();
        return message;
    }

    /** Lets the time pass, on the main looper's clock and for the work of other threads. */
    private static void idle(long millis) {
        long start = SystemClock.uptimeMillis();
        long until = System.currentTimeMillis() + millis;
        // Both clocks must pass. The looper clock moves only by waitFor's 100 ms idles, and wall
        // time by the 20 ms sleeps. For 6000, the looper reaches 6 s after 60 rounds, yet wall
        // time needs about 300, so the looper clock runs past the wait.
        waitFor("time to pass", () -> SystemClock.uptimeMillis() - start >= millis && System.currentTimeMillis() > until);
    }

    /**
     * Records "what succeeded" or "what failed" with the string code, in the order of arrival.
     */
    private static <T> ApiCallback<T> heard(String what, List<String> heard) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T res) {
                heard.add(what + " succeeded");
            }

            @Override
            public void onFailed(String code, String msg) {
                heard.add(what + " failed " + code);
            }
        };
    }

    /** Leaves the chat and stops the socket service, as before another user opens it. */
    private void close() {
        // Runs the screen to destroyed, so the next open starts clean.
        screen.pause().stop().destroy();
        service.destroy();
        service = null;
    }

    /** Picks a file as the gallery would answer with a file path. */
    private static void pickImage(KefuActivity activity, File file) {
        // Opens the attachment panel and its photo item, which must ask for ACTION_PICK.
        activity.findViewById(R.id.btn_add).performClick();
        activity.findViewById(R.id.item_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The file's path goes in as the result Intent's action, since Intent(String) sets the
        // action.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent("file://" + file.getPath()));
    }

    private static Fragment childFragment(KefuActivity activity, String tag) {
        // The dialogs are child fragments of the chat fragment, found by tag.
        KefuFragment chat = (KefuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.kefu_fragment);
        return chat.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The view of a dialog the chat shows, or null. */
    private static View dialogView(KefuActivity activity, String tag) {
        Fragment dialog = childFragment(activity, tag);
        return dialog == null ? null : dialog.getView();
    }

    /** Clicks the row of a list (ListView, GridView) that shows this text. */
    private static void clickRow(View root, String text) {
        View row = find(root, text);
        assertNotNull(text, row);
        // Climbs from the matching text to the view that is a direct child of the adapter view.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick runs the list's item listener with that row's position and id.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static List<ImageView> covers(View view, List<ImageView> found) {
        // Depth first, so covers come in view order.
        if (view.getId() == R.id.iv_cover) {
            found.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                covers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static float ratio(android.graphics.Bitmap bitmap) {
        return bitmap.getWidth() / (float) bitmap.getHeight();
    }

    /** kefu_image_broken: a grey shape. */
    private static boolean isBrokenPlaceholder(Drawable drawable) {
        // getColor is null when the shape has no color set; the default color is checked only when
        // it exists.
        return drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null
                && ((GradientDrawable) drawable).getColor().getDefaultColor() == 0xFFBDBDBD;
    }

    private static void send(KefuActivity activity, String text) {
        TextView input = activity.findViewById(R.id.et_message);
        input.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        // The condition is tested before each idle, so a met condition costs no looper time.
        waitOffTheScreen(what, () -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return false;
        });
    }

    /** Waits with the main looper held, so nothing reaches the screen meanwhile. */
    private static void waitOffTheScreen(String what, BooleanSupplier condition) {
        // Gives up after 15 s, failing with what was awaited; each round sleeps 20 ms without
        // running the looper.
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean shown(KefuActivity activity, String text) {
        return find(activity.findViewById(R.id.rv_message), text) != null;
    }

    /** The status label beside the sent text, "" when hidden, null when the text is not shown. */
    private static String status(KefuActivity activity, String text) {
        View content = find(activity.findViewById(R.id.rv_message), text);
        // Only a match on the message text view counts, so equal text in other views gives null.
        if (content == null || content.getId() != R.id.tv_message_content) {
            return null;
        }
        // The status label is found under the message text's parent.
        TextView status = ((View) content.getParent()).findViewById(R.id.tv_status);
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    private static View find(View view, String text) {
        if (view == null) {
            return null;
        }
        // Only visible text views count, and the text must match exactly; the first match in
        // depth-first order is returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
