/*
 * Exercises the app's HTTP layer against a loopback ApiServer, with a plain Application so the
 * app's own startup does not run. setUp initialises MMKV, seeds the version and device id in
 * XfStore and points the xvpn.servers property at the server. Results arrive on LiveData or
 * through ApiCallback; record collects a LiveData's values, await idles the main looper until some
 * value is there, and runOffMain runs a blocking job on its own thread. The cases cover startup
 * detection with its encrypted stored lookup, login success and failure, and one token refresh
 * followed by a 401 once the refresh token has expired too.
 */
package com.example.xvpn.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import com.example.app.XfStore;
import com.example.xvpn.entity.ConfigResponseEntity;
import com.example.xvpn.entity.LoginResponseEntity;
import com.example.xvpn.model.UserModel;
import com.example.xvpn.viewmodel.LauncherViewModel;
import com.example.xvpn.viewmodel.UserLoginViewModel;
import com.tencent.mmkv.MMKV;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.ApiServer;

/** Startup detection, login and token refresh through the app's own HTTP layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Retrofit2Test {
    private ApiServer server;

    @Before
    public void setUp() {
        // MMKV has to be initialised before any store built on it is used, and the plain
        // Application does not do it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        XfStore.INSTANCE.setString("version", "1.0.0");
        XfStore.INSTANCE.setString("deviceId", "device-test-1");
        server = ApiServer.start(0);
        System.setProperty("xvpn.servers", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("xvpn.servers");
    }

    /** Values a LiveData receives, in order, once the main looper has run. */
    static <T> List<T> record(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // The observer is never removed; it adds each delivered value in order, null included, and
        // posted values are delivered only when the main looper runs.
        liveData.observeForever(values::add);
        return values;
    }

    static <T> T await(List<T> values) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, each idling the main looper so posted
        // values are delivered; the last value is returned, so earlier ones are ignored.
        for (int i = 0; i < 200 && values.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no value posted", !values.isEmpty());
        return values.get(values.size() - 1);
    }

    static void runOffMain(Runnable job) throws InterruptedException {
        Thread thread = new Thread(job);
        thread.start();
        // join waits at most 30 seconds; a job still running after that is not stopped and the
        // test goes on.
        thread.join(30000);
    }

    @Test
    public void detectFindsTheServerAndPostsItsConfig() throws Exception {
        LauncherViewModel viewModel = new LauncherViewModel();
        List<ConfigResponseEntity> configs = record(viewModel.getConfigLiveData());
        // invoke blocks on its own thread; its result reaches the test only through the config
        // LiveData, which await drains.
        runOffMain(() -> new LauncherViewModel.DetectCallable(viewModel).invoke());
        ConfigResponseEntity config = await(configs);
        assertEquals(1, config.code);
        assertEquals(Integer.valueOf(0), config.configEntity.serviceClosed);
        // Detection also sets the static Retrofit2.baseUrl to the server it found.
        assertEquals(server.baseUrl(), Retrofit2.baseUrl);
        // the lookup is kept encrypted for the next start
        String stored = XfStore.INSTANCE.getString("domain_s_1__");
        // The stored value decrypts to JSON whose indexurl is the detected server URL.
        assertEquals(server.baseUrl(),
                new org.json.JSONObject(com.example.app.AppUtil.decrypt(stored)).getString("indexurl"));

        server.stop();
        // With the server stopped and the stored lookup emptied detection finds nothing and posts
        // null, which await returns as the last value.
        XfStore.INSTANCE.setString("domain_s_1__", "");
        LauncherViewModel offline = new LauncherViewModel();
        List<ConfigResponseEntity> none = record(offline.getConfigLiveData());
        runOffMain(() -> new LauncherViewModel.DetectCallable(offline).invoke());
        assertNull(await(none));
    }

    private void connect() {
        // The client is set up directly at the server's URL with two empty strings, skipping
        // detection.
        Retrofit2.getInstance(server.baseUrl(), "", "");
    }

    @Test
    public void loginGivesTheUserOrTheServersMessage() throws Exception {
        connect();
        UserLoginViewModel viewModel = new UserLoginViewModel();
        List<LoginResponseEntity> logins = record(viewModel.getLoginLiveData());
        List<String> toasts = record(viewModel.toastLiveData);

        viewModel.userLogin("demo", "123456");
        LoginResponseEntity ok = await(logins);
        assertEquals("demo", ok.userEntity.userName);
        assertNotNull(ok.userEntity.accessToken);

        // The list is cleared so await returns only the failed attempt's value, which is null.
        logins.clear();
        viewModel.userLogin("demo", "wrong");
        assertNull(await(logins));
        assertNotNull(await(toasts));
        // The first toast must differ from this fixed fallback string, so it carries the server's
        // own message.
        assertNotEquals("网络异常", toasts.get(0));
    }

    private LoginResponseEntity loginAndStoreTokens() throws InterruptedException {
        AtomicReference<LoginResponseEntity> result = new AtomicReference<>();
        List<LoginResponseEntity> done = new ArrayList<>();
        new UserModel().login("0", "demo", "123456", new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                done.add((LoginResponseEntity) data);
            }

            @Override
            public void onFailed(int code, String msg) {
                done.add(null);
            }
        });
        LoginResponseEntity entity = await(done);
        // Both tokens are stored so the calls that follow in the case use them.
        XfStore.INSTANCE.setString("access_token", entity.userEntity.accessToken);
        XfStore.INSTANCE.setString("refresh_token", entity.userEntity.refreshToken);
        result.set(entity);
        return result.get();
    }

    /** The user-info call with the "Null" placeholder token, as the app makes it. */
    private Object[] myInfo() throws InterruptedException {
        List<Object[]> done = new ArrayList<>();
        // The outcome is wrapped so index 0 holds 1 on success and the failure code otherwise,
        // with the data or message at index 1.
        new UserModel().userInfo("Null", new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                done.add(new Object[]{1, data});
            }

            @Override
            public void onFailed(int code, String msg) {
                done.add(new Object[]{code, msg});
            }
        });
        return await(done);
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndAFailedRefreshIs401() throws Exception {
        connect();
        LoginResponseEntity login = loginAndStoreTokens();

        // With the access token expired the call still succeeds as demo and the stored access
        // token changes, so the layer refreshed it and retried the call.
        server.expireAccessTokens();
        Object[] refreshed = myInfo();
        assertEquals(1, refreshed[0]);
        assertEquals("demo", ((LoginResponseEntity) refreshed[1]).userEntity.userName);
        assertNotEquals(login.userEntity.accessToken, XfStore.INSTANCE.getString("access_token"));

        server.expireAccessTokens();
        // With both tokens expired the refresh fails too and the call ends in onFailed with 401.
        server.expireRefreshTokens();
        assertEquals(401, myInfo()[0]);
    }
}
