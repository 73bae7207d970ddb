/*
 * Runs the app's real start against the loopback API and chat servers that AppStart sets up, and
 * checks where each start ends. Every case starts new servers in setUp and stops them in tearDown,
 * so server settings a case makes, such as a VIP end or the closed flag, last only for that case.
 * The cases cover a first run reaching login, a stored account reaching the main screen with its
 * line shown, connecting and disconnecting through the server's session, an account without VIP
 * time getting a dialog instead of a connection, and a closed service showing the upgrade dialog.
 */
package com.example.xvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.andy.ae8a3c20.R;
import com.example.xvpn.dialog.UpgradeDialog;
import com.example.xvpn.ui.LauncherActivity;
import com.example.xvpn.ui.MainActivity;
import com.example.xvpn.ui.MainVpnFragment;
import com.example.xvpn.ui.UserLoginActivity;
import com.github.shadowsocks.bg.BaseService;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start job: where the launcher leads, and the upgrade dialog of a closed service. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A plain instance rather than a subclass, so the servers are started and stopped by hand; its
     * protected server field is read directly below, which works because this class is in the same
     * package.
     */
    private final AppStart start = new AppStart();

    @Before
    public void setUp() throws Exception {
        start.startServers();
    }

    @After
    public void tearDown() {
        start.stopServers();
    }

    @Test
    public void firstRunReachesTheLoginScreen() throws Exception {
        Activity screen = AppStart.launch();
        // The class name is the failure message, so a failing case shows which screen the launcher
        // stopped on.
        assertTrue(screen.getClass().getName(), screen instanceof UserLoginActivity);
    }

    @Test
    public void storedAccountReachesTheMainScreenWithTheChosenLine() throws Exception {
        // The account is stored before launch; without it the same launch ends on the login
        // screen, as the case above shows.
        AppStart.storeAccount("demo", "123456");
        Activity screen = AppStart.launch();
        assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
        App app = (App) screen.getApplication();
        assertNotNull(app.getCurrentLineEntity());
        Fragment fragment = ((MainActivity) screen).getSupportFragmentManager()
                .findFragmentById(net.belmevel.sdk.R.id.container);
        assertTrue(String.valueOf(fragment), fragment instanceof MainVpnFragment);
        TextView lineName = fragment.requireView().findViewById(R.id.tv_line_name);
        // The line name is checked in the fragment's own view and again among all visible texts,
        // which also fails if that view is hidden, since texts skips views that are not visible.
        assertEquals(app.getCurrentLineEntity().name, lineName.getText().toString());
        assertTrue(AppStart.texts(screen).contains(app.getCurrentLineEntity().name));
    }

    @Test
    public void connectStartsTheVpnWithTheServersSessionAndDisconnectEndsIt() throws Exception {
        // The VIP end is in Unix seconds: now divided by 1000 plus 86400 puts it one day ahead,
        // for example 1,000,000 becomes 1,086,400; without it the account gets the overtime
        // dialog, as the next case shows.
        start.server.setVipEnd("demo", System.currentTimeMillis() / 1000 + 86400);
        AppStart.storeAccount("demo", "123456");
        MainActivity main = (MainActivity) AppStart.launch();
        App app = (App) main.getApplication();
        android.view.View button = main.findViewById(R.id.layout_connect_status);
        button.performClick();
        // The same view both connects and disconnects; the first wait needs Connected and a
        // positive online id, the second Stopped with the id back to 0, each idling the main
        // looper for up to 10 seconds.
        assertTrue(AppStart.waitFor(() -> app.getSsState() == BaseService.State.Connected && app.getSsOnlineId() > 0, 10000));
        button.performClick();
        assertTrue(AppStart.waitFor(() -> app.getSsState() == BaseService.State.Stopped && app.getSsOnlineId() == 0, 10000));
        // The case ends only once the server's answer to the end of the session is shown.
        boolean shown = AppStart.waitFor(() ->
                String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已断开连接，本次在线"), 10000);
        // The latest toast is put in the message so a failure shows what was shown instead.
        assertTrue("latest toast: " + ShadowToast.getTextOfLatestToast(), shown);
    }

    @Test
    public void accountWithoutVipTimeGetsTheOvertimeDialogInsteadOfAConnection() throws Exception {
        // No VIP end is set here, so the account has no VIP time left.
        AppStart.storeAccount("demo", "123456");
        MainActivity main = (MainActivity) AppStart.launch();
        App app = (App) main.getApplication();
        // The VPN fragment is taken before the click because the dialog is added to its child
        // fragment manager under the tag "OvertimeDialog".
        Fragment vpn = main.getSupportFragmentManager().findFragmentById(net.belmevel.sdk.R.id.container);
        main.findViewById(R.id.layout_connect_status).performClick();
        // The message carries the line, the state and any started activity, so a failure shows
        // where the click led instead of the dialog.
        assertTrue("line " + app.getCurrentLineEntity() + ", state " + app.getSsState() + ", opened "
                + org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity(),
                AppStart.waitFor(() -> vpn.getChildFragmentManager().findFragmentByTag("OvertimeDialog") != null, 5000));
        // getCanStop false means the service did not get into a stoppable state, so no connection
        // was started.
        assertTrue(String.valueOf(app.getSsState()), !app.getSsState().getCanStop());
        assertNotNull("a line is chosen: the expiry check stopped it", app.getCurrentLineEntity());
    }

    @Test
    public void closedServiceShowsTheUpgradeDialog() throws Exception {
        // The launcher is built directly rather than through launch, since the case looks at the
        // launcher's own fragments instead of where it leads.
        start.server.setConfig("closed", 1);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue("no upgrade dialog", AppStart.waitFor(() ->
                launcher.getSupportFragmentManager().findFragmentByTag("UpgradeDialog") != null, 30000));
        UpgradeDialog dialog = (UpgradeDialog) launcher.getSupportFragmentManager().findFragmentByTag("UpgradeDialog");
        // The binding exists only once the dialog's view is made; this wait is not asserted, so a
        // missing binding fails on the next line instead.
        AppStart.waitFor(() -> dialog.getBinding() != null, 2000);
        String content = dialog.getBinding().tvContent.getText().toString();
        assertTrue(content, content.contains("1.0.0") && content.contains("服务维护中"));
        // The APK it downloads is installed through the app's FileProvider.
        Uri uri = FileProvider.getUriForFile(launcher, "com.andy.ae8a3c20.provider", new File(launcher.getExternalCacheDir(), "new.apk"));
        // getUriForFile throws IllegalArgumentException when no provider has this authority or the
        // path is outside its configured paths, so a content URI here shows the external cache
        // path is covered.
        assertEquals("content", uri.getScheme());
    }
}
