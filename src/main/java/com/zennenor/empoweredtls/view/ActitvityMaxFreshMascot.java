/*
 * Two-button screen: one button opens GamificationActivity and the other opens
 * UjjivanDashboardActivity. Each launch goes on top of this activity without finishing it.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;

public class ActitvityMaxFreshMascot extends ActivityBase {
    @BindView(R.id.button_gamification)
    AppCompatButton btnGanification;
    @BindView(R.id.button_dash)
    AppCompatButton btnDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actitvity_max_fresh_mascot);
        // bind must follow setContentView so that the inflated views exist when the fields are
        // filled.
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and screen recording of this window; it is set only while
        // the global switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        btnGanification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ActitvityMaxFreshMascot.this, GamificationActivity.class);
                startActivity(intent);
            }
        });

        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ActitvityMaxFreshMascot.this, UjjivanDashboardActivity.class);
                startActivity(intent);
            }
        });
    }
}
