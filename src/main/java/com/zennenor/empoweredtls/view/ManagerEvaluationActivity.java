/*
 * Shows the manager evaluation layout under a toolbar whose back arrow closes the screen. In
 * onCreate, the layout is set, the toolbar field is bound, screenshots are optionally blocked, and
 * then the toolbar is installed as the action bar with an Up arrow.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;

public class ManagerEvaluationActivity extends ActivityBase {


    private String access_token;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_evaluation);
        // Must follow setContentView, because the toolbar is looked up in the inflated layout; the
        // field stays null until this call.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.ic_arrow_back_white));
        // After this call, getSupportActionBar returns the action bar backed by this toolbar.
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        try {
            // Any exception raised while setting the Up indicator is caught and ignored, so the
            // screen still opens.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        // perform setOnClickListener event on Navigation icon of Toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this activity, which returns the user to the previous screen in the back
                // stack.
                finish();
            }
        });
    }

}
