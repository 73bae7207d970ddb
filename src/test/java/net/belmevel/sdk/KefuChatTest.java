package net.belmevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.etc.commons.im.protobuf.ProtocolBase.CMD;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.belmevel.sdk.model.ChatMessageModel;
import net.belmevel.sdk.service.SocketService;
import net.belmevel.sdk.ui.KefuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import stubs.chat.ChatServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KefuChatTest {
    private static final String KEY = "kefu-test";
    private static final String WELCOME = "您好，欢迎咨询在线客服";
    private ChatServer server;
    private ServiceController<SocketService> service;

    @Before
    public void setUp() throws Exception {
        server = new ChatServer(0, 0).merchant(KEY, 1001, 7, "XVPN", WELCOME, false)
                .skillGroup(3, "账号问题").agent("agent-7", 7, "客服小美", 3).start();
        BelmeVel.init(RuntimeEnvironment.getApplication(), server.apiBase(), KEY);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        server.close();
    }

    @Test
    public void openShowsHistoryAndWelcome() {
        String room = server.openRoom("u1", "agent-7");
        server.addGuestMessage(room, "我的账号登录不了");
        server.sendAgentText(room, "请提供您的账号");
        server.question(11, 0, 3, "如何修改密码？", "在“我的”里修改密码", 3);

        KefuActivity activity = open("u1");

        waitFor("history, welcome and questions", () -> shown(activity, "我的账号登录不了") && shown(activity, "请提供您的账号")
                && shown(activity, WELCOME) && shown(activity, "如何修改密码？"));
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
        assertEquals("agent-7", server.agentOf(room));
        assertTrue(shown(activity, "客服小美为您服务"));

        send(activity, "订单号123");
        View list = activity.findViewById(R.id.rv_message); // laid out now, before the answer can be handled
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals("发送中", status(activity, "订单号123"));
        waitFor("acknowledged", () -> "未读".equals(status(activity, "订单号123")));
        ChatServer.Message sent = server.messages(room).get(1);
        assertEquals("订单号123", sent.content);

        server.markDelivered(room);
        waitFor("received by the agent", () -> new ChatMessageModel().dbGetByUUID(sent.uuid).status == 2);
        assertEquals("未读", status(activity, "订单号123"));
        server.markRead(room);
        waitFor("read by the agent", () -> "已读".equals(status(activity, "你好，我想咨询")) && "已读".equals(status(activity, "订单号123")));
    }

    @Test
    public void receivesAgentTextTipAndEnd() {
        String room = server.openRoom("u3", "agent-7");
        KefuActivity activity = open("u3");
        waitFor("login", () -> server.isOnline("u3") && shown(activity, WELCOME));

        ChatServer.Message reply = server.sendAgentText(room, "请问有什么可以帮您？");
        String tip = server.sendTip(room, "客服正在为您查询");
        String end = server.endConversation(room);

        waitFor("shown", () -> shown(activity, "请问有什么可以帮您？") && shown(activity, "客服正在为您查询") && shown(activity, "本次会话已结束"));
        waitFor("acknowledged and read", () -> server.acked(CMD.Message_Request, reply.uuid) && server.acked(CMD.Message_Tips, tip)
                && server.acked(CMD.Quit_SingleChat, end) && reply.status == 3);
    }

    /** Opens the chat as the host app does, and runs the socket service the SDK starts. */
    private KefuActivity open(String userId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BelmeVel.startActivity(host, userId, "用户" + userId);
        KefuActivity activity = Robolectric.buildActivity(KefuActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent[] started = new Intent[1];
        waitFor("SocketService started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        service = Robolectric.buildService(SocketService.class, started[0]).create().startCommand(0, 1);
        return activity;
    }

    private static void send(KefuActivity activity, String text) {
        TextView input = activity.findViewById(R.id.et_message);
        input.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
    }

    private static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        if (content == null || content.getId() != R.id.tv_message_content) {
            return null;
        }
        TextView status = ((View) content.getParent()).findViewById(R.id.tv_status);
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    private static View find(View view, String text) {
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
