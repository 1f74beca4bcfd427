/*
 * Shows the signed-in user's profile screen: a header with name, role, decrypted email, last login
 * time, avatar and reward points, plus three tab buttons that swap fragments into R.id.frame.
 * Loading is a chain of callbacks: refreshData checks connectivity and calls getProfileDetails,
 * which on success starts getSettings and getRewardPointsUser side by side, and getSettings in
 * turn fills the header through setUserView. Changing the picture starts from a
 * ProfilePictureDialog opened by tapping the avatar; camera or gallery results come back through
 * onActivityResult, go through a crop activity under request code 203, and the cropped bitmap is
 * handed back to that dialog. The static iscamera flag carries the image source across the crop
 * round trip, and closing the dialog runs refreshData again. The access token and API service are
 * set in onCreate before the first request is sent.
 */
package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.CustomCropImageActivity;
import com.zennenor.empoweredtls.ImageCropListener;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.ProfilePictureDialog;
import com.zennenor.empoweredtls.dialog.QRCodeDialog;
import com.zennenor.empoweredtls.model.ModelPictureUpload;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelSettings;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentLearningStatus;
import com.zennenor.empoweredtls.view.fragment.FragmentMyProfile;
import com.zennenor.empoweredtls.view.fragment.FragmentMyTeam;
import com.zennenor.empoweredtls.view.fragment.FragmentProfile;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMyProfile extends ActivityBase {

    /**
     * The picker and camera codes are matched in onActivityResult and the two permission codes in
     * onRequestPermissionsResult, so each value must stay distinct from the others and from the
     * crop code 203.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 104;
    public static final int REQUEST_CAMERA = 103;
    /**
     * Set by launchCropActivity and read by handleCropResult once the crop activity returns, so it
     * decides which extras are read from the crop result; being static, it is shared by every
     * instance of this activity.
     */
    public static boolean iscamera = false;
    /**
     * When true, setUserView loads the picture from the content base URL plus the stored image
     * path instead of the authenticated profile picture endpoint; nothing in this class sets it.
     */
    public static boolean isprofileupdate = false;
    /**
     * Built in onCreate from the user base Retrofit client; the profile, settings and reward point
     * requests all go through it.
     */
    public APIInterface userBaseAPIService;
    public Bitmap userProfileBitmap;
    public Bitmap userProfileNewBitmap;
    @BindView(R.id.last_login)
    AppCompatTextView lastLogin;
    @BindView(R.id.user_email)
    AppCompatTextView userEmail;
    @BindView(R.id.user_role_txt)
    AppCompatTextView userRoleTxt;
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.user_profile_image)
    CircleImageView userProfileImage;
    @BindView(R.id.profile_tab_btn)
    AppCompatButton profileTabBtn;
    @BindView(R.id.progress_tab_btn)
    AppCompatButton progressTabBtn;
    @BindView(R.id.myteam_tab_btn)
    AppCompatButton myteamTabBtn;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.reward_points)
    AppCompatTextView rewardPoints;
    @BindView(R.id.picture_upload_layout)
    RelativeLayout mPictureLayout;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mNoData)
    androidx.appcompat.widget.AppCompatTextView mNoData;
    @BindView(R.id.mNoInternet)
    androidx.appcompat.widget.AppCompatTextView mNoInternet;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativelayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.button_myd_code)
    AppCompatImageView buttonMyQRCode;
    TabLayout tabLayout;
    ViewPager viewPager;
    @BindView(R.id.camera_icon)
    AppCompatImageView mCameraIcon;
    Bitmap bitmap;
    /**
     * Replaced by a new dialog on every avatar tap and null until the first tap; crop results and
     * permission results are forwarded to whichever dialog was created last.
     */
    ProfilePictureDialog profilePictureDialog;
    public Uri filePath;
    public ActionBar actionbar;
    /**
     * Holds "<token_type> <access_token>", for example "Bearer xyz", and is sent as the
     * Authorization value on every request; it stays null if the session data is missing when
     * onCreate runs.
     */
    private String access_token;
    private String userRole = "";
    /**
     * Filled only by a successful getProfileDetails response; until then the QR code and picture
     * dialogs receive null.
     */
    private ModelProfile modelProfile;
    /**
     * Set from the settings response before setUserView runs and exposed to other code through
     * getModelSettingsList.
     */
    private List<ModelSettings> modelSettingsList;

    // Save the bitmap to an app-specific file and return its Uri
    private Uri getImageUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        try {
            // Create a folder in the app-specific directory
            File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages");
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The millisecond timestamp gives each call its own file name, so earlier captures are
            // kept rather than overwritten, unless two calls land in the same millisecond.
            String fileName = "image_" + System.currentTimeMillis() + ".jpg";
            File file = new File(directory, fileName);

            // Write the bitmap to the file
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A quality of 100 asks for the highest JPEG quality, trading file size for
                // fidelity before the image is cropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            return Uri.fromFile(file); // Return the file URI
        } catch (Exception e) {
            return null; // Return null if something goes wrong
        }
    }

    /**
     * Rows are sorted newest first by date added, and the DATA path of the first row in that order is
     * returned. The result is a plain file path parsed as a Uri, not a content Uri. It returns
     * null when the query gives no cursor or no rows.
     */
    private Uri getLastCapturedImageUri() {
        Uri lastImageUri = null;

        // Query the MediaStore for images
        String[] projection = {MediaStore.Images.Media.DATA}; // Retrieve the file path
        Cursor cursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (cursor != null) {
            // DATA is the only projected column, so this resolves to index 0; the query returns
            // nothing else to read.
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            // Get the first item
            if (cursor.moveToFirst()) {
                String imagePath = cursor.getString(columnIndex);
                lastImageUri = Uri.parse(imagePath); // Convert the path to a URI
            }

            cursor.close(); // Close the cursor when done to free resources
        }

        return lastImageUri;
    }

    /**
     * Reward points are fetched alongside getSettings, and both paths hide the shared progress
     * bar, so the bar disappears when whichever of them hides it first completes.
     */
    private void getRewardPointsUser() {
        mProgressBar.setVisibility(View.VISIBLE);
        userBaseAPIService.getRewardPointUser(access_token).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // Only a 200 with a body updates the count, for example a body of 150 shows
                    // "150"; a 500 shows "--", and any other status leaves the previous text
                    // unchanged.
                    if (response.body() != null && response.code() == 200) {
                        int rewardPointsString = response.body();
                        rewardPoints.setText(String.valueOf(rewardPointsString));
                    } else if (response.code() == 500) {
                        rewardPoints.setText("--");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                // A network failure only hides the progress bar and leaves the points text as it
                // was.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Looks at the name of the top back stack entry: the five profile sub-screen names pop one
     * entry so the user returns to the profile menu, while "PROFILE" or any other name closes the
     * activity, as does an empty back stack.
     */
    private void goBackToPrevious() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            String count = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            getSupportFragmentManager().beginTransaction();

            FragmentProfile fragmentProfileInstance = new FragmentProfile();

            switch (count) {
                // ACCOUNT_INFO
                case "PROFILE_ACCOUNT_INFO":
                    // CHANGE_PASS
                case "PROFILE_CHANGE_PASS":
                    // JOB_RESPONSIBILITIES
                case "PROFILE_JOB_RESPONSIBILITIES":
                    //KEYS_RESULTS
                case "PROFILE_KEY_RESULT":
                    // JOB_AIDS
                case "PROFILE_JOB_AID":
                    getSupportFragmentManager().popBackStack();
                    break;
                    case "PROFILE":
                        finish();
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }

    }

    /**
     * The camera may return a bitmap in the "data" extra, which is written to a file so the crop
     * activity gets a Uri; with no extras at all it falls back to the newest image in MediaStore.
     * If extras exist but carry no bitmap, getImageUri returns null and no crop is started.
     */
    private Uri handleCameraResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = (Bitmap) extras.get("data");
            return getImageUri(this, bitmap);
        }
        return getLastCapturedImageUri();
    }

    /**
     * The picker returns the chosen image's Uri directly, so no file is written for gallery picks.
     */
    private Uri handleGalleryResult(Intent data) {
        return data.getData();
    }

    /**
     * The flag is stored in the static field as well as sent as an extra, because handleCropResult
     * reads the field when the result for request code 203 arrives.
     */
    private void launchCropActivity(Uri imageUri, boolean isCamera) {
        Intent cropIntent = new Intent(this, CustomCropImageActivity.class);
        cropIntent.putExtra("CROP_IMAGE_URI", imageUri);
        cropIntent.putExtra("IS_CAMERA", isCamera);
        iscamera = isCamera;
        startActivityForResult(cropIntent, 203);
    }

    /**
     * The two sources differ in how the crop activity returns its image, so the choice must match
     * the flag recorded when the crop was launched.
     */
    private void handleCropResult(Intent data) {
        // Check if the result is from the camera or gallery
        if (iscamera) {
            processCroppedImageForCamera(data);
        } else {
            processCroppedImageForGallery(data);
        }
    }

    private void processCroppedImageForCamera(Intent data) {
        Bitmap croppedBitmap;

        // Below Android Q the cropped image comes back as a file path; from Q on it comes back as
        // a Bitmap extra. In both cases a missing value makes the method return without touching
        // the dialog or telling the user.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String croppedImagePath = data.getStringExtra("CROPPED_IMAGE_PATH");
            if (croppedImagePath != null) {
                croppedBitmap = BitmapFactory.decodeFile(croppedImagePath);
            } else {
                // Handle error (failed to retrieve cropped image path)
                return;
            }
        } else {
            croppedBitmap = data.getParcelableExtra("CROPPED_IMAGE_BITMAP");
            if (croppedBitmap == null) {
                // Handle error (failed to retrieve cropped bitmap)
                return;
            }
        }

        // Pass the cropped bitmap to ProfilePictureDialog
        profilePictureDialog.onImageCropped(croppedBitmap);
    }

    /**
     * Gallery crops always come back as a file path, whatever the API level;
     * BitmapFactory.decodeFile returns null for an unreadable file, and that null goes to the
     * dialog as it is.
     */
    private void processCroppedImageForGallery(Intent data) {
        String croppedImagePath = data.getStringExtra("CROPPED_IMAGE_PATH");
        if (croppedImagePath != null) {
            Bitmap croppedBitmap = BitmapFactory.decodeFile(croppedImagePath);
            profilePictureDialog.onImageCropped(croppedBitmap);
        } else {
            Toast.makeText(this, "Failed to retrieve cropped image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs at startup and again each time the picture dialog is dismissed, so the header reloads
     * after a picture change; offline, it hides the progress bar and shows only the no-internet
     * message without making any request.
     */
    private void refreshData() {
        if (Connectivity.isConnected(this)) {
            mNoData.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.GONE);
            getProfileDetails();
        } else {
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void setUserView() {
        try {
            mProgressBar.setVisibility(View.GONE);
            String mCurrentAvatar = "";
            String[] AvatarMen = UjjivanDashboardActivity.MaleAvatar;
            String[] AvatarWomen = UjjivanDashboardActivity.FemaleAvatar;
            // nextInt(length) gives an index from 0 to length - 1; an empty avatar array would
            // throw here, and the catch below would then leave the whole header unfilled.
            Random r = new Random();
            int MaleRandomNumber = r.nextInt(AvatarMen.length);
            int FemaleRandomNumber = r.nextInt(AvatarWomen.length);
            mCurrentAvatar = AvatarMen[MaleRandomNumber];
            String mCurrentAvatarF = AvatarWomen[FemaleRandomNumber];

            RequestOptions options = new RequestOptions();
            RequestBuilder<Drawable> r_builder;
            // Only a case-insensitive "Male" picks the male placeholder; any other non-empty
            // gender such as "Female" or "Other" picks the female one, and a null, empty or
            // literal "null" value falls back to male.
            if (modelProfile.getGender() != null && !modelProfile.getGender().isEmpty() && !modelProfile.getGender().equals("null")) {
                if (modelProfile.getGender().equalsIgnoreCase("Male")) {
                    options = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
                } else {
                    options = options.error(R.mipmap.female_avatar).placeholder(R.mipmap.female_avatar);
                }
            } else {
                options = options.error(R.mipmap.male_avatar).placeholder(R.mipmap.male_avatar);
            }

            // By default the picture comes from the authenticated endpoint with the token in an
            // Authorization header, and if that fails Glide tries the stored avatar URL; the
            // placeholder and error images above apply as default options for this request.
            if (!isprofileupdate) {
                r_builder = Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                                .addHeader("Authorization", ActivityMyProfile.this.access_token)
                                .build()))
                        .error(Glide.with(this)
                                .load(SessionStore.Avatar_Url));
            } else {
                String profileUrl = ServiceClass.CONTENT_BASE_URL + SessionStore.profileImageUrl;
                r_builder = Glide.with(this)
                        .load(profileUrl);
            }
            r_builder.into(userProfileImage);

            userName.setText(modelProfile.getUserName());
            userRoleTxt.setText(modelProfile.getRoleName());
            // The email arrives encrypted from the server and is decrypted before display; if
            // decryption throws, the catch below leaves the email and last login fields unset.
            userEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));
            // The last login time comes from the session's user details, not from the profile
            // response, and is inserted into the R.string.last_login format string.
            String lastLoginText = String.format(getResources().getString(R.string.last_login), SessionStore.modelUserDetails.getLastLoggedInTime());
            lastLogin.setText(lastLoginText);
        } catch (Exception e) {
        }
    }

    /**
     * Back closes the activity directly, so the entries the tab buttons add to the back stack are
     * never popped one by one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        ButterKnife.bind(this);

        // The profile menu is shown first. The button styling below must match what
        // profileTabBtn's click handler sets.
        FragmentMyProfile fragmentMyProfile = new FragmentMyProfile();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragmentMyProfile);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        profileTabBtn.setBackgroundResource(R.drawable.ic_profilewhite);
        myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
        progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
        progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
        profileTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tabLayout.addTab(tabLayout.newTab().setText("Profile"));
        tabLayout.addTab(tabLayout.newTab().setText("Progress"));
        // For these two organization names the My Team tab is left out and its button hidden, and
        // the weight sum drops to 2 so the two remaining buttons fill the row.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs") || SessionStore.ORG_NAME.equalsIgnoreCase("ltfsuat")) {
            linear.setWeightSum(2);
            myteamTabBtn.setVisibility(View.GONE);
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("My Team"));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setElevation(0);
        // The adapter is given the tab count after the optional third tab is added, so it matches
        // the number of tabs shown.
        MyAdapter myAdapter = new MyAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(myAdapter);
        // The page listener moves the tab indicator when the pager is swiped, and the tab listener
        // below moves the pager when a tab is tapped, which keeps the two in step both ways.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        buttonMyQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog qrDialog = new QRCodeDialog(ActivityMyProfile.this, modelProfile);
                qrDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                qrDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                qrDialog.show();
            }
        });

        // Each tab button restyles all three buttons so that only the active one shows the
        // highlighted background and accent text, then swaps its fragment into the frame and adds
        // the change to the back stack.
        profileTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileTabBtn.setBackgroundResource(R.drawable.ic_profilewhite);
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                FragmentMyProfile fragmentMyProfile = new FragmentMyProfile();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentMyProfile);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        progressTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is encrypted before it goes to the learning status fragment; if
                // encryption throws, an empty string is passed as UserID instead.
                final String user_id = SessionStore.USER_ID;
                String userid = "";
                try {
                    userid = DataSecurity.EncryptServerBody(user_id);
                } catch (Exception e) {
                }
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvgwhite);
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setBackgroundResource(R.drawable.ic_profileorange);

                Bundle params = new Bundle();
                FragmentLearningStatus f = new FragmentLearningStatus();
                FragmentTransaction fragmentTransaction = ActivityMyProfile.this.getSupportFragmentManager().beginTransaction();
                params.putString("UserID", userid);
                params.putBoolean("isProfile", true);
                f.setArguments(params);
                fragmentTransaction.replace(R.id.frame, f);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        myteamTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myteamTabBtn.setBackgroundResource(R.drawable.ic_myteamsvgwhite);
                progressTabBtn.setBackgroundResource(R.drawable.ic_progresssvg);
                progressTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                profileTabBtn.setTextColor(getResources().getColor(R.color.colorWhite));
                myteamTabBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                profileTabBtn.setBackgroundResource(R.drawable.ic_profileorange);
                FragmentMyTeam fragmentMyTeam = new FragmentMyTeam();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentMyTeam);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // FLAG_SECURE stops screenshots and hides the window content from screen recording and the
        // recent apps preview.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        actionbar = getSupportActionBar();
        try {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        actionbar.setTitle(getResources().getString(R.string.profile));
        // The service and token must be ready before refreshData at the end of this method,
        // because every request passes the token and is sent through this service.
        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        try {
            this.access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            this.userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
        }


        /**
         * Click listener for get profile pic dialog
         */
        userProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap with the profile loaded so far, and the field
                // is updated so later crop and permission results reach this latest dialog.
                profilePictureDialog = new ProfilePictureDialog(ActivityMyProfile.this, modelProfile);
                profilePictureDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                profilePictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                profilePictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        refreshData();
                    }
                });

                // The crop listener hands the cropped bitmap straight back to the same dialog that
                // registered it.
                profilePictureDialog.setImageCropListener(new ImageCropListener() {
                    @Override
                    public void onImageCropped(Bitmap croppedBitmap) {
                        // Pass the cropped image to the ProfilePictureDialog
                        profilePictureDialog.onImageCropped(croppedBitmap);
                    }
                });

                profilePictureDialog.show();
            }
        });
        // Started last so that the views, token and API service used by the request chain are all
        // set up first.
        refreshData();
    }

    public void uploadPic(ModelPictureUpload modelPictureUpload) {

        AsyncHttpClient client = new AsyncHttpClient();

    }

    /**
     * A null body, which Retrofit also gives for non-success status codes, shows the no-data view,
     * and so does a network failure; the no-internet view is shown only by refreshData.
     */
    public void getProfileDetails() {

        userBaseAPIService.getUserDetails(access_token).enqueue(new Callback<ModelProfile>() {
            @Override
            public void onResponse(Call<ModelProfile> call, Response<ModelProfile> response) {
                try {
                    if (response.body() != null) {
                        // The profile is stored before the follow-up calls start, because
                        // setUserView reads it once the settings response arrives.
                        modelProfile = response.body();
                        getSettings();
                        getRewardPointsUser();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ModelProfile> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    public ModelProfile getModelProfile() {
        return modelProfile;
    }

    public List<ModelSettings> getModelSettingsList() {
        return modelSettingsList;
    }

    public void getSettings() {

        // The settings are requested with the arguments 1 and 50, and the header is only filled
        // after this response succeeds, so a settings failure leaves the header empty even if the
        // profile loaded.
        userBaseAPIService.getUserSetting(access_token, 1, 50).enqueue(new Callback<List<ModelSettings>>() {
            @Override
            public void onResponse(Call<List<ModelSettings>> call, Response<List<ModelSettings>> response) {
                try {
                    if (response.body() != null) {
                        modelSettingsList = response.body();
                        setUserView();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelSettings>> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    mNoData.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored with no message to the user.
        if (resultCode == RESULT_OK) {
            Uri imageUri = null;

            // Camera and gallery results never show the image directly; both go through the crop
            // activity, whose own result comes back here under request code 203.
            if (requestCode == REQUEST_CAMERA) {
                imageUri = handleCameraResult(data);
                if (imageUri != null) {
                    launchCropActivity(imageUri, true);
                }
            } else if (requestCode == PICK_IMAGE_REQUEST) {
                imageUri = handleGalleryResult(data);
                if (imageUri != null) {
                    launchCropActivity(imageUri, false);
                }
            }

            // Handle the cropped image result separately
            if (requestCode == 203) {
                handleCropResult(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                // When storage access is granted while the dialog is still open, its mBtnCamera
                // button is clicked again for the user; a denial only shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, start the Image Picker
                    if (profilePictureDialog != null && profilePictureDialog.isShowing()) {
                        profilePictureDialog.mBtnCamera.performClick();
                    }
                } else {
                    // Permission denied, show a message or take appropriate action
                    Toast.makeText(this, "Storage permission is required to select a picture.", Toast.LENGTH_SHORT).show();
                }
                break;


            case MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE:
                // Check if both camera and storage permissions are granted
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both permissions are granted, proceed to show the image picker options dialog
                    if (profilePictureDialog != null && profilePictureDialog.isShowing()) {
                        profilePictureDialog.showImagePickerOptions();  // Show the options again to allow user to choose
                    }
                } else {
                    // Permissions are denied, show a message or take appropriate action
                    Toast.makeText(this, "Camera and storage permissions are required to take a picture.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity, the same way the Back button does.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
