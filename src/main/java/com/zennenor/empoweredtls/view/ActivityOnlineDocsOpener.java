/*
 * Shows a document inside a WebView by loading an online viewer page whose url parameter is the
 * document address passed in the launching intent. A progress bar is shown when loading starts and
 * is hidden by the inner WebView client once a page finishes or a link is followed.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;

public class ActivityOnlineDocsOpener extends ActivityBase {
    @BindView(R.id.web_feed_docs)
    WebView webView;
    @BindView(R.id.progress_online)
    ProgressBar progressBar;
    private String docFilePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_docs_opener);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the intent lacks this extra, which replaces the
            // empty default.
            docFilePath = intent.getStringExtra("docFilePath");
        }

        progressBar.setVisibility(View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new AppWebViewClients());
        // The Uri builder percent-encodes docFilePath, so an address containing & or ? stays
        // inside the single url parameter of the Google Docs viewer request.
        webView.loadUrl(Uri.parse("https://docs.google.com/gview").buildUpon()
                .appendQueryParameter("embedded", "true")
                .appendQueryParameter("url", docFilePath)
                .build()
                .toString());
    }

    /**
     * An inner class, so it can reach the activity's progressBar field directly.
     */
    public class AppWebViewClients extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Follows the link in this same WebView and returns true so the URL is not handed to
            // another app.
            view.loadUrl(url);
            progressBar.setVisibility(View.GONE);
            return true;
        }
    }

}
