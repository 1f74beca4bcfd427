/*
 * Shows the catalogue browsing screen by inflating its layout, with no further behaviour.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.empoweredtls.R;

public class BrowseCatelogueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_catelogue);
    }
}
