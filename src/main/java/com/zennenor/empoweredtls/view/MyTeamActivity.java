/*
 * Shows the signed-in user's team screen: a toolbar with profile details above a swipeable set of
 * tabs. onCreate binds the views and can block screenshots. It fills the toolbar from the session
 * and starts getProfileDetails, whose later response fills in the mobile number and replaces the
 * email. It then links a ViewPager and a TabLayout in both directions. The tab count and pages
 * depend on the dashboard activity's static manager-evaluation flag, which is read both when a tab
 * is removed and inside the adapter, so tabs and pages match only while that flag keeps its value.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentBulkManagerEvaluation;
import com.zennenor.empoweredtls.view.fragment.FragmentMySupervisor;
import com.zennenor.empoweredtls.view.fragment.FragmentMyTeam;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /// TOOLBAR
    @BindView(R.id.userProfileImage)
    CircleImageView userProfileImage;
    @BindView(R.id.userName)
    AppCompatTextView userName;
    @BindView(R.id.userEmail)
    AppCompatTextView userEmail;
    @BindView(R.id.userMobile)
    AppCompatTextView userMobile;

    /**
     * Supplies the pages shown by mViewPager; created once in onCreate.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Authorization header value: the token type, a space, then the access token, so type T and
     * token X give "T X".
     */
    private String access_token;
    /**
     * Rebuilt on every getProfileDetails call, not reused between calls.
     */
    public APIInterface userBaseAPIService;
    private ModelProfile modelProfile;


    /**
     * Builds the service and the header, then queues the profile request; results are applied only
     * inside the callback, on response.
     */
    public void getProfileDetails() {
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        try {
            // If the session's login response is absent, the exception is ignored and the request
            // is still sent with the previous access_token, which is null on a first call.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){}
        Call<ModelProfile> call = userBaseAPIService.getUserDetails(access_token);
        call.enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    // A response with no body leaves the toolbar showing the session values.
                    if (response.body() != null) {
                        modelProfile = response.body();
                        // String.valueOf turns the mobile number, whatever its type, into text
                        // before decryption; the email set here replaces the one set from the
                        // session in onCreate.
                        userMobile.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
                        userEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));
                    }
                }catch (Exception e){}
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);

        /// ENABLE SCREENSHOT DISABLE AS PER STATIC VALUES
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            // FLAG_SECURE stops the window content from appearing in screenshots.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        /// SETUP TOOLBAR WITH BACK ARROW
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // If there is no action bar, the resulting exception is ignored and the toolbar simply
        // shows no back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception e){}

        /// Toolbar Profile Details
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
            // The request is asynchronous, so the session email set below shows first and the
            // response overwrites it later.
            getProfileDetails();
            userName.setText(SessionStore.modelUserDetails.getUserName());
            userEmail.setText(DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getEmailId()));
            Random r_male = new Random();
            Random r_female = new Random();
            String MaleA = UjjivanDashboardActivity.MaleAvatar[r_male.nextInt(UjjivanDashboardActivity.MaleAvatar.length)];
            String FemaleA = UjjivanDashboardActivity.FemaleAvatar[r_female.nextInt(UjjivanDashboardActivity.FemaleAvatar.length)];
            RequestOptions options = new RequestOptions();
            RequestOptions options_;
            // Picks the placeholder and error image: "Male" in any case gives the male avatar, any
            // other non-empty value except the text "null" gives the female one, and null, empty
            // or "null" fall back to male; for example "MALE" gives male and "F" gives female.
            if (SessionStore.modelUserDetails.getGender() != null){
                if (!SessionStore.modelUserDetails.getGender().isEmpty() && !SessionStore.modelUserDetails.getGender().equals("null")){
                    if (SessionStore.modelUserDetails.getGender().equalsIgnoreCase("Male")){
                        options_ = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
                    }
                    else {
                        options_ = options.error(R.mipmap.female_avatar).placeholder(R.mipmap.female_avatar);
                    }
                }
                else {
                    options_ = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
                }
            }
            else{
                options_ = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
            }

            // Requests the profile picture from the service base URL, with the same Authorization
            // header attached to the image request.
            GlideUrl glideUrl = new GlideUrl(
                    ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",new LazyHeaders.Builder()
                    .addHeader("Authorization",access_token).build());

            // The session avatar URL loads as a thumbnail shown until the main picture arrives;
            // any exception in this block skips the remaining toolbar setup, but the pager setup
            // below still runs.
            com.bumptech.glide.Glide.with(this)
                    .setDefaultRequestOptions(options_)
                    .load(glideUrl)
                    .thumbnail(com.bumptech.glide.Glide.with(this)
                            .load(SessionStore.Avatar_Url))
                    .into(userProfileImage);
        }catch (Exception e){}

        /// Create the adapter that will return a fragment for each tab
        /// of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        /// Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // These two listeners keep swipes and tab taps in step: a swipe moves the selected tab and
        // a tap moves the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Without evaluation access the adapter reports only two pages, so the tab at index 2 is
        // removed to match.
        if (!UjjivanDashboardActivity.isManagerEvaluationAccess){
            tabLayout.removeTabAt(2);
        }

    }

    /**
     * Maps pager positions to fragments: My Team at 0, My Supervisor at 1 and, with evaluation
     * access, bulk manager evaluation at 2.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Must agree with the tab removal in onCreate, since both read the same static flag.
            if (!UjjivanDashboardActivity.isManagerEvaluationAccess){
                return 2;
            }
            else {
                return 3;
            }
        }
        @Override
        public Fragment getItem(int position) {

            // Starts as a team fragment so that a position outside the switch still returns a
            // fragment instead of null.
            Fragment fragment = new FragmentMyTeam();
            if (!UjjivanDashboardActivity.isManagerEvaluationAccess){
                switch (position){
                    case 0:
                        fragment = new FragmentMyTeam();
                        break;
                    case 1:
                        fragment = new FragmentMySupervisor();
                        break;
                }
            }
            else{
                switch (position){
                    case 0:
                        fragment = new FragmentMyTeam();
                        break;
                    case 1:
                        fragment = new FragmentMySupervisor();
                        break;
                    case 2:
                        if(UjjivanDashboardActivity.isManagerEvaluationAccess) {
                            fragment = new FragmentBulkManagerEvaluation();
                        }
                        break;
                }
            }
            return fragment;
        }
    }
}
