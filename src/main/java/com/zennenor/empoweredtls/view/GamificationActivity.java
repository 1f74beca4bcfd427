package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zennenor.empoweredtls.R;

/** Gamification screen started from the mascot and alternative-learning screens. */
public class GamificationActivity extends ActivityBase {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamification);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
