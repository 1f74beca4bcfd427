package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.ActivityBase;

/**
 * Hosts the profab browsing flow in content_profab_frame. It starts with the category fragment;
 * the adapters then swap in the group, subgroup and product fragments.
 */
public class ActivityProfab extends ActivityBase {
    Toolbar toolbar;
    AppCompatTextView textToolbarTitle;
    AppCompatImageView imageViewBack;


    OnBackPressedListener onBackPressedListener;


    private void launchProfabCaregoryFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Fragment fragment = new FragmentProfab();
        fragmentTransaction.replace(R.id.content_profab_frame, fragment);
        fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
        fragmentTransaction.commit();
    }

    /**
     * The toolbar back arrow and device back. On the category list it closes the activity. From a
     * sub-group's products it pops the back stack to the sub-group list. From the product, the
     * all-products list, the sub-group list or the comparison it puts a fresh category fragment in
     * place. Any other fragment is left as it is.
     */
    public void onBackPressTriggerred(Context context) {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.content_profab_frame);
        if (fragment instanceof FragmentProfab && ((FragmentProfab) fragment).groupID == 0) {
            finish();
        } else if (fragment instanceof FragmentProfabProducts) {
            getFragmentManager().popBackStack();
        } else if (fragment instanceof FragmentProfabGroups || fragment instanceof FragmentProfab || fragment instanceof FragmentProfabAllProducts) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment fragment1 = new FragmentProfab();
            fragmentTransaction.replace(R.id.content_profab_frame, fragment1);
            fragmentTransaction.setCustomAnimations(R.animator.trans_right_in, R.animator.trans_right_out);
            fragmentTransaction.commit();
        } else if (fragment instanceof FragmentProfabSubGroup) {
            Bundle args = new Bundle();
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment fragment1 = new FragmentProfab();
            fragmentTransaction.replace(R.id.content_profab_frame, fragment1);
            fragment1.setArguments(args);
            fragmentTransaction.setCustomAnimations(R.animator.trans_right_in, R.animator.trans_right_out);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Device back steps back as the toolbar arrow does, whichever fragment shows; super is
        // never called.
        onBackPressTriggerred(this);
    }

    public interface OnBackPressedListener {
        public void onBackPressed();

        public void onToolbarBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profab);
        ProfabValues.PROFAB_URL = System.getProperty(ProfabValues.PROFAB_PROPERTY, ProfabValues.PROFAB_URL);

        // When the static switch is on, FLAG_SECURE blocks screenshots and recent-apps previews
        // from the first frame.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        toolbar = findViewById(R.id.toolbarProfab);
        textToolbarTitle = findViewById(R.id.textProfabTitle);
        imageViewBack = findViewById(R.id.imgProfabBack);

        // This runs after setContentView so that content_profab_frame exists when the first
        // fragment is placed.
        launchProfabCaregoryFragment();

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressTriggerred(ActivityProfab.this);
            }
        });

    }

    /**
     * Each call replaces the previous listener. Back presses no longer reach it: onBackPressed
     * goes to onBackPressTriggerred.
     */
    public void registerOnBackPressListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    public void setToolbarTitle(String toolbarTitle) {
        textToolbarTitle.setText(toolbarTitle);
    }
}
