/*
 * Shows one course assignment and lets the learner answer it with text plus either one picked file
 * or one recorded video. onCreate reads the ids and session token, then getAssignment,
 * checkAssignmentSubmit and getAssignmentDetails run as a chain of Retrofit callbacks that fill
 * the page and choose which layouts to show. The pickers and the CameraX popup write the shared
 * fields uploadFile, videoPath, isFileSelected and isVideoRecorded, which the submit button reads
 * before uploadAssignment sends the answer. A file that was already submitted is opened by routing
 * on its type to a viewer activity, or is downloaded by CheckFile and DownloadFileFromURL.
 * Permission requests store a pendingStorageAction so that onRequestPermissionsResult can replay
 * the click that asked.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.Quality;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelAssignmentDetail;
import com.zennenor.empoweredtls.model.ModelAssignmentResponse;
import com.zennenor.empoweredtls.model.ModelCheckAssignmentRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.apache.commons.lang3.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields below stay null until ButterKnife.bind runs in onCreate, so every method that
 * touches a view depends on onCreate having run first.
 */
public class AssignmentActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nameText)
    AppCompatTextView mNameText;
    @BindView(R.id.remark)
    AppCompatTextView mRemark;
    /**
     * Shows the assignment's HTML description; setUpWebView configures it before getAssignment
     * loads any content into it.
     */
    @BindView(R.id.description)
    WebView mDescription;
    /**
     * The learner's text answer. EMOJI_FILTER is attached to it in onCreate, and uploadAssignment
     * sends its trimmed text.
     */
    @BindView(R.id.replyText)
    AppCompatEditText mReplyText;
    @BindView(R.id.status)
    AppCompatTextView mStatus;
    @BindView(R.id.textAnswer)
    AppCompatTextView mTextAnswer;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Opens the file attached to an existing submission; the click listener in onCreate routes on
     * modelAssignmentDetail's file type.
     */
    @BindView(R.id.viewFile)
    AppCompatButton mViewFile;
    @BindView(R.id.submit)
    AppCompatButton mSubmit;
    /**
     * Opens the CameraX recording popup, but only when no file is selected and the camera and
     * audio permissions are granted.
     */
    @BindView(R.id.recordvideo)
    AppCompatButton recordvideo;
    @BindView(R.id.answeredFileLayout)
    RelativeLayout mAnsweredFileLayout;
    @BindView(R.id.answeredLayout)
    LinearLayout mAnsweredLayout;
    @BindView(R.id.statusLayout)
    LinearLayout mStatusLayout;
    @BindView(R.id.replyLayout)
    LinearLayout mReplyLayout;
    @BindView(R.id.remarkLeyout)
    LinearLayout mRemarkLeyout;
    @BindView(R.id.fileName)
    AppCompatTextView mFileName;
    @BindView(R.id.video_file_name)
    AppCompatTextView video_file_name;
    /**
     * Opens the bottom sheet with the document and gallery choices; it is refused once a video has
     * been recorded.
     */
    @BindView(R.id.uploadFile)
    AppCompatImageButton mUploadFile;
    /**
     * Clears the chosen file or video through resetSelection, so the other kind of attachment can
     * be chosen again.
     */
    @BindView(R.id.refresh)
    AppCompatImageView refresh;
    /**
     * Read from the "ASSIGNMENT_ID" extra and set to 0 when that extra is missing; every request
     * in this class sends it.
     */
    private int assignmentId;
    private ModelAssignmentResponse modelAssignmentResponse;
    /**
     * Set by getAssignmentDetails and stays null until that response arrives. The view-file click,
     * CheckFile and DownloadFileFromURL all read it without checking for null.
     */
    private ModelAssignmentDetail modelAssignmentDetail;
    /**
     * Outcome flags of a download. DownloadFileFromURL writes them on its worker thread and reads
     * them in onPostExecute to choose the message, and its constructor resets them because they
     * are activity fields that outlive each task.
     */
    private boolean isFileFound = true, anotherError = false, isMemAvail = true;
    private APIInterface courseBaseAPIService;
    /**
     * Built as token type, a space, then the access token, in both onCreate and onRestart; each
     * Retrofit call passes it as its first argument.
     */
    private String access_token;
    private int courseId;
    /**
     * Progress dialog of the download task. uploadAssignment declares a local dialog with the same
     * name, so the two never overwrite each other.
     */
    private ProgressDialog pDialog;
    BottomSheetDialog mBottomSheetDialog;
    LinearLayout gallery, documents ,camera;
    /**
     * Absolute path of the last downloaded file. launchFile uses it directly, or later from the
     * OPEN_FILE_PERMISSION_CODE result.
     */
    String internalFilePath;
    /**
     * Request codes shared by startActivityForResult, requestPermissions, onActivityResult and
     * onRequestPermissionsResult; each value must stay distinct so that every result reaches its
     * own branch.
     */
    private static final int SELECT_IMAGE = 2,SELECT_CAMERA=1;
    private static final int SELECT_DOCUMENTS = 3;
    private static final int STORAGE_PERMISSION_CODE = 4;
    private static final int STORAGE_WRITE_PERMISSION_CODE = 5;
    private static final int OPEN_FILE_PERMISSION_CODE = 6;
    /**
     * Read permission that storage access is checked against: READ_MEDIA_IMAGES on API 33 and up,
     * otherwise READ_EXTERNAL_STORAGE. It is chosen in onCreate.
     */
    String permission;
    /**
     * Set just before each storage permission request to the action that asked for it, so a grant
     * replays exactly that click. When it is null, a grant falls back to documentClicked.
     */
    private Runnable pendingStorageAction;
    public static String video_response;

    /**
     * Assigned inside the camera provider listener in startCamera. It stays null until that future
     * completes, which is why startVideoRecording checks it.
     */
    VideoCapture videoCapture =null;
    /**
     * Set when a recording starts and cleared both by stopVideoRecording and by the Finalize
     * event. isRecording decides whether the start button stops or starts.
     */
    private Recording recording = null;
    private boolean isRecording = false;
    private Chronometer chronometer ;
    private PopupWindow popupWindow;
    private PreviewView previewView;
    private static final int REQUEST_RECORD_AUDIO = 8;
    private static final int REQUEST_VIDEO_CAPTURE = 7;
           /**
            * Written by checkAssignmentSubmit; getAssignmentDetails uses it to choose between the
            * status layouts and the plain reply layout.
            */
           private boolean isAnswered=false;
    /**
     * Local paths of the chosen file and of the recorded video, where an empty string means none.
     * The submit button needs text or at least one of these.
     */
    String uploadFile = "";
    String videoPath = "";

    /**
     * Keep the two attachment kinds apart: the upload button refuses when isVideoRecorded is set,
     * and the record button refuses when isFileSelected is set. resetSelection clears both.
     */
    private boolean isFileSelected=false,isVideoRecorded=false;

    private static final String TAG = "Assignment_Tag";
    /**
     * Shared by uploadVideo and showRetryDialog; each of them replaces it with a new dialog before
     * showing it.
     */
    ProgressDialog progressDialog;

    /**
     * Rejects a whole inserted chunk if any character in it is a surrogate, which is how code
     * points above U+FFFF, most emoji among them, are stored in UTF-16. Returning "" drops the
     * chunk and returning null keeps it unchanged. For example, pasting "hi😀" inserts nothing at
     * all, not even "hi".
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only the newly inserted range from start to end is checked; text already in the
            // field is never looked at again.
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                // Character.SURROGATE matches both the high and the low half, so one emoji trips
                // the check at its first char.
                if (type == Character.SURROGATE) {
                    return "";
                }
            }
            return null;
        }
    };
    /**
     * Failure dialog with a single OK button, shown by launchFile when the file is missing or no
     * app can open it. It can be dismissed by OK, by back, or by touching outside it.
     */
    private void ShowAlert() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.failure));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.no_app_aval));

        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        // Wrap-content size and a transparent window background leave only the dialog's own layout
        // visible. Both are applied to the window before show().
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Second step of the loading chain: asks the server whether the user has already submitted,
     * sending page 1, page size 10, and null status and user. A true answer sets isAnswered and
     * goes on to getAssignmentDetails. A false answer shows only the reply area. A code other than
     * 200, a network failure or an exception closes the activity.
     */
    private void checkAssignmentSubmit() {
        ModelCheckAssignmentRequest modelCheckAssignmentRequest = new ModelCheckAssignmentRequest();
        modelCheckAssignmentRequest.setAssignmentId(assignmentId);
        modelCheckAssignmentRequest.setCourseId(courseId);
        modelCheckAssignmentRequest.setPage(1);
        modelCheckAssignmentRequest.setPageSize(10);
        modelCheckAssignmentRequest.setStatus(null);
        modelCheckAssignmentRequest.setUserId(null);
        Call<Boolean> call = courseBaseAPIService.checkAssignmentSubmit(access_token, modelCheckAssignmentRequest);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    // The spinner is hidden first and shown again only on the true branch, because
                    // getAssignmentDetails then keeps loading.
                    mProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // The body is a boxed Boolean; the null case is excluded above, so
                            // comparing with true unboxes without risk.
                            if (response.body()==true){
                                isAnswered=true;
                                mProgressBar.setVisibility(View.VISIBLE);
                                getAssignmentDetails();
                            }
                            else {
                                isAnswered=false;
                                //hide text and file
                                mAnsweredFileLayout.setVisibility(View.GONE);
                                mAnsweredLayout.setVisibility(View.GONE);
                                mStatusLayout.setVisibility(View.GONE);

                                //display reply area
                                mReplyLayout.setVisibility(View.VISIBLE);

                            }
                        } else
                            mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        finish();
                    }
                } catch (Exception e) {
                    mProgressBar.setVisibility(View.GONE);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    finish();
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Opens the system content picker, narrowed through EXTRA_MIME_TYPES to Word, PowerPoint,
     * Excel, plain text and PDF. The result comes back to onActivityResult as SELECT_DOCUMENTS.
     * Without the read permission it stores itself as the pending action and asks for it.
     */
    private void documentClicked() {
        if (isStoragePermission()) {
            String[] mimeTypes =
                    {"application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                            "application/vnd.ms-powerpoint",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                            "text/plain",
                            "application/pdf",
                    };
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(intent, SELECT_DOCUMENTS);
        } else {
            // The method reference lets onRequestPermissionsResult reopen the document picker once
            // the permission is granted.
            pendingStorageAction = this::documentClicked;
            ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * Opens a chooser for any image; the result comes back as SELECT_IMAGE. It uses the same
     * permission replay as documentClicked.
     */
    private void galleryClicked() {
        if (isStoragePermission()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
        } else {
            pendingStorageAction = this::galleryClicked;
            ActivityCompat.requestPermissions(this, new String[]{permission}, STORAGE_PERMISSION_CODE);
        }
    }

    /**
     * First step of the loading chain: fetches the assignment itself, shows its name and renders
     * the description as HTML. A 204 or an empty body clears the name and hides the description.
     * Every status code that raises no exception still reaches checkAssignmentSubmit.
     */
    private void getAssignment() {
        Call<ModelAssignmentResponse> call = courseBaseAPIService.getAssignment(access_token, assignmentId);
        call.enqueue(new Callback<ModelAssignmentResponse>() {
            @Override
            public void onResponse(Call<ModelAssignmentResponse> call, Response<ModelAssignmentResponse> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            modelAssignmentResponse = response.body();
                            mNameText.setText(modelAssignmentResponse.getName());
                            // With a null base URL, WebView uses about:blank as the base, so
                            // relative links inside the description do not resolve to the server.
                            mDescription.loadDataWithBaseURL(null, modelAssignmentResponse.getDescription(), "text/html", "UTF-8", null);
                        } else {
                            mNameText.setText("");
                            mDescription.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 204) {
                        mNameText.setText("");
                        mDescription.setVisibility(View.GONE);
                    }

                    //hide layout as both loading data
                    mReplyLayout.setVisibility(View.GONE);
                    mAnsweredFileLayout.setVisibility(View.GONE);
                    mAnsweredLayout.setVisibility(View.GONE);
                    mStatusLayout.setVisibility(View.GONE);

                    checkAssignmentSubmit();
                } catch (Exception e) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<ModelAssignmentResponse> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Third step of the chain: fetches the learner's own submission, sending moduleId 0. It then
     * shows a status badge, the answer text, the file row and the remark according to the status
     * string, which is compared ignoring case. Approved and pending hide the reply box, while
     * rejected shows it so the learner can resubmit. A status other than these three leaves the
     * layouts unchanged, and any exception here is swallowed with the spinner already hidden.
     */
    private void getAssignmentDetails() {
        ModelCheckAssignmentRequest modelCheckAssignmentRequest = new ModelCheckAssignmentRequest();
        modelCheckAssignmentRequest.setAssignmentId(assignmentId);
        modelCheckAssignmentRequest.setCourseId(courseId);
        modelCheckAssignmentRequest.setPage(1);
        modelCheckAssignmentRequest.setPageSize(10);
        modelCheckAssignmentRequest.setModuleId(0);
        modelCheckAssignmentRequest.setStatus(null);
        modelCheckAssignmentRequest.setUserId(null);
        Call<ModelAssignmentDetail> call = courseBaseAPIService.getAssignmentById(access_token, modelCheckAssignmentRequest);
        call.enqueue(new Callback<ModelAssignmentDetail>() {
            @Override
            public void onResponse(Call<ModelAssignmentDetail> call, Response<ModelAssignmentDetail> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    modelAssignmentDetail = response.body();
                    String s1=modelAssignmentDetail.getTextAnswer();
                    // Removes one pair of surrounding double quotes and writes the result back so
                    // later reads see plain text. For example, "\"done\"" (length 6) becomes
                    // substring(1, 5), which is "done".
                    if(s1!=null && s1.startsWith("\"") && s1.endsWith("\"")){
                            s1 = s1.substring(1, s1.length()-1);
                            modelAssignmentDetail.setTextAnswer(s1);
                    }
                    if (isAnswered){
                        //1. approved
                        //2. Pending
                        //3. Rejected
                        if (modelAssignmentDetail.getStatus().equalsIgnoreCase("approved")){
                            // Display status layout
                            mStatusLayout.setVisibility(View.VISIBLE);
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_approve_bg));
                            // setCompoundDrawables draws only a drawable with bounds, so each
                            // status icon is given a 60×60 pixel box first.
                            Drawable img = getResources().getDrawable(R.drawable.ic_check);
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img,null,null,null);
                            // Display text
                            if (modelAssignmentDetail.getTextAnswer()!=null && modelAssignmentDetail.getTextAnswer().length()>0){
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            }else
                                mAnsweredLayout.setVisibility(View.GONE);
                            // Display Choosen File
                            if (modelAssignmentDetail.getFilePath()!=null && modelAssignmentDetail.getFilePath().length()>0){
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            }else
                                mAnsweredFileLayout.setVisibility(View.GONE);

                            //Hide Reply
                            mReplyLayout.setVisibility(View.GONE);
                            //Dispaly Remark
                            mRemarkLeyout.setVisibility(View.VISIBLE);
                            mRemark.setText(modelAssignmentDetail.getRemark());
                        }else if (modelAssignmentDetail.getStatus().equalsIgnoreCase("pending")){
                            // Display status layout
                            mStatusLayout.setVisibility(View.VISIBLE);
                            // Only the pending branch sets the text colour, to black; the other
                            // branches keep whatever colour the status view already has.
                            mStatus.setTextColor(getResources().getColor(R.color.colorBlack));
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_pending_back));
                            Drawable img = getResources().getDrawable(R.drawable.ic_pending_state);
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img, null,null,null);
                            // Display Choosen File
                            if (modelAssignmentDetail.getFilePath()!=null && modelAssignmentDetail.getFilePath().length()>0){
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            }else
                                mAnsweredFileLayout.setVisibility(View.GONE);
                            //Display text
                            if (modelAssignmentDetail.getTextAnswer()!=null && modelAssignmentDetail.getTextAnswer().length()>0){
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            }else {
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText("null");
                            }
                            //Hide Reply
                            mReplyLayout.setVisibility(View.GONE);
                            //Dispaly Remark
                            mRemarkLeyout.setVisibility(View.VISIBLE);
                            mRemark.setText(modelAssignmentDetail.getRemark());
                        }else if (modelAssignmentDetail.getStatus().equalsIgnoreCase("Rejected")){
                            // Display status layout
                            mStatusLayout.setVisibility(View.VISIBLE);
                            mStatus.setText(modelAssignmentDetail.getStatus());
                            mStatus.setBackground(ContextCompat.getDrawable(AssignmentActivity.this, R.drawable.assignment_status_reject_bg));
                            Drawable img = getResources().getDrawable(R.drawable.ic_error_white);
                            img.setBounds(0, 0, 60, 60);
                            mStatus.setCompoundDrawables(img, null,null,null);
                            //Display reply layout
                            mReplyLayout.setVisibility(View.VISIBLE);
                            // Display Choosen File
                            if (modelAssignmentDetail.getFilePath()!=null && modelAssignmentDetail.getFilePath().length()>0){
                                mAnsweredFileLayout.setVisibility(View.VISIBLE);
                            }else
                                mAnsweredFileLayout.setVisibility(View.GONE);
                            //Display text
                            if (modelAssignmentDetail.getTextAnswer()!=null && modelAssignmentDetail.getTextAnswer().length()>0){
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText(modelAssignmentDetail.getTextAnswer());
                            }else {
                                mAnsweredLayout.setVisibility(View.VISIBLE);
                                mTextAnswer.setText("null");
                            }
                            // Display Remark
                            mRemarkLeyout.setVisibility(View.VISIBLE);
                            mRemark.setText(modelAssignmentDetail.getRemark());

                        }
                    }else {
                        // Not submitted yet: only the reply area is shown, with no status, answer
                        // or remark.
                        mReplyLayout.setVisibility(View.VISIBLE);
                        mAnsweredFileLayout.setVisibility(View.GONE);
                        mAnsweredLayout.setVisibility(View.GONE);
                        mStatusLayout.setVisibility(View.GONE);
                        mRemarkLeyout.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<ModelAssignmentDetail> call, Throwable t) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns everything from the last '.' onward, dot included, or null when there is no dot. For
     * example, "uploads/report.pdf" gives ".pdf", which DownloadFileFromURL appends to
     * "assignment".
     */
    private String getFileExtension(String uri) {
        if (uri != null && uri.lastIndexOf('.') != -1) {
            return uri.substring(uri.lastIndexOf('.'));
        }
        return null;
    }

    /**
     * Returns the part between the last separator and the last dot. For example,
     * "uploads/7/notes.txt" gives "notes", and "notes.txt" gives "notes" because lastIndexOf
     * returns -1 and the start becomes 0. The path must contain a dot after the separator, or
     * substring throws.
     */
    private String getFileName(String mFilePath){
        String mFileName="";
        if (!mFilePath.contains("/"))
            mFileName= mFilePath.substring(mFilePath.lastIndexOf("\\\\")+1, mFilePath.lastIndexOf('.'));
        else
            mFileName= mFilePath.substring(mFilePath.lastIndexOf("/")+1, mFilePath.lastIndexOf('.'));

        return mFileName;
    }
    /**
     * True only when CAMERA is already granted; the record button and the audio permission result
     * both need it.
     */
    private boolean isCameraAccessEnabled() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Checks the version-dependent read permission chosen in onCreate; it requests nothing.
     */
    private boolean isStoragePermission() {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Checks WRITE_EXTERNAL_STORAGE without requesting it.
     */
    private boolean isStorageWritrPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Expects a bare extension without the dot and compares it in lower case, so "PDF" gives true
     * and ".pdf" gives false. A null argument throws at toLowerCase.
     */
    private boolean isValidFile(String ext) {
        String ext_lower = ext.toLowerCase();
        switch (ext_lower) {
            case "pdf":
            case "doc":
            case "docx":
            case "png":
            case "jpg":
            case "jpeg":
            case "ppt":
            case "pptx":
            case "xls":
            case "xlsx":
            case "bmp":
            case "mp3":
            case "mp4":
            case "dat":
            case "avi":
            case "wmv":
            case "wma":
                return true;
            default:
                return false;
        }
    }
    /**
     * Returns whether RECORD_AUDIO is granted; it requests nothing.
     */
    private boolean requestPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Streams a remote file into Downloads/Assignment, showing a horizontal progress dialog with a
     * Cancel button, then opens the file or reports why it could not. CheckFile starts it after
     * checking the size and free space.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        public DownloadFileFromURL() {
            isFileFound = true;
            anotherError = false;
            isMemAvail = true;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by back or by touching outside; only its Cancel
            // button stops the task, through cancel(true), which the read loop notices with
            // isCancelled().
            pDialog = new ProgressDialog(AssignmentActivity.this);
            pDialog.setMessage("Fetching file...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DownloadFileFromURL.this.cancel(true);
                }
            });
            pDialog.show();
        }

        @Override
        protected String doInBackground(final String... sUrl) {
            int count;
            long sum;
            try {
                // This connection is used only to read Content-Length; the bytes themselves come
                // from a second stream opened with url.openStream().
                URL url = new URL(sUrl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();

                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Assignment");
                if (!directory.exists())
                    directory.mkdirs();
                // Every download gets the same base name, so a new download replaces the previous
                // file of the same extension. For example, "a/answer.docx" is saved as
                // "assignment.docx".
                final String fileName = "assignment" + getFileExtension(modelAssignmentDetail.getFilePath());
                File photo = new File(directory + "/" + fileName);
                internalFilePath = photo.toString();
                // try-with-resources closes both streams even when the loop stops early or a read
                // throws.
                try (OutputStream output = new FileOutputStream(internalFilePath);
                     InputStream input = new BufferedInputStream(url.openStream(), 8192)) {
                    byte[] data = new byte[1024];
                    sum = 0;
                    // The loop ends at end of stream, on cancellation, or as soon as Connectivity
                    // reports no connection.
                    while ((count = input.read(data)) != -1 && !isCancelled() && Connectivity.isConnected(AssignmentActivity.this)) {
                        sum += count;
                        // Progress is a percentage passed as a String because that is the task's
                        // progress type. For example, with fileLength 2048, after 1024 bytes it
                        // publishes "50", which onProgressUpdate parses back.
                        publishProgress("" + (int) ((sum * 100) / fileLength));
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
            } catch (FileNotFoundException e1) {
                isFileFound = false;
            } catch (IOException e1) {
                isFileFound = true;
                anotherError = false;
                // Running out of disk space shows up as ENOSPC in the exception text, which is
                // mapped to the no-storage message.
                isMemAvail = !e1.toString().contains("ENOSPC");
                e1.toString();
            } catch (Exception e1) {
                isFileFound = true;
                anotherError = true;
                isMemAvail = true;
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            if (isDestroyed()) return;
            try {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog.cancel();
                }
                if (isFileFound && !anotherError && isMemAvail) {
                    if (isStoragePermission())
                        launchFile(internalFilePath);
                    else
                        ActivityCompat.requestPermissions(AssignmentActivity.this, new String[]{permission}, OPEN_FILE_PERMISSION_CODE);
                } else {
                    if (!isFileFound)
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.error404), Toast.LENGTH_SHORT).show();
                    else if (anotherError)
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                    else if (!isMemAvail)
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                }
            } catch (IllegalArgumentException ex) {
            } catch (Exception ex) {
                LogPrint.e("ex", ex.getMessage());
            }
        }
    }

    /**
     * Opens a local file in another app: the file is wrapped in a content Uri through
     * FileProvider, the MIME type is guessed from its name, and a VIEW intent with a read grant is
     * sent. A missing file or no matching app shows ShowAlert.
     */
    private void launchFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            final Uri uri = FileProvider.getUriForFile(this, "com.zennenor.enthrallempowered.fileprovider", file);
            PackageManager pm = this.getPackageManager();
            // guessContentTypeFromName returns null for extensions it does not know, and the
            // intent then carries a null type.
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            // From Android M onward MATCH_ALL lets the check see activities that are not marked as
            // default handlers.
            ResolveInfo info = pm.resolveActivity(intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) {
                LogPrint.e("check", "no there is no app to open");
                ShowAlert();
            } else {
                LogPrint.e("check", "yes there is");
               try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogPrint.e("check", "no there is no app to open");
                    ShowAlert();
                }
            }
        } else
            ShowAlert();
    }

    /**
     * Shown by onCreate when offline, instead of loading anything. It cannot be cancelled by back
     * or by an outside touch, and only OK closes it; the page then stays empty because no request
     * was made.
     */
    private void noInternetMessage() {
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
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Sends a HEAD request to BASE_URL plus the submitted path to learn the file size before
     * downloading. It returns the Content-Length, -1 on any request error, or null if building the
     * URL fails; onPostExecute then checks connectivity and free space before starting
     * DownloadFileFromURL.
     */
    public class CheckFile extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... params) {

            try {

                URL url = new URL(ServiceClass.BASE_URL + modelAssignmentDetail.getFilePath());
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // HEAD fetches only the headers. getInputStream sends the request and throws
                    // FileNotFoundException on a 404, which maps to -1.
                    conn.setRequestMethod("HEAD");
                    conn.getInputStream();
                    return conn.getContentLength();
                } catch (FileNotFoundException e) {
                    return -1;
                } catch (Exception e) {
                    return -1;
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Integer size) {
            // Null and -1 both become -1, so one check further down covers every failure.
            size = size == null ? -1 : size;

            ContextWrapper contextWrapper = new ContextWrapper(AssignmentActivity.this);
            // Makes sure an internal-storage "CourseContent" folder exists under the app's files
            // directory.
            File courseFolder = new File(contextWrapper.getFilesDir(), "CourseContent");
            if (!courseFolder.exists())
                courseFolder.mkdirs();
            String icC = "";

            // In blob mode, a path that does not already contain CONTENT_TRIM_BASE_URL gets a
            // prefix: either the path with "/org-content/" replaced by that value, or
            // CONTENT_TRIM_BASE_URL_Temp. In non-blob mode the prefix stays empty, and the
            // download URL is BASE_URL + icC + path.
            if (SessionStore.blobStorageStatus) { /*true= blob storage // false= non blob*/
                if (!modelAssignmentDetail.getFilePath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)){
                    if (modelAssignmentDetail.getFilePath().contains("/org-content/")) {
                        icC = modelAssignmentDetail.getFilePath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                    } else
                        icC = ServiceClass.CONTENT_TRIM_BASE_URL_Temp;
                }
            }


            // Takes the text after the final '/' of the full URL. For example,
            // ".../files/sheet.xlsx" gives "sheet.xlsx".
            String fileName = (ServiceClass.BASE_URL + icC + modelAssignmentDetail.getFilePath()).substring((ServiceClass.BASE_URL + icC + modelAssignmentDetail.getFilePath()).lastIndexOf("/") + 1, (ServiceClass.BASE_URL + icC + modelAssignmentDetail.getFilePath()).length());
            File file = new File(fileName);
            long savedFileLength = file.length();
            if (size != -1) {
                // Connectivity is checked again because the device may have gone offline between
                // the HEAD request and this callback.
                if (!Connectivity.isConnected(AssignmentActivity.this)) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AssignmentActivity.this);
                    builder.setTitle(AssignmentActivity.this.getResources().getString(R.string.warning));
                    builder.setMessage(AssignmentActivity.this.getResources().getString(R.string.noInternet));
                    builder.setPositiveButton(AssignmentActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                    return;
                }
                // Free bytes are available blocks times block size on external storage. For
                // example, 1,000,000 blocks × 4096 bytes is 4,096,000,000 bytes, so a 5 MB file
                // proceeds; the comparison uses bytes, not the MB figure.
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockCount = stat.getAvailableBlocks();
                long blockSize = stat.getBlockSize();
                long totalSpace = blockCount * blockSize;
                long totalSpaceInMb = totalSpace / 1048576;
                if (size < totalSpace)
                    new DownloadFileFromURL().execute(ServiceClass.BASE_URL + icC + modelAssignmentDetail.getFilePath());
                else
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.no_storage), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(AssignmentActivity.this, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears both attachment choices, their flags and both name labels, so either kind can be
     * chosen again. Files already recorded or uploaded are left as they are.
     */
    private void  resetSelection(){
        isFileSelected=false;isVideoRecorded=false;
        uploadFile="";videoPath="";
        mFileName.setText("");video_file_name.setText("");
        mFileName.setVisibility(View.GONE);
        video_file_name.setVisibility(View.GONE);

    }
    /**
     * Configures the description WebView: JavaScript and DOM storage on, file access off, zoom
     * without the on-screen buttons. Any exception is swallowed so the page still loads.
     */
    private void setUpWebView() {
        try {
            WebSettings settings = mDescription.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setDisplayZoomControls(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // This later call overrides the earlier setUseWideViewPort(true), so the wide viewport
            // ends up off.
            settings.setUseWideViewPort(false);
        } catch (Exception e) {
        }
    }
    /**
     * Shows a focusable popup centred over the content root that holds the camera preview and the
     * recording buttons. It assigns previewView and chronometer, which startCamera and the
     * recording callbacks use. Callers open it only after CAMERA and RECORD_AUDIO are granted.
     */
    private void showVideoRecorderPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_video_recorder, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        previewView = popupView.findViewById(R.id.preview_view);
        chronometer = popupView.findViewById(R.id.chronometer2);
        Button startButton = popupView.findViewById(R.id.button_start);
        Button uploadButton = popupView.findViewById(R.id.button_upload);
        Button retakeButton = popupView.findViewById(R.id.button_retake);
        uploadButton.setVisibility(View.GONE);
        retakeButton.setVisibility(View.GONE);

        // The camera binds asynchronously; a tap on Start before binding finishes gets the "Camera
        // not initialized" toast.
        startCamera();

        // The button label changes at once, but isRecording turns true only when the Start event
        // arrives on the main thread.
        startButton.setOnClickListener(view -> {
            if (isRecording) {
                stopVideoRecording();
                startButton.setText("Start");
                uploadButton.setVisibility(View.VISIBLE);
                retakeButton.setVisibility(View.VISIBLE);
            } else {
                startVideoRecording();
                startButton.setText("Done");
                uploadButton.setVisibility(View.GONE);
                retakeButton.setVisibility(View.GONE);
            }
        });
        // Stops the current clip and at once begins a new one; the stopped clip still finalizes
        // into MediaStore.
        retakeButton.setOnClickListener(view -> {
            stopVideoRecording();
            retakeButton.setVisibility(View.GONE);
            uploadButton.setVisibility(View.GONE);
            startVideoRecording();
            startButton.setText("Done");
        });
        // Sends whatever videoPath the last successful Finalize event set; uploadVideo itself
        // checks only for null.
        uploadButton.setOnClickListener(view -> {
            uploadVideo(videoPath);
            isVideoRecorded=true;
            Toast.makeText(this, "Uploading video...", Toast.LENGTH_SHORT).show();
        });

    }
    /**
     * Gets the process camera provider and, on the main thread once it is ready, binds a preview
     * to previewView and a VideoCapture at the highest quality, both on the front lens. Binding to
     * this activity ties the camera to its lifecycle. If getting the provider fails, the exception
     * is swallowed and videoCapture stays null.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);

        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

                Recorder recorder = new Recorder.Builder()
                        .setQualitySelector(QualitySelector.from(Quality.HIGHEST))
                        .build();
                videoCapture = VideoCapture.withOutput(recorder);

                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build();

                // Clears use cases bound by an earlier opening of the popup, so only this preview
                // and capture are attached.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, videoCapture);

            } catch (ExecutionException | InterruptedException e) {
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Starts a recording with audio into MediaStore under Movies/CameraX-Video, named by a
     * millisecond timestamp so quick retakes never share a name. It returns silently if
     * RECORD_AUDIO is not granted, because withAudioEnabled needs it. Events arrive on the main
     * executor and update the chronometer, isRecording, recording and videoPath.
     */
    private void startVideoRecording() {
        if (videoCapture == null) {
            Toast.makeText(this, "Camera not initialized", Toast.LENGTH_SHORT).show();
            return;
        }

        String name = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
                .format(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // VERSION_CODES.P is API 28, so RELATIVE_PATH is used from API 29, the first level with
        // that column; older levels use the DATA column.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/CameraX-Video");
        } else {
            contentValues.put(MediaStore.Video.Media.DATA, "Movies/CameraX-Video");
        }

        MediaStoreOutputOptions mediaStoreOutputOptions = new MediaStoreOutputOptions
                .Builder(getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .setContentValues(contentValues)
                .build();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        try {
            recording = ((Recorder) videoCapture.getOutput())
                    .prepareRecording(this, mediaStoreOutputOptions)
                    .withAudioEnabled()
                    .start(ContextCompat.getMainExecutor(this), recordEvent -> {
                        // Start confirms capture began; the chronometer base is reset to now so
                        // the timer starts at zero.
                        if (recordEvent instanceof VideoRecordEvent.Start) {
                            isRecording = true;
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            chronometer.start();
                        } else if (recordEvent instanceof VideoRecordEvent.Finalize) {
                            VideoRecordEvent.Finalize finalizeEvent = (VideoRecordEvent.Finalize) recordEvent; // Cast to Finalize
                            if (!finalizeEvent.hasError()) {
                                Uri videoUri = finalizeEvent.getOutputResults().getOutputUri();
                                videoPath=FileUtils.getPathFromUri(this,videoUri);
                            } else {
                                Throwable cause = finalizeEvent.getCause();
                            }
                            chronometer.stop();
                            isRecording = false;
                            recording = null;
                        }
                    });

        } catch (Exception e) {
            Toast.makeText(this, "Failed to start video recording", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * recording.stop() is asynchronous: the final path arrives later in the Finalize event. The
     * fields are cleared here at once so the buttons can flip straight away.
     */
    private void stopVideoRecording() {
        if (recording != null) {
            recording.stop();
            recording = null;
            isRecording = false;
        }
    }

    /**
     * Posts a multipart form with the token as a form field, empty text, path and type, the ids
     * and the file itself, using AsyncHttpClient. If the file is missing, the
     * FileNotFoundException is ignored and the request goes out without it.
     */
    private void submitAssignment(String pathname) {
        final AsyncHttpClient client = new AsyncHttpClient();
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("Authorization", access_token);
            requestParams.put("filePath", "");
            requestParams.put("fileType", "");
            requestParams.put("Text Reply", "");
            requestParams.put("assignmentId", assignmentId);
            requestParams.put("CourseId", courseId);
            requestParams.put("fileForUpload", new File(pathname));
        } catch (FileNotFoundException ignore) {
        }
        client.post(ServiceClass.BASE_URL + "api/v1/Courses/AddAssignmentDetails", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Toast.makeText(AssignmentActivity.this, "success", Toast.LENGTH_SHORT).show();
                try {
                    // The body is decoded as UTF-8 JSON; a missing "Result" key throws a
                    // JSONException, which is ignored.
                    String str = new String(responseBody, StandardCharsets.UTF_8);
                    JSONObject json= new JSONObject(str);
                    String result=json.getString("Result");
                    if (result.equalsIgnoreCase("SUCCESS")){
                    }
                } catch (JSONException ignored) {

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                Toast.makeText(AssignmentActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the final answer through Retrofit while a dialog blocks the screen: the trimmed text
     * plus at most one multipart part, where a chosen file wins over a recorded video. A 200 shows
     * the success toast and closes the activity; any other code only dismisses the dialog, and a
     * network failure shows the server-error toast.
     */
    private void uploadAssignment(String mFilePath, String mVideoPath) {
        final ProgressDialog pDialog = new ProgressDialog(AssignmentActivity.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        MultipartBody.Part fileTosend = null;
        // The file path is tried first; the UI flags normally stop a file and a video from both
        // being set.
        if (mFilePath!=null && !mFilePath.isEmpty()){
            File file = new File(mFilePath);
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            fileTosend = MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);
        }else if (mVideoPath!=null && !mVideoPath.isEmpty()){
            File videoFile = new File(mVideoPath);
            String mimeType2 = URLConnection.guessContentTypeFromName(videoFile.getName());
            RequestBody videoRequestBody= RequestBody.create(MediaType.parse(mimeType2), videoFile);
            fileTosend= MultipartBody.Part.createFormData("fileForUpload",videoFile.getName(),videoRequestBody);
        }else
            fileTosend=null;

        // The text is sent even when empty, so a submission may consist of an attachment alone.
        String s = mReplyText.getText().toString().trim();
        Call<ModelAssignmentDetail> callCourse = courseBaseAPIService.uploadAssignment(access_token, null, null, s,
                assignmentId, courseId, fileTosend);
        callCourse.enqueue(new Callback<ModelAssignmentDetail>() {
            @Override
            public void onResponse(Call<ModelAssignmentDetail> call, Response<ModelAssignmentDetail> response) {
                pDialog.dismiss();
                if (response.code() == 200) {
                    //Display success msg
                    try {
                        Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.assignment_submit_successfully_text), Toast.LENGTH_SHORT).show();
                        finish();

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelAssignmentDetail> call, Throwable t) {
                pDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("")){
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(AssignmentActivity.this, AssignmentActivity.this.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
                t.getMessage();
            }
        });
    }
    /**
     * Uploads the recorded clip to its own endpoint with the token, the org name and the guessed
     * MIME type, as a "fileForUpload" part. On success it shows the path, sets isVideoRecorded and
     * closes the recorder popup. A 412 shows the restriction message with no retry, and any other
     * failure opens showRetryDialog.
     */
    private void uploadVideo(String videoFilePath) {
        if (videoFilePath == null) {
            Toast.makeText(this, "No video to upload", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(videoFilePath);
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileForUpload", file.getName(), body);
        Call<String> call = courseBaseAPIService.uploadvideo(access_token,filePart,
                SessionStore.ORG_NAME,mimeType );
        // The dialog is created after the request is built but before enqueue, and each callback
        // dismisses it first.
        progressDialog=new ProgressDialog(AssignmentActivity.this);
        progressDialog.setMessage("Uploading video...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        Toast.makeText(AssignmentActivity.this, "Video uploaded successfully", Toast.LENGTH_SHORT).show();
                        if (videoFilePath != null) {
                             video_file_name.setVisibility(View.VISIBLE);
                            video_file_name.setText(videoFilePath);
                            isVideoRecorded=true;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Video Path from Uri: ").append(videoFilePath);
                        }

                        // The popup closes only after a successful upload, so after a failure the
                        // user can still retake or retry from it.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    } else {
                        if (response.code() == 412) {
                            Toast.makeText(AssignmentActivity.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        }else {
                            showRetryDialog(videoFilePath);
                            Toast.makeText(AssignmentActivity.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    showRetryDialog(videoFilePath);
                    pDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(AssignmentActivity.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT) .show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                showRetryDialog(videoFilePath);
                Toast.makeText(AssignmentActivity.this, "Upload failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the DATA column of the first row for a content Uri. It returns null when the resolver
     * gives no cursor, and also on any exception, such as an empty cursor, where getString fails
     * after moveToFirst returns false.
     */
    public String getPath(Uri uri) {
        String result;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                result = null;
            } else {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                cursor.moveToFirst();
                result = cursor.getString(column_index);
                cursor.close();
            }
            return result;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Handles results from the two pickers and from REQUEST_VIDEO_CAPTURE. FileUtils turns the
     * returned Uri into a path; a null path leaves the label and flags unchanged, while uploadFile
     * or videoPath itself becomes null, which the submit check treats as empty. A cancelled result
     * shows a toast, and exceptions such as a null Intent are swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == SELECT_IMAGE) {
                    uploadFile=FileUtils.getPathFromUri(this,data.getData());
                    if (uploadFile != null) {
                        mFileName.setVisibility(View.VISIBLE);
                        mFileName.setText(new File(uploadFile).getName());
                        isFileSelected = true;
                    }
                } else if (requestCode == SELECT_DOCUMENTS) {
                    uploadFile = FileUtils.getPathFromUri(this, data.getData());
                    if (uploadFile != null) {
                        mFileName.setVisibility(View.VISIBLE);
                        mFileName.setText(new File(uploadFile).getName());
                        isFileSelected = true;
                    }
                }else if (requestCode == REQUEST_VIDEO_CAPTURE) {
                    videoPath=FileUtils.getPathFromUri(this,data.getData());
                    if (videoPath!=null){
                        video_file_name.setVisibility(View.VISIBLE);
                        video_file_name.setText(new File(videoPath).getName());
                        isVideoRecorded=true;
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets up the page in dependency order: bind the views, optionally block screenshots, set up
     * the back arrow, read the ids, configure the WebView, then build the API client and token
     * before the first request. The loading chain starts only when online; all click listeners are
     * wired afterwards, whatever the outcome.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings whenever the
        // StaticValues switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        // VERSION_CODES.TIRAMISU is API 33, where reading images needs READ_MEDIA_IMAGES instead
        // of READ_EXTERNAL_STORAGE.
        permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? android.Manifest.permission.READ_MEDIA_IMAGES : android.Manifest.permission.READ_EXTERNAL_STORAGE;
        if (getIntent().hasExtra("ASSIGNMENT_ID"))
            assignmentId = getIntent().getExtras().getInt("ASSIGNMENT_ID");
        else
            assignmentId = 0;

        if (getIntent().hasExtra("COURSE_CODE"))
            courseId = getIntent().getExtras().getInt("COURSE_CODE");
        else
            courseId = 0;

        setUpWebView();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // SessionStore.modelLoginResponse must already be set, meaning a logged-in session;
        // otherwise this line throws a NullPointerException.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        mReplyText.setFilters(new InputFilter[]{EMOJI_FILTER});
        if (Connectivity.isConnected(AssignmentActivity.this)) {
            // The spinner shown here is hidden by whichever callback in the chain ends it.
            mProgressBar.setVisibility(View.VISIBLE);
            getAssignment();
        } else {
            noInternetMessage();
        }

        // Opens the submitted file in the matching viewer, based on getFileType compared ignoring
        // case: video, mp3, pdf, Word, presentation, spreadsheet or image. It relies on
        // modelAssignmentDetail being loaded, which holds once the file row is visible. Unknown
        // types return without doing anything.
        mViewFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.valueOf turns a null path into the text "null" instead of throwing.
                String filePath = String.valueOf(modelAssignmentDetail.getFilePath());
                // The guessed MIME type only matters for the image branch, where "image/jpeg"
                // alone is enough to match.
                String mimeType = URLConnection.guessContentTypeFromName(ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + filePath);
                LogPrint.i("TAG", "Mime Type--> " + mimeType);
                Intent intent;

                if (modelAssignmentDetail.getFileType().equalsIgnoreCase("video")) {
                    try {
                        /*Video Opener Layout with Controls*/
                        intent = new Intent(AssignmentActivity.this, VideoOpenerActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("Type", "video");

                        intent.putExtra("IsOnline", true);
                        intent.putExtra("courseID", modelAssignmentDetail.getCourseId());
                        intent.putExtra("AssignmentID", modelAssignmentDetail.getAssignmentId());

                        // Builds the online URL: in blob mode BASE_URL plus CONTENT_ORG_BASE_URL,
                        // otherwise CONTENT_BASE_URL_WITHOUT_BLOB, followed by the path with every
                        // leading '/' removed. For example, "//a/b.mp4" becomes "a/b.mp4".
                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));

                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("mp3")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("Type", "audio");
                        intent.putExtra("IsOnline", true);

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("pdf")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("IsOnline", true);
                        intent.putExtra("Type", "application/pdf");

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("docx") || modelAssignmentDetail.getFileType().equalsIgnoreCase("doc")
                        || modelAssignmentDetail.getFileType().equalsIgnoreCase("application/msword")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("IsOnline", true);
                        intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("presentation") || modelAssignmentDetail.getFileType().equalsIgnoreCase("application/vnd.ms-powerpoint")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("IsOnline", true);
                        intent.putExtra("Type", "application/vnd.openxmlformats-officedocument.presentationml.presentation");

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("application/vnd.ms-excel") || modelAssignmentDetail.getFileType().equalsIgnoreCase("spreadsheet") || modelAssignmentDetail.getFileType().equalsIgnoreCase("application/msword")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("IsOnline", true);
                        intent.putExtra("Type", "application/vnd.ms-excel");

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("application/vnd.ms-excel") || modelAssignmentDetail.getFileType().equalsIgnoreCase("spreadsheet") || modelAssignmentDetail.getFileType().equalsIgnoreCase("application/msword")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("IsOnline", true);
                        intent.putExtra("Type", "application/vnd.ms-excel");

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                    } catch (Exception e) {
                        return;
                    }
                } else if (modelAssignmentDetail.getFileType().equalsIgnoreCase("png") || modelAssignmentDetail.getFileType().equalsIgnoreCase("jpg")
                        || modelAssignmentDetail.getFileType().equalsIgnoreCase("jpeg") || modelAssignmentDetail.getFileType().equalsIgnoreCase("bmp")
                        || modelAssignmentDetail.getFileType().equalsIgnoreCase("image") || mimeType.equalsIgnoreCase("image/jpeg")) {
                    try {
                        intent = new Intent(AssignmentActivity.this, OpenMediaActivity.class);
                        intent.putExtra("Type", "image");
                        intent.putExtra("IsOnline", true);

                        if (SessionStore.blobStorageStatus) {/*true= blob storage // false= non blob*/
                            intent.putExtra("OnLinePath", ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));
                        } else
                            intent.putExtra("OnLinePath", ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(modelAssignmentDetail.getFilePath(), "/"));

                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
                // A failure to start the viewer is swallowed, so the click simply does nothing.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // The submit button needs at least one of text, a chosen file or a recorded video. It then
        // asks for confirmation, and OK sends both paths to uploadAssignment, where the file takes
        // precedence.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String str = mReplyText.getText().toString().trim();
                    // The nested checks reach the toast only when all three inputs are empty; any
                    // single one is enough to continue.
                    if (str.length() <= 0) {
                        if (uploadFile == null || uploadFile.length() <= 0) {
                            if (videoPath==null || videoPath.isEmpty()){
                                Toast.makeText(AssignmentActivity.this, "Please submit assignment with at least one submission type.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
                    modelAlertDialog.setAlertMsg(getString(R.string.submit_y_n));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(true);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

                    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(AssignmentActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                customAlertDialog.dismiss();
                                uploadAssignment(uploadFile,videoPath);
                            } catch (Exception e) {
                            }
                        }
                    });
                    customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                        }
                    });
                    customAlertDialog.show();

                } catch (Exception e) {
                }
            }
        });

        // Refused once a video has been recorded. With the read permission granted it shows a
        // non-cancelable bottom sheet whose two options each close it and then open their picker;
        // without the permission it stores a replay of this click and asks for it.
        mUploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideoRecorded) {
                    Toast.makeText(AssignmentActivity.this, "Only one can be chosen", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isStoragePermission()) {
                    View sheetView = getLayoutInflater().inflate(R.layout.assignment_buttom_sheet_dialogue_layout, null);
                    Animation animation = AnimationUtils.loadAnimation(AssignmentActivity.this, R.anim.buttomsheet_up_anim);
                    sheetView.startAnimation(animation);
                    mBottomSheetDialog.setContentView(sheetView);
                    mBottomSheetDialog.setCancelable(false);
                    AppCompatImageView closeDialog = sheetView.findViewById(R.id.closeDialog);

                    documents = sheetView.findViewById(R.id.documents);
                    gallery = sheetView.findViewById(R.id.galery);
                    documents.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the close button plays its slide-down animation and
                            // dismisses the sheet before the picker opens.
                            closeDialog.performClick();
                            documentClicked();
                        }
                    });

                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeDialog.performClick();
                            galleryClicked();
                        }
                    });

                    mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });

                    closeDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Animation animation = AnimationUtils.loadAnimation(AssignmentActivity.this, R.anim.buttomsheet_animation_down);
                            sheetView.startAnimation(animation);
                            mBottomSheetDialog.dismiss();
                        }
                    });
                    mBottomSheetDialog.show();
                } else {
                    // After a grant, the stored click runs this listener again and the sheet
                    // appears.
                    pendingStorageAction = () -> mUploadFile.performClick();
                    ActivityCompat.requestPermissions(AssignmentActivity.this, new String[]{permission}, STORAGE_PERMISSION_CODE);
                }
            }
        });

        // Refused when a file is already chosen. It opens the recorder once both audio and camera
        // are granted; otherwise it asks for write storage, camera and audio together under
        // REQUEST_RECORD_AUDIO.
        recordvideo.setOnClickListener(v -> {
            if (isFileSelected) {
                Toast.makeText(this, "Only one can be chosen", Toast.LENGTH_SHORT).show();
            }else{
                if (requestPermissions() && isCameraAccessEnabled()) {
                    showVideoRecorderPopup();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                }
            }

        });
        refresh.setOnClickListener(v->{
            resetSelection();
        });
    }

    /**
     * Routes each permission result by request code. A storage grant replays the pending action;
     * STORAGE_WRITE and OPEN_FILE act without checking the result; the recorder result re-checks
     * only audio and camera, so a denied write permission does not block recording.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Only the first requested permission is checked, since each storage request asks for
            // a single one.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingStorageAction != null)
                    pendingStorageAction.run();
                else
                    documentClicked();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == STORAGE_WRITE_PERMISSION_CODE) {
            mViewFile.performClick();
        } else if (requestCode == OPEN_FILE_PERMISSION_CODE)
            launchFile(internalFilePath);

        else if (requestCode == REQUEST_RECORD_AUDIO) {
            if (requestPermissions() && isCameraAccessEnabled())
                showVideoRecorderPopup();
            else
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the API client and re-reads the token from SessionStore, so calls made after
     * returning use the current session.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Replaces the shared progressDialog with a non-cancelable prompt. Retry, placed in the
     * negative slot, calls uploadVideo again with the same path, which opens a fresh progress
     * dialog; Cancel, placed in the positive slot, only dismisses it.
     */
    public void showRetryDialog(String filePath) {
        progressDialog = new ProgressDialog(AssignmentActivity.this);
        progressDialog.setMessage("Unable to upload video please try again");
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadVideo(filePath);
                dialog.dismiss();
            }
        });
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
            }
        });
        progressDialog.show();
    }

}
