/*
 * Drives the app's main screens end to end under Robolectric, against two local servers started
 * fresh for each test. One is an API server whose config, users and VIP end times the tests set;
 * the other is a chat server whose merchant, agents and rooms back the customer service screens.
 * Every test stores an account and starts the launcher, and most then follow it to the main
 * screen. Later screens are reached by clicking, then building whichever activity the previous one
 * started, so each test walks the app's own navigation. The helpers at the end find views by their
 * shown text, wait for asynchronous results, catch System.exit and make raw API calls.
 */
package com.example.xvpn.ui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.andy.ae8a3c20.R;
import com.example.app.CrashHandler;
import com.example.app.XfStore;
import com.example.xvpn.App;
import com.example.xvpn.AppStart;
import com.example.xvpn.dialog.AlertDialog;
import com.example.xvpn.dialog.ConfirmDialog;
import com.example.xvpn.dialog.UpgradeDialog;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import net.belmevel.sdk.service.SocketService;
import net.belmevel.sdk.ui.KefuActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.chat.ChatServer;
import stubs.server.ApiServer;

/**
 * The jobs of the main screens, each started from the screen that opens it after the stored demo
 * account logged in through the launcher: the home page (line, proxy mode, messages and notice,
 * sign-in), the "My" page, customer service, the crash report, the upgrade dialog's cancel and
 * the About check, and the promote tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * The chat merchant's greeting, set in setUp; the chat tests treat the screen as open once
     * this text appears among its views.
     */
    private static final String WELCOME = "您好，请问有什么可以帮您？";
    /**
     * Formats epoch instants in the JVM's default zone, the same shape as the app's userOverTime
     * strings, so expected VIP end times can be compared as text.
     */
    private static final DateTimeFormatter DT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /**
     * Rebuilt for every test on a free port, so no state carries over from one test to the next.
     */
    private ApiServer server;
    private ChatServer chat;
    /**
     * Stays null until a test runs the chat socket service; tearDown destroys it only when it was
     * started.
     */
    private ServiceController<SocketService> socket;

    @Before
    public void setUp() throws Exception {
        // As AppStart starts them (its fields are for its own package).
        server = ApiServer.start(0);
        // Registers the merchant "kefu" with the welcome text before start(), so the first chat
        // connection already gets the greeting.
        chat = new ChatServer(0, 0).merchant("kefu", 1, 1, "XVPN", WELCOME, true).start();
        // The API server's config hands the chat server's address and merchant key to the app,
        // which is how the customer service screens find it.
        server.setConfig("kefuApi", chat.apiBase());
        server.setConfig("kefuKey", "kefu");
        // Set before any launcher starts, because each test logs in right after setUp.
        System.setProperty("xvpn.servers", server.baseUrl());
    }

    @After
    public void tearDown() {
        if (socket != null) {
            // Destroying the service first closes its connection while the chat server is still
            // up.
            socket.destroy();
        }
        // Cleared so that no later test can reach this test's stopped server by mistake.
        System.clearProperty("xvpn.servers");
        chat.close();
        server.stop();
        // App.onCreate made CrashHandler the process's handler; the next test's App chains to it.
        if (Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.sInstance) {
            // Reset only when our own handler is installed, so a handler put there by something
            // else stays in place.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    // ---- job 9: home ----------------------------------------------------------------------------

    @Test
    public void lineChosenInThePanelIsShownAndConnected() throws Exception {
        // VIP ends one day from now: the current epoch second plus 86400.
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = login().get();
        App app = (App) main.getApplication();
        TextView lineName = main.findViewById(R.id.tv_line_name);
        assertEquals("美国 01", lineName.getText().toString()); // the last usable line of the list

        // The line panel is opened for a result, so the shadow records a request that the panel's
        // result is later delivered against.
        main.findViewById(R.id.layout_line).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LinePanelActivity.class.getName(), request.intent.getComponent().getClassName());
        LinePanelActivity panel = Robolectric.buildActivity(LinePanelActivity.class, request.intent).setup().get();
        // The list loads asynchronously; find() returns null until a visible view shows exactly
        // this line name.
        assertTrue("no line list", waitFor(() -> find(root(panel), "香港 01") != null, 5000));
        tap(root(panel), "香港 01");
        // Choosing a line finishes the panel at once; its result code and intent are then handed
        // back to the main screen by hand, as Android would.
        assertTrue(panel.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(panel).getResultCode(), shadowOf(panel).getResultIntent());

        assertTrue(waitFor(() -> "香港 01".equals(lineName.getText().toString()), 2000));
        // 101 is the id the chosen line has on the API server, checked so the app's current line
        // matches the name shown.
        assertEquals(101, app.getCurrentLineEntity().id);
        assertTrue("not connected to the chosen line", waitFor(() -> app.getSsState() == BaseService.State.Connected, 10000));
        // The single stored profile must carry the chosen line's host, showing that the connection
        // went to the new line and not the old one.
        assertEquals("127.0.0.2", profile().getHost());
    }

    @Test
    public void proxyModeButtonsStoreTheModeAndReconnectWithItsRoute() throws Exception {
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 86400);
        MainActivity main = login().get();
        App app = (App) main.getApplication();
        TextView global = main.findViewById(R.id.tv_mode_global);
        // Before any click the stored mode is auto, which is why the first connection uses the
        // jiandan-ss route.
        assertEquals("auto", XfStore.INSTANCE.getString("proxyMode"));
        main.findViewById(R.id.layout_connect_status).performClick();
        assertTrue(waitFor(() -> app.getSsState() == BaseService.State.Connected, 10000));
        // The route name is read from the one profile the app built, which profile() asserts is
        // unique.
        assertEquals("jiandan-ss", profile().getRoute());
        // the route's file, from the app's assets, bypasses the servers' own addresses
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(app.getNoBackupFilesDir(), "jiandan-ss.acl").toPath()))
                .contains("[bypass_list]\n127.0.0.1/32\n"));

        // Tapping global both stores the mode and restarts a running connection, so the Stopped
        // and Connected waits below must come in that order.
        global.performClick();
        assertEquals("global", XfStore.INSTANCE.getString("proxyMode"));
        // The chosen mode's label turns white; the same check for auto follows below.
        assertEquals(Color.WHITE, global.getCurrentTextColor());
        // The running connection stops, and starts again a second later with the global route.
        assertTrue(waitFor(() -> app.getSsState() == BaseService.State.Stopped, 5000));
        // Advancing the paused main looper's clock runs the delayed restart without a real
        // one-second sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> app.getSsState() == BaseService.State.Connected, 10000));
        assertEquals("jiandan-all", profile().getRoute());

        // Switching back stores auto again; no reconnect is awaited here, only the stored value
        // and the highlight.
        main.findViewById(R.id.tv_mode_auto).performClick();
        assertEquals("auto", XfStore.INSTANCE.getString("proxyMode"));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.tv_mode_auto)).getCurrentTextColor());
    }

    @Test
    public void unreadMessagesAreMarkedUntilReadAndTheNoticeOpensInFull() throws Exception {
        // The controller is kept instead of the activity so the home page can be paused and
        // resumed below.
        ActivityController<MainActivity> main = login();
        App app = (App) main.get().getApplication();
        View messages = main.get().findViewById(R.id.layout_message);
        // Both the visible message entry and the app's unread flag must be set; the flag comes
        // from a list fetched after login.
        assertTrue("no unread messages", waitFor(() -> messages.getVisibility() == View.VISIBLE && app.getHasMessage(), 5000));

        messages.performClick();
        MessageListActivity list = opened(main.get(), MessageListActivity.class).get();
        // Type 1 opens the message list; the My page test below shows that type 2 opens the help
        // list instead.
        assertEquals(1, list.getIntent().getIntExtra("type", 0));
        assertTrue(waitFor(() -> find(root(list), "活动公告") != null, 5000));
        // Each of the three titles is tapped, and tap() idles after every tap, so each message is
        // opened in turn.
        for (String title : new String[] {"欢迎使用", "线路维护通知", "活动公告"}) {
            tap(root(list), title);
        }
        main.pause().resume(); // back on the home page: the list is fetched again
        // Only after every message has been read, and the list fetched again on resume, does the
        // unread flag drop.
        assertTrue("still unread", waitFor(() -> !app.getHasMessage(), 5000));

        TextView tip = main.get().findViewById(R.id.tv_tip);
        assertEquals("欢迎使用XVPN测试服务器", tip.getText().toString());
        tip.performClick();
        // The notice dialog lives in the home fragment's child fragment manager under the tag
        // AlertDialog, and it holds the same text as the tip line.
        AlertDialog notice = (AlertDialog) dialog(vpn(main.get()).getChildFragmentManager(), "AlertDialog");
        assertEquals("欢迎使用XVPN测试服务器", notice.getBinding().tvContent.getText().toString());
    }

    @Test
    public void signInLeadsThroughTheCheckInAppToADayOfVip() throws Exception {
        // The download address handed to the app as qdapk; the offer dialog's OK button must open
        // exactly this address.
        String checkInApp = server.baseUrl() + "download/checkin.apk";
        server.setConfig("qdapk", checkInApp);
        MainActivity main = login().get();
        App app = (App) main.getApplication();
        MainVpnFragment vpn = vpn(main);
        View sign = main.findViewById(R.id.img_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());

        // No package named com.android.chrome is installed yet, and this is what makes the app
        // offer the download rather than sign in.
        sign.performClick(); // the check-in app is not installed: the dialog offers it
        ConfirmDialog offer = (ConfirmDialog) dialog(vpn.getChildFragmentManager(), "ConfirmDialog");
        assertEquals(main.getString(R.string.xvpn_sign_need_app), offer.getBinding().tvContent.getText().toString());
        offer.getBinding().btnOk.performClick();
        // The offer starts an activity whose data is the qdapk address parsed as a Uri.
        assertEquals(Uri.parse(checkInApp), shadowOf(main).getNextStartedActivity().getData());

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Once a package named com.android.chrome is in the shadow package manager, the next tap
        // signs in instead of offering the download.
        shadowOf(main.getPackageManager()).installPackage(chrome);
        // VIP is set to end an hour from now so that the extension can be checked against a known
        // value.
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        long vipEnd = server.vipEnd("demo");
        sign.performClick();
        assertTrue("not signed", waitFor(app::isSigned, 5000));
        assertEquals(main.getString(R.string.xvpn_promote_signed), ShadowToast.getTextOfLatestToast());
        // Signing in adds one day: an end of T seconds becomes T + 86400 on the server.
        assertEquals(vipEnd + 86400, server.vipEnd("demo"));
        String newEnd = DT.format(Instant.ofEpochSecond(vipEnd + 86400));
        // The app's user record must show the new end formatted with DT, such as T + 86400 written
        // as yyyy-MM-dd HH:mm:ss in the local zone.
        assertTrue("the user keeps the old end time", waitFor(() -> newEnd.equals(app.getUserEntity().userOverTime), 5000));

        // Cleared so that the toast checked next can only come from the second tap.
        ShadowToast.reset();
        sign.performClick(); // signed already: told so at once, the server is not asked again
        assertEquals(main.getString(R.string.xvpn_promote_signed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInWithoutABoundEmailOffersTheBinding() throws Exception {
        server.setConfig("qdapk", server.baseUrl() + "download/checkin.apk");
        // A user with no bound email; signing in as this user offers the binding instead of
        // signing in.
        server.addUser("nomail", "654321");
        MainActivity main = login("nomail", "654321").get();
        main.findViewById(R.id.img_sign).performClick();
        ConfirmDialog offer = (ConfirmDialog) dialog(vpn(main).getChildFragmentManager(), "ConfirmDialog");
        assertEquals(main.getString(R.string.xvpn_sign_need_email), offer.getBinding().tvContent.getText().toString());
        offer.getBinding().btnOk.performClick();
        opened(main, UserBindEmailActivity.class);
        // Opening the binding screen does not count as signing in.
        assertFalse(((App) main.getApplication()).isSigned());
    }

    // ---- job 30: the "My" page -------------------------------------------------------------------

    @Test
    public void myPageShowsTheAccountAndEachItemOpensItsScreen() throws Exception {
        MainActivity main = login().get();
        main.findViewById(R.id.nav_user).performClick();
        UserMineActivity mine = opened(main, UserMineActivity.class).get();
        MainMyFragment my = my(mine);
        // Runs the main looper so the fragment's posted work has filled in the account views
        // before they are read.
        idle();
        assertEquals("demo@example.com", my.getBinding().tvUserName.getText().toString()); // no mobile: the email
        // The end time is formatted from the server's own vipEnd for demo, so the test holds
        // whatever value the server holds.
        assertEquals(mine.getString(R.string.xvpn_user_over_time, DT.format(Instant.ofEpochSecond(server.vipEnd("demo")))),
                my.getBinding().tvOverTime.getText().toString());
        assertTrue("promotion item hidden", waitFor(() -> my.getBinding().itemTgfl.getVisibility() == View.VISIBLE, 5000));
        assertEquals("no kefuHtml: no customer service item", View.GONE, my.getBinding().itemKefu.getVisibility());

        // A LinkedHashMap keeps the clicks in the listed order; several items, such as the avatar
        // and the name, open the same screen.
        Map<Integer, Class<?>> items = new LinkedHashMap<>();
        items.put(R.id.iv_avatar, UserInfoActivity.class);
        items.put(R.id.tv_user_name, UserInfoActivity.class);
        items.put(R.id.tv_over_time, BuyListActivity.class);
        items.put(R.id.item_recharge, BuyPanelActivity.class);
        items.put(R.id.item_exchange_vip, ExchangeVipActivity.class);
        items.put(R.id.item_buy_record, OrderListActivity.class);
        items.put(R.id.item_invitation_reward, InvitationRewardActivity.class);
        items.put(R.id.item_change_password, UserPasswordActivity.class);
        items.put(R.id.item_website, WwwActivity.class);
        items.put(R.id.item_share, Share1Activity.class);
        items.put(R.id.item_benefits, TaskCenterActivity.class);
        items.put(R.id.item_tgfl, Share2Activity.class);
        items.put(R.id.item_help, HelpListActivity.class);
        items.put(R.id.item_message, MessageListActivity.class);
        items.put(R.id.item_about, AboutActivity.class);
        items.put(R.id.item_feedback, FeedbackActivity.class);
        items.put(R.id.item_language, LanguageActivity.class);
        items.put(R.id.item_privacy, AboutActivity.class);
        for (Map.Entry<Integer, Class<?>> item : items.entrySet()) {
            // Each click's intent is taken off the queue by getNextStartedActivity, so each check
            // sees only the screen that its own item opened.
            my.requireView().findViewById(item.getKey()).performClick();
            Intent next = shadowOf(mine).getNextStartedActivity();
            assertNotNull(item.getValue().getSimpleName(), next);
            assertEquals(item.getValue().getName(), next.getComponent().getClassName());
            if (item.getKey() == R.id.item_help || item.getKey() == R.id.item_message) {
                // Help must pass type 2 and messages type 1 in the intent extra.
                assertEquals(item.getKey() == R.id.item_help ? 2 : 1, next.getIntExtra("type", 0));
            }
        }
        // Switching user only asks first; the confirm dialog's text is the switch string followed
        // by a question mark.
        my.getBinding().itemSwitchUser.performClick();
        ConfirmDialog confirm = (ConfirmDialog) dialog(my.getChildFragmentManager(), "ConfirmDialog");
        assertEquals(mine.getString(R.string.xvpn_switch_user) + "?", confirm.getBinding().tvContent.getText().toString());
    }

    // ---- job 29: customer service ------------------------------------------------------------------

    @Test
    public void withoutKefuHtmlTheNavButtonOpensTheChatScreen() throws Exception {
        MainActivity main = login().get();
        main.findViewById(R.id.nav_kefu).performClick();
        // The launch intent is consumed by opened(), which leaves the socket service as the next
        // thing that was started.
        KefuActivity kefu = opened(main, KefuActivity.class).get();
        // Robolectric records started services but does not run them, so the test builds the
        // service itself from the recorded intent.
        startSocketService();
        assertTrue("chat not open", waitFor(() -> AppStart.texts(kefu).contains(WELCOME), 10000));
    }

    @Test
    public void chatOpensAsTheUserAndAnAnswerWhileAwayRaisesTheUnreadDot() throws Exception {
        // With kefuHtml set, the My page shows the customer service item, unlike the default case
        // tested above.
        server.setConfig("kefuHtml", "1");
        // Adds an agent the guest can be routed to; the room opened below ties the user to this
        // agent.
        chat.agent("agent-7", 7, "客服小美", 0);
        MainActivity main = login().get();
        // The guest id in the chat is the app user's numeric id written as a string.
        String guest = String.valueOf(((App) main.getApplication()).getUserEntity().userID);
        String room = chat.openRoom(guest, "agent-7"); // the user has talked to this agent before
        main.findViewById(R.id.nav_user).performClick();
        ActivityController<UserMineActivity> mine = opened(main, UserMineActivity.class);
        MainMyFragment my = my(mine.get());
        assertEquals(View.VISIBLE, my.getBinding().itemKefu.getVisibility());

        my.getBinding().itemKefu.performClick();
        // The My page is paused and stopped as if the chat screen covered it, and is resumed when
        // the user comes back.
        mine.pause().stop();
        ActivityController<KefuActivity> kefu = opened(mine.get(), KefuActivity.class);
        startSocketService();
        // Waits until the chat server sees the guest online and the greeting is on screen, so the
        // session is live before it is torn down.
        assertTrue("chat not open", waitFor(() -> chat.isOnline(guest) && AppStart.texts(kefu.get()).contains(WELCOME), 10000));

        kefu.pause().stop().destroy(); // the user leaves the chat, then the connection drops
        socket.destroy();
        // Back on the My page with no connection, the dot must still be hidden before the agent
        // writes.
        mine.start().resume();
        assertEquals(View.GONE, my.getBinding().vUnread.getVisibility());
        // Sent while the user is away, so it can only reach the app once the socket service runs
        // again.
        chat.sendAgentText(room, "您的问题已处理");
        socket = Robolectric.buildService(SocketService.class).create().startCommand(0, 1); // it comes back
        // The restarted service gets the waiting message and raises the unread dot on the resumed
        // page.
        assertTrue("no unread dot", waitFor(() -> my.getBinding().vUnread.getVisibility() == View.VISIBLE, 10000));
        // The unread count sits in MMKV store xvpn under msgNum; one waiting message gives 1.
        assertEquals(1, MMKV.mmkvWithID("xvpn").decodeInt("msgNum", 0));

        my.getBinding().itemKefu.performClick(); // going to read it clears the count
        // The count is cleared on the tap itself, before the chat screen is set up.
        assertEquals(0, MMKV.mmkvWithID("xvpn").decodeInt("msgNum", 0));
        opened(mine.get(), KefuActivity.class);
    }

    // ---- job 31: crash report -------------------------------------------------------------------------

    @Test
    public void uncaughtExceptionIsWrittenUploadedAndHandedOn() throws Exception {
        // The crash log is written under CrashHandler.PATH, and that directory is checked at the
        // end, so storage is marked as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login();
        assertSame("App.onCreate installs the crash handler", CrashHandler.sInstance, Thread.getDefaultUncaughtExceptionHandler());
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        CrashHandler.sInstance.mDefaultCrashHandler = (t, e) -> handedOn.add(e); // stands for the platform's handler

        IllegalStateException crash = new IllegalStateException("test crash 4711");
        // Calling the handler directly on a new thread means the exception is never thrown, so
        // nothing escapes the worker; join waits at most five seconds.
        Thread worker = new Thread(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash));
        worker.start();
        worker.join(5000);
        // The very same throwable is handed on exactly once, after the handler has done its own
        // work.
        assertEquals(List.of(crash), handedOn);
        assertTrue("not uploaded", waitFor(() -> server.crashLogs().stream().anyMatch(l -> l.contains("test crash 4711")), 10000));
        String log = server.crashLogs().stream().filter(l -> l.contains("test crash 4711")).findFirst().get();
        // The uploaded log carries the app version as 1.0.0_1 and the exception's class name.
        assertTrue(log, log.contains("App Version: 1.0.0_1") && log.contains("IllegalStateException"));
        // Once uploaded, the file is removed, so the log directory ends up empty.
        assertTrue("an uploaded log is kept", waitFor(() -> new File(CrashHandler.PATH).list().length == 0, 5000));
    }

    // ---- job 2: upgrade dialog and the About check ----------------------------------------------------

    @Test
    public void optionalUpgradeCanBeSkippedToTheLogin() throws Exception {
        server.setConfig("closed", 1); // version 1.0.0: optional
        AppStart.storeAccount("demo", "123456");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Allows up to thirty seconds, since the dialog appears only after the launcher's startup
        // requests.
        UpgradeDialog dialog = (UpgradeDialog) waitForDialog(launcher.getSupportFragmentManager(), "UpgradeDialog", 30000);
        TextView cancel = dialog.getBinding().btnCancel;
        // For an optional upgrade the cancel button reads as skip and leads on; for a forced one
        // it reads as cancel.
        assertEquals(launcher.getString(R.string.v_skip), cancel.getText().toString());
        cancel.performClick();
        assertTrue("no login after skipping", waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Skipping also dismisses the dialog, so no fragment is left under its tag.
        assertNull(launcher.getSupportFragmentManager().findFragmentByTag("UpgradeDialog"));
    }

    @Test
    public void forcedUpgradeCancelExitsTheApp() throws Exception {
        server.setConfig("closed", 1);
        server.setConfig("version", "1.0.1"); // ends in .1: forced
        AppStart.storeAccount("demo", "123456");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        UpgradeDialog dialog = (UpgradeDialog) waitForDialog(launcher.getSupportFragmentManager(), "UpgradeDialog", 30000);
        TextView cancel = dialog.getBinding().btnCancel;
        assertEquals(launcher.getString(R.string.xvpn_cancel), cancel.getText().toString());
        // Cancelling a forced upgrade asks System.exit for status 0; exitStatus catches the exit
        // so the JVM keeps running.
        assertEquals(0, exitStatus(cancel::performClick));
        assertTrue(launcher.isFinishing());
        idle();
        // After idling, the launcher has still started nothing, so the exit path never reaches the
        // main screen.
        assertNull("went on to the login", shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aboutCheckOffersAnotherVersion() throws Exception {
        // Any version other than the app's own is offered; 1.0.2 does not end in .1, so the dialog
        // can be cancelled.
        server.setConfig("version", "1.0.2");
        login();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.item_check).performClick();
        UpgradeDialog dialog = (UpgradeDialog) dialog(about.getSupportFragmentManager(), "UpgradeDialog");
        // The dialog text begins with the label followed by the offered version number.
        assertTrue(dialog.getBinding().tvContent.getText().toString().startsWith("新版本：1.0.2"));
        dialog.getBinding().btnCancel.performClick(); // skip: back on the About screen
        idle();
        assertNull(about.getSupportFragmentManager().findFragmentByTag("UpgradeDialog"));
        // Skipping from About closes only the dialog; the About screen stays open.
        assertFalse(about.isFinishing());
    }

    @Test
    public void aboutCheckOnTheServersVersionSaysUpToDate() throws Exception {
        // Here the server's version is left at its default, which the test treats as equal to the
        // app's.
        login();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.item_check).performClick();
        idle();
        // With no newer version the check shows only a toast with this text and no dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(about.getSupportFragmentManager().findFragmentByTag("UpgradeDialog"));
    }

    // ---- job 19: the promote tab ------------------------------------------------------------------------

    @Test
    public void promoteTabShowsTodaysFiguresAndItsThreeItemsLeadOn() throws Exception {
        invitedUserPays("DEMO01"); // a registration and a 6.00 rebate today
        server.setConfig("qdapk", server.baseUrl() + "download/checkin.apk");
        MainActivity main = login().get();
        main.findViewById(R.id.nav_user).performClick();
        UserMineActivity mine = opened(main, UserMineActivity.class).get();
        my(mine).getBinding().itemBenefits.performClick();
        TaskCenterActivity tasks = opened(mine, TaskCenterActivity.class).get();
        // The promote fragment sits in the sdk layout's container, the same container id used by
        // vpn() and my().
        MainPromoteFragment promote = (MainPromoteFragment) tasks.getSupportFragmentManager().findFragmentById(net.belmevel.sdk.R.id.container);
        // the figures and the invitee list come from two requests
        assertTrue("no figures", waitFor(() -> "6.0".equals(promote.getBinding().tvTodayIncome.getText().toString())
                && "1".equals(promote.getBinding().promoteItem2Status.getText().toString()), 5000));
        // One registration today, from the invitee created in invitedUserPays.
        assertEquals("1", promote.getBinding().tvTodayRegNum.getText().toString());
        assertEquals(View.VISIBLE, promote.getBinding().promoteItem2Done.getVisibility());
        // The invitee list holds exactly that one user.
        assertEquals(1, promote.getBinding().recyclerView.getAdapter().getItemCount());

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // The same package that makes the home page sign in directly also lets task 1 sign in
        // here.
        shadowOf(tasks.getPackageManager()).installPackage(chrome);
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        long vipEnd = server.vipEnd("demo");
        promote.getBinding().promoteItem1Button.performClick(); // task 1: sign in
        assertTrue("not signed", waitFor(() -> promote.getBinding().promoteItem1StatusIv.getVisibility() == View.VISIBLE, 5000));
        assertEquals(tasks.getString(R.string.xvpn_promote_signed), promote.getBinding().promoteItem1Button.getText().toString());
        // As on the home page, signing in adds 86400 seconds to the server's end time.
        assertEquals(vipEnd + 86400, server.vipEnd("demo"));
        String newEnd = DT.format(Instant.ofEpochSecond(vipEnd + 86400));
        assertTrue("the user keeps the old end time", waitFor(() -> newEnd.equals(((App) tasks.getApplication()).getUserEntity().userOverTime), 5000));
        promote.getBinding().promoteItem2Button.performClick();
        // Task 2 opens the first share screen and task 3 the fourth; each intent is consumed in
        // turn.
        opened(tasks, Share1Activity.class);
        promote.getBinding().promoteItem3Button.performClick();
        opened(tasks, Share4Activity.class);
    }

    // ---- helpers --------------------------------------------------------------------------------------

    private ActivityController<MainActivity> login() throws InterruptedException {
        // The demo account that every login() test runs as.
        return login("demo", "123456");
    }

    /** Stores the account and starts the launcher, which logs in; returns the main screen it opens. */
    private static ActivityController<MainActivity> login(String name, String password) throws InterruptedException {
        // The account is stored before the launcher is built, since the launcher logs in during
        // its setup.
        AppStart.storeAccount(name, password);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // peek leaves the intent queued, so opened() can take it and check it right after.
        assertTrue("no login", waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 30000));
        ActivityController<MainActivity> main = opened(launcher, MainActivity.class);
        // Runs the main looper so the new main screen's posted work is done before the test reads
        // its views.
        idle();
        return main;
    }

    /** The screen that from opened last, checked to be screen, set up as Android would. */
    private static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> screen) {
        // Consumes the intent, so calling this twice for the same screen fails unless it was
        // opened twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible, with the
        // started intent as its own.
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static MainVpnFragment vpn(MainActivity main) {
        // The home page is the fragment in the sdk layout's container; the cast fails if another
        // fragment is there.
        return (MainVpnFragment) main.getSupportFragmentManager().findFragmentById(net.belmevel.sdk.R.id.container);
    }

    private static MainMyFragment my(UserMineActivity mine) {
        return (MainMyFragment) mine.getSupportFragmentManager().findFragmentById(net.belmevel.sdk.R.id.container);
    }

    /** The one VPN profile the app built for its connection. */
    private static Profile profile() {
        // Exactly one profile must exist; any other count fails the assertion before a profile is
        // returned.
        List<Profile> profiles = PrivateDatabase.INSTANCE.getProfileDao().listAll();
        assertEquals(1, profiles.size());
        return profiles.get(0);
    }

    /** Runs the chat socket service the chat screen started. */
    private void startSocketService() throws InterruptedException {
        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] started = new Intent[1];
        assertTrue("no socket service", waitFor(() ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 10000));
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        socket = Robolectric.buildService(SocketService.class, started[0]).create().startCommand(0, 1);
    }

    /** Another device registers with this invite code and pays a month of VIP (30.00). */
    private void invitedUserPays(String inviteCode) throws IOException {
        // The device id invitee-1 with its auth code, computed by ApiServer.md5Hex from a fixed
        // string containing that id.
        String device = "devid=invitee-1&devauthcode=" + ApiServer.md5Hex("hgrinvitee-1rgh");
        // Registering with yqm set to the invite code links the new user to the inviter.
        JsonObject user = call("user_reg_auto", device + "&relogin=0&yqm=" + inviteCode + "&authcode=");
        // bao=1_0 orders one month; the order id from the reply is then marked paid, which
        // triggers the inviter's rebate.
        JsonObject order = call("buy_sumbit", device + "&username=" + user.get("user_name").getAsString() + "&bao=1_0");
        assertTrue(server.markPaid(order.get("orderid").getAsString()));
    }

    /** A request to the API server as the app makes it; returns the reply's Data. */
    private JsonObject call(String t, String form) throws IOException {
        // The action name goes into the t parameter of the query, and the form goes in the POST
        // body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "client.php?p=apido&c=1&t=" + t).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(UTF_8));
        }
        // The reply is encrypted, so it is decrypted with ApiServer before being parsed as JSON.
        String reply = ApiServer.decrypt(new String(http.getInputStream().readAllBytes(), UTF_8));
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        // Code 1 marks success; the whole reply is the assertion message, so a failure shows what
        // came back.
        assertEquals(reply, 1, json.get("Code").getAsInt());
        return json.getAsJsonObject("Data");
    }

    private static Fragment dialog(FragmentManager manager, String tag) throws InterruptedException {
        // Three seconds is enough for dialogs shown in answer to a click.
        return waitForDialog(manager, tag, 3000);
    }

    /** The dialog shown under tag, once its view is made. */
    private static Fragment waitForDialog(FragmentManager manager, String tag, long millis) throws InterruptedException {
        assertTrue("no " + tag, waitFor(() -> {
            Fragment f = manager.findFragmentByTag(tag);
            // A fragment can be added before its view exists, so the wait also needs getView() to
            // be non-null.
            return f != null && f.getView() != null;
        }, millis));
        return manager.findFragmentByTag(tag);
    }

    /** Runs action and returns the status it asked System.exit for (the exit itself is stopped), or -1. */
    @SuppressWarnings("removal")
    private static int exitStatus(Runnable action) {
        // Stays at -1 when the action never asks to exit.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // Every permission check passes, so only checkExit changes behaviour while this manager is
        // installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit from ending the JVM; the code has already been
                // recorded by then.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the exit, stopped
        } finally {
            // Restored in finally, so the earlier manager comes back even if the action fails.
            System.setSecurityManager(before);
        }
        return status[0];
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so searches include the toolbar as well as the
        // content.
        return activity.getWindow().getDecorView();
    }

    /** The visible TextView showing exactly text, or null. */
    private static View find(View view, String text) {
        // An invisible view is skipped along with all its children, so hidden rows never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match exactly; a view whose text only contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match found is the one returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row or the clickable view that shows text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs from the matched text up to either a list row or the nearest clickable ancestor.
        while (!(view.getParent() instanceof AdapterView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // A row is clicked through its AdapterView, which calls the list's item click listener
            // with the row's position and id.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Runs the main looper so whatever the click posted has finished before the caller checks
        // the result.
        idle();
    }

    private static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // Every call is wrapped in assertTrue with a message, so a false result fails the test.
        return AppStart.waitFor(done, millis);
    }

    private static void idle() {
        // Used after clicks and set-ups so posted main-thread work has run before views are
        // checked.
        AppStart.idle();
    }
}
