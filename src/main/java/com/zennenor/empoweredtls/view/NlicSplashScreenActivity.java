/*
 * Splash screen whose continue button opens HomePageActivity and finishes itself. When the device
 * is offline, the home activity starts in a cleared task and becomes the only activity left; when
 * online, only this screen is removed. continueTohomePage repeats the button's logic for any
 * caller that passes a view.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.Connectivity;

public class NlicSplashScreenActivity extends AppCompatActivity {

    @BindView(R.id.continueLayout)
    LinearLayout mContinueLayout;
    @BindView(R.id.continueBtn)
    AppCompatButton mContinueBtn;

    public void continueTohomePage(View view) {
        Intent intent = new Intent(NlicSplashScreenActivity.this, HomePageActivity.class);
        if (!Connectivity.isConnected(NlicSplashScreenActivity.this)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nlic_splash);
        // Must follow setContentView, since binding looks up views in the content just set.
        ButterKnife.bind(this);

        // The empty listener makes the layout clickable, so taps on it are consumed here and do
        // nothing.
        mContinueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NlicSplashScreenActivity.this, HomePageActivity.class);
                if (!Connectivity.isConnected(NlicSplashScreenActivity.this)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(intent);
                finish();
            }
        });
    }
}
