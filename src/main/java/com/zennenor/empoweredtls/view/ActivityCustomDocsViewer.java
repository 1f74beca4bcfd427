/*
 * Screen that only inflates activity_custom_docs_viewer in onCreate, after the superclass setup;
 * it has no other behavior.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennenor.empoweredtls.R;

public class ActivityCustomDocsViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_docs_viewer);
    }
}
