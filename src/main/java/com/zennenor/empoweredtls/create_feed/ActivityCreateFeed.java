/*
 * Hosts the feed-creation screen: it shows a FragmentAddFeedText and answers its callbacks by
 * opening a discard dialog, an image chooser, a video picker or one of two document pickers.
 * Picker results come back through onActivityResult, keyed by request code or by the custom result
 * codes 1001 and 1002. They are turned into FileMediaDetails lists that replace the current
 * fragment's attachments, followed by refresh. Pictures first pass through ActivityCropImages: the
 * list goes out through the CreateFeedImageHolder singleton and is read back from it when cropping
 * returns result 1002.
 */
package com.zennenor.empoweredtls.create_feed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.databinding.ActivityCreateFeedBinding;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.utils.FileSelectionUtils;
import com.zennenor.empoweredtls.utils.MediaFile;
import com.zennenor.empoweredtls.view.ActivityBase;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ActivityCreateFeed extends ActivityBase {
    private static final String TAG = "ActivityCreateFeed";

    /**
     * Serves both as the request code of the system document picker and as the EasyPermissions
     * request code for pickDocClicked.
     */
    private static final int SELECT_DOCUMENTS = 3;
    /**
     * Request code for the media permissions that initDocSelector asks for on API 28 and up.
     */
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int ALL_FILES_ACCESS_PERMISSION = 5;

    private ActivityCreateFeedBinding activityCreateFeedBinding;
    /**
     * Replaced on every showAddTextFragment call, so each picker result is applied to whichever
     * instance was created last.
     */
    private FragmentAddFeedText fragmentAddFeedText;
    private FragmentCreateFeed fragmentCreateFeed;

    /**
     * Holds the selected document URIs. onPickDoc refuses to open the picker once this holds one
     * entry.
     */
    private ArrayList<Uri> uri = new ArrayList<>();


    /**
     * Handed to each FragmentAddFeedText, which calls back here for its close, attachment and next
     * actions.
     */
    private CreateFeedCommunicationListener createFeedCommunicationListener = new CreateFeedCommunicationListener() {
        @Override
        public void onCloseClick() {
            // Discard confirmation: Yes dismisses the dialog and finishes the activity, while
            // Cancel, back or a touch outside only closes the dialog.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(true);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.title_discard));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.msg_discard));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(true);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
            modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityCreateFeed.this, modelAlertDialog);
            // Wrap-content size with a transparent window background, so only the dialog layout's
            // own shape is visible.
            customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
            customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        @Override
        public void onAddImageClicked() {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The result arrives as request code 9000 and is sent on to cropping in
            // onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9000);
        }

        @Override
        public void onAddVideoClicked() {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // The result arrives as request code 8001, and videos skip the cropping step.
            startActivityForResult(intent, 8001);
        }

        @Override
        public void onAddDocClicked() {
            initDocSelector();
        }

        @Override
        public void onShowTextFragmentClicked() {
            // Shows a fresh fragment with an empty attachment list.
            showAddTextFragment(new ArrayList<FileMediaDetails>());
        }

        @Override
        public void onCreateFeedClick(ArrayList<FileMediaDetails> fileDetails) {
            showAddTextFragment(fileDetails);
        }
    };

    private void initDocSelector() {
        // From API 28 (P), the system document picker is used once the image and video read
        // permissions are granted; otherwise they are requested together with
        // ACCESS_MEDIA_LOCATION. Older versions go through EasyPermissions and the library file
        // picker instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            if (isStoragePermission() && isVideoPermission()) {
                // Resolves to the activity's private onAddDocClicked, not the listener callback of
                // the same name.
                onAddDocClicked();
            } else {
                String[] permissions = {permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION};
                ActivityCompat.requestPermissions(ActivityCreateFeed.this, permissions, STORAGE_PERMISSION_CODE);
            }
        } else {
            pickDocClicked();
        }
    }

    /**
     * Assigned in onCreate according to API level and read by isStoragePermission and
     * isVideoPermission. The assignment happens after the first fragment is shown but before any
     * click can reach initDocSelector.
     */
    String permission_image;
    String permission_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreateFeedBinding = DataBindingUtil.setContentView(ActivityCreateFeed.this, R.layout.activity_create_feed);

        /**
         * By Default Load Add Feed Fragment
         */
        showAddTextFragment(null);
        // API 33 (TIRAMISU) and up has separate image and video read permissions. Below it, both
        // names hold READ_EXTERNAL_STORAGE, so the two checks test the same permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_image = Manifest.permission.READ_MEDIA_IMAGES;
            permission_video = Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission_image = Manifest.permission.READ_EXTERNAL_STORAGE;
            permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

    }

    /**
     * The annotation makes EasyPermissions call this method again once the request with code
     * SELECT_DOCUMENTS is granted, so onPickDoc runs without another tap.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(SELECT_DOCUMENTS)
    public void pickDocClicked() {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            onPickDoc();
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(R.string.rationale_doc_picker),
                    SELECT_DOCUMENTS, Manifest.permission.READ_EXTERNAL_STORAGE
            );
        }
    }

    //Opens the file picker to select a single document
    public void onPickDoc() {
        // The list holds either the library picker's earlier selection or the URI the system
        // picker added, so a second document is refused while one is held.
        if (uri.size() == 1) {
            Toast.makeText(this, "Cannot select more than 1 items", Toast.LENGTH_SHORT).show();
        } else {
            // Limited to one file, with the held URIs shown as preselected; the selection comes
            // back under request code 234.
            droidninja.filepicker.FilePickerBuilder.Companion.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(uri)
                    .enableDocSupport(true)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .pickFile(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so the custom result codes 1001 and 1002 reach
        // the else branch below whatever the request code.
        if (resultCode == RESULT_OK) {
            // With RESULT_OK, only SELECT_DOCUMENTS, 234 and the image (9000) and video (8001)
            // pickers are acted on. Any other request code falls through doing nothing.
            switch (requestCode) {
                case SELECT_DOCUMENTS:
                    try {
                        if (data == null) {
                            return;
                        }
                        // The URI is added before its path is resolved, so it counts toward
                        // onPickDoc's one-item limit even if a later step throws.
                        Uri u = data.getData();
                        uri.add(u);
                        File file = FileSelectionUtils.getFilePathFromUri(ActivityCreateFeed.this, u);
                        String docPath = file.getPath();
                        uploadSelectedFile(u, docPath);
                    } catch (Exception e) {
                        // a document that cannot be read is skipped
                    }
                    break;
                case 234:
                    try {
                        if (data == null) {
                            return;
                        }
                        // The picker's list replaces the held URIs, and its first entry is the one
                        // document; a null or empty list throws at get(0) and the catch skips it.
                        uri = data.getParcelableArrayListExtra("SELECTED_DOCS");
                        Uri u = uri.get(0);
                        String fileName = droidninja.filepicker.utils.ContentUriUtils.INSTANCE.getFilePath(ActivityCreateFeed.this, u);
                        uploadSelectedFile(u, fileName);
                    } catch (Exception e) {
                        // a document that cannot be read is skipped
                    }
                    break;
                case 9000:
                    try {
                        // A picture goes through cropping like a gallery selection.
                        processImageFiles(pickedMedia(data.getData()));
                    } catch (Exception e) {
                        // a picture that cannot be read is skipped
                    }
                    break;
                case 8001:
                    try {
                        // A picked video replaces the fragment's attachment list directly, with no
                        // cropping step.
                        fragmentAddFeedText.setMediaImageVideosToUpload(pickedMedia(data.getData()));
                        fragmentAddFeedText.refresh();
                    } catch (Exception e) {
                        // a video that cannot be read is skipped
                    }
                    break;
            }
        } else {
            try {
                // Cancelling any picker only shows a toast.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                } else if (resultCode == 1001) {
                    processSelectedFiles(data);
                } else if (resultCode == 1002) {
                    setCroppedImages();
                }
            } catch (Exception ex) {
                // failures while applying the selection are ignored
            }
        }
    }

    /**
     * Images processed after SlectedMedia.
     */
    private void processSelectedFiles(Intent data) {

        // A null Intent is treated as a cancelled selection.
        if (data != null) {
            ArrayList<FileMediaDetails> fileMediaDetailsList = data.getParcelableArrayListExtra("selectedMediaFiles");
            // Defaults to false, so a selection without the flag goes to the fragment as it is;
            // only image selections are sent to cropping.
            boolean isImageSelection = data.getBooleanExtra("isImageSelection", false);
            if (!isImageSelection) {
                fragmentAddFeedText.setMediaImageVideosToUpload(fileMediaDetailsList);
                fragmentAddFeedText.refresh();
            } else {
                processImageFiles(fileMediaDetailsList);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.cancelled_text), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The one picture or video a picker returned, named and typed after the file its URI resolves
     * to; its content is read from the URI itself.
     */
    private ArrayList<FileMediaDetails> pickedMedia(Uri u) {
        File file = FileSelectionUtils.getFilePathFromUri(ActivityCreateFeed.this, u);
        FileMediaDetails details = new FileMediaDetails();
        details.setName(file.getName());
        details.setMimeType(MediaFile.getMimeTypeForFile(file.getPath()));
        details.setContentURI(u);
        ArrayList<FileMediaDetails> fileMediaDetails = new ArrayList<>();
        fileMediaDetails.add(details);
        return fileMediaDetails;
    }

    private void setCroppedImages() {
        // Reads back the list that processImageFiles stored in the holder, which
        // ActivityCropImages worked through.
        fragmentAddFeedText.setMediaImageVideosToUpload(CreateFeedImageHolder.getInstance().getImageList());
        fragmentAddFeedText.refresh();
    }

    /**
     * Creates fragment of add text and images.
     * <p>
     * Either come when app opens for first time or when next is clicked after file attachment.
     */
    private void showAddTextFragment(List<FileMediaDetails> fileMediaDetailsList) {
        // A new fragment each time, so earlier attachments are dropped and later results go to
        // this instance.
        fragmentAddFeedText = new FragmentAddFeedText();
        fragmentAddFeedText.setCreateFeedCommunicationListener(createFeedCommunicationListener);
        fragmentAddFeedText.setMediaImageVideosToUpload(fileMediaDetailsList);
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // cost of being lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.createFeedContainer, fragmentAddFeedText).commitAllowingStateLoss();
    }

    /**
     * Images processed after MediaSelected.
     * Starts Image crop
     */
    private void processImageFiles(ArrayList<FileMediaDetails> fileMediaDetailsList) {
        // ActivityCropImages reads this list from the same singleton in its onCreate; request code
        // 1002 pairs with the result code 1002 it sets.
        CreateFeedImageHolder.getInstance().setImageList(fileMediaDetailsList);
        Intent intent = new Intent(this, ActivityCropImages.class);
        startActivityForResult(intent, 1002);
    }

    private boolean isStoragePermission() {
        return ContextCompat.checkSelfPermission(this, permission_image) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isVideoPermission() {
        return ContextCompat.checkSelfPermission(this, permission_video) == PackageManager.PERMISSION_GRANTED;
    }

    //Opens the system document picker
    private void onAddDocClicked() {
        // Word, PowerPoint and Excel in both legacy and Open XML formats, plus PDF.
        String[] supportedMimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf"};
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, supportedMimeTypes);
        startActivityForResult(intent, SELECT_DOCUMENTS);
    }

    /**
     * Wraps one document in a single-element list for the fragment. The name and MIME type are
     * derived from docPath, the content is read from u.
     */
    private void uploadSelectedFile(Uri u, String docPath) throws URISyntaxException {
        List<FileMediaDetails> fileMediaDetails = new ArrayList<>();
        FileMediaDetails details = new FileMediaDetails();
        // docPath fills both the absolute and the relative path, and the one-item list replaces
        // whatever the fragment held before.
        details.setAbsolutePath(docPath);
        details.setName(MediaFile.getFileTitle(docPath));
        details.setContentURI(u);
        details.setRelativePath(docPath);
        details.setMimeType(MediaFile.getMimeTypeForFile(docPath));
        details.setAbsolutePath(docPath);
        fileMediaDetails.add(details);
        fragmentAddFeedText.setMediaImageVideosToUpload(fileMediaDetails);
        fragmentAddFeedText.refresh();
    }
}
