/*
 * Screen for writing a wall post: the user types a caption, attaches photos, a video or a
 * document, and the post is uploaded as a multipart request. The add buttons check read permission
 * and start a picker. onActivityResult turns each returned content Uri into a file path, adds the
 * Uri to the preview list that the horizontal adapter draws, and adds the path to
 * imagesToUploadList. Each kind of pick disables the buttons for the other kinds. On post,
 * postWallFeed builds one file part per path plus a caption part and sends them with the token
 * built in onCreate. A 200 reply resets the screen and closes it.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.FileSelectionUtils;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.HorizontalRecyclerView;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the EasyPermissions callbacks because the pre-Android-P document path asks for
 * storage permission through that library.
 */
public class ActivityCreateWallFeed extends ActivityBase implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "ActivityCreateWallFeed";

    @BindView(R.id.write_wall_post)
    AppCompatEditText editFeedCaption;
    @BindView(R.id.btn_add_photos)
    AppCompatButton buttonAddPhotos;
    @BindView(R.id.btn_add_videos)
    AppCompatButton buttonAddVideos;
    @BindView(R.id.btn_add_docs)
    AppCompatButton buttonAddDocs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.action_post_feed)
    AppCompatButton buttonPostFeed;
    @BindView(R.id.recycleImageGridList)
    RecyclerView horizontalRecyclerView;

    /**
     * Request codes for startActivityForResult and permission requests. onActivityResult switches
     * on the literals 2, 3 and 9, which equal SELECT_IMAGE, SELECT_DOCUMENTS and SELECT_VIDEO, so
     * a change here must be made there too.
     */
    private static final int SELECT_IMAGE = 2;
    private static final int SELECT_VIDEO = 9;
    private static final int SELECT_DOCUMENTS = 3;
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int ALL_FILES_ACCESS_PERMISSION = 5;
    private Bitmap bitmap;

    /**
     * Preview Uris shown in the strip. The adapter is given this list object, so in-place changes
     * only need a notify call. Reassigning the field, as the file-picker case does, needs a new
     * adapter.
     */
    ArrayList<Uri> uri = new ArrayList<>();
    HorizontalRecyclerView horizontalImageAdapter;
    private boolean isFileFound = true, anotherError = false;
    private boolean isMemAvail = true;
    private String feedContentType = "";
    /**
     * Authorization value sent with the post, built in onCreate as the token type, a space and the
     * access token.
     */
    private String access_token = "";
    private  String fileTobeUpload="";
    /**
     * Progress dialog created anew for each post and dismissed on every reply, failure or
     * exception path.
     */
    ProgressDialog pDialog;
    /**
     * Permission names picked in onCreate by Android version and used by the button checks and
     * requests.
     */
    String permission_image;
    String permission_video;
    private APIInterface courseBaseAPIService;
    /**
     * Paths sent on post. It stays null until the first pick. Photo picks append to it, while
     * video and document picks replace it.
     */
    private List<String> imagesToUploadList;
    /**
     * Set true only when a document is picked through the system picker on Android P and later.
     * postWallFeed then checks that the file exists before attaching it.
     */
    private boolean isDoc=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wall_feed);

        // Binding must run before the toolbar and buttons are used below, since they are null
        // until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception here, such as no logged-in session, is swallowed, so the API service or
        // the token can stay unset. A later post then ends in the failure toast.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }


        // feedContentType is still empty here, so the adapter gets no content type.
        horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, ActivityCreateWallFeed.this);
        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityCreateWallFeed.this, LinearLayoutManager.HORIZONTAL, false));
        horizontalRecyclerView.setAdapter(horizontalImageAdapter);

        // Android 13 (TIRAMISU) replaced broad storage reads with separate image and video
        // permissions; older versions use READ_EXTERNAL_STORAGE for both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_image = Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        // Redraws the strip and drops the matching entry from imagesToUploadList.
        horizontalImageAdapter.setCloseClickListener(new HorizontalRecyclerView.OnCloseItemClickListener() {
            @Override
            public void onCloseClickListener(Uri obj, int position) {
                try {
                    if (imagesToUploadList != null && position >= 0 && position < imagesToUploadList.size()) {
                        imagesToUploadList.remove(position);
                    }
                    horizontalImageAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            }
        });

        buttonAddPhotos.setOnClickListener(view -> {
            isDoc =false;
            if (isStoragePermission()) {
                galleryClicked();
            } else {
                // The request also includes ACCESS_MEDIA_LOCATION. Nothing here reopens the
                // gallery when the grant arrives.
                ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, STORAGE_PERMISSION_CODE);
            }


        });

        buttonAddVideos.setOnClickListener(view -> {
            isDoc =false;
            // A video pick is one item through ACTION_PICK. Its result comes back as SELECT_VIDEO.
            if (isVideoPermission()) {
                //Creating an intent for file chooser
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                startActivityForResult(Intent.createChooser(intent, "Please pick a video"), SELECT_VIDEO);
            } else {
                ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, STORAGE_PERMISSION_CODE);
            }


        });

        buttonAddDocs.setOnClickListener((v) -> {
            // On Android P and later documents come from the system document picker, which sets
            // isDoc. Older versions go through EasyPermissions and the file-picker library, and
            // isDoc is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                if (isStoragePermission()) {
                    isDoc =true;
                    onAddDocClicked();
                } else {
                     ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, STORAGE_PERMISSION_CODE);
                }

            } else {
                pickDocClicked();
            }

        });

        buttonPostFeed.setOnClickListener(view -> {
            try {
                // Posting is allowed when the caption has text or any pick has ever created the
                // list. A list emptied by close clicks still passes, and then only the caption is
                // sent.
                if(!editFeedCaption.getText().toString().equalsIgnoreCase("")||imagesToUploadList!=null) {

                    postWallFeed(imagesToUploadList);
                }
                else
                {
                    Toast.makeText(ActivityCreateWallFeed.this, "Please fill all information", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {

            }

        });
    }

    /**
     * Opens the system document picker limited to office documents and PDFs.
     */
    private void onAddDocClicked() {

        String[] mimeTypes = {"application/msword",                                                 // .doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",      // .docx
                "application/vnd.ms-powerpoint",                                                // .ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",    // .pptx
                "application/vnd.ms-excel",                                                     // .xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",            // .xlsx
                "application/pdf"                                                               //.pdf

        };

        Intent intent = new Intent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, SELECT_DOCUMENTS);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are processed. Other result codes fall to the cancelled toast
        // below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Photo result. Several picks arrive as ClipData and a single pick as getData.
                // Both branches append, so earlier photos are kept.
                case 2:
                    try {
                        // The other kinds are disabled before the data is read, so they stay
                        // disabled even if this case returns early or throws.
                        buttonAddVideos.setEnabled(false);
                        buttonAddDocs.setEnabled(false);
                        if (data.getClipData() != null) {
                            if (imagesToUploadList == null) {
                                imagesToUploadList = new ArrayList<>();
                            }
                            int count = data.getClipData().getItemCount();
                            for (int i = 0; i < count; i++) {
                                // The cap is checked for each item against the preview count.
                                // Example: with 3 already shown and 4 picked, the first two are
                                // added (count reaches 5), and the last two each show the toast.
                                // The single-pick branch below adds without this check.
                                if (uri.size() >= 5) {
                                    Toast.makeText(ActivityCreateWallFeed.this, "You can't select more than 5 pictures.", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Uri and path are appended in the same order, which keeps the
                                    // preview positions and imagesToUploadList indexes aligned for
                                    // the close listener.
                                    uri.add(data.getClipData().getItemAt(i).getUri());
                                    // getPathFromUri may return null. postWallFeed skips null or
                                    // empty paths.
                                    String pathFromUri = FileUtils.getPathFromUri(ActivityCreateWallFeed.this, data.getClipData().getItemAt(i).getUri());
                                    fileTobeUpload=pathFromUri;
                                    imagesToUploadList.add(pathFromUri);
                                }


                            }
                        } else if (data.getData() != null) {

                            if (imagesToUploadList == null) {
                                imagesToUploadList = new ArrayList<>();
                            }
                            Uri selectedImageUri = data.getData();
                            String path = FileUtils.getPathFromUri(ActivityCreateWallFeed.this, selectedImageUri);
                            fileTobeUpload=path;
                            imagesToUploadList.add(path);
                            uri.add(selectedImageUri);


                        } else {
                            // With neither ClipData nor a single Uri there is nothing to add, and
                            // the strip is not refreshed.
                            return;
                        }

                        try {
                            horizontalImageAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {

                        }
                    } catch (Exception ignored) {

                    }
                    break;


                // System-picker document result. imagesToUploadList is replaced with a one-path
                // list, while the Uri is appended to the previews that already exist.
                case 3:
                    try {
                        buttonAddVideos.setEnabled(false);
                        buttonAddPhotos.setEnabled(false);
                        // The disabling above has already happened when this returns on a null
                        // intent.
                        if (data == null)
                            return;
                        imagesToUploadList = new ArrayList<>();
                        Uri selectedImageUri = data.getData();

                        uri.add(selectedImageUri);

                        // getFilePathFromUri returns a File. If it returns null, getPath throws,
                        // and the catch below leaves the list holding no path.
                        File newFile = FileSelectionUtils.getFilePathFromUri(this,selectedImageUri);
                        String pathExtracted = newFile.getPath();

                        fileTobeUpload =pathExtracted;
                        imagesToUploadList.add(pathExtracted);

                        // A new adapter replaces the one from onCreate, so it needs its own close
                        // listener attached again, as below.
                        horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, ActivityCreateWallFeed.this);
                        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityCreateWallFeed.this, LinearLayoutManager.HORIZONTAL, false));
                        horizontalRecyclerView.setAdapter(horizontalImageAdapter);
                        horizontalImageAdapter.setCloseClickListener(new HorizontalRecyclerView.OnCloseItemClickListener() {
                            @Override
                            public void onCloseClickListener(Uri obj, int position) {
                                try {
                                    if (imagesToUploadList != null && position >= 0 && position < imagesToUploadList.size()) {
                                        imagesToUploadList.remove(position);
                                    }
                                    horizontalImageAdapter.notifyDataSetChanged();
                                } catch (Exception ignored) {
                                }
                            }
                        });


                    } catch (Exception ignored) {

                    }
                    break;

                // Video result. It disables all three add buttons and replaces the upload list
                // with this single path. The Uri is appended to the previews.
                case 9:
                    try {
                        buttonAddPhotos.setEnabled(false);
                        buttonAddVideos.setEnabled(false);
                        buttonAddDocs.setEnabled(false);
                        imagesToUploadList = new ArrayList<>();
                        if (data != null) {
                            Uri selectedImageUri = data.getData();
                            fileTobeUpload = FileUtils.getPathFromUri(ActivityCreateWallFeed.this, selectedImageUri);
                            imagesToUploadList.add(fileTobeUpload);
                            LogPrint.i(TAG, "Doc Path--> " + fileTobeUpload);
                            uri.add(selectedImageUri);
                        } else return;

                        try {
                            horizontalImageAdapter.notifyDataSetChanged();
                        } catch (Exception ignored) {
                        }
                    } catch (Exception ignored) {
                    }

                    break;

                // documents returned by the file picker library
                case 234:
                    // Result from the file picker started in onPickDoc.
                    try {
                        buttonAddVideos.setEnabled(false);
                        buttonAddPhotos.setEnabled(false);
                        imagesToUploadList = new ArrayList<>();
                        if (data == null)
                            return;
                        // The field is replaced by the library's list, so the old adapter would
                        // still hold the previous list. That is why a new adapter is built below.
                        uri = data.getParcelableArrayListExtra("SELECTED_DOCS");
                        // onPickDoc limits the picker to one file, so only the first entry is
                        // used. An empty list throws and is swallowed by the catch.
                        Uri selectedDocUri = uri.get(0);
                        fileTobeUpload = droidninja.filepicker.utils.ContentUriUtils.INSTANCE.getFilePath(ActivityCreateWallFeed.this, selectedDocUri);
                        imagesToUploadList.add(fileTobeUpload);

                        horizontalImageAdapter = new HorizontalRecyclerView(uri, feedContentType, ActivityCreateWallFeed.this);
                        horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ActivityCreateWallFeed.this, LinearLayoutManager.HORIZONTAL, false));
                        horizontalRecyclerView.setAdapter(horizontalImageAdapter);
                        horizontalImageAdapter.setCloseClickListener(new HorizontalRecyclerView.OnCloseItemClickListener() {
                            @Override
                            public void onCloseClickListener(Uri obj, int position) {
                                try {
                                    if (imagesToUploadList != null && position >= 0 && position < imagesToUploadList.size()) {
                                        imagesToUploadList.remove(position);
                                    }
                                    horizontalImageAdapter.notifyDataSetChanged();
                                } catch (Exception ignored) {
                                }
                            }
                        });


                    } catch (Exception ignored) {

                    }
                    break;

                default:

            }

        } else {
            try {
                // Only a cancelled result gets feedback. Other non-OK codes are ignored.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(ActivityCreateWallFeed.this, "Cancelled", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Opens the gallery to pick one or more images.
     */
    private void galleryClicked() {
        // The permission is checked again here, although the photo button checks first. This
        // request leaves out ACCESS_MEDIA_LOCATION.
        if (isStoragePermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, SELECT_IMAGE);
        } else {
            ActivityCompat.requestPermissions(ActivityCreateWallFeed.this, new String[]{permission_image, permission_video}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Uploads the caption together with the selected files as a new wall feed post.
     *
     * @param multipleImageAndVideoList paths of the files to attach
     */
    private void postWallFeed(List<String> multipleImageAndVideoList) {
        try {
            pDialog = new ProgressDialog(ActivityCreateWallFeed.this);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();

            List<MultipartBody.Part> files = new ArrayList<>();
            MultipartBody.Part file;

            // A null list sends files as null, so the request carries only the caption.
            if (multipleImageAndVideoList != null) {
                for (int i = 0; i < multipleImageAndVideoList.size(); i++) {
                    String imagePath = multipleImageAndVideoList.get(i);
                    if (imagePath != null && imagePath.length() > 0) {

                        File fileCompressed;
                        // On Android P and later, document paths go through getFileFromCache,
                        // which gives null for a missing file. getName then throws, and the outer
                        // catch shows the failure toast.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        {
                            if(isDoc)
                            {
                                 fileCompressed = getFileFromCache(imagePath);
                            }
                            else
                                {
                                 fileCompressed = new File(imagePath);
                            }
                        }
                        else {
                             fileCompressed = new File(imagePath);
                        }

                        // Content type is guessed from the file extension, e.g. "photo.jpg" gives
                        // image/jpeg. An unknown extension sends no type.
                        String contentType = URLConnection.guessContentTypeFromName(fileCompressed.getName());
                        RequestBody videoFile =
                                RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, fileCompressed);
                        // Every part uses the same form field name "fileForUpload", so the server
                        // receives them as repeated values of one field.
                        file = MultipartBody.Part.createFormData("fileForUpload", fileCompressed.getName(), videoFile);
                        files.add(file);

                    } else {
                        continue;
                    }
                }

            } else {
                files = null;
            }

            // The caption is always sent as a text/plain part, even when it is empty.
            RequestBody content = RequestBody.create(MediaType.parse("text/plain"), editFeedCaption.getText().toString());

            // The call runs asynchronously. The dialog stays up and blocks the screen until a
            // callback dismisses it.
            Call call2 = courseBaseAPIService.postWallFeed(access_token, files, content);
            call2.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    try {
                        pDialog.dismiss();
                        // The count is taken before clearing so the adapter can be told how many
                        // rows went. Example: 3 previews gives notifyItemRangeRemoved(0, 3). The
                        // buttons are re-enabled and the screen is closed.
                        if (response.code() == 200)
                        {

                            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.file_uploading_successfully_text), Toast.LENGTH_SHORT).show();
                            editFeedCaption.setText("");
                            int size = uri.size();
                            uri.clear();
                            horizontalImageAdapter.notifyItemRangeRemoved(0, size);
                            buttonAddDocs.setEnabled(true);
                            buttonAddPhotos.setEnabled(true);
                            buttonAddVideos.setEnabled(true);
                            ActivityCreateWallFeed.this.finish();

                        } else if (response.code() == 412) {
                            Toast.makeText(ActivityCreateWallFeed.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception ignored) {
                        pDialog.dismiss();
                        Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();


                    }


                }

                @Override
                public void onFailure(Call<Void> call, Throwable ignored) {
                    pDialog.dismiss();
                    Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception ignored) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            Toast.makeText(ActivityCreateWallFeed.this, getResources().getString(R.string.failed_to_upload_text), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Whether the result is a grant or a denial, a permanently denied permission sends the
        // user to the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(ActivityCreateWallFeed.this, perms)) {
            new AppSettingsDialog.Builder(ActivityCreateWallFeed.this).build().show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(ActivityCreateWallFeed.this, perms)) {
            new AppSettingsDialog.Builder(ActivityCreateWallFeed.this).build().show();
        }
    }

    /**
     * EasyPermissions calls this method again by itself once the request with code
     * SELECT_DOCUMENTS is fully granted, so the picker then opens without a second tap.
     */
    @AfterPermissionGranted(SELECT_DOCUMENTS)
    public void pickDocClicked() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPickDoc();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_doc_picker), SELECT_DOCUMENTS, perms);
        }
    }

    /**
     * Opens the library file picker for one document. The current previews are passed as the
     * already-selected files.
     */
    public void onPickDoc() {

        // Exactly one preview blocks a new pick. Any other count, including more than one, opens
        // the picker.
        if (uri.size() == 1) {
            Toast.makeText(this, "Cannot select more than 1 items", Toast.LENGTH_SHORT).show();
        } else {

            droidninja.filepicker.FilePickerBuilder.Companion.getInstance().setMaxCount(1).setSelectedFiles(uri).enableDocSupport(true).setActivityTheme(R.style.FilePickerTheme).pickFile(this);
        }
    }

    private boolean isStorageWritrPermission() {
        return ContextCompat.checkSelfPermission(ActivityCreateWallFeed.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Only the image permission is checked. Before Android 13 it is READ_EXTERNAL_STORAGE, which
     * is also the video permission.
     */
    private boolean isStoragePermission() {
        return ContextCompat.checkSelfPermission(ActivityCreateWallFeed.this, permission_image) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isVideoPermission() {
        return ContextCompat.checkSelfPermission(ActivityCreateWallFeed.this, permission_video) == PackageManager.PERMISSION_GRANTED;
    }


    private boolean isCameraAccessEnabled() {
        return ContextCompat.checkSelfPermission(ActivityCreateWallFeed.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the file at path only if it exists on disk, otherwise null. Callers must handle the
     * null.
     */
    private static File getFileFromCache(String path) {

        File file = new File(path);
        if (file.exists())
            return file;
        else return null;


    }

}
