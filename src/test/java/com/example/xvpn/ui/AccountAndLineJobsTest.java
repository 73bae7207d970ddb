/*
 * Drives account and line features through the app's real screens against AppStart's loopback
 * servers. A private subclass reaches AppStart's protected API server so cases can add users, read
 * verification codes, mark orders paid and check VIP ends directly on it. Screens are reached
 * through AppStart.launch, which follows the launcher, or through build, which sets an activity up
 * and idles the main looper; next and assertStarts take the intent a screen started, and
 * findFragment searches nested fragment managers. Every step that waits on the server goes through
 * AppStart.waitFor, which keeps idling the main looper so posted results land, and stored state is
 * read back from XfStore.
 */
package com.example.xvpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.andy.ae8a3c20.R;
import com.example.app.XfStore;
import com.example.xvpn.App;
import com.example.xvpn.AppStart;
import com.example.xvpn.dialog.AlertDialog;
import com.example.xvpn.dialog.MessageDetailDialog;
import com.example.xvpn.entity.LineEntity;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.model.BuyModel;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.server.ApiServer;

/**
 * Account and line jobs of app.md section 1 (login, guest, register, forgot password, switch user,
 * public and private lines, messages, help, orders, language, user info, proxy mode), each
 * driven through its screens against the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndLineJobsTest {
    /**
     * JUnit makes a new instance per test, so every case gets its own servers.
     */
    private final Servers start = new Servers();

    /** AppStart's servers, with the API server's test controls in reach. */
    private static final class Servers extends AppStart {
        /**
         * The subclass can read AppStart's protected server field; this exposes it to the test's
         * server() helper.
         */
        ApiServer api() {
            return server;
        }
    }

    private ApiServer server() {
        return start.api();
    }

    @Before
    public void setUp() throws Exception {
        start.startServers();
    }

    @After
    public void tearDown() {
        start.stopServers();
    }

    // ------------------------------------------------------------------ 4, 5: login, guest

    @Test
    public void loginRemembersTheAccountAndOpensTheMainScreen() throws Exception {
        UserLoginActivity login = (UserLoginActivity) AppStart.launch();
        login.binding.etAccount.setText("demo");
        login.binding.etPassword.setText("123456");
        // On a first run the remember box starts checked.
        assertTrue(login.binding.cbRemember.isChecked());
        assertEquals("欢迎使用XVPN测试服务器", login.binding.tvTip.getText().toString());
        login.binding.btnSubmit.performClick();
        // assertStarts takes the started intent and checks its class; the main screen itself is
        // not built.
        assertStarts(login, MainActivity.class, 10000);
        assertEquals("demo", XfStore.INSTANCE.getString("uname"));
        // The stored password is encrypted; decrypting it gives back the typed one.
        assertEquals("123456", com.example.app.AppUtil.decrypt(XfStore.INSTANCE.getString("upwd")));
        // user_list is a JSON array of objects with uname, and the logged-in account is its first
        // entry.
        JSONArray users = new JSONArray(XfStore.INSTANCE.getString("user_list"));
        assertEquals("demo", users.getJSONObject(0).getString("uname"));
        assertEquals("demo", app().getUserEntity().userName);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndAnUnrememberedLoginKeepsNoPassword() throws Exception {
        UserLoginActivity login = (UserLoginActivity) AppStart.launch();
        login.binding.etAccount.setText("demo");
        login.binding.etPassword.setText("654321");
        login.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A failed login starts no screen, and uname stays unset because only a successful login
        // stores it.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(XfStore.INSTANCE.getString("uname"));
        // Remember unchecked: the account is kept, its password is not.
        login.binding.cbRemember.setChecked(false);
        login.binding.etPassword.setText("123456");
        login.binding.btnSubmit.performClick();
        assertStarts(login, MainActivity.class, 10000);
        assertEquals("demo", XfStore.INSTANCE.getString("uname"));
        // With remember unchecked upwd is stored as an empty string rather than left unset.
        assertEquals("", XfStore.INSTANCE.getString("upwd"));
    }

    @Test
    public void guestLoginOpensTheMainScreenWithTheDevicesAccount() throws Exception {
        UserLoginActivity login = (UserLoginActivity) AppStart.launch();
        login.binding.btnGuest.performClick();
        assertStarts(login, MainActivity.class, 10000);
        String name = app().getUserEntity().userName;
        // The guest account's name starts with g and it has no VIP time on the server.
        assertTrue(name, name.startsWith("g"));
        assertEquals("a new account has no VIP time", 0, server().vipEnd(name));
        // uname stays unset after a guest login, so a stored account is not replaced.
        assertNull("a guest login keeps the stored account", XfStore.INSTANCE.getString("uname"));
    }

    // ------------------------------------------------------------------ 6: register

    @Test
    public void registerByMobileRefusesAWrongCodeThenReturnsTheNewAccountToLogin() throws Exception {
        UserLoginActivity login = (UserLoginActivity) AppStart.launch();
        login.binding.tvRegister.performClick();
        // The opening intent is kept because the register result is handed back to login with it
        // below.
        Intent open = next(login, 2000);
        UserRegisterActivity register = build(open);
        UserRegisterMobileFragment form = fragment(register, UserRegisterMobileFragment.class);
        String phone = "13800138000";
        form.binding.etMobile.setText(phone);
        form.binding.btnGetCode.performClick();
        // During the countdown the button reads digits followed by S, for example 59S, and it
        // cannot be clicked.
        assertTrue(AppStart.waitFor(() -> form.binding.btnGetCode.getText().toString().matches("\\d+S"), 10000));
        assertFalse(form.binding.btnGetCode.isClickable());
        String code = server().lastCode(phone);
        form.binding.etPassword0.setText("pass1234");
        form.binding.etPassword1.setText("pass1234");
        // Whichever of the two fixed codes differs from the real one is typed, so the code is
        // wrong even when the server gave 000000.
        form.binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        form.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(register.isFinishing());
        form.binding.etCode.setText(code);
        form.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(register::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Robolectric does not carry a result between separately built activities, so it is
        // delivered by hand; login then fills the account field with the phone number.
        shadowOf(login).receiveResult(open, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals(phone, login.binding.etAccount.getText().toString());
        assertEquals("a new account has no VIP time", 0, server().vipEnd(phone));
    }

    @Test
    public void registerByEmailFromTheEmailTab() throws Exception {
        AppStart.launch();
        // The register screen is built directly here rather than opened from the login screen that
        // launch returns.
        UserRegisterActivity register = build(UserRegisterActivity.class);
        register.binding.tabLayout.getTabAt(1).select();
        // Idling lets the tab change's fragment work run before the email form is looked up.
        AppStart.idle();
        UserRegisterEmailFragment form = fragment(register, UserRegisterEmailFragment.class);
        form.binding.etEmail.setText("new@example.com");
        form.binding.btnGetCode.performClick();
        // getAuthCode becomes non-null once the code request has been answered.
        assertTrue(AppStart.waitFor(() -> form.getAuthCode() != null, 10000));
        form.binding.etCode.setText(server().lastCode("new@example.com"));
        form.binding.etPassword0.setText("pass1234");
        form.binding.etPassword1.setText("pass1234");
        form.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(register::isFinishing, 10000));
        // The result intent carries the new account under the username extra.
        assertEquals("new@example.com", shadowOf(register).getResultIntent().getStringExtra("username"));
        assertEquals("a new account has no VIP time", 0, server().vipEnd("new@example.com"));
    }

    // ------------------------------------------------------------------ 7: forgot password

    @Test
    public void forgotPasswordResetsThroughTheEmailCodeAndTheNewPasswordLogsIn() throws Exception {
        UserLoginActivity login = (UserLoginActivity) AppStart.launch();
        login.binding.btnForgot.performClick();
        AppStart.idle();
        // The forgot button first shows a confirm dialog tagged AlertDialog; its OK button starts
        // the forgot screen.
        AlertDialog ask = (AlertDialog) login.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        ask.binding.btnOk.performClick();
        ActivityController<UserForgotActivity> screen = Robolectric.buildActivity(UserForgotActivity.class, next(login, 2000)).setup();
        screen.get().binding.tabLayout.getTabAt(1).select();
        AppStart.idle();
        // The screen is recreated (a rotation, a restored process) with the email form in it.
        UserForgotActivity forgot = screen.recreate().get();
        forgot.binding.tabLayout.getTabAt(1).select();
        AppStart.idle();
        UserForgotEmailFragment form = fragment(forgot, UserForgotEmailFragment.class);
        form.binding.inputEmail.setText("demo@example.com");
        form.binding.btnGetCode.performClick();
        assertTrue(AppStart.waitFor(() -> form.getAuthCode() != null, 10000));
        form.binding.inputVerCode.setText(server().lastCode("demo@example.com"));
        form.binding.inputPwd.setText("newpass1");
        form.binding.inputConfirmPwd.setText("newpass1");
        form.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(forgot::isFinishing, 10000));
        login.binding.etAccount.setText("demo");
        login.binding.etPassword.setText("newpass1");
        login.binding.btnSubmit.performClick();
        // The login screen that opened the flow is reused, and the new password must log in.
        assertStarts(login, MainActivity.class, 10000);
    }

    // ------------------------------------------------------------------ 8: switch user

    @Test
    public void switchUserListsTheStoredAccountsAndLogsInWithThePickedOne() throws Exception {
        // bob exists on the server, and user_list is written by hand with both accounts, passwords
        // encrypted, in the order of the rows.
        server().addUser("bob", "bobpass");
        MainActivity main = loginDemo();
        JSONArray users = new JSONArray()
                .put(new JSONObject().put("uname", "demo").put("upwd", com.example.app.AppUtil.encrypt("123456")))
                .put(new JSONObject().put("uname", "bob").put("upwd", com.example.app.AppUtil.encrypt("bobpass")));
        XfStore.INSTANCE.setString("user_list", users.toString());
        SwitchUserActivity switcher = build(SwitchUserActivity.class);
        assertTrue(AppStart.texts(switcher).containsAll(java.util.Arrays.asList("demo", "bob")));
        ListView list = switcher.binding.listview;
        // Row 0 is demo, the logged-in account, so only its box is ticked.
        assertTrue("the current account is ticked", ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        // Picking bob at position 1 restarts into the main screen logged in as bob and stores bob
        // as uname.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertStarts(switcher, MainActivity.class, 10000);
        assertEquals("bob", app().getUserEntity().userName);
        assertEquals("bob", XfStore.INSTANCE.getString("uname"));
    }

    // ------------------------------------------------------------------ 10, 11: lines

    @Test
    public void publicLineListTakesAUsableLineAndRefusesAnUnusableOne() throws Exception {
        MainActivity main = loginDemo();
        main.findViewById(R.id.layout_line).performClick();
        LinePanelActivity panel = build(next(main, 2000));
        // linePage waits for the shown page listing that line; this page is kept and clicked again
        // after the tab change below.
        LinePublicListFragment recommended = linePage(panel, "回国 01");
        clickLine(recommended, "回国 01");
        // A line under maintenance only shows a toast; the full line below does the same and the
        // panel stays open.
        assertEquals("线路维护中", ShadowToast.getTextOfLatestToast());
        findFragment(panel.getSupportFragmentManager(), LinePublicFragment.class).binding.tabLayout.getTabAt(1).select();
        clickLine(linePage(panel, "新加坡 01"), "新加坡 01");
        assertEquals("满载", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isFinishing());
        clickLine(recommended, "香港 01");
        // A usable line closes the panel with RESULT_OK and stores the line as JSON under
        // currentLine, read back here through Gson.
        assertTrue(panel.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        assertEquals(101, new Gson().fromJson(XfStore.INSTANCE.getString("currentLine"), LineEntity.class).id);
    }

    @Test
    public void privateLinesListABoughtLineWithItsStatus() throws Exception {
        MainActivity main = loginDemo();
        // The order is placed through BuyModel directly; its callbacks do nothing because the test
        // waits on the server's order record instead.
        new BuyModel().buySubmitAlone("demo", "1", 30, 1, null, 1, new ApiCallback() {
            @Override public void onSuccess(Object o) {}
            @Override public void onFailed(int code, String msg) {}
        });
        assertTrue(AppStart.waitFor(() -> server().lastOrderId("demo") != null, 10000));
        // markPaid returns true once the server found the order and marked it paid.
        assertTrue(server().markPaid(server().lastOrderId("demo")));
        LinePanelActivity panel = build(LinePanelActivity.class);
        panel.binding.tvPrivate.performClick();
        // The private list loads from the server, so the bought line's row is waited for before
        // its status text is checked against xvpn_used.
        assertTrue(AppStart.waitFor(() -> AppStart.texts(panel).contains("香港专线 601"), 10000));
        assertTrue(AppStart.texts(panel).toString(), AppStart.texts(panel).contains(main.getString(R.string.xvpn_used)));
    }

    // ------------------------------------------------------------------ 17, 18: messages, help

    @Test
    public void messageListShowsTheNoticesAndATappedOneOpensItsDetail() throws Exception {
        loginDemo();
        // The controller is kept so the screen can be recreated at the end.
        ActivityController<MessageListActivity> screen = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(app(), MessageListActivity.class).putExtra("type", 1)).setup();
        MessageListActivity list = screen.get();
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains("线路维护通知"), 10000));
        RecyclerView rows = list.binding.recyclerView;
        // Child 1 is the second row; its unread mark is visible before it is opened and gone
        // after.
        View row = rows.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.v_unread).getVisibility());
        row.performClick();
        AppStart.idle();
        MessageDetailDialog detail = (MessageDetailDialog) list.getSupportFragmentManager().findFragmentByTag("MessageDetailDialog");
        assertEquals("回国 01 线路维护中。", detail.binding.tvContent.getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.v_unread).getVisibility());
        int userId = app().getUserEntity().userID;
        // Read state is kept in the MMKV store xvpn under the user id followed by msg2, so user 7
        // would give the key 7msg2.
        assertTrue(MMKV.mmkvWithID("xvpn").containsKey(userId + "msg2"));
        // The open detail is restored with a recreated screen (a rotation, a restored process).
        assertNotNull(screen.recreate().get().getSupportFragmentManager().findFragmentByTag("MessageDetailDialog"));
    }

    @Test
    public void helpListOpensTheDetailOfATappedItem() throws Exception {
        loginDemo();
        // With type 2 the list shows help items; the second row's intent carries messageId 12.
        HelpListActivity list = build(new Intent(app(), HelpListActivity.class).putExtra("type", 2));
        assertTrue(AppStart.waitFor(() -> AppStart.texts(list).contains("如何续费"), 10000));
        list.binding.recyclerView.getChildAt(1).performClick();
        Intent open = next(list, 2000);
        assertEquals(12, open.getIntExtra("messageId", 0));
        HelpDetailActivity detail = build(open);
        // The detail text loads from the server, so it is waited for before the title is checked.
        assertTrue(AppStart.waitFor(() -> "在购买页面选择套餐和支付方式。".equals(detail.binding.tvContent.getText().toString()), 10000));
        assertEquals("如何续费", detail.binding.tvTitle.getText().toString());
    }

    // ------------------------------------------------------------------ 16: orders

    @Test
    public void orderListShowsTheUsersOrderUnderUnpaidUntilItIsPaid() throws Exception {
        loginDemo();
        // buySubmit creates an order that stays unpaid until markPaid below.
        new BuyModel().buySubmit("demo", "0", new ApiCallback() {
            @Override public void onSuccess(Object o) {}
            @Override public void onFailed(int code, String msg) {}
        });
        assertTrue(AppStart.waitFor(() -> server().lastOrderId("demo") != null, 10000));
        String orderId = server().lastOrderId("demo");
        OrderListActivity orders = build(OrderListActivity.class);
        assertTrue(AppStart.waitFor(() -> AppStart.texts(orders).contains(orderId), 10000));
        orders.binding.tabLayout.getTabAt(1).select();
        // The wait needs the status-1 page to have its adapter, so the absence check below does
        // not pass merely because the list has not loaded yet.
        assertTrue(AppStart.waitFor(() -> findFragment(orders.getSupportFragmentManager(), OrderListFragment.class,
                f -> f.getStatus() == 1 && f.binding.recyclerView.getAdapter() != null) != null, 10000));
        assertFalse("an unpaid order is not listed as paid", AppStart.texts(orders).contains(orderId));
        assertTrue(server().markPaid(orderId));
        // A new screen is built so the paid tab loads again after the order is marked paid.
        OrderListActivity again = build(OrderListActivity.class);
        again.binding.tabLayout.getTabAt(1).select();
        assertTrue(AppStart.waitFor(() -> AppStart.texts(again).contains(orderId), 10000));
    }

    // ------------------------------------------------------------------ 24: language

    @Test
    public void pickingALanguageStoresItAndRestartsIntoTheMainScreenInIt() throws Exception {
        loginDemo();
        LanguageActivity language = build(LanguageActivity.class);
        RecyclerView rows = language.binding.recyclerView;
        // Picking the language already in use starts nothing.
        rows.getChildAt(2).performClick(); // 简体中文, the device's
        assertNull("the current language is not switched again", shadowOf(language).getNextStartedActivity());
        rows.getChildAt(1).performClick();
        // Another language restarts into the main screen with FLAG_ACTIVITY_CLEAR_TASK, stores its
        // code en under lang and applies it to this screen's resources.
        Intent restart = assertStarts(language, MainActivity.class, 2000);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("en", XfStore.INSTANCE.getString("lang"));
        assertEquals("en", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MainActivity home = build(restart);
        // The main screen built from the restart intent shows its texts in English.
        assertTrue(AppStart.texts(home).toString(), AppStart.texts(home).containsAll(java.util.List.of("Not connected", "Messages", "Smart mode")));
    }

    // ------------------------------------------------------------------ 25: user info

    @Test
    public void userInfoShowsAnUnboundEmailAndBindingOneNeedsANewLoginWithIt() throws Exception {
        server().addUser("bob", "bobpass");
        AppStart.storeAccount("bob", "bobpass");
        AppStart.launch();
        UserInfoActivity info = build(UserInfoActivity.class);
        assertEquals("bob", info.binding.tvUserName.getText().toString());
        // bob has no email bound, so the hint is shown and the password change row is hidden.
        assertEquals(info.getString(R.string.xvpn_no_bind_hint), info.binding.tvEmail.getText().toString());
        assertEquals(View.GONE, info.binding.layoutChangePassword.getVisibility());
        info.binding.tvEmail.performClick();
        UserBindEmailActivity bind = build(next(info, 2000));
        bind.binding.inputEmail.setText("bob@example.com");
        bind.binding.btnGetCode.performClick();
        assertTrue(AppStart.waitFor(() -> bind.getAuthCode() != null, 10000));
        bind.binding.inputVerCode.setText(server().lastCode("bob@example.com"));
        bind.binding.btnSubmit.performClick();
        // Binding the email ends the screen with RESULT_OK and opens the login screen, where the
        // email with bob's old password must log in.
        Intent relogin = assertStarts(bind, UserLoginActivity.class, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        UserLoginActivity login = build(relogin);
        login.binding.etAccount.setText("bob@example.com");
        login.binding.etPassword.setText("bobpass");
        login.binding.btnSubmit.performClick();
        assertStarts(login, MainActivity.class, 10000);
        // After the login the user entity carries the newly bound email.
        assertEquals("bob@example.com", app().getUserEntity().email);
    }

    @Test
    public void changePasswordRefusesAWrongOldOneAndKeepsTheNewOneForTheNextStart() throws Exception {
        loginDemo();
        UserPasswordActivity change = build(UserPasswordActivity.class);
        change.binding.inputOldPwd.setText("000000");
        change.binding.inputPwd.setText("abcdef");
        change.binding.inputConfirmPwd.setText("abcdef");
        change.binding.btnSubmit.performClick();
        // A wrong old password shows the server's message in a toast and keeps the screen open.
        assertTrue(AppStart.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(change.isFinishing());
        change.binding.inputOldPwd.setText("123456");
        change.binding.btnSubmit.performClick();
        assertTrue(AppStart.waitFor(change::isFinishing, 10000));
        // After the change upwd holds the new password encrypted, so a fresh launch logs in with
        // it and reaches the main screen.
        assertEquals("abcdef", com.example.app.AppUtil.decrypt(XfStore.INSTANCE.getString("upwd")));
        assertTrue(AppStart.launch() instanceof MainActivity);
    }

    // ------------------------------------------------------------------ proxy mode

    @Test
    public void proxyModeStoresGlobalOrAutoAndTicksIt() throws Exception {
        // No login is needed; each item's child 1 is its tick, and the picked mode is stored under
        // proxyMode as auto or global.
        ProxyModeActivity mode = build(ProxyModeActivity.class);
        ViewGroup global = mode.findViewById(R.id.item_global);
        ViewGroup auto = mode.findViewById(R.id.item_auto);
        auto.performClick();
        AppStart.idle();
        assertEquals("auto", XfStore.INSTANCE.getString("proxyMode"));
        assertEquals(View.VISIBLE, auto.getChildAt(1).getVisibility());
        assertEquals(View.GONE, global.getChildAt(1).getVisibility());
        global.performClick();
        AppStart.idle();
        assertEquals("global", XfStore.INSTANCE.getString("proxyMode"));
        assertEquals(View.VISIBLE, global.getChildAt(1).getVisibility());
        assertEquals(View.GONE, auto.getChildAt(1).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private static App app() {
        // With no @Config here the test Application is the app's own App, so the cast holds.
        return (App) org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Logs the demo account in the way the app starts with a stored account. */
    private static MainActivity loginDemo() throws InterruptedException {
        AppStart.storeAccount("demo", "123456");
        Activity screen = AppStart.launch();
        // The class name is the failure message, so a failure shows which screen the launch
        // stopped on.
        assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
        return (MainActivity) screen;
    }

    /** The next activity the screen starts, waiting up to millis for it. */
    private static Intent next(Activity from, long millis) throws InterruptedException {
        assertTrue("nothing started from " + from.getClass().getSimpleName(),
                AppStart.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, millis));
        // getNextStartedActivity removes the intent from the queue, unlike the peek used in the
        // wait, so each started intent is returned once.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen to start the next activity and checks it is the expected one. */
    private static Intent assertStarts(Activity from, Class<? extends Activity> expected, long millis) throws InterruptedException {
        Intent intent = next(from, millis);
        // Only the component's class name is compared; the activity is not built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T build(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Idling runs the work posted while the activity was set up.
        AppStart.idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T build(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component; a name that cannot be loaded throws
        // ClassNotFoundException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle();
        return activity;
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = findFragment(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static <F extends Fragment> F findFragment(FragmentManager manager, Class<F> type) {
        return findFragment(manager, type, f -> true);
    }

    /** A fragment of the type, at any depth, whose view is made and which passes the test. */
    private static <F extends Fragment> F findFragment(FragmentManager manager, Class<F> type, Predicate<F> test) {
        for (Fragment f : manager.getFragments()) {
            // Only fragments whose view exists match; the search is depth-first, looking into each
            // fragment's children right after it, and the first match wins.
            if (type.isInstance(f) && f.getView() != null && test.test(type.cast(f))) {
                return type.cast(f);
            }
            F inner = findFragment(f.getChildFragmentManager(), type, test);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The shown page of public lines that lists the named line. */
    private static LinePublicListFragment linePage(FragmentActivity panel, String line) throws InterruptedException {
        // A page matches when its line list holds a line with exactly this name.
        Predicate<LinePublicListFragment> lists = f -> f.getLineList().stream().anyMatch(l -> line.equals(l.name));
        assertTrue("no page lists " + line, AppStart.waitFor(() ->
                findFragment(panel.getSupportFragmentManager(), LinePublicListFragment.class, lists) != null, 5000));
        return findFragment(panel.getSupportFragmentManager(), LinePublicListFragment.class, lists);
    }

    private static void clickLine(LinePublicListFragment page, String name) {
        ListView list = page.binding.listView;
        for (int i = 0; i < page.getLineList().size(); i++) {
            if (name.equals(page.getLineList().get(i).name)) {
                // getView builds a fresh row for position i, so the click works whether or not
                // that row is laid out as a child; the id passed equals the position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppStart.idle();
                return;
            }
        }
        // Reached only when no line in the page has this name.
        throw new AssertionError("no line " + name);
    }
}
