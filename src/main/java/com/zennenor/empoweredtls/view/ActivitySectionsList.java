/*
 * Activity that only inflates the sections-list layout; it binds no views and loads no data.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.empoweredtls.R;

public class ActivitySectionsList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections_list);
    }
}
