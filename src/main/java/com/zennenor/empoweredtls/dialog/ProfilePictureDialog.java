/*
 * Lets the user view and replace their profile picture from a dialog owned by ActivityMyProfile.
 * On create it shows the current picture: either from the authorized profile-picture endpoint or
 * from the path saved by the last upload, then the activity's held bitmap if any. The camera
 * button checks permissions and opens a bottom sheet; camera, gallery and permission results
 * (codes 103, 101, 104) go to the activity. A cropped image comes back through onImageCropped and
 * is kept in the activity's userProfileNewBitmap. Upload sends it as base64 PNG, and the outcome
 * either saves the new path in static flags or resets to the previous bitmap.
 */
package com.zennenor.empoweredtls.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.ImageCropListener;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPictureUpload;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.GsonBuilder;

public class ProfilePictureDialog extends Dialog implements ImageCropListener {

    private ImageCropListener imageCropListener;
    private ActivityMyProfile mContext;
    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * ProfilePictureDialog_ViewBinding, which assigns them directly, so they cannot be private.
     */
    @BindView(R.id.btnClose) LinearLayout btnClose;
    @BindView(R.id.btnCamera)  public LinearLayout mBtnCamera;
    @BindView(R.id.btnUpload) AppCompatButton mBtnUpload;
    @BindView(R.id.userProfileImage) public CircleImageView mUserProfileImage;
    @BindView(R.id.progressUpload) public ProgressBar mProgressUpload;
    /**
     * The token type and access token joined by one space, sent as the Authorization header on the
     * picture load and the upload.
     */
    String access_token;
    String permission;
    APIInterface userApiService;
    private ModelProfile modelProfile;
    BottomSheetDialog mBottomSheetDialog;

    public ProfilePictureDialog(ActivityMyProfile context, ModelProfile mProfile) {
        super(context);
        this.mContext = context;
        this.modelProfile = mProfile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_picture_dialog);
        // Must follow setContentView, since binding looks the views up in the window's decor view
        // and fails if any are missing.
        ButterKnife.bind(this);

        userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() +" "+SessionStore.modelLoginResponse.getAccess_token();
        // From Android 13 (TIRAMISU) image reads need READ_MEDIA_IMAGES in place of
        // READ_EXTERNAL_STORAGE, so the camera button checks whichever applies.
        permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Upload reads the activity's pending bitmap, not the image on screen; null
                    // means no new image was cropped, so only a toast is shown. Otherwise the
                    // button is hidden behind the progress bar until a callback restores it.
                    if (mContext.userProfileNewBitmap != null) {
                        mProgressUpload.setVisibility(View.VISIBLE);
                        mBtnUpload.setVisibility(View.GONE);
                        ModelPictureUpload modelPictureUpload = new ModelPictureUpload();
                        // The data URI prefix marks the string as base64 PNG; the encoded body
                        // comes from CommonFunctions.convertImageToString.
                        String base64Image = "data:image/png;base64,"+ CommonFunctions.convertImageToString(mContext.userProfileNewBitmap);
                        modelPictureUpload.setBase64String(base64Image);
                        modelPictureUpload.setCustomerName(SessionStore.ORG_NAME);
                        modelPictureUpload.setUserId(modelProfile.getUserId());
                        uploadProfilePicture(modelPictureUpload);
                    } else {
                        mProgressUpload.setVisibility(View.GONE);
                        mBtnUpload.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.selectProfilePic), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {

                }



            }
        });

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .error(R.mipmap.profile_gray)
                .placeholder(R.mipmap.profile_gray);

        // Before any upload in this session, the picture is fetched from the profile-picture
        // endpoint with the Authorization header, falling back to SessionStore.Avatar_Url on
        // error. After an upload, it loads from the content base URL plus the path the server
        // returned.
        if (!ActivityMyProfile.isprofileupdate) {
            Glide.with(mContext).applyDefaultRequestOptions(options)
                    .load(new GlideUrl(ServiceClass.BASE_URL
                            + "/api/v1/user/GetMyProfilePicture", new com.bumptech.glide.load.model.LazyHeaders.Builder()
                            .addHeader("Authorization", access_token).build()))
                    .error(Glide.with(mContext).load(SessionStore.Avatar_Url))
                    .into(mUserProfileImage);
        }else{

            String profileUrl = ServiceClass.CONTENT_BASE_URL + SessionStore.profileImageUrl;
            Glide.with(mContext).load(profileUrl).into(mUserProfileImage);
        }
        // A bitmap held by the activity is shown at once; a Glide load still in flight may replace
        // it when it completes.
        if (mContext.userProfileBitmap!=null)
        mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);

        mBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the camera and the image-read permission must be granted before the picker
                // opens. Otherwise both are requested with code 104, and the result is delivered
                // to the activity, not to this dialog.
                if (androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(mContext,
                        permission)
                        == PackageManager.PERMISSION_GRANTED) {
                    showImagePickerOptions();
                } else {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                            permission}, 104);
                }
            }
        });
    }

    /**
     * The call is queued asynchronously with the activity's API service; on Android, Retrofit runs
     * the callbacks on the main thread, so they can touch the views directly.
     */
    private void uploadProfilePicture(ModelPictureUpload pictureUpload) {
        new GsonBuilder().setLenient().create();

        mContext.userBaseAPIService.uploadProfilePicture(access_token, pictureUpload).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    // Success needs both a body and HTTP 200; anything else falls to the reset
                    // branch.
                    if (response.body() != null && response.raw().code() == 200) {
                        // The body is read once here as the new image path; it is stored in
                        // SessionStore and reused by later loads.
                        SessionStore.profileImageUrl = response.body().string();
                        String profileUrl = ServiceClass.CONTENT_BASE_URL + SessionStore.profileImageUrl;
                        Glide.with(mContext).load(profileUrl).into(mUserProfileImage);
                        SessionStore.isProfileUpdated = true;
                        // Both flags are set so the next dialog opened loads from the new path
                        // instead of the endpoint.
                        ActivityMyProfile.isprofileupdate = true;
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else {
                        // On a failed upload the pending bitmap is dropped and the previous one
                        // restored, so pressing Upload again shows the select-picture toast until
                        // a new image is cropped.
                        mContext.userProfileNewBitmap = null;
                        mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    // Reached when reading the body or updating the views throws, e.g. an
                    // IOException from string(); it applies the same reset as a failed response.
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    mContext.userProfileNewBitmap = null;
                    mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures get the same reset and toast as a rejected
                // upload.
                try {
                    mProgressUpload.setVisibility(View.GONE);
                    mBtnUpload.setVisibility(View.VISIBLE);
                    mContext.userProfileNewBitmap = null;
                    mUserProfileImage.setImageBitmap(mContext.userProfileBitmap);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
                } catch (Exception exception) {

                }
            }
        });
    }
    /**
     * Shows the cropped image and stores it on the activity, where the Upload button reads it; the
     * stored copy is what gets sent.
     */
    @Override
    public void onImageCropped(Bitmap croppedImage) {
        // Handle the cropped image here
        try {

            mUserProfileImage.setImageBitmap(croppedImage);
            mContext.userProfileNewBitmap = croppedImage;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImageCropListener(ImageCropListener listener) {
        this.imageCropListener = listener;
    }

    /**
     * A new bottom sheet is built on each call; each option starts its intent and then dismisses
     * the sheet. It is public so the activity can also open it.
     */
    public void showImagePickerOptions() {
        mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);

        // Inflate the bottom sheet layout
        View bottomSheetView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.setCancelable(true);

        TextView txtTakePhoto = bottomSheetView.findViewById(R.id.txtTakePhoto);
        TextView txtChooseFromGallery = bottomSheetView.findViewById(R.id.txtChooseFromGallery);
        TextView txtCancel = bottomSheetView.findViewById(R.id.txtCancel);

        txtTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Take a new photo with the camera
                openCamera();
                mBottomSheetDialog.dismiss();
            }
        });

        txtChooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pick an existing image from the gallery
                openGallery();
                mBottomSheetDialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss the dialog
                mBottomSheetDialog.dismiss();
            }
        });

        // Show the dialog
        mBottomSheetDialog.show();
    }

    /**
     * The gallery chooser is started from the activity, so the picked image returns to the
     * activity's onActivityResult with request code 101.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        mContext.startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), 101);
    }

    /**
     * The capture intent starts only if some app can handle it; otherwise the tap does nothing.
     * Its result goes to the activity with request code 103.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            mContext.startActivityForResult(takePictureIntent, 103);
        }
    }
}
