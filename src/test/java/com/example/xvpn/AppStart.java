package com.example.xvpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.example.app.XfStore;
import com.example.xvpn.ui.LauncherActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.chat.ChatServer;
import stubs.server.ApiServer;

/**
 * The start: the replacement API and chat servers on loopback, the mobilebao setting
 * (xvpn.servers) pointing at the API server, then the real App and LauncherActivity as Android
 * starts them. It follows the screens the launcher leads to (the login screen on a first run, the
 * main screen for a stored account: -Dxvpn.start.account=demo:123456), prints the texts on screen
 * and writes target/xvpn-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    protected ApiServer server;
    protected ChatServer chat;

    @Before
    public void startServers() throws Exception {
        // Port 0 takes any free port, so the URLs are only known after start.
        server = ApiServer.start(0);
        chat = new ChatServer(0, 0).merchant("kefu", 1, 1, "XVPN", "您好，请问有什么可以帮您？", true).start();
        server.setConfig("kefuApi", chat.apiBase());
        // Same key as the merchant registered on the chat server.
        server.setConfig("kefuKey", "kefu");
        // Set before any activity is built in the test.
        System.setProperty("xvpn.servers", server.baseUrl());
    }

    @After
    public void stopServers() {
        // Cleared so a later test in the same JVM does not reach a stopped server.
        System.clearProperty("xvpn.servers");
        chat.close();
        server.stop();
    }

    @Test
    public void start() throws Exception {
        String account = System.getProperty("xvpn.start.account");
        if (account != null && account.contains(":")) {
            // Split at the first colon: "demo:123456" gives demo and 123456, and a password may
            // itself hold colons.
            storeAccount(account.substring(0, account.indexOf(':')), account.substring(account.indexOf(':') + 1));
        }
        Activity screen = launch();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        System.out.println("== screenshot: " + screenshot(screen, "target/xvpn-start.png"));
    }

    /** The account as the login screen keeps it: uname, and upwd encrypted. */
    public static void storeAccount(String name, String password) {
        XfStore.INSTANCE.setString("uname", name);
        XfStore.INSTANCE.setString("upwd", com.example.app.AppUtil.encrypt(password));
    }

    /**
     * Starts LauncherActivity and follows the activities it starts (each set up as Android would)
     * until one stays; returns that screen.
     */
    public static Activity launch() throws InterruptedException {
        Activity current = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher waits for the server; a later screen that leads on does so at once.
        long wait = 30000;
        while (true) {
            Activity from = current;
            // Copied to an effectively final local for the lambda.
            if (!waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, wait)) {
                // No new activity within the wait, so this screen stays.
                return current;
            }
            Intent next = shadowOf(from).getNextStartedActivity();
            // Built with its own Intent so its extras arrive as Android would pass them.
            current = Robolectric.buildActivity(activityClass(next), next).setup().get();
            wait = 2000;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper's due tasks while background work posts to it, until done or timeout. */
    public static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idle before checking, so tasks posted by background threads get to run; the sleep
            // gives those threads real time.
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews (buttons included), top to bottom of the view tree. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG. */
    public static File screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, which a window that is not laid out has.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File file = new File(path);
        // Creates target/ on a clean checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
