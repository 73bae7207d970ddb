/*
 * Shows a given URL full-screen in a WebView created in code.
 */
package net.belmevel.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a link of a question or common problem inside the app.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String URL = "url";

    /**
     * Builds the intent that opens this screen, with the URL under the extra that onCreate reads.
     */
    public static Intent getIntent(Context context, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
