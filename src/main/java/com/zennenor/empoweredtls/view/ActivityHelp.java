/*
 * Shows the help screen. It shows either a static help card or a web page of FAQs, depending on
 * the organisation name held in SessionStore. The web view loads a fixed page with JavaScript
 * enabled. Its client hands every link the user follows to another app: mailto links to an email
 * compose intent, tel links to the dialer, and anything else to a view intent. Followed links are
 * never loaded inside the web view itself.
 */
package com.zennenor.empoweredtls.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.SessionStore;

public class ActivityHelp extends ActivityBase {

    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview_help)
    WebView webView;
    @BindView(R.id.help_layout)
    CardView help_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception ignored){
            
        }
        // Routes the toolbar arrow through onBackPressed, so it behaves like the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The match ignores case; only this organisation sees the card, and every other one sees
        // the web view.
        if(SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS")){
            help_layout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }else {
            help_layout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        // The page loads even when the web view is hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.faq-portal.example/assets/faq/faq.html");

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                // Uri.parse(url).toString() returns the same text, so this is a plain prefix test
                // on url.
                if (Uri.parse(url).toString().startsWith("mailto:")) {
                    // ACTION_SENDTO with a mailto URI targets only email apps.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                } else if (url.toString().startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                } catch (ActivityNotFoundException ignored) {
                }
                // Returning true stops the web view from loading the URL itself, even when no app
                // was found.
                return true;
            }
        });
    }

}
