package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.fragment.FragmentAlternativeLearning;

/**
 * Alternative learning menu (FragmentHDFCDashboard card): hosts FragmentAlternativeLearning, which
 * has the menu's layout.
 */
public class ActivityAlternativeLearningPath extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new FragmentAlternativeLearning()).commit();
        }
    }
}
