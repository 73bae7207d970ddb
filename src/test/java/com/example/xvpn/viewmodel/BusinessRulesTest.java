/*
 * Tests app view models and models against a local stub API server under Robolectric. setUp
 * initializes MMKV, stores a version and a fixed device id, starts a fresh stub and points the
 * shared Retrofit2 client at it; tearDown stops the stub. Each test drives a view model or model
 * and waits for its answer. A LiveData answer is taken through next, which idles the main looper
 * while it polls. An ApiCallback answer is completed into a CompletableFuture. The error test
 * repoints Retrofit2 at its own server, which answers 500 to every path.
 */
package com.example.xvpn.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.example.app.XfStore;
import com.example.xvpn.entity.LoginResponseEntity;
import com.example.xvpn.entity.NodeConnectResponseEntity;
import com.example.xvpn.http.ApiCallback;
import com.example.xvpn.http.ApiService;
import com.example.xvpn.http.Retrofit2;
import com.example.xvpn.model.BuyModel;
import com.example.xvpn.model.ExchangeVipModel;
import com.example.xvpn.model.ExchangeVipQueryCallback;
import com.example.xvpn.model.FeedbackModel;
import com.example.xvpn.model.MessageModel;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.ApiServer;

/** The rules behind registration, guest login and connection sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BusinessRulesTest {
    /**
     * Started anew for each test on port 0, so its base URL can differ from test to test.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        // Runs before the XfStore writes below and before any view model is built.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        XfStore.INSTANCE.setString("version", "1.0.0");
        // A fixed device id, shared by both guestLogin calls in the guest test.
        XfStore.INSTANCE.setString("deviceId", "device-biz-1");
        server = ApiServer.start(0);
        // Called with arguments to point the shared client at this test's server; calls made later
        // without arguments, and the models, use that client.
        Retrofit2.getInstance(server.baseUrl(), "", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs call, then waits for the next value it posts to liveData. */
    static <T> T next(LiveData<T> liveData, Runnable call) throws InterruptedException {
        // Collects every value the observer sees, but only the first value posted after call runs
        // is returned.
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        liveData.observeForever(observer);
        values.clear(); // a value posted before is replayed at once
        call.run();
        // Polls at most 200 times at 50 ms, about 10 s, and idles the main looper on each round so
        // posts waiting for the main thread are delivered.
        for (int i = 0; i < 200 && values.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed before the assertion, so a timed-out wait does not leave an observer on a
        // LiveData that the same test reads again.
        liveData.removeObserver(observer);
        assertTrue("nothing posted", !values.isEmpty());
        return values.get(0);
    }

    private String demoToken() throws InterruptedException {
        UserLoginViewModel login = new UserLoginViewModel();
        // Logs in as demo through the view model and keeps only the access token; the session test
        // needs it for every node call.
        return next(login.getLoginLiveData(), () -> login.userLogin("demo", "123456")).userEntity.accessToken;
    }

    /** A server error (HTTP 500, no body) reaches the caller as a failure, as a network failure does. */
    @Test
    public void aServerErrorReachesTheCallerAsAFailure() throws Exception {
        // A plain JDK server on a free port, separate from the stub, so every path fails the same
        // way.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            Retrofit2.getInstance("http://127.0.0.1:" + down.getAddress().getPort() + "/", "", "");
            BuyModel buy = new BuyModel();
            // Each entry makes one API call with the callback it is given. exchangeVip is enqueued
            // straight on ApiService, so ExchangeVipQueryCallback's own handling of the 500 is
            // checked as well.
            List<Consumer<ApiCallback>> calls = Arrays.asList(
                    cb -> buy.buyOrderStatus("t", "1", cb),
                    cb -> buy.buySubmitAlone("demo", "1", 30, 1, null, 1, cb),
                    cb -> buy.payTypeList("t", cb),
                    cb -> buy.buySubmit("demo", "1", cb),
                    cb -> buy.buyOrderList("t", 0, cb),
                    cb -> Retrofit2.getInstance().create(ApiService.class).exchangeVip("t", "c", 0)
                            .enqueue(new ExchangeVipQueryCallback(cb)),
                    cb -> new ExchangeVipModel().submit("t", "c", cb),
                    cb -> new FeedbackModel().feedback("t", "x", cb),
                    cb -> new MessageModel().msgList("t", 1, cb),
                    cb -> new MessageModel().msgDetail("t", 1, cb));
            for (int i = 0; i < calls.size(); i++) {
                // A new future for each call, so an answer from one call cannot be counted for the
                // next.
                CompletableFuture<String> result = new CompletableFuture<>();
                calls.get(i).accept(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        result.complete("success");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure is recorded as "code msg", so the expected text is code 0 with
                        // the client's network error message.
                        result.complete(code + " " + msg);
                    }
                });
                // Waits up to 10 s for this call, idling the main looper like next.
                for (int wait = 0; wait < 200 && !result.isDone(); wait++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // getNow returns "no answer" if nothing came, so a timeout fails as a mismatch
                // that names the call's index.
                assertEquals("call " + i, "0 网络异常", result.getNow("no answer"));
            }
        } finally {
            // In finally, so the server stops even after a failed assertion.
            down.stop(0);
        }
    }

    @Test
    public void registerCodeThatIsWrongOrExpiredIsRefused() throws Exception {
        UserRegisterViewModel vm = new UserRegisterViewModel();
        String mail = "new@example.com";
        // getEmailCode posts an auth value; the emailed code itself is read from the stub with
        // lastCode.
        String authCode = next(vm.getCodeLiveData(), () -> vm.getEmailCode(mail));
        String code = server.lastCode(mail);
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", next(vm.toastLiveData, () -> vm.registerByEmail(mail, wrong, "secret1", authCode)));

        // The real code is still the latest, so the refusal that follows comes only from its age.
        server.expireCodes();
        assertEquals("验证码已过期", next(vm.toastLiveData, () -> vm.registerByEmail(mail, code, "secret1", authCode)));

        // A new code request gives a fresh auth value and a new code; success posts null on the
        // submit LiveData.
        String freshAuth = next(vm.getCodeLiveData(), () -> vm.getEmailCode(mail));
        assertNull(next(vm.getSubmitLiveData(),
                () -> vm.registerByEmail(mail, server.lastCode(mail), "secret1", freshAuth)));
    }

    @Test
    public void guestLoginByDeviceGivesAnAccountThatStaysWithTheDevice() throws Exception {
        UserLoginViewModel vm = new UserLoginViewModel();
        LoginResponseEntity first = next(vm.getLoginLiveData(), vm::guestLogin);
        assertNotNull(first.userEntity.userName);
        assertNotNull(first.userEntity.accessToken);
        // A second guest login from the same device returns the same userID.
        LoginResponseEntity again = next(vm.getLoginLiveData(), vm::guestLogin);
        assertEquals(first.userEntity.userID, again.userEntity.userID);
    }

    /** One keep-alive (ss_fastonline) call, as the App timer makes it: null when kept, else the message. */
    private static String keepAlive(MainVpnViewModel vm, String token, int onlineId) throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        // onlineId identifies the session from nodeConnect; success completes with null, failure
        // with the message or "failed".
        vm.getNodeModel().nodeConnectLoop(token, onlineId, 0, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                result.complete(null);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.complete(msg == null ? "failed" : msg);
            }
        });
        // Blocks up to 10 s without idling the main looper, unlike next, so the callback has to
        // come without this thread running looper tasks.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void connectionSessionIsStartedKeptAndEnded() throws Exception {
        // VIP end an hour ahead, in seconds: the current epoch second plus 3600.
        server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 3600);
        String token = demoToken();
        MainVpnViewModel vm = new MainVpnViewModel();
        NodeConnectResponseEntity start = next(vm.getStartLiveData(), () -> vm.getNodeModel()
                .nodeConnect(token, "127.0.0.2", "101", "8388", 0, new MainVpnViewModel.StartCallback(vm)));
        // A positive onlineID is the started session that the later calls refer to.
        assertTrue(start.onlineID > 0);

        assertNull(keepAlive(vm, token, start.onlineID));
        // An id 1000 past the real one names no session and is refused.
        assertNotNull(keepAlive(vm, token, start.onlineID + 1000));

        assertNotNull(next(vm.getEndLiveData(), () -> vm.getNodeModel()
                .nodeConnectEnd(token, start.onlineID, 0, new MainVpnViewModel.EndCallback(vm))));
        // After the end call, the once valid id is refused too.
        assertNotNull(keepAlive(vm, token, start.onlineID));
    }
}
