/*
 * Loads one team member's profile by the ID passed in the launching intent and shows it as a
 * header plus a tabbed pager. onCreate binds views, builds the auth header from the session's
 * login response and, when online, calls getUserByID. Offline, it shows a dialog whose OK button
 * closes the screen. A successful profile response fills the header and only then creates the
 * pager adapter and links it to the tab strip. The session organisation name decides the tab set:
 * one organisation gets an extra star evaluation page, giving five pages instead of four.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelProfileRequest;
import com.zennenor.empoweredtls.model.ModelProfileValues;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentAdditionInformation;
import com.zennenor.empoweredtls.view.fragment.FragmentBasicInformation;
import com.zennenor.empoweredtls.view.fragment.FragmentLearningStatus;
import com.zennenor.empoweredtls.view.fragment.FragmentManagerEvaluation;
import com.zennenor.empoweredtls.view.fragment.FragmentStarEvaluation;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a team member's base information, learning status and evaluation information.
 */

public class TeamUserActivity extends ActivityBase {


    /**
     * Filled from the profile response in getUserByID, with its user ID replaced by the intent's
     * ID; null until that response arrives.
     */
    public ModelProfile modelProfile;
    public List<ModelSettings> modelSettingsList= new ArrayList<>();
    public List<ModelProfileValues> modelProfileValuesList= new ArrayList<>();

    /**
     * Both are set once in onCreate and copied into the tab fragments' argument bundles when the
     * adapter creates each page.
     */
    public String ID,UserRole;

    /**
     * The adapter that provides a fragment for each of the sections.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Retrofit service on the user base URL, created in onCreate before the profile request is
     * made.
     */
    private APIInterface userBaseService;
    /**
     * Authorization header value made of the token type, one space and the access token, for
     * example "Bearer abc123"; SessionStore.modelLoginResponse must already be set or onCreate
     * throws.
     */
    private String access_token;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userName)
    AppCompatTextView mUserName;
    @BindView(R.id.userEmail)
    AppCompatTextView mUserEmail;
    @BindView(R.id.userLastLogin)
    AppCompatTextView userLastLogin;
    @BindView(R.id.userProfileImage)
    CircleImageView mUserProfileImage;
    /**
     * Held in a field so the async callbacks can dismiss it; it is non-cancelable, so the user
     * waits until a callback runs.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE blocks screenshots and blanks the window in the recent-apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // Missing keys fall back to "". ID drives the profile request and the per-user tabs.
        ID = getIntent().getExtras().getString("UserID", "");
        // The role is passed only to the basic information page.
        UserRole=getIntent().getExtras().getString("UserRole", "");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception while setting up the up arrow is ignored, so the screen still opens
        // without it.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }
        // Offline, nothing is requested and the pager is never built; OK finishes the screen, but
        // cancelling by touching outside leaves it open and empty.
        if (Connectivity.isConnected(this)) {
            getUserByID();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            // The window wraps its content and gets a transparent background, so only the dialog's
            // own content is visible.
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();

        }
    }


    /**
     * Get User details
     */
    private void getUserByID() {
        // A new dialog is created on each call.
        progressDialog = new ProgressDialog(TeamUserActivity.this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        ModelProfileRequest modelProfileRequest = new ModelProfileRequest();
        // The request carries only the intent's ID; an empty ID from a missing extra is still
        // sent.
        modelProfileRequest.setID(ID);

        Call<ModelProfile> modelProfileCall = userBaseService.getUserByID(access_token, modelProfileRequest);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views are updated directly.
        modelProfileCall.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    progressDialog.dismiss();
                    // A null body, such as from a non-2xx reply, shows a server error and closes
                    // the screen.
                    if (response.body() != null) {
                        modelProfile = response.body();
                        // Replaces whatever ID the server returned, so the stored profile matches
                        // the requested user.
                        modelProfile.setUserId(ID);


                        // A null user name becomes empty text instead of throwing.
                        mUserName.setText(modelProfile.getUserName() == null ? "" : modelProfile.getUserName().toUpperCase());
                        // The email is passed through DataSecurity.DecryptServerResponce before
                        // display.
                        mUserEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));


                        // The default avatar shows while loading and whenever loading fails.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.male_avatar)
                                .error(R.mipmap.male_avatar);

                        // The session flag picks the image host: when false, the picture path is
                        // appended to the gadget client's base URL; when true, it is rebuilt on
                        // the content URL.
                        if(!SessionStore.blobStorageStatus){
                            Glide.with(TeamUserActivity.this).applyDefaultRequestOptions(requestOptions)
                                    .load(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + modelProfile.getProfilePicture())
                                    .into(mUserProfileImage);
                        }else {
                            /*
                             * A full https profile picture URL is cut down to the part after the
                             * organisation name and rebuilt on the content URL.
                             */
                            String profilePic = modelProfile.getProfilePicture() == null ? "" : modelProfile.getProfilePicture();
                            String[] confirmDecomposeUrl = profilePic.split("://");
                            String reducedUrl = confirmDecomposeUrl[confirmDecomposeUrl.length-1];
                            String url;

                            String confirmHttps = profilePic.substring(
                                    0, profilePic.length()-reducedUrl.length()
                            );

                            if(confirmHttps.matches("https://")){
                                // Keeps the text after the last org-name match: the example gives
                                // "/p/a.png", so the URL becomes content URL + "org" + "/p/a.png";
                                // split treats ORG_NAME as a regular expression.
                                String[] fileUrl=profilePic.split(SessionStore.ORG_NAME);
                                profilePic=fileUrl[fileUrl.length-1];
                                url=ServiceClass.S3_CONTENT_URL+SessionStore.ORG_NAME+profilePic;
                            }else {
                                url=ServiceClass.S3_CONTENT_URL+profilePic;
                            }

                            Glide.with(TeamUserActivity.this).applyDefaultRequestOptions(requestOptions)
                                    .load(url)
                                    .into(mUserProfileImage);
                        }


                        // The adapter is created only after a successful response, so the tabs
                        // appear only once the profile is loaded.
                        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

                        // Set up the ViewPager with the sections adapter.
                        mViewPager = findViewById(R.id.container);
                        mViewPager.setAdapter(mSectionsPagerAdapter);

                        TabLayout tabLayout = findViewById(R.id.tabs);

                        // Other organisations have no star evaluation tab.
                        if (!SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                            // Removing index 3 pairs with getItem, which for these organisations
                            // has no star evaluation page and moves manager evaluation to position
                            // 3.
                            tabLayout.removeTabAt(3);
                        }

                        // Makes the pager re-read getCount after the tab strip has changed.
                        mSectionsPagerAdapter.notifyDataSetChanged();
                        // The tabs are wired to the pager by hand in both directions: swiping
                        // selects the matching tab, and tapping a tab moves the pager.
                        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

                        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
                        tabLayout.requestLayout();
                    } else {
                        Toast.makeText(TeamUserActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        finish();
                    }


                } catch (Exception ignored) {
                    // Any exception while filling the views is swallowed after the dialog is
                    // dismissed, leaving the screen partly built.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                try {
                    // A network failure only shows a toast; unlike the null-body case, the screen
                    // stays open with no tabs.
                    progressDialog.dismiss();
                    Toast.makeText(TeamUserActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // A static flag on AssessmentManagerResultActivity closes this screen on return; clearing
        // it before finish makes it take effect only once.
        if (AssessmentManagerResultActivity.BacktoTeamList) {
            AssessmentManagerResultActivity.BacktoTeamList = false;
            finish();
        }
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            // FragmentPagerAdapter keeps created page fragments in the manager, so getItem runs
            // only for positions that have no fragment yet.
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fallback for any position not matched below: a basic information fragment with no
            // arguments.
            Fragment fragment = new FragmentBasicInformation();

            Bundle bundle ;

            // Both switches agree on positions 0 to 2. After that, manager evaluation sits at 3
            // here but at 4 in the other set, where star evaluation takes 3. The same organisation
            // test must stay in step with getCount and with the tab removal in getUserByID.
            if (!SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                switch (position) {
                    case 0:
                        fragment = new FragmentBasicInformation();
                        bundle = new Bundle();
                        bundle.putString("UserRole", UserRole);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 1:
                        fragment = new FragmentAdditionInformation();
                        // Created without an argument bundle.
                        return fragment;
                    case 2:
                        fragment = new FragmentLearningStatus();
                        bundle = new Bundle();
                        bundle.putString("UserID", ID);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 3:
                        fragment = new FragmentManagerEvaluation();
                        bundle = new Bundle();
                        bundle.putString("UserID", ID);
                        fragment.setArguments(bundle);
                        return fragment;
                }
            } else {
                /*
                * Organisation-specific tab set that includes the star evaluation.*/
                switch (position) {
                    case 0:
                        fragment = new FragmentBasicInformation();
                        bundle = new Bundle();
                        bundle.putString("UserRole", UserRole);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 1:
                        fragment = new FragmentAdditionInformation();
                        return fragment;
                    case 2:
                        fragment = new FragmentLearningStatus();
                        bundle = new Bundle();
                        bundle.putString("UserID", ID);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 3:
                        fragment = new FragmentStarEvaluation();
                        bundle = new Bundle();
                        bundle.putString("UserID", ID);
                        fragment.setArguments(bundle);
                        return fragment;
                    case 4:
                        fragment = new FragmentManagerEvaluation();
                        bundle = new Bundle();
                        bundle.putString("UserID", ID);
                        fragment.setArguments(bundle);
                        return fragment;

                }
            }


            return fragment;
        }


        @Override
        public int getCount() {

            // Must equal the number of pages getItem handles under the same organisation test:
            // positions 0 to 3 here, 0 to 4 otherwise.
            if (!SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                return 4;
            } else {
                return 5;
            }
        }
    }
}
