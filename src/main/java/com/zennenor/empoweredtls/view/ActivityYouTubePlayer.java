package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;

/**
 * Plays the YouTube video "youTubeVideoId" in YouTube's embedded player (a WebView). The module is
 * reported completed by the screen that starts it.
 */
public class ActivityYouTubePlayer extends AppCompatActivity {

    WebView youTubeWebView;
    AppCompatImageView close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        youTubeWebView = findViewById(R.id.youTubeWebView);
        close = findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        youTubeWebView.getSettings().setJavaScriptEnabled(true);
        youTubeWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        youTubeWebView.setWebChromeClient(new WebChromeClient());
        youTubeWebView.setWebViewClient(new WebViewClient());
        youTubeWebView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("youTubeVideoId") + "?autoplay=1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        youTubeWebView.destroy();
    }
}
