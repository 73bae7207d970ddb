/*
 * Hosts the customer-service screen: it lays out edge to edge under a white status bar, wires the
 * back and more buttons, and on each resume starts SocketService when SdkConstants.LOGIN is set.
 */
package net.belmevel.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import net.belmevel.sdk.R;
import net.belmevel.sdk.a.SdkConstants;
import net.belmevel.sdk.dialog.LangPopup;
import net.belmevel.sdk.service.SocketService;

public class KefuActivity extends AppCompatActivity {


    /**
     * Builds an explicit intent for this activity; the caller starts it.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, KefuActivity.class);
    }

    private void initData() {

    }

    private void initView() {
        setContentView(R.layout.kefu_activity_main);

        //设置状态栏白色，状态栏文字深色
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(findViewById(android.R.id.content));
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
        }
        // With decor fitting turned off, content is drawn behind the system bars, so the layout
        // must handle their insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        findViewById(R.id.nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.nav_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and anchored below the tapped button.
                LangPopup langPopup = new LangPopup(KefuActivity.this);
                langPopup.showAsDropDown(v);
            }
        });
    }

    private void initObserve() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must come first, because it sets the content view that findViewById relies on.
        initView();
        initObserve();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first; startService on a running service just
        // delivers another start request.
        if (SdkConstants.LOGIN != null) {
            startService(SocketService.getIntent(this));
        }
    }
}
