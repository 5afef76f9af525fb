/*
 * Shows the web app in a WebView with JavaScript enabled. It loads the app while the shared
 * connectivity flag is true and opens the no-connection screen whenever the flag turns false.
 */
package com.welratia.appmaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        // Seeds the flag before observing so the first callback reflects the network state at
        // creation.
        InternetConnectionLiveData.getInstance().setState(NetworkUtil.isNetworkAvailable(this));
        InternetConnectionLiveData.getInstance().observe(this, connected -> {
            if (connected) {
                webView.loadUrl(AppConfig.APP_URL);
            } else {
                startActivity(NoInternetConnectionActivity.getIntent(this));
            }
        });
    }
}
