/*
 * Tests buying, promotion and the reward screens as a user reaches them after logging in with the
 * demo account. Each test drives real activities under Robolectric against a local API server and
 * chat server that the setup starts fresh. Buy flows click through the screens, catch the pay
 * screen the app starts for a result, and fetch that page to check the order id and price. They
 * then mark the order paid or not on the server and feed a result back, so the app's status check
 * decides whether the buy screen closes. Helpers at the end open started activities, find
 * fragments, tap rows and call the API directly as a second device.
 */
package com.example.xvpn.ui;

import static com.example.xvpn.AppStart.idle;
import static com.example.xvpn.AppStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.allpayx.sdk.AllPayEngine;
import com.andy.ae8a3c20.R;
import com.example.app.XfStore;
import com.example.xvpn.App;
import com.example.xvpn.AppStart;
import com.example.xvpn.adapter.PayTypeLineAdapter;
import com.example.xvpn.entity.ThirdPayEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yzq.zxinglibrary.android.CaptureActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.chat.ChatServer;
import stubs.server.ApiServer;

/**
 * Buying (VIP, private lines, renewals, the pay screens), promotion and the small reward jobs,
 * each gone through as a user does after a login with the demo account.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAndPromoteJobsTest {
    /**
     * Recreated before each test and stopped after it, so no order, user or VIP end carries over
     * between tests.
     */
    private ApiServer server;
    private ChatServer chat;
    private MainActivity main;
    private App app;

    /** The servers as AppStart runs them, then the demo account's login through the launcher. */
    @Before
    public void logIn() throws Exception {
        // The chat server's API base and key go into the API server's config under kefuApi and
        // kefuKey, so the app can read them from there. The xvpn.servers property points the app
        // at the test server and is set before the launch.
        server = ApiServer.start(0);
        chat = new ChatServer(0, 0).merchant("kefu", 1, 1, "XVPN", "您好", true).start();
        server.setConfig("kefuApi", chat.apiBase());
        server.setConfig("kefuKey", "kefu");
        System.setProperty("xvpn.servers", server.baseUrl());
        AppStart.storeAccount("demo", "123456");
        main = (MainActivity) AppStart.launch();
        app = (App) main.getApplication();
    }

    /**
     * The system property is cleared so later tests in the same JVM do not inherit a server
     * address that no longer answers.
     */
    @After
    public void stopServers() {
        System.clearProperty("xvpn.servers");
        chat.close();
        server.stop();
    }

    /**
     * Each VIP-end value here is in seconds since the epoch, the same unit as server.setVipEnd.
     */
    @Test
    public void buyVipOrdersTheChosenCardAndOnlyAPaidOrderMovesTheVipEnd() throws Exception {
        main.findViewById(R.id.nav_vip).performClick();
        Activity buy = follow(main);
        BuyVipFragment vip = find(buy, BuyVipFragment.class);
        // Both lists load from the server, so the test waits for all five cards and three pay
        // types before it taps by position.
        assertTrue(waitFor(() -> vip.vipAdapter.getCount() == 5 && vip.payTypeAdapter.getItemCount() == 3, 5000));
        pickCard(vip, 1);                                         // VIP季卡, 90 days, ¥81
        clickRow(vip.binding.gvPayType, 1);                       // 微信支付
        // Sets a base one hour ahead so the expected end below is a known number. The stored value
        // is read back rather than recomputed.
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        long vipEnd = server.vipEnd("demo");

        // The unpaid round runs first, so its toast and the unchanged VIP end show that only the
        // status check can move the end.
        Intent pay = startedForResult(buy, vip.binding.tvSubmit);
        assertEquals(UrlPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("微信支付", pay.getStringExtra("payName"));
        // Fetches the pay page the app would show, which proves the order sent to the server
        // carries the chosen card and its price.
        String page = get(pay.getStringExtra("payUrl"));
        assertTrue(page, page.contains(server.lastOrderId("demo")) && page.contains("VIP季卡") && page.contains("¥81.00"));
        // Back from the pay screen without paying: the server says unpaid, the screen stays.
        shadowOf(buy).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(buy.isFinishing());
        // The unpaid order must leave the VIP end exactly where it was.
        assertEquals(vipEnd, server.vipEnd("demo"));

        // Paid: the status check reports it, the buy screen closes and the user's VIP end moves.
        Intent pay2 = startedForResult(buy, vip.binding.tvSubmit);
        // Captured before the payment, so the wait below can see the app refresh the user after
        // the paid status.
        String before = app.getUserEntity().userOverTime;
        assertTrue(server.markPaid(server.lastOrderId("demo")));
        shadowOf(buy).receiveResult(pay2, Activity.RESULT_OK, null);
        assertTrue(waitFor(buy::isFinishing, 5000));
        assertEquals(buy.getString(R.string.xvpn_order_status_1), ShadowToast.getTextOfLatestToast());
        // The quarter card adds 90 days: 90 × 86400 = 7,776,000 seconds on top of the base end.
        assertEquals(vipEnd + 90 * 86400L, server.vipEnd("demo"));
        assertTrue(waitFor(() -> !before.equals(app.getUserEntity().userOverTime), 5000));
    }

    @Test
    public void buyPrivateLineShowsTheAmountOfTheChosenLineAndOrdersIt() throws Exception {
        // Two area tabs are expected; tab 1 is the one the buy screen must receive as areaId 22.
        LinePrivateActivity lines = (LinePrivateActivity) open(new Intent(app, LinePrivateActivity.class));
        LinePrivateFragment list = find(lines, LinePrivateFragment.class);
        assertTrue(waitFor(() -> list.binding.tabLayout.getTabCount() == 2, 5000));
        list.binding.tabLayout.getTabAt(1).select();             // 日本
        lines.findViewById(R.id.btn_buy).performClick();
        Activity buy = follow(lines);
        assertEquals(22, buy.getIntent().getIntExtra("areaId", 0));
        buy.findViewById(R.id.btn_next).performClick();
        // Lets 300 ms of main-looper time pass after the next button before the pay-type list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView payTypes = buy.findViewById(R.id.gv_pay_type);
        assertTrue(waitFor(() -> payTypes.getAdapter().getItemCount() == 3, 5000));
        TextView amount = buy.findViewById(R.id.tv_amount);
        // One line for 30 days at ¥1.5 a day gives 1.5 × 30 = 45.
        assertEquals("￥45.0", amount.getText().toString());   // 日本专线 ¥1.5 × 30 days
        clickRow(buy.findViewById(R.id.gv_day), 1);                // 3个月, zk 0.9
        buy.findViewById(R.id.btn_num_plus).performClick();       // 2 lines
        // Three months is 90 days, so 1.5 × 90 × 2 lines × 0.9 = 243.
        assertEquals("￥243.0", amount.getText().toString());
        TextView num = buy.findViewById(R.id.et_num);
        // Clearing the quantity and recomputing gives ¥0.0. Two plus taps then count up from zero
        // to two lines, giving the same ¥243.0 as before.
        num.setText("");                                           // an empty quantity counts as none
        clickRow(buy.findViewById(R.id.gv_day), 1);
        assertEquals("￥0.0", amount.getText().toString());
        buy.findViewById(R.id.btn_num_plus).performClick();
        buy.findViewById(R.id.btn_num_plus).performClick();
        assertEquals("￥243.0", amount.getText().toString());
        assertEquals(View.VISIBLE, buy.findViewById(R.id.layout_svip).getVisibility());
        // Position 2 is the USDT pay type, which opens a WebViewActivity rather than the URL pay
        // screen.
        clickRow(payTypes, 2);                                     // USDT

        Intent pay = startedForResult(buy, buy.findViewById(R.id.btn_submit));
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        String page = get(pay.getStringExtra("url"));
        assertTrue(page, page.contains(server.lastOrderId("demo")) && page.contains("日本专线 x2 90天") && page.contains("¥243.00"));
        // The pay page closes without a result: an unpaid order keeps the screen open.
        shadowOf(buy).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(buy.isFinishing());
        // Ordered again and paid: the status check closes the screen.
        Intent pay2 = startedForResult(buy, buy.findViewById(R.id.btn_submit));
        assertTrue(server.markPaid(server.lastOrderId("demo")));
        shadowOf(buy).receiveResult(pay2, Activity.RESULT_CANCELED, null);
        assertTrue(waitFor(buy::isFinishing, 5000));
        assertEquals(buy.getString(R.string.xvpn_order_status_1), ShadowToast.getTextOfLatestToast());
        // A later list without pay types leaves none to pick.
        PayTypeLineAdapter types = (PayTypeLineAdapter) payTypes.getAdapter();
        // An empty list with selection 0 must clear the selection as well as the rows.
        types.setData(java.util.Collections.emptyList(), 0);
        assertEquals(0, types.getItemCount());
        assertNull(types.getSelected());
    }

    @Test
    public void renewPrivateLinesAsksForTheSumOfTheirPricesTimesDaysTimesDiscount() throws Exception {
        // Two lines bought earlier: 601 (香港专线, ¥1 a day) and 602 (日本专线, ¥1.5, no SVIP).
        for (String proid : List.of("1", "2")) {
            String order = api("buy_sumbit_alone", "username", "demo", "proid", proid, "day", "30", "paytype", "1", "aloneid", "", "buynum", "1")
                    .getAsJsonObject("Data").get("orderid").getAsString();
            assertTrue(server.markPaid(order));
        }
        LinePrivateActivity lines = (LinePrivateActivity) open(new Intent(app, LinePrivateActivity.class));
        LinePrivateFragment list = find(lines, LinePrivateFragment.class);
        assertTrue(waitFor(() -> list.binding.tabLayout.getTabCount() == 2, 5000));
        // Ticks made on the first tab must survive the switch to the second, so the renew button
        // counts both lines.
        tickFirstLine(list);                                       // 香港 tab
        list.binding.tabLayout.getTabAt(1).select();
        tickFirstLine(list);                                       // 日本 tab
        assertEquals("批量续费(2)", list.binding.btnRenew.getText().toString());
        lines.findViewById(R.id.layout_renew).performClick();
        Activity renew = follow(lines);
        RenewPrivateLineFragment fragment = find(renew, RenewPrivateLineFragment.class);
        assertTrue(waitFor(() -> fragment.payTypeAdapter.getItemCount() == 3, 5000));
        // The default is 30 days at no discount: (1 + 1.5) × 30 × 1 = 75.
        assertEquals("￥75.0", fragment.binding.tvAmount.getText().toString());     // (1 + 1.5) × 30 × 1
        clickRow(fragment.binding.gvDay, 2);                                         // 1年, zk 0.8
        // One year at 0.8: 2.5 × 365 = 912.5, × 0.8 = 730. The discount label shows 0.8 as 8.0折.
        assertEquals("￥730.0", fragment.binding.tvAmount.getText().toString());
        assertEquals("8.0折", fragment.binding.tvDiscount.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.layoutSvip.getVisibility());

        Intent pay = startedForResult(renew, fragment.binding.tvSubmit);
        String page = get(pay.getStringExtra("payUrl"));
        // The order text names both line ids and the 365 days, so one order renews both lines.
        assertTrue(page, page.contains("专线续费 [601, 602] 365天") && page.contains("¥730.00"));
        assertTrue(server.markPaid(server.lastOrderId("demo")));
        shadowOf(renew).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(waitFor(renew::isFinishing, 5000));
    }

    /**
     * Each call of payIntent builds the screen for one answer key. openUrl gives UrlPayActivity,
     * intentUrl gives GoPayActivity, makeUrl gives WebViewActivity and SDK hands the value to the
     * pay SDK.
     */
    @Test
    public void payAnswerOpensItsPayScreenAndThatScreenOpensThePayment() throws Exception {
        UrlPayActivity urlPay = (UrlPayActivity) open(payIntent("openUrl", "https://pay.example/o/1", "支付宝"));
        // The URL pay screen passes the payment URL on to an ACTION_VIEW start at once.
        Intent browser = shadowOf(urlPay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.example/o/1", browser.getDataString());

        GoPayActivity goPay = (GoPayActivity) open(payIntent("intentUrl", "https://pay.example/h5/1", null));
        assertEquals("https://pay.example/h5/1", shadowOf(goPay.binding.webview).getLastLoadedUrl());
        // The page hands over to the pay app: it is started, and the screen reports done.
        String appLink = "alipays://platformapi/startapp?appId=20000067&url=x";
        // The web client takes over this app-scheme link itself: it returns true, starts the link
        // as an intent and finishes with RESULT_OK.
        assertTrue(goPay.binding.webview.getWebViewClient().shouldOverrideUrlLoading(goPay.binding.webview, appLink));
        assertEquals("alipays", shadowOf(goPay).getNextStartedActivity().getData().getScheme());
        assertTrue(goPay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(goPay).getResultCode());

        // The form HTML goes in as page data, not as a URL, so the loaded data must equal the
        // string.
        String html = "<form action='https://pay.example' style='color:#333;width:100%'></form>";
        WebViewActivity form = (WebViewActivity) open(payIntent("makeUrl", html, null));
        assertEquals(html, shadowOf(form.binding.webView).getLastLoadDataWithBaseURL().data);

        // The SDK engine is a single INSTANCE whose request list grows across calls, so only the
        // entry after the earlier count belongs to this test.
        int asked = AllPayEngine.INSTANCE.getRequests().size();
        open(payIntent("SDK", "TN-0001", null));
        assertEquals("TN-0001", AllPayEngine.INSTANCE.getRequests().get(asked).getTn());
    }

    @Test
    public void payScreensReturnTheUsersAnswerAndTheSdkAnswersUnpaid() throws Exception {
        UrlPayActivity paid = (UrlPayActivity) open(payIntent("openUrl", "https://pay.example/o/2", "支付宝"));
        // The yes button reports paid as RESULT_OK, and the no button reports RESULT_CANCELED.
        paid.findViewById(R.id.btn_yes).performClick();
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        // The paypal key also opens the URL pay screen.
        UrlPayActivity unpaid = (UrlPayActivity) open(payIntent("paypal", "https://pay.example/o/3", "PayPal"));
        unpaid.findViewById(R.id.btn_no).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unpaid).getResultCode());
        // Back from the browser's pay screen counts as "paid?": the caller asks the server.
        UrlPayActivity back = (UrlPayActivity) open(payIntent("openUrl", "https://pay.example/o/4", "支付宝"));
        // Backing out counts as RESULT_OK, since the caller asks the server for the real status
        // either way.
        back.findViewById(R.id.nav_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());

        // The SDK's screen answers unpaid: the buttons it held back are usable again.
        SdkPayActivity sdk = (SdkPayActivity) open(payIntent("SDK", "TN-0002", null));
        // Runs the queued main-looper work, so the SDK's unpaid answer has arrived before the
        // buttons are checked.
        idle();
        View no = sdk.findViewById(R.id.btn_no);
        assertTrue(no.isEnabled() && sdk.findViewById(R.id.btn_yes).isEnabled());
        no.performClick();
        assertTrue(sdk.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk).getResultCode());
    }

    /**
     * Native graphics mode gives the QR bitmap real pixels, so decodeQr can read it back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void share1ShowsTheInviteQrCodeAndCopiesTheInviteLink() throws Exception {
        Share1Activity share = (Share1Activity) open(new Intent(app, Share1Activity.class));
        String link = server.baseUrl() + "reg/DEMO01";
        assertEquals("免费用户", share.binding.tvUserGroup.getText().toString());
        // The QR code must hold the invite link: the server's base URL, then reg/ and the demo
        // account's code DEMO01.
        assertEquals(link, decodeQr(share.getQrCode()));
        share.findViewById(R.id.btn_copy).performClick();
        assertEquals(link, clipboard());
        share.findViewById(R.id.btn_save).performClick();
        assertNotNull(share.getSavePath());
        assertEquals("二维码已保存", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.nav_list).performClick();
        assertEquals(Share2ListActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void share2ShowsTheRebateRateAndShare4TheInviteLinks() throws Exception {
        Share2Activity share2 = (Share2Activity) open(new Intent(app, Share2Activity.class));
        // The rebate rate comes from the server, so the test waits until the text holds 20%.
        assertTrue(waitFor(() -> share2.binding.tvFgflBili.getText().toString().contains("20%"), 5000));
        share2.findViewById(R.id.btn_copy).performClick();
        assertEquals(server.baseUrl() + "reg/DEMO01", clipboard());

        Share4Activity share4 = (Share4Activity) open(new Intent(app, Share4Activity.class));
        String reg = server.baseUrl() + "reg/";
        // Each platform link inserts its own path part (pc/, ios/, az/) between reg/ and the code,
        // and the web link has none.
        assertEquals(reg + "DEMO01", share4.binding.tvUrlWww.getText().toString());
        assertEquals(reg + "pc/DEMO01", share4.binding.tvUrlPc.getText().toString());
        assertEquals(reg + "ios/DEMO01", share4.binding.tvUrlIos.getText().toString());
        assertEquals(reg + "az/DEMO01", share4.binding.tvUrlAndroid.getText().toString());
        share4.findViewById(R.id.btn_copy_ios).performClick();
        assertEquals(reg + "ios/DEMO01", clipboard());
        share4.findViewById(R.id.btn_copy_android).performClick();
        assertEquals(reg + "az/DEMO01", clipboard());
    }

    @Test
    public void promoteListsShowTheInviteeAndTheRebateOfItsPaidOrder() throws Exception {
        // After the invitee pays for a ¥30 month at a 20% rate, today's income is 30 × 0.2 = 6.0
        // and one registration is counted.
        inviteeBuysAMonth();
        Share2Activity share2 = (Share2Activity) open(new Intent(app, Share2Activity.class));
        assertTrue(waitFor(() -> "6.0".equals(share2.binding.tvShareIncomeToday.getText().toString()), 5000));
        assertEquals("1", share2.binding.tvShareRegisteredToday.getText().toString());
        assertEquals("0.0", share2.binding.tvShareWithdrawn.getText().toString());
        share2.findViewById(R.id.tv_share_list).performClick();
        Activity invited = follow(share2);
        // The invitee list shows the name masked.
        assertTrue(waitFor(() -> AppStart.texts(invited).contains("b****b"), 5000));
        share2.findViewById(R.id.layout_share_registered_today).performClick();
        Activity report = follow(share2);
        // The daily report row carries the count, the order amount and the rebate.
        assertTrue(waitFor(() -> AppStart.texts(report).containsAll(List.of("1", "30.00", "6.00")), 5000));
        share2.findViewById(R.id.layout_share_income_today).performClick();
        Activity income = follow(share2);
        assertTrue(waitFor(() -> AppStart.texts(income).containsAll(List.of("30.00", "6.00")), 5000));
    }

    @Test
    public void withdrawAppliesForTheRebateOnceAndTheListsShowIt() throws Exception {
        inviteeBuysAMonth();
        // Sets the withdrawal account through the API, using the app's own access token and the
        // demo password, before the withdraw screen opens.
        api("tgfl_sk_submit", "accessToken", XfStore.INSTANCE.getString("access_token"), "oldpwd", "123456",
                "paycard", "demo@alipay.example", "payname", "Demo", "paytype", "1");
        Share2WithdrawActivity withdraw = (Share2WithdrawActivity) open(new Intent(app, Share2WithdrawActivity.class));
        withdraw.findViewById(R.id.btn_withdraw_apply).performClick();
        assertTrue(waitFor(() -> "提现申请已提交，金额 ¥6.00".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The second application finds nothing left, because the first one took the whole ¥6.00.
        withdraw.findViewById(R.id.btn_withdraw_apply).performClick();
        assertTrue(waitFor(() -> "暂无可提现的佣金".equals(ShadowToast.getTextOfLatestToast()), 5000));

        Activity withdrawn = open(new Intent(app, Share2WithdrawnListActivity.class));
        assertTrue(waitFor(() -> AppStart.texts(withdrawn).containsAll(List.of("6.00", "申请打款中")), 5000));
        withdraw.findViewById(R.id.tv_withdraw_ctrl).performClick();
        // The account screen must load what the API call stored, field by field.
        Share2WithdrawAccountActivity account = (Share2WithdrawAccountActivity) follow(withdraw);
        assertTrue(waitFor(() -> account.getWithdrawAccountEntity() != null, 5000));
        assertEquals("demo@alipay.example", account.getWithdrawAccountEntity().paycard);
        assertEquals("Demo", account.getWithdrawAccountEntity().payname);
    }

    @Test
    public void invitationRewardLinksTheScannedInviterAndRefusesTheOwnCode() throws Exception {
        // A second user logs in through the API to get its invite code and access token.
        server.addUser("bob", "secret1");
        JsonObject bob = api("user_login", "username", "bob", "password", "secret1").getAsJsonObject("Data");
        InvitationRewardActivity reward = (InvitationRewardActivity) open(new Intent(app, InvitationRewardActivity.class));
        // The demo account's own code must be refused, and the screen stays open.
        reward.binding.etCode.setText("DEMO01");
        reward.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "不能填写自己的邀请码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(reward.isFinishing());

        // With the camera permission granted, the scan tap starts the scanner for a result instead
        // of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = startedForResult(reward, reward.findViewById(R.id.tv_scan));
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Opens the scanner with the code in its codedContent extra, then hands whatever result it
        // set back to the reward screen as the scan's answer.
        Activity scanner = open(new Intent(scan).putExtra("codedContent", bob.get("user_tgid").getAsString()));
        shadowOf(reward).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(bob.get("user_tgid").getAsString(), reward.binding.etCode.getText().toString());
        reward.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(reward::isFinishing, 5000));
        // The inviter's own list must now hold the demo account, which shows the link was stored
        // on the server.
        JsonObject invitees = api("user_mytgs", "accessToken", bob.get("accessToken").getAsString()).getAsJsonObject("Data");
        assertEquals("demo", invitees.getAsJsonArray("list").get(0).getAsJsonObject().get("username").getAsString());
    }

    @Test
    public void feedbackReachesTheServerAndClosesTheScreen() throws Exception {
        FeedbackActivity feedback = (FeedbackActivity) open(new Intent(app, FeedbackActivity.class));
        feedback.binding.etContent.setText("日本 01 晚上很慢");
        feedback.findViewById(R.id.btn_send).performClick();
        assertTrue(waitFor(feedback::isFinishing, 5000));
        assertEquals(List.of("demo: 日本 01 晚上很慢"), server.feedback());
    }

    @Test
    public void checkInAddsADayOfVipOnceADay() throws Exception {
        // The base end is one hour ahead, so each check-in adds exactly 86400 seconds to a known
        // value.
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        long vipEnd = server.vipEnd("demo");
        Activity first = open(new Intent(app, CheckInActivity.class));
        assertTrue(waitFor(first::isFinishing, 5000));
        assertEquals(first.getString(R.string.xvpn_promote_signed), ShadowToast.getTextOfLatestToast());
        assertEquals(vipEnd + 86400, server.vipEnd("demo"));
        assertTrue(app.isSigned());

        // A second check-in on the same day is refused and adds nothing to the VIP end.
        Activity second = open(new Intent(app, CheckInActivity.class));
        assertTrue(waitFor(second::isFinishing, 5000));
        assertEquals("今天已签到，明天再来", ShadowToast.getTextOfLatestToast());
        assertEquals(vipEnd + 86400, server.vipEnd("demo"));
    }

    @Test
    public void exchangeVipShowsTheCardThenUsesItOnce() throws Exception {
        // The card grants 30 days.
        server.addCard("VIP30-TEST-0001", 3, 30);
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        long vipEnd = server.vipEnd("demo");
        ExchangeVipActivity exchange = (ExchangeVipActivity) open(new Intent(app, ExchangeVipActivity.class));
        // The code is typed in lower case, yet it still finds the card, which is shown in upper
        // case.
        exchange.binding.etCode.setText("vip30-test-0001");
        exchange.findViewById(R.id.btn_confirm).performClick();
        ExchangeVipSubmitActivity confirm = (ExchangeVipSubmitActivity) follow(exchange);
        assertTrue(AppStart.texts(confirm).containsAll(List.of("VIP30-TEST-0001", "VIP会员", "30.00", "30天")));
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(confirm::isFinishing, 5000));
        assertEquals(vipEnd + 30 * 86400L, server.vipEnd("demo"));

        // The used card is refused at the query: no confirm screen, the server's reason instead.
        exchange.findViewById(R.id.btn_confirm).performClick();
        assertTrue(waitFor(() -> "该卡已被使用".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(shadowOf(exchange).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** The screen that from started, set up as Android would. */
    private static Activity follow(Activity from) throws InterruptedException {
        // Waits for a start, then consumes it with getNext, so a later follow on the same screen
        // sees only newer starts.
        assertTrue("nothing started", waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(from).getNextStartedActivity();
        return open(next);
    }

    /**
     * Loads the activity class named by the intent's component and runs it through create, start
     * and resume with that intent. A null component would throw.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first fragment of type, searched through the activity's and the fragments' managers. */
    private static <T extends Fragment> T find(Activity activity, Class<T> type) throws InterruptedException {
        // A one-slot array holds the match, because the lambda cannot assign a local variable.
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName(), waitFor(() -> (found[0] = find(((FragmentActivity) activity).getSupportFragmentManager(), type)) != null, 5000));
        return type.cast(found[0]);
    }

    /**
     * Searches depth first, each fragment before its children. A match counts only once its view
     * exists, so its binding can be used right away.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Taps price card position in the gallery. */
    private static void pickCard(BuyVipFragment vip, int position) {
        // The gallery keeps child views only for visible items, so the child index is the position
        // minus the first visible position.
        AdapterView<?> gallery = vip.binding.gallery;
        View card = gallery.getChildAt(position - gallery.getFirstVisiblePosition());
        gallery.performItemClick(card, position, position);
        idle();
        assertEquals(position, vip.vipAdapter.getCurrent());
    }

    /** Taps row position of a RecyclerView grid. */
    private static void clickRow(RecyclerView list, int position) {
        // Idles first so the rows are laid out. A row with no view holder, for example one off
        // screen, fails the assert.
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        row.itemView.performClick();
        idle();
    }

    /** Taps view and waits for the screen host then starts for its result (a pay screen, the scanner). */
    private static Intent startedForResult(Activity host, View view) throws InterruptedException {
        // Each earlier entry is drained, so the peek below can only see a start caused by this
        // click.
        ShadowActivity shadow = shadowOf(host);
        // Robolectric lists every start (plain ones too) among the starts for a result.
        while (shadow.getNextStartedActivityForResult() != null) { }
        view.performClick();
        assertTrue("nothing started for a result", waitFor(() -> shadow.peekNextStartedActivityForResult() != null, 5000));
        return shadow.getNextStartedActivityForResult().intent;
    }

    /** Ticks the first line of the private line list's current tab. */
    private static void tickFirstLine(LinePrivateFragment list) throws InterruptedException {
        // Waits for row 0 of the current tab, since switching tabs reloads the list.
        RecyclerView rows = list.binding.recyclerView;
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        idle();
    }

    /** The pay screen the app opens for the pay URL's answer {k, v}. */
    private Intent payIntent(String key, String value, String payName) {
        // Fills the value as the pay URL's answer would. payName may be null, as it is for the
        // intentUrl, makeUrl and SDK cases above.
        ThirdPayEntity answer = new ThirdPayEntity();
        answer.key = key;
        answer.value = value;
        return ThirdPayIntentKt.thirdPayIntent(app, answer, payName);
    }

    /**
     * Reads the first item of the primary clip; if nothing has been copied, the clip is null and
     * the call throws.
     */
    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String decodeQr(Bitmap bmp) throws Exception {
        // Copies the ARGB pixels row by row with a stride of the width. The QR reader throws if no
        // code is found.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** bob, invited by demo (code DEMO01), buys the ¥30 month and pays: demo's rebate is ¥6. */
    private void inviteeBuysAMonth() throws Exception {
        // The invitee enters DEMO01, where Code 1 is the accepted reply, then buys and pays the
        // plan at index 0. The API calls come from a second device id, not from the app.
        server.addUser("bob", "secret1");
        String token = api("user_login", "username", "bob", "password", "secret1").getAsJsonObject("Data").get("accessToken").getAsString();
        assertEquals(1, api("user_tg_sumbit", "accessToken", token, "tgid", "DEMO01").get("Code").getAsInt());
        String order = api("buy_sumbit", "username", "bob", "bao", "0").getAsJsonObject("Data").get("orderid").getAsString();
        assertTrue(server.markPaid(order));
    }

    /** One call of the app's API as another phone makes it; the reply's JSON. */
    private JsonObject api(String t, String... form) throws Exception {
        // Each request carries the device id and an auth code that ApiServer.md5Hex derives from
        // it.
        String devid = "second-phone";
        StringBuilder body = new StringBuilder("devid=" + devid + "&devauthcode=" + ApiServer.md5Hex("hgr" + devid + "rgh"));
        // Arguments come in name and value pairs, so an odd count throws. Values are URL-encoded
        // and names are sent as given.
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "client.php?p=apido&c=1&t=" + t).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The reply body is decrypted with ApiServer.decrypt before it is parsed as a JSON
            // object.
            return JsonParser.parseString(ApiServer.decrypt(new String(in.readAllBytes(), StandardCharsets.UTF_8))).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    /** The text of a page of the test server (as the browser would load it). */
    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8; an error status makes getInputStream throw, which fails
        // the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
