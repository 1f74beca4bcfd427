/*
 * Runs a scored evaluation questionnaire one question at a time. Questions come from the server
 * for a group, or from an unsubmitted list saved as JSON in the local database. They are split
 * into section tabs and stepped through with Prev and Next. Answers, review notes, typed replies
 * and uploaded image URLs live in maps keyed by a random per-question key (marksIndex), while
 * option picks and NA skips set flags on the question objects and recompute the live score. Submit
 * checks that every question is answered, may open an additional-details dialog based on a
 * configured percentage, then posts the evaluation, clears local storage and opens the preview
 * screen. Until that succeeds, each lifecycle callback saves the whole list back to the database.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SubmitAdditionalDetails;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.model.ModelStarAdditionalDetails;
import com.zennenor.empoweredtls.model.ModelStarEvalOptions;
import com.zennenor.empoweredtls.model.ModelStarEvalQuesMaster;
import com.zennenor.empoweredtls.model.ModelStarSubmitEvaluation;
import com.zennenor.empoweredtls.model.ModelStarSubmitEvaluationOption;
import com.zennenor.empoweredtls.model.ModelStarTranscationId;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStarEvalQuestions extends ActivityBase {
    /**
     * Used only as the tag for LogPrint lines.
     */
    private static final String TAG = "ActivityProcessEvalQuestions";

    @BindView(R.id.button_submit)
    AppCompatButton mButtonSubmit;

    @BindView(R.id.layoutListContainer)
    RelativeLayout layoutListContainer;

    @BindView(R.id.layoutOptions)
    LinearLayout layoutOptions;

    @BindView(R.id.imageViewPrev)
    AppCompatImageView mButtonPrev;

    @BindView(R.id.imageViewNext)
    AppCompatImageView mButtonNext;

    @BindView(R.id.listOptions)
    RecyclerView mListOptions;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.questionLabel)
    AppCompatTextView questionLabel;

    @BindView(R.id.textQuestionNumber)
    AppCompatTextView mQuestionNumber;

    @BindView(R.id.textQuestionText)
    AppCompatTextView mQuestionText;

    @BindView(R.id.textQuestionMarks)
    AppCompatTextView textQuestionMarks;

    @BindView(R.id.textQuestionTotalMarks)
    AppCompatTextView textQuestionTotalMarks;

    TabLayout tabLayout;

    @BindView(R.id.readmore)
    AppCompatTextView readmore;

    @BindView(R.id.containerProcessEval)
    ViewPager mViewPager;

    @BindView(R.id.buttonNA)
    AppCompatButton buttonNA;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    private ProgressDialog progressDialog;

    /**
     * Holds the same question objects as evalQuesList, in the same positions. Its
     * isQuestionSkipped flags drive the NA state in populateFilteredQuestion, and
     * drawUniqueMarksIndex scans it to keep keys distinct. Removals and inserts are always made at
     * the same index in both lists, so that order must be kept.
     */
    private List<ModelStarEvalQuesMaster> processEvalMasterList;
    /**
     * File paths from the latest picker result only; it is rebuilt on every onActivityResult and
     * handed straight to UploadImages.
     */
    private List<String> imagesToUploadList;
    AdapterAdaptiveOptions adapterOptions;

    private int qIndex;
    private int totalMarks;
    /**
     * Gate the Prev and Next click handlers. They are set by populateFilteredQuestion and again
     * whenever a sub-question is added or removed, together with the arrow icons and Submit
     * visibility.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * Static, so these outlive this screen. prepareEvalForSubmit sends isEligible_ and pindId, and
     * the Submit handler resets pinName and pindId to "None" and -1 when the score is below the
     * configured threshold.
     */
    public static boolean isEligible_;
    public static String pinName="None";
    public static int pindId=-1;
    private int[] isOptionSelectedArray;
    /**
     * Date-and-time string taken from the intent and sent unchanged with the transaction-id
     * request and with the submission.
     */
    private String time = "";
    boolean isPresent = false;
    private int countofExtremeViolation = 0;
    /**
     * Filled from intent extras in onCreate, defaulting to 0 when an extra is absent or the
     * organisation check fails.
     */
    int EmployeeID = 0, GroupID = 0, VisitID = 0;
    /**
     * Header value built in onCreate as token type, a space, then the access token; it stays empty
     * if the session data threw while building it.
     */
    private String access_token = "";
    ProgressDialog pDialog;
    private APIInterface courseBaseAPIService;

    Context mContext;
    EmployeeLogin employeeLogin;
    String userid;
    /**
     * Option lists per question key, cached the first time a question is displayed. The option
     * adapter reads this same list, so option objects keep their state across renders. Submission
     * and preview give full answer details only to questions that have an entry here, so a
     * question never shown takes their fallback branches.
     */
    private LinkedHashMap<Integer, List<ModelStarEvalOptions>> questionWiseOptions = new LinkedHashMap<>();
    /**
     * Maps each category to the entire flat evalQuesList, not to that category's questions.
     * prepareCategoryWiseFilteredMap does the filtering, and the key order (first appearance) sets
     * the category order.
     */
    private LinkedHashMap<String, List<ModelStarEvalQuesMaster>> evalMasterMap = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;
    private List<ModelStarEvalQuesMaster> masterList;
    /**
     * The flat, ordered question list; questionIndex points into it. It is what gets scored, saved
     * to the database and submitted.
     */
    private List<ModelStarEvalQuesMaster> evalQuesList = new ArrayList<>();
    /**
     * Category to that category's questions, rebuilt as a new map by
     * prepareCategoryWiseFilteredMap. prepareCategoryWiseFilteredList picks an entry by position
     * in this key order, which must match the tab order for Prev and Next to land on the right
     * tab.
     */
    private LinkedHashMap<String, List<ModelStarEvalQuesMaster>> categoryWiseQueMap;
    private String autherName = "", evalDate = "", evalStore = "", evalTransactionID = "", auditType = "";
    private int  marksObtained = 0;
    /**
     * Only its size is read, as the loop bound in updateExtremeViolationCount.
     */
    private LinkedHashMap<Integer, Integer> obtainedMarks = new LinkedHashMap<>();
    private int branchId = 0;
    private int supervisorId = 0, managerId = 0;
    /**
     * Fixed 95 slots summed by updateExtremeViolationCount; the loop bound must stay at 95 or
     * below to remain inside the array.
     */
    private int[] extremeViolationCountArray = new int[95];
    private String auditDoneInPresence = "";
    private boolean isPrevPressed = false;
    /**
     * Question key to the list of server URLs returned for that question's upload. A new upload
     * for the same key replaces the earlier URLs rather than adding to them. It is saved and
     * restored on the first question object along with the text maps.
     */
    private LinkedHashMap<Integer, List<String>> UploadedImageMap = new LinkedHashMap<>();
    /**
     * Request code matched in onActivityResult to recognise the image picker result.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    DatabaseHandler dbHandler;
    SubmitAdditionalDetails submitAdditionalDetails;

    @BindView(R.id.layout_queinfo)
    RelativeLayout layoutQueInfo;

    @BindView(R.id.layout_queDetails)
    RelativeLayout layoutQueDetails;

    @BindView(R.id.editReview)
    EditText editReview;

    @BindView(R.id.answers)
    AppCompatEditText subjectiveAnswer;

    @BindView(R.id.answerscountassessment)
    AppCompatTextView subjectivecountassessment;


    @BindView(R.id.image_layout)
    LinearLayout image_layout;

    @BindView(R.id.choose_file)
    AppCompatButton choose_file;


    @BindView(R.id.file_count)
    AppCompatTextView file_count;


    @BindView(R.id.allowed_format)
    TextView allowed_format;

    @BindView(R.id.tv_count)
    TextView tv_count;

    public Uri filePath;
    /**
     * Typed replies to Subjective questions, keyed by marksIndex and filled by the
     * subjectiveAnswer watcher; only non-blank text is kept.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    /**
     * Review notes keyed by marksIndex, written by the editReview watcher; blank text removes the
     * entry.
     */
    private LinkedHashMap<Integer, String> pointsToReviewMap = new LinkedHashMap<>();
    /**
     * Question key captured when Choose File is tapped. The upload callback files URLs under this
     * value, so moving to another question before the upload returns still stores them under the
     * question that started it.
     */
    int imageTag;
    /**
     * currentCategoryIndex is the tab and category position; currentQuestionIndex is the position
     * inside that category's list; questionIndex is the position in the flat evalQuesList. Prev
     * and Next move questionIndex by one together with the other two, which is what keeps
     * evalQuesList.get(questionIndex) on the displayed question.
     */
    private int subjectiveQuestionID = 0, currentCategoryIndex = 0;
    private int currentQuestionIndex = 0, questionIndex = 0;
    private String supervisorname = "", managername = "";
    private String fileTobeUpload = "";
    ArrayList<Uri> uri = new ArrayList<>();
    private boolean isPermissionGranted = false;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;
    /**
     * Static score percentage set at Submit and again in prepareEvalForSubmit, then copied into
     * the preview model.
     */
    public static float percentage = 0;
    /**
     * Threshold from the STAR_PIN_MIN configuration entry. It stays 0 when the entry is missing or
     * not a number, so any score from 0 to 100 then opens the additional-details dialog.
     */
    int config_percentage;
    int currentLine = 0;
    /**
     * Set once the server accepts the submission; insertEvalQuestion checks it so later lifecycle
     * saves do not write the evaluation back after its rows were deleted.
     */
    boolean isSubmitted = false;
    /**
     * The category list most recently rendered by populateFilteredQuestion. The NA handler uses it
     * to find the current question and the sub-question placed right after it.
     */
    List<ModelStarEvalQuesMaster> master_NA_list = new ArrayList<>();

    /**
     * Media-read permission name chosen in onCreate according to the Android version; used by
     * every permission check here.
     */
    String permission;

    /**
     * Sends the chosen files as one multipart request while a non-cancelable progress dialog
     * blocks input. Each non-empty path becomes a part named fileForUpload. The response is the
     * list of stored URLs, which is put under imageTag in UploadedImageMap;
     * populateFilteredQuestion and prepareEvalForSubmit read it from there.
     */
    private void UploadImages(List<String> list) {
        pDialog = new ProgressDialog(ActivityStarEvalQuestions.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        List<MultipartBody.Part> images = null;
        if (list != null) {
            images = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String encoded = list.get(i);
                if (encoded != null && encoded.length() > 0) {
                    File file = new File(encoded);
                    // The MIME type is guessed from the file extension alone, for example
                    // "photo.png" gives image/png. An unknown extension yields null, and the part
                    // is then created without a media type.
                    String contentType = URLConnection.guessContentTypeFromName(file.getName());
                    RequestBody requestFile =
                            RequestBody.create(
                                    contentType != null ? MediaType.parse(contentType) : null,
                                    file
                            );
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("fileForUpload", file.getName(), requestFile);
                    images.add(body);
                } else {
                    // A single null or empty path throws away every part already built and stops
                    // the loop, so the request goes out with a null part list.
                    images = null;
                    break;
                }

            }
        }


        Call<List<String>> call = courseBaseAPIService.postStarfileupload(
                access_token, images);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {

                try {
                    pDialog.dismiss();
                    if (response.body() != null) {
                        List<String> responseUrls = new ArrayList<>();

                        responseUrls = response.body();
                        // Removing before putting moves the key to the end of the LinkedHashMap's
                        // iteration order, which a plain put would not. In both branches the
                        // earlier URLs for this question are replaced.
                        if (UploadedImageMap.containsKey(imageTag)) {
                            UploadedImageMap.remove(imageTag);
                            UploadedImageMap.put(imageTag, responseUrls);
                        } else {
                            UploadedImageMap.put(imageTag, responseUrls);
                        }
                        Toast.makeText(ActivityStarEvalQuestions.this, "Uploaded successfully...", Toast.LENGTH_SHORT).show();

                    } else {
                        // A 412 status gets its own restriction message; any other response
                        // without a body gets the generic failure text. Both reset the file label
                        // so it no longer claims a chosen file.
                        if (response.code() == 412) {
                            file_count.setText("No File Chosen");
                            Toast.makeText(ActivityStarEvalQuestions.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {
                            file_count.setText("No File Chosen");
                            Toast.makeText(ActivityStarEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    file_count.setText("No File Chosen");
                    Toast.makeText(ActivityStarEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                pDialog.dismiss();
                file_count.setText("No File Chosen");
                Toast.makeText(ActivityStarEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the transaction-id request from the intent fields and queues it. The method returns
     * whatever evalTransactionID holds at the moment the call is queued; the callback writes the
     * field later, on the main thread, when a 200 arrives.
     */
    private String getDDKSATransactionID() {
        try {

            Call<String> call = null;
            ModelStarTranscationId starTranscationId = new ModelStarTranscationId();
            starTranscationId.setDateAndTime(time);
            starTranscationId.setEmployeeId(EmployeeID);
            starTranscationId.setGroupId(GroupID);
            starTranscationId.setPresent(isPresent);
            starTranscationId.setVisitId(VisitID);

            call = courseBaseAPIService.getStarTransactionID(access_token, starTranscationId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        // Any 200 replaces the field with the body, so a 200 with an empty body
                        // leaves it null.
                        if (response.code() == 200) {
                            evalTransactionID = response.body();
                        } else {
                            Toast.makeText(ActivityStarEvalQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {

        }
        return evalTransactionID;
    }

    /**
     * Checks the media permission. If it is missing and Android asks for a rationale, a dialog is
     * shown first and its OK button makes the request; otherwise the request is made directly.
     * Only an existing grant sets isPermissionGranted here. Request code 1001 is not a case in
     * onRequestPermissionsResult, so a grant obtained this way does not open the picker.
     */
    private void getPermission() {
        int currentPermission = ContextCompat.checkSelfPermission(this, permission);

        if (currentPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.readpermissionRequest));

                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog customAlertDialog = new CustomAlertDialog(ActivityStarEvalQuestions.this, modelAlertDialog);
                customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        ActivityCompat.requestPermissions(ActivityStarEvalQuestions.this, new String[]{permission}, 1001);
                        customAlertDialog.dismiss();
                    }
                });
                customAlertDialog.show();

            } else {

                ActivityCompat.requestPermissions(ActivityStarEvalQuestions.this, new String[]{permission}, 1001);
            }

        } else {

            isPermissionGranted = true;
        }
    }

    /**
     * Fetches the question list for GroupID and builds the whole screen from it. A non-200 status
     * or empty body only shows a toast. An exception while queuing dismisses the dialog and logs;
     * an exception inside the response handler is swallowed after the dialog is dismissed.
     */
    private void getStarEvalQuestions() {
        try {
            progressDialog.show();
            Call<List<ModelStarEvalQuesMaster>> call = null;

            call = courseBaseAPIService.getStarEvalQuestions(access_token, GroupID);

            call.enqueue(new Callback<List<ModelStarEvalQuesMaster>>() {
                @Override
                public void onResponse(Call<List<ModelStarEvalQuesMaster>> call, Response<List<ModelStarEvalQuesMaster>> response) {
                    try {
                        progressDialog.dismiss();

                        if (response.code() == 200 && response.body() != null) {
                            evalQuesList = response.body();

                            for (int current = 0; current < evalQuesList.size(); current++) {

                                ModelStarEvalQuesMaster evalOptions = evalQuesList.get(current);
                                // Every question gets a fresh random key, copied into queIndex and
                                // missedQueIndex, so all three match for loaded questions.
                                // subqueIndex becomes the 1-based position, which is the number
                                // shown after "Que:". For example the third question gets
                                // subqueIndex 3.
                                evalOptions.setMarksIndex(drawUniqueMarksIndex());
                                evalOptions.setQueIndex(evalOptions.getMarksIndex());
                                evalOptions.setMissedQueIndex(evalOptions.getMarksIndex());
                                evalOptions.setSubqueIndex(current + 1);

                                processEvalMasterList.add(evalOptions);
                                // Each put stores the full evalQuesList under the question's
                                // category. Only the key order matters here, and it is the order
                                // in which categories first appear.
                                evalMasterMap.put(evalOptions.getCategory(), evalQuesList);
                            }

                            // The order after this line is required. Tabs must exist before any
                            // tab is selected, categoryWiseQueMap must exist before a category
                            // list is taken from it, and the first category (currentCategoryIndex
                            // 0) must be rendered before marks are shown.
                            isOptionSelectedArray = new int[processEvalMasterList.size()];
                            makeCategoriesList();
                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            populateFilteredQuestion(masterList, processEvalMasterList);

                            // Adds up only positive marks. updateLiveMarks on the next line
                            // recomputes totalMarks from every non-skipped question, negatives
                            // included. For example, marks 5 and -2 give 5 here and 3 after the
                            // recompute.
                            for (int i = 0; i < evalQuesList.size(); i++) {
                                if (evalQuesList.get(i).getMarks() > 0) {

                                    totalMarks = totalMarks + evalQuesList.get(i).getMarks();
                                }
                            }
                            updateLiveMarks();

                        } else {
                            Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelStarEvalQuesMaster>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            progressDialog.dismiss();
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws keys from 0 to 9999 until none of the questions already in processEvalMasterList uses
     * it. The loader adds each question right after drawing its key, so keys stay distinct within
     * the list. A free key exists only while fewer than 10000 questions are present.
     */
    private int drawUniqueMarksIndex() {
        Random random = new Random();
        int key;
        boolean used;
        do {
            key = random.nextInt(10000);
            used = false;
            for (ModelStarEvalQuesMaster question : processEvalMasterList) {
                if (question.getMarksIndex() == key) {
                    used = true;
                    break;
                }
            }
        } while (used);
        return key;
    }

    /**
     * Returns true when the media permission is not yet granted.
     */
    private boolean isStoragePermissionEnabled() {
        return ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Puts the displayed question into the NA state. Its stored review and typed reply are
     * dropped, both text fields stop taking input and turn the flat rank colour, and the options
     * and image area are dimmed. Its uploaded URLs are also discarded. The NA button then reads
     * "Undo NA", which is the text the NA click handler checks to decide which way to go.
     */
    private void makeBlurViews() {

        if (pointsToReviewMap != null && pointsToReviewMap.containsKey(evalQuesList.get(questionIndex).getMarksIndex())) {
            // Clearing the field fires the editReview watcher, which would remove the entry
            // anyway; the explicit remove uses the view tag, which is the displayed question's
            // marksIndex.
            pointsToReviewMap.remove(editReview.getTag());
            editReview.setText("");
        }
        // With TYPE_NULL the field takes no normal text entry while it stays
        // visible.
        editReview.setInputType(InputType.TYPE_NULL);
        editReview.setBackgroundColor(Color.TRANSPARENT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        editReview.setClickable(false);

        // setBackgroundColor after setBackground replaces the drawable just set, so the field ends
        // up a flat colour.
        editReview.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        if (subjectiveAnswersList != null && subjectiveAnswersList.containsKey(evalQuesList.get(questionIndex).getMarksIndex())) {
            subjectiveAnswersList.remove(subjectiveAnswer.getTag());
            subjectiveAnswer.setText("");
        }
        subjectiveAnswer.setInputType(InputType.TYPE_NULL);
        subjectiveAnswer.setBackgroundColor(Color.TRANSPARENT);
        subjectiveAnswer.setBackground(getDrawable(R.drawable.subjective_edit));
        subjectiveAnswer.setClickable(false);

        subjectiveAnswer.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        file_count.setText("No File Chosen");
        layoutListContainer.setClickable(false);
        image_layout.setClickable(false);
        image_layout.setAlpha(.5f);
        choose_file.setClickable(false);
        mListOptions.setClickable(false);
        mListOptions.setAlpha(.5f);
        buttonNA.setText("Undo NA");
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        layoutQueInfo.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        // These calls must stay after the subjectiveAnswer.setText("") above. Clearing that field
        // runs its watcher, which marks the question unanswered; setting answered here overrides
        // that. A selected option id of 0 leaves no radio checked when the adapter rebinds.
        evalQuesList.get(questionIndex).setAnswered(true);
        evalQuesList.get(questionIndex).setSelectedOptionId(0);
        if (evalQuesList.get(questionIndex).getOptionType() != null && (evalQuesList.get(questionIndex).getOptionType().equalsIgnoreCase("SingleSelection") || evalQuesList.get(questionIndex).getOptionType().equalsIgnoreCase("Objective"))) {
            adapterOptions.notifyDataSetChanged();
        }
        if (UploadedImageMap != null && UploadedImageMap.containsKey(evalQuesList.get(questionIndex).getMarksIndex())) {
            // The containsKey test uses the question's marksIndex while the removal uses
            // choose_file's tag, which holds queIndex. The two are equal for questions from the
            // loader.
            UploadedImageMap.remove(Integer.valueOf(choose_file.getTag().toString()));
        }
    }

    /**
     * Builds one tab per distinct section, in first-appearance order, and gives the ViewPager an
     * adapter with the same page count. Tab names come from getSection while categoryWiseQueMap is
     * keyed by getCategory, so tab positions line up with category positions only when both give
     * the same grouping order.
     */
    private void makeCategoriesList() {

        mViewPager = (ViewPager) findViewById(R.id.containerProcessEval);
        List<String> list;
        Set<String> set = new LinkedHashSet<>();

        for (ModelStarEvalQuesMaster modelAdaptiveQuestions : evalQuesList) {
            set.add(modelAdaptiveQuestions.getSection());
        }
        list = new ArrayList<>(set);

        for (String category : list) {
            tabLayout.addTab(tabLayout.newTab().setText(category));

        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        tabLayout.setVisibility(View.VISIBLE);

        // This removes the ViewPagerOnTabSelectedListener added a few lines up, so selecting a tab
        // no longer drives the pager. Tabs then change only through getTabAt(...).select() in the
        // Prev and Next handlers.
        tabLayout.clearOnTabSelectedListeners();

        // tabs only follow the prev/next buttons, they cannot be tapped
        for (View view : tabLayout.getTouchables()) {
            view.setEnabled(false);
        }
    }


    /**
     * Renders list[currentQuestionIndex]. It sets the label and number, the text with a score
     * suffix, and the view tags that the watchers and buttons use to know which question they act
     * on. It then picks widgets by optionType, restores stored text, applies the NA, image and
     * comment flags, builds the option adapter, reapplies the NA state, sets navigation and shows
     * the upload count. The list is returned unchanged, and any exception silently stops rendering
     * partway through.
     */
    private List<ModelStarEvalQuesMaster> populateFilteredQuestion(List<ModelStarEvalQuesMaster> list, List<ModelStarEvalQuesMaster> allQuestions) {
        try {
            String scoreMark = "";
            master_NA_list = list;
            ModelStarEvalQuesMaster evalOptions = list.get(currentQuestionIndex);
            int questionNumber = evalOptions.getSubqueIndex();
            int parentQueID = 0;

            // An added sub-question shows the number of the question just before it in the
            // category list, which is its parent. For example, a sub-question after question 3
            // shows "SubQue: 3".
            if (evalOptions.isAddedSubquestion()) {
                questionNumber = master_NA_list.get(currentQuestionIndex - 1).getSubqueIndex();
                questionLabel.setText("SubQue:");
                mQuestionNumber.setText(questionNumber + "");
            } else {
                questionLabel.setText("Que:");
                mQuestionNumber.setText(questionNumber + "");
            }
            editReview.clearFocus();
            // The tag must be set before the setText calls further down. Those calls fire the
            // editReview watcher, which files text under the tag, so a stale tag would write into
            // the previous question's entry.
            editReview.setTag(list.get(currentQuestionIndex).getMarksIndex());

            String optionType = evalOptions.getOptionType();
            boolean isNAAllowed = evalOptions.isAllowNA();
            boolean isimageAllowed = evalOptions.isAllowImageUpload();
            boolean issubjectiveAllowed = evalOptions.isAllowTextReply();
            parentQueID = evalOptions.getMarksIndex();
            // Only a mark of 0 drops the suffix; marks 5 gives "text (Score: 5)".
            if (String.valueOf(evalOptions.getMarks()).isEmpty() || evalOptions.getMarks() == 0)
                scoreMark = "";
            else
                scoreMark = " (Score: " + evalOptions.getMarks() + ")";
            mQuestionText.setTag(evalOptions.getMarksIndex());
            buttonNA.setTag(evalOptions.getMarksIndex());


            // Choice questions show the option list and hide the typed-reply box and its counter.
            // The review field's visibility set here is overridden further down by
            // isAllowTextReply.
            if (optionType != null && (optionType.equalsIgnoreCase("SingleSelection") || optionType.equalsIgnoreCase("Objective"))) {
                mListOptions.setVisibility(View.VISIBLE);
                subjectiveAnswer.setVisibility(View.VISIBLE);
                if (!evalOptions.getSection().equalsIgnoreCase("Extreme Violation"))
                    mQuestionText.setText(evalOptions.getQuestionText() + scoreMark);
                else
                    mQuestionText.setText(evalOptions.getQuestionText() + scoreMark);

                subjectiveAnswer.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                editReview.setVisibility(View.VISIBLE);

            } else if (optionType != null && optionType.equalsIgnoreCase("Subjective")) {
                subjectiveAnswer.setVisibility(View.VISIBLE);
                subjectiveAnswer.setTag(evalOptions.getMarksIndex());
                subjectivecountassessment.setVisibility(View.VISIBLE);

                mListOptions.setAdapter(null);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = evalOptions.getMarksIndex();

                mQuestionText.setText(evalOptions.getQuestionText() + scoreMark);

                if (!subjectiveAnswersList.containsKey(evalOptions.getMarksIndex())) {
                    subjectiveAnswer.setText("");
                } else {
                    subjectiveAnswer.setText(subjectiveAnswersList.get(Integer.valueOf(evalOptions.getMarksIndex())));
                    subjectivecountassessment.setText(String.valueOf(subjectiveAnswersList.get(Integer.valueOf(evalOptions.getMarksIndex())).length()) + "/1000");
                }
            } else {
                mQuestionNumber.setText(questionNumber + "");
                mQuestionText.setText(evalOptions.getQuestionText() + scoreMark);
            }

            String text = "";
            // Restoring the note through setText fires the review watcher, which writes the same
            // text back under the same key.
            if (pointsToReviewMap.containsKey(master_NA_list.get(currentQuestionIndex).getMarksIndex())) {
                editReview.setText(pointsToReviewMap.get(master_NA_list.get(currentQuestionIndex).getMarksIndex()));
                tv_count.setText(String.valueOf(pointsToReviewMap.get(master_NA_list.get(currentQuestionIndex).getMarksIndex()).length()) + "/1000");
            } else {
                editReview.setText(text);
            }

            int lineCount = mQuestionText.getLineCount();
            if (lineCount > mQuestionText.getMaxLines()) {
                readmore.setVisibility(View.VISIBLE);
            } else {
                readmore.setVisibility(View.GONE);
            }

            // Per-question flags control the NA button, the image area and the review field with
            // its counter.
            if (isNAAllowed) {
                buttonNA.setVisibility(View.VISIBLE);
            } else {
                buttonNA.setVisibility(View.GONE);
            }
            if (isimageAllowed) {
                image_layout.setVisibility(View.VISIBLE);
            } else {
                image_layout.setVisibility(View.GONE);
            }
            if (issubjectiveAllowed) {
                editReview.setVisibility(View.VISIBLE);
            } else {
                editReview.setVisibility(View.GONE);
            }
            tv_count.setVisibility(issubjectiveAllowed ? View.VISIBLE : View.GONE);


            // optional questions count as answered
            if (!evalOptions.isMandatory()) {
                if (((int) mQuestionText.getTag()) == parentQueID) {
                    evalQuesList.get(questionIndex).setAnswered(true);
                }
            }

            // Options are cached only on first display, so the adapter, preview and submission all
            // work on the same option objects afterwards.
            if (!questionWiseOptions.containsKey(evalOptions.getMarksIndex()))
                questionWiseOptions.put(evalOptions.getMarksIndex(), evalOptions.getEvalOptionList());

            if (optionType != null && (optionType.equalsIgnoreCase("SingleSelection") || optionType.equalsIgnoreCase("Objective"))) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                // A new adapter is built on every render, reading the cached options for this key
                // and this category list.
                adapterOptions = new AdapterAdaptiveOptions(this,
                        list, evalOptions.getMarksIndex(), evalOptions.getOptionType(), evalOptions.getSubquestions());
                mListOptions.setLayoutManager(linearLayoutManager);
                mListOptions.setAdapter(adapterOptions);
            }

            // Next and Choose File carry queIndex; the upload flow uses choose_file's tag as the
            // key for UploadedImageMap.
            mButtonNext.setTag(evalOptions.getQueIndex());
            choose_file.setTag(evalOptions.getQueIndex());

            // Finds the same question in the full list by key and reapplies the NA look or the
            // normal look. An earlier NA state therefore survives navigation away and back.
            try {
                for (int i = 0; i < allQuestions.size(); i++) {
                    if (list.get(currentQuestionIndex).getMarksIndex() == allQuestions.get(i).getMarksIndex()) {
                        if (allQuestions.get(i).isQuestionSkipped()) {
                            makeBlurViews();
                        } else {
                            removeBlurViews();
                        }
                    }
                }
            } catch (Exception e) {

            }

            // Navigation state. On the last question of the flat list, Next is disabled and Submit
            // is shown. On the first question of the first category, Prev is disabled. Everywhere
            // else both arrows are enabled and Submit is hidden.
            if (evalOptions.getQueIndex() == evalQuesList.get(allQuestions.size() - 1).getQueIndex()) {
                isPrevDisabled = false;
                isNextDisabled = true;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);

            } else if (currentQuestionIndex == 0 && currentCategoryIndex == 0) {
                isPrevDisabled = true;
                isNextDisabled = false;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            } else if (currentQuestionIndex == evalQuesList.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = false;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            } else {
                isPrevDisabled = false;
                isNextDisabled = false;

                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                mButtonSubmit.setVisibility(View.INVISIBLE);
            }

            // show how many images were uploaded for this question
            file_count.setText("No File Chosen");
            // Shows how many URLs are stored for this question, matched by queIndex, for example
            // "3 File Chosen"; with no entry the label stays "No File Chosen".
            for (Map.Entry<Integer, List<String>> imageListMap : UploadedImageMap.entrySet()) {
                int questionId = imageListMap.getKey();
                List<String> images = imageListMap.getValue();
                if (questionId == evalOptions.getQueIndex()) {

                    file_count.setText(images.size() + " File Chosen");
                }
            }

        }
        catch (Exception e){

        }


        return list;
    }


    /**
     * Returns a new list holding the questions of the category at position catIndex in the map's
     * key order. It is a copy of the list but not of the question objects, so edits to questions
     * are shared while inserts and removes are not. An index past the end throws after the list is
     * created, so an empty list is returned; a null map returns null.
     */
    private List<ModelStarEvalQuesMaster> prepareCategoryWiseFilteredList(HashMap<String, List<ModelStarEvalQuesMaster>> categoryWiseQuestionsMap, int catIndex) {
        List<ModelStarEvalQuesMaster> categoryWiseFilteredQuestions = null;
        try {
            int categoryCounter = catIndex;
            List<List<ModelStarEvalQuesMaster>> allQuestionList = new ArrayList<>();

            for (String category : categoryWiseQuestionsMap.keySet())
                allQuestionList.add(categoryWiseQuestionsMap.get(category));

            categoryWiseFilteredQuestions = new ArrayList<>();

            for (int i = 0; i < allQuestionList.get(categoryCounter).size(); i++) {
                categoryWiseFilteredQuestions.add(allQuestionList.get(categoryCounter).get(i));
            }
        } catch (Exception e) {

        }
        return categoryWiseFilteredQuestions;
    }

    /**
     * Undoes the visual part of makeBlurViews only. Stored text was already cleared when NA was
     * applied, and the skipped and answered flags are reset by the NA handler, not here.
     */
    private void removeBlurViews() {
        mListOptions.setVisibility(View.VISIBLE);
        layoutListContainer.setClickable(true);
        image_layout.setClickable(true);
        image_layout.setAlpha(1.0f);
        choose_file.setClickable(true);
        mListOptions.setClickable(true);
        mListOptions.setAlpha(1.0f);

        editReview.setClickable(true);
        editReview.setInputType(InputType.TYPE_CLASS_TEXT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));

        subjectiveAnswer.setClickable(true);
        subjectiveAnswer.setInputType(InputType.TYPE_CLASS_TEXT);

        subjectiveAnswer.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(true);
        buttonNA.setText("NA");
        layoutListContainer.setClickable(true);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        layoutQueInfo.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Supplies only a page count equal to the tab count, which is what
     * TabLayoutOnPageChangeListener uses to keep tabs and pager in step; getItem returns null.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {
        private Context myContext;
        int tabCount;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {


            return null;
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    /**
     * Wires every control. It runs at the end of onCreate, after loading has started, so all
     * handlers are in place before the asynchronous question response can arrive.
     */
    private void setOnClickListeners() {
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full question text in a full-screen dialog; the "read more" link is
                // only visible when the text exceeds the view's line limit.
                final CourseDescriptionDialog coursePopUp = new CourseDescriptionDialog(ActivityStarEvalQuestions.this, mQuestionText.getText().toString(), false);
                coursePopUp.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                coursePopUp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                coursePopUp.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        coursePopUp.dismiss();
                    }
                });
                coursePopUp.show();
            }
        });

        // Steps back one question in the flat list. At the start of a category it selects the
        // previous tab and lands on that category's last question. For example, from category 2
        // position 0, with 4 questions in category 1, Prev moves to category 1 position 3. Prev is
        // disabled on the very first question, so the category index does not go below 0 in normal
        // use.
        mButtonPrev.setOnClickListener(view -> {
            try {
                if (!isPrevDisabled) {

                    questionIndex--;
                    List<ModelStarEvalQuesMaster> modelAdaptiveQuestionsList;

                    if (currentQuestionIndex == 0) {

                        tabLayout.getTabAt(--currentCategoryIndex).select();
                        modelAdaptiveQuestionsList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        currentQuestionIndex = modelAdaptiveQuestionsList.size() - 1;
                    } else {
                        currentQuestionIndex--;
                        modelAdaptiveQuestionsList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        if (currentQuestionIndex == modelAdaptiveQuestionsList.size()) {
                            tabLayout.getTabAt(--currentCategoryIndex).select();
                            modelAdaptiveQuestionsList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        }
                    }

                    populateFilteredQuestion(modelAdaptiveQuestionsList, processEvalMasterList);
                }
            } catch (Exception e) {

            }
        });

        // Steps forward one question. When the position reaches the category size it moves to the
        // next tab at position 0. For example, with 3 questions, position 2 plus one gives 3 ==
        // size, so the category index goes up by one. Next is disabled on the last flat question,
        // so getTabAt is not asked for a tab past the end in normal use.
        mButtonNext.setOnClickListener(view -> {
            try {
                if (!isNextDisabled) {

                    int isQueAnswered = (int) mButtonNext.getTag();
                    questionIndex++;
                    currentQuestionIndex++;
                    List<ModelStarEvalQuesMaster> modelAdaptiveQuestionsList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);

                    if (currentQuestionIndex == modelAdaptiveQuestionsList.size()) {
                        tabLayout.getTabAt(++currentCategoryIndex).select();
                        currentQuestionIndex = 0;
                        modelAdaptiveQuestionsList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                    }

                    populateFilteredQuestion(modelAdaptiveQuestionsList, processEvalMasterList);
                }
            } catch (Exception e) {

            }

        });

        // The button text is the state. "NA" asks for confirmation through showSkipQuestionAlert.
        // Any other text undoes the skip: it clears the skipped flag on the question whose key
        // matches the button tag, marks it unanswered again and adds its marks back, then restores
        // the normal look.
        buttonNA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // matches treats "NA" as a regular expression that must match the whole text, so
                // "Undo NA" does not match.
                if (buttonNA.getText().toString().matches("NA")) {
                    showSkipQuestionAlert();
                } else {

                    for (int k = 0; k < processEvalMasterList.size(); k++) {
                        if (buttonNA.getTag().equals(processEvalMasterList.get(k).getMarksIndex())) {
                            processEvalMasterList.get(k).setQuestionSkipped(false);
                            evalQuesList.get(questionIndex).setAnswered(false);
                            int marks = processEvalMasterList.get(k).getMarks();
                            int currentTotalMarks = totalMarks + marks;
                            LogPrint.i(TAG, "Total Marks--> " + currentTotalMarks);
                            // This running total is overwritten right away, because
                            // updateLiveMarks recomputes totalMarks from every non-skipped
                            // question.
                            totalMarks = currentTotalMarks;
                            updateLiveMarks();
                        }
                    }
                    removeBlurViews();
                }
            }
        });

        // Keeps subjectiveAnswersList and scoring in step with the typed reply. Non-blank text
        // stores the text, marks the question answered and gives it full marks; blank text removes
        // the entry, marks it unanswered and sets 0. For example, a 4-mark question scores 4 as
        // soon as any non-blank reply is typed.
        subjectiveAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length against 1000, for example "12/1000".
                subjectivecountassessment.setText(String.valueOf(s.length()) + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

                int queId = (int) subjectiveAnswer.getTag();
                if (subjectiveAnswer.getText().toString().trim().length() > 0) {
                    for (int i = 0; i < evalQuesList.size(); i++) {
                        if (subjectiveAnswer.getTag().equals(evalQuesList.get(i).getMarksIndex())) {
                            subjectiveAnswersList.put(queId, subjectiveAnswer.getText().toString());
                            evalQuesList.get(questionIndex).setAnswered(true);
                            evalQuesList.get(i).setFinalMarks(evalQuesList.get(i).getMarks());

                            updateLiveMarks();

                        }
                    }
                } else {
                    if (subjectiveAnswer.getText().toString().trim().length() == 0) {
                        subjectiveAnswersList.remove(queId);
                        evalQuesList.get(questionIndex).setAnswered(false);
                    }
                    for (int i = 0; i < evalQuesList.size(); i++) {
                        if (subjectiveAnswer.getTag().equals(evalQuesList.get(i).getMarksIndex())) {
                            evalQuesList.get(i).setFinalMarks(0);
                            updateLiveMarks();
                        }
                    }
                }
            }
        });

        // Lists every unanswered question first; a sub-question is reported with its parent's
        // number, the entry just before it. With none left, the percentage decides the route. A
        // score from the configured threshold up to 100 opens the additional-details dialog, whose
        // Go leads to the confirmation. Any other score resets the static pin values and confirms
        // directly. For example, 45 of 50 gives 90, which with a threshold of 80 opens the dialog.
        mButtonSubmit.setOnClickListener(view -> {
            List<String> unattemptedQueList = new ArrayList<>();
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelStarEvalQuesMaster evalOptions = evalQuesList.get(i);

                if (!evalOptions.isAnswered()) {
                    int index;
                    if (evalOptions.isAddedSubquestion()) {
                        index = i - 1;
                        unattemptedQueList.add("Please complete SubQ." + evalQuesList.get(index).getSubqueIndex());
                    } else {
                        unattemptedQueList.add("Please complete Q." + evalOptions.getSubqueIndex());
                    }
                }
            }


            if (unattemptedQueList.size() == 0) {
                // With totalMarks 0 the float division gives NaN (0/0) or Infinity. Both fail the
                // range test, so the direct confirmation path is taken.
                percentage = (((float) marksObtained * 100) / (float) totalMarks);
                if(percentage >= config_percentage && percentage <= 100){
                    submitAdditionalDetails = new SubmitAdditionalDetails(ActivityStarEvalQuestions.this, ActivityStarEval.modelStarPinsList, new SubmitAdditionalDetails.setOnGoClickListener() {
                        @Override
                        public void onGoClickListener() {
                            showSubmitConfirmationDialog();
                        }
                    });
                    submitAdditionalDetails.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    submitAdditionalDetails.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    submitAdditionalDetails.setCancelable(false);
                    submitAdditionalDetails.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            submitAdditionalDetails.dismiss();
                        }
                    });
                    submitAdditionalDetails.show();
                }else {
                    pinName="None";
                    pindId=-1;
                    showSubmitConfirmationDialog();
                }

            } else {
                showAttemptAllQuesDialog(unattemptedQueList);
            }
        });

        // Saves the review note under the tag of the displayed question. Untrimmed text is stored
        // once it is non-blank after trimming; blank text removes the entry. A missing tag makes
        // the cast throw, and the catch ignores it.
        editReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_count.setText(String.valueOf(s.length()) + "/1000");
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int parentQues = (int) editReview.getTag();
                    if (editReview.getText().toString().trim().length() > 0) {
                        pointsToReviewMap.put(parentQues, editReview.getText().toString());
                    } else {
                        pointsToReviewMap.remove(parentQues);
                    }
                } catch (Exception e) {
                }
            }
        });

        // Remembers which question the upload belongs to, then opens a multi-select image picker.
        // Permissions are requested only when both the media permission and ACCESS_MEDIA_LOCATION
        // are missing, so the picker opens if either one is granted.
        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageTag = (int) choose_file.getTag();
                if (ContextCompat.checkSelfPermission(ActivityStarEvalQuestions.this, permission) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(ActivityStarEvalQuestions.this, Manifest.permission.ACCESS_MEDIA_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    ActivityCompat.requestPermissions(ActivityStarEvalQuestions.this, new String[]{permission, Manifest.permission.ACCESS_MEDIA_LOCATION}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                } else {
                    isPermissionGranted = true;
                    Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);
                    intent_upload.setType("image/*");
                    intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent.createChooser(intent_upload, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);
                }
            }
        });
        // Shows the accepted image formats as the title of a simple alert.
        allowed_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog alertDialog = new AlertDialog.Builder(ActivityStarEvalQuestions.this).create();
                alertDialog.setTitle("BMP,JPG,PNG,JPEG");

                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                alertDialog.show();

            }

        });

    }

    /**
     * Joins the messages one per line into a single cancelable alert.
     */
    private void showAttemptAllQuesDialog(List<String> unattemptedQueList) {
        try {
            StringBuilder unansweredQues = new StringBuilder();
            for (int i = 0; i < unattemptedQueList.size(); i++) {
                unansweredQues.append(unattemptedQueList.get(i) + "\n");
            }
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle("");
            modelAlertDialog.setAlertMsg(String.valueOf(unansweredQues));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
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

        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
        }

    }

    /**
     * Not cancelable, and OK finishes the activity. Nothing is loaded while offline, so leaving is
     * the only way out.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();

        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);

        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            finish();
        });
        customAlertDialog.show();
    }

    /**
     * On OK, applies the NA look and marks the matching question skipped and answered.
     * updateLiveMarks then drops its marks from both totals. If the question had added a
     * sub-question, that sub-question is removed from every list first and the category map is
     * rebuilt.
     */
    private void showSkipQuestionAlert() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.alertSkipQuestion));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);

        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            makeBlurViews();
            for (int k = 0; k < processEvalMasterList.size(); k++) {
                LogPrint.i(TAG, "TAG ID--> " + buttonNA.getTag() + " ListId--> " + processEvalMasterList.get(k).getMarksIndex());
                if (buttonNA.getTag().equals(processEvalMasterList.get(k).getMarksIndex())) {
                    try {
                        // The sub-question sits right after its parent. For example, a parent at
                        // flat position 6 and category position 2 has its sub-question at flat 7
                        // and category 3.
                        int currentMissedQueIndex = questionIndex;
                        currentMissedQueIndex = currentMissedQueIndex + 1;
                        int qId = currentQuestionIndex;
                        qId = qId + 1;
                        // a skipped question drops the sub question it had added
                        if (master_NA_list.get(currentQuestionIndex).getAddedsubquestions() != null && master_NA_list.get(currentQuestionIndex).getAddedsubquestions().isAddedSubquestion()) {
                            evalQuesList.get(currentMissedQueIndex).setFinalMarks(0);
                            ModelStarEvalQuesMaster evalOptions = new ModelStarEvalQuesMaster();
                            master_NA_list.get(currentQuestionIndex).setAddedsubquestions(evalOptions);
                            // Removal must happen at the same position in the category list,
                            // evalQuesList and processEvalMasterList, because later code relies on
                            // the flat lists staying aligned.
                            master_NA_list.remove(qId);
                            evalQuesList.get(currentMissedQueIndex).setSelectedOptionId(0);
                            evalQuesList.get(currentMissedQueIndex).setOptionText("");
                            evalQuesList.remove(currentMissedQueIndex);

                            processEvalMasterList.remove(currentMissedQueIndex);
                            evalMasterMap.put(master_NA_list.get(currentQuestionIndex).getSection(), evalQuesList);
                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            List<ModelStarEvalQuesMaster> questionList1 = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            masterList = questionList1;
                            // If removing the sub-question made the parent the last flat question,
                            // navigation switches to the end state with Submit visible.
                            if (master_NA_list.get(currentQuestionIndex).getQueIndex() == evalQuesList.get(evalQuesList.size() - 1).getQueIndex()) {
                                isPrevDisabled = false;
                                isNextDisabled = true;

                                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                                mButtonSubmit.setVisibility(View.VISIBLE);
                            }
                            processEvalMasterList.get(k).setQuestionSkipped(true);
                            evalQuesList.get(questionIndex).setAnswered(true);
                        } else {
                            processEvalMasterList.get(k).setQuestionSkipped(true);
                            evalQuesList.get(questionIndex).setAnswered(true);
                        }
                        updateLiveMarks();
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            }
        });

        customAlertDialog.setOnNegativeButtonClickListener(() -> customAlertDialog.dismiss());
        customAlertDialog.show();
    }

    /**
     * OK builds and posts the submission through prepareEvalForSubmit; Cancel only closes the
     * dialog.
     */
    private void showSubmitConfirmationDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.submit_confirmation_msg));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(true);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        modelAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);

        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            prepareEvalForSubmit();
        });

        customAlertDialog.setOnNegativeButtonClickListener(() -> customAlertDialog.dismiss());
        customAlertDialog.show();
    }


    /**
     * Sums the first obtainedMarks.size() slots of extremeViolationCountArray into
     * countofExtremeViolation, which preparePreviewData sends on. For example, size 3 with slots
     * 1, 0 and 2 gives 3.
     */
    private void updateExtremeViolationCount() {
        int extremeCount = 0;

        for (int i = 0; i < obtainedMarks.size(); i++) {
            int tempMarks = extremeViolationCountArray[i];

            extremeCount = extremeCount + tempMarks;
            LogPrint.i(TAG, "TempMarks--> " + tempMarks);
        }

        countofExtremeViolation = extremeCount;
        LogPrint.i(TAG, "countofExtremeViolation" + countofExtremeViolation);
    }

    /**
     * Builds a new categoryWiseQueMap. For each key of the input map, it keeps, in list order, the
     * questions from that key's list whose getCategory equals the key ignoring case. For example,
     * [A1, B1, A2] under keys A and B becomes A: [A1, A2] and B: [B1]. A key with no matching
     * question gets no entry, which would shift the positions of later categories.
     */
    private void prepareCategoryWiseFilteredMap(LinkedHashMap<String, List<ModelStarEvalQuesMaster>> categoryWiseQuestionsMap) {
        try {
            List<List<ModelStarEvalQuesMaster>> allQuestionList = new ArrayList<>();
            categoryWiseQueMap = new LinkedHashMap<>();

            for (String category : categoryWiseQuestionsMap.keySet())
                allQuestionList.add(categoryWiseQuestionsMap.get(category));

            List<String> categoryList = new ArrayList<>(categoryWiseQuestionsMap.keySet());
            for (int i = 0; i < categoryList.size(); i++) {
                List<ModelStarEvalQuesMaster> filteredQuestions = new ArrayList<>();
                String category = categoryList.get(i).toString();

                for (int j = 0; j < allQuestionList.get(i).size(); j++) {
                    ModelStarEvalQuesMaster modelAdaptiveQuestions = allQuestionList.get(i).get(j);
                    if ((allQuestionList.get(i).get(j).getCategory()).equalsIgnoreCase(category)) {
                        filteredQuestions.add(modelAdaptiveQuestions);
                        categoryWiseQueMap.put(category, filteredQuestions);
                    }
                }
            }
            LogPrint.i("TAG", "--> " + categoryWiseQueMap.size());
        } catch (Exception e) {

        }
    }

    /**
     * Packs totals, percentage, star rating and one row per question into the preview model, then
     * opens the post-submit screen and finishes. Answer text, review notes and "(Skipped)" markers
     * are added only for questions whose options were cached.
     */
    private void preparePreviewData() {
        try {
            ModelEvaluationPreview modelEvaluationPreview = new ModelEvaluationPreview();
            List<ModelPreviewQnA> dataToReview = new ArrayList<>();

            modelEvaluationPreview.setTotalMarks(String.valueOf(totalMarks));
            modelEvaluationPreview.setPercentage(String.valueOf(percentage));
            modelEvaluationPreview.setMarksObtained(String.valueOf(marksObtained));
            modelEvaluationPreview.setEvalDate(evalDate);
            modelEvaluationPreview.setStoreName(evalStore);
            modelEvaluationPreview.setAuthName(autherName);
            modelEvaluationPreview.setAuditType(auditType);
            modelEvaluationPreview.setCountOfExtremeViolation(countofExtremeViolation);


            // Star bands: 90 and above gives 5, then 4, 3, 2 and 1 for each ten-point band down to
            // 50, and below 50 gives 0. For example, 84.5 gives 4.
            if (percentage >= 90) {
                modelEvaluationPreview.setStarRating(5);
            } else if (percentage >= 80 && percentage <= 89.99) {
                modelEvaluationPreview.setStarRating(4);
            } else if (percentage >= 70 && percentage <= 79.99) {

                modelEvaluationPreview.setStarRating(3);
            } else if (percentage >= 60 && percentage <= 69.99) {

                modelEvaluationPreview.setStarRating(2);
            } else if (percentage >= 50 && percentage <= 59.99) {
                modelEvaluationPreview.setStarRating(1);
            } else if (percentage < 50) {
                modelEvaluationPreview.setStarRating(0);
            }
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelStarEvalQuesMaster evalQuestion = evalQuesList.get(i);
                ModelPreviewQnA modelPreviewQnA = new ModelPreviewQnA();
                String optID = "";
                modelPreviewQnA.setQuestionText(evalQuestion.getQuestionText());
                modelPreviewQnA.setQuestionType(evalQuestion.getOptionType());
                modelPreviewQnA.setIsaddedSubQue(evalQuestion.isAddedSubquestion());
                modelPreviewQnA.setMarkIndex(evalQuestion.getSubqueIndex());
                modelPreviewQnA.setCommentRequired(evalQuestion.isAllowTextReply());
                modelPreviewQnA.setSection(evalQuestion.getSection());
                // A null or empty sub-section is shown as "N/A".
                if (evalQuestion.getSubSectionName() == null || evalQuestion.getSubSectionName().equalsIgnoreCase("") || evalQuestion.getSubSectionName().isEmpty()) {
                    modelPreviewQnA.setSubSection("N/A");
                } else {
                    modelPreviewQnA.setSubSection(evalQuestion.getSubSectionName());
                }
                modelPreviewQnA.setMarks(evalQuestion.getMarks());
                modelPreviewQnA.setGivenAnswer(evalQuestion.getOptionText());

                if (questionWiseOptions.containsKey(evalQuestion.getMarksIndex()) && evalQuestion.getOptionType() != null) {
                    if (evalQuestion.getOptionType().equalsIgnoreCase("SingleSelection") || evalQuestion.getOptionType().equalsIgnoreCase("Objective")) {
                        if (!evalQuestion.isQuestionSkipped()) {
                            List<ModelStarEvalOptions> allOptions = questionWiseOptions.get(evalQuestion.getMarksIndex());

                            for (Map.Entry<Integer, String> reviewPoints : pointsToReviewMap.entrySet()) {
                                int queID = reviewPoints.getKey();
                                String reviewText = reviewPoints.getValue();

                                if (queID == evalQuestion.getMarksIndex()) {
                                    modelPreviewQnA.setAnswerReview(reviewText);
                                }
                            }
                        } else {
                            // A skipped choice question shows "(Skipped)" instead of its selected
                            // option text.
                            optID = "(Skipped)";
                            modelPreviewQnA.setGivenAnswer(optID);
                        }
                    } else if (evalQuestion.getOptionType().equalsIgnoreCase("Subjective")) {
                        modelPreviewQnA.setAnswerReview("");
                        if (!evalQuestion.isQuestionSkipped()) {

                            for (Map.Entry<Integer, String> reviewPoints : subjectiveAnswersList.entrySet()) {
                                int answerQuesID = reviewPoints.getKey();
                                String answerText = reviewPoints.getValue();

                                if (answerQuesID == evalQuestion.getMarksIndex()) {
                                    modelPreviewQnA.setSubjectiveAnswer(answerText);
                                }
                            }


                        } else {
                            optID = "(Skipped)";
                            modelPreviewQnA.setSubjectiveAnswer(optID);
                        }
                        for (Map.Entry<Integer, String> reviewPoints : pointsToReviewMap.entrySet()) {
                            int queID = reviewPoints.getKey();
                            String reviewText = reviewPoints.getValue();

                            if (queID == evalQuestion.getMarksIndex()) {
                                modelPreviewQnA.setAnswerReview(reviewText);
                            }
                        }
                    }
                }
                dataToReview.add(modelPreviewQnA);
            }
            modelEvaluationPreview.setPreviewQnAList(dataToReview);
            LogPrint.i(TAG, "Review Data--> " + new GsonBuilder().create().toJson(modelEvaluationPreview));

            Intent intent = new Intent(ActivityStarEvalQuestions.this, ActivityStarPostEvalSubmit.class);
            intent.putExtra("previewData", modelEvaluationPreview);
            intent.putExtra("auditDoneInPresence",auditDoneInPresence);
            startActivity(intent);
            finish();
        } catch (Exception e) {

        }

    }


    /**
     * Posts extra details; a response of any status is ignored, and only a network failure shows a
     * toast.
     */
    private void submitAdditionalDetails(ModelStarAdditionalDetails modelStarAdditionalDetails){
        Call<ResponseBody> call = courseBaseAPIService.postStarAdditionalDetails(access_token,modelStarAdditionalDetails);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the evaluation behind a spinner. Only a 200 with a body counts as success. That path
     * deletes the user's stored list and detail rows, sets isSubmitted, then builds the preview,
     * which finishes the activity.
     */
    private void submitEvaluation(ModelStarSubmitEvaluation evaluation) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting Evaluation...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        Call<ResponseBody> call = courseBaseAPIService.postStarEvaluation(access_token, evaluation);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                progressDialog.dismiss();
                if (response.body() != null && response.code() == 200) {
                    try{
                        // clear the locally stored star evaluation
                        if (dbHandler.getEValCount(userid) > 0) {
                            dbHandler.deleteStarList(userid);
                        }
                        if (dbHandler.getEValCountDetails(userid) > 0) {
                            dbHandler.deleteStarListDetails(userid);
                        }

                        // isSubmitted must be set before preparePreviewData calls finish().
                        // Otherwise onPause, onStop and onDestroy would save the evaluation again
                        // right after its rows were deleted.
                        isSubmitted = true;

                    }catch (Exception e){
                        // A database error is rethrown on the main thread and ends the app.
                        throw new RuntimeException(e);
                    }

                    preparePreviewData();
                } else {
                    Toast.makeText(ActivityStarEvalQuestions.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ActivityStarEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists one question's options as radio buttons for choice types or as checkboxes for other
     * types. A radio click records the answer and its marks, then inserts or removes the
     * sub-question that the chosen option points to.
     */
    public class AdapterAdaptiveOptions extends RecyclerView.Adapter<AdapterAdaptiveOptions.MyViewHolder> {
        Context context;
        List<ModelStarEvalOptions> modelAdaptiveOptionsList;
        List<ModelStarEvalQuesMaster> subQuesList = new ArrayList<>();
        String optionType;
        List<ModelStarEvalQuesMaster> evalMasterQuesList;

        public AdapterAdaptiveOptions(Context context, List<ModelStarEvalQuesMaster> queList, int quesIndex, String optionType, List<ModelStarEvalQuesMaster> subQuesMainList) {
            // This is the cached list from questionWiseOptions, shared with the preview and
            // submission code.
            this.modelAdaptiveOptionsList = questionWiseOptions.get(quesIndex);
            // This is the category list passed in from populateFilteredQuestion, the same object
            // as master_NA_list. Sub-questions are inserted into and removed from it directly.
            this.evalMasterQuesList = queList;
            this.optionType = optionType;
            this.subQuesList = subQuesMainList;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_options, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final ModelStarEvalOptions modelAdaptiveOptions = modelAdaptiveOptionsList.get(position);
            if (optionType.equalsIgnoreCase("SingleSelection") || optionType.equalsIgnoreCase("Objective")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(modelAdaptiveOptions.getOptionText());
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);

                holder.checkOption.setText(modelAdaptiveOptions.getOptionText());
            }
            // The checked state comes from the question at questionIndex in the flat list. A
            // selected option id of 0, as set by makeBlurViews, leaves every option unchecked.
            if (modelAdaptiveOptions.getProcessQuestionOptionID() == evalQuesList.get(questionIndex).getSelectedOptionId()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }
            if (!evalQuesList.get(questionIndex).isQuestionSkipped()) {
                holder.radioOption.setClickable(true);
            } else {
                holder.radioOption.setClickable(false);
                holder.radioOption.setChecked(false);
            }
            // Handles a radio pick for the displayed question. The whole flow runs inside try, and
            // any exception is swallowed before the list refreshes.
            holder.radioOption.setOnClickListener(view -> {
                try {
                    int isQueAnswered = (int) mQuestionText.getTag();
                    ModelStarEvalOptions modelAdaptiveSelectedOptions = modelAdaptiveOptionsList.get(position);

                    if (optionType.equalsIgnoreCase("SingleSelection") || optionType.equalsIgnoreCase("Objective")) {
                        evalQuesList.get(questionIndex).setAnswered(true);

                        for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {

                            ModelStarEvalOptions modelAdaptiveOptions1 = modelAdaptiveOptionsList.get(i);

                            if (i == position) {
                                // actualIndex is the flat position right after the current
                                // question, and qIndex is the category position right after it; an
                                // added sub-question goes into both. For example, flat 4 and
                                // category 1 give flat 5 and category 2.
                                int actualIndex = questionIndex + 1;
                                int qIndex = currentQuestionIndex;
                                qIndex = qIndex + 1;

                                // A correct option gives full marks and any other gives 0. For
                                // example, a 10-mark question scores 10 or 0 before the totals are
                                // recomputed.
                                evalQuesList.get(questionIndex).setSelectedOptionId(modelAdaptiveOptionsList.get(position).getProcessQuestionOptionID());
                                evalQuesList.get(questionIndex).setOptionText(modelAdaptiveOptions1.getOptionText());

                                if (modelAdaptiveOptions1.isAnswer()) {
                                    evalQuesList.get(questionIndex).setFinalMarks(evalQuesList.get(questionIndex).getMarks());
                                } else {
                                    evalQuesList.get(questionIndex).setFinalMarks(0);
                                }

                                updateLiveMarks();

                                // the chosen option may bring in a sub question right after the current one
                                if ((modelAdaptiveOptions1.getSubquestionId() != null)) {
                                    if ((subQuesList.size() != 0)) {
                                        for (int k = 0; k < subQuesList.size(); k++) {
                                            ModelStarEvalQuesMaster evalOptions = subQuesList.get(k);

                                            // The sub-question's numeric id is compared as a
                                            // string with the option's subquestion id.
                                            if (String.valueOf(evalOptions.getId()).equals(modelAdaptiveOptions1.getSubquestionId())) {
                                                try {
                                                    // If this question already has an added
                                                    // sub-question, it is removed at the same flat and
                                                    // category positions before the new one goes in.
                                                    // Switching between options that each bring a
                                                    // sub-question therefore replaces it rather than
                                                    // stacking.
                                                    if (evalMasterQuesList.get(currentQuestionIndex).getAddedsubquestions() != null && evalMasterQuesList.get(currentQuestionIndex).getAddedsubquestions().isAddedSubquestion()) {
                                                        if (evalMasterQuesList.get(currentQuestionIndex).getQueIndex() == evalQuesList.get(evalQuesList.size() - 1).getQueIndex()) {
                                                            isPrevDisabled = false;
                                                            isNextDisabled = true;

                                                            mButtonPrev.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_prev_enabled));
                                                            mButtonNext.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_next_disabled));
                                                            mButtonSubmit.setVisibility(View.VISIBLE);
                                                        }

                                                        evalQuesList.get(actualIndex).setFinalMarks(0);
                                                        ModelStarEvalQuesMaster modelAdaptiveQuestions = new ModelStarEvalQuesMaster();
                                                        evalMasterQuesList.get(currentQuestionIndex).setAddedsubquestions(modelAdaptiveQuestions);
                                                        processEvalMasterList.remove(actualIndex);
                                                        evalMasterQuesList.remove(qIndex);
                                                        evalQuesList.get(actualIndex).setSelectedOptionId(0);
                                                        evalQuesList.get(actualIndex).setOptionText("");
                                                        evalQuesList.remove(actualIndex);
                                                        evalMasterMap.put(evalMasterQuesList.get(currentQuestionIndex).getSection(), evalQuesList);
                                                        prepareCategoryWiseFilteredMap(evalMasterMap);
                                                        List<ModelStarEvalQuesMaster> questionList1 = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                                                        masterList = questionList1;
                                                        updateLiveMarks();
                                                    }
                                                } catch (Exception e) {
                                                    e.toString();
                                                }
                                                // A list size equal to actualIndex means the current
                                                // question was last. After the insert below there is
                                                // a new last question, so Next is enabled again and
                                                // Submit is hidden.
                                                if (evalQuesList.size() == actualIndex) {
                                                    isPrevDisabled = false;
                                                    isNextDisabled = false;

                                                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_prev_enabled));
                                                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_next_enabled));
                                                    mButtonSubmit.setVisibility(View.INVISIBLE);
                                                }
                                                // The same sub-question object goes into
                                                // processEvalMasterList, the category list and
                                                // evalQuesList, so its flags are shared across all
                                                // three.
                                                processEvalMasterList.add(actualIndex, evalOptions);
                                                processEvalMasterList.get(actualIndex).setQuestionSkipped(false);
                                                evalMasterQuesList.add(qIndex, evalOptions);
                                                evalQuesList.add(actualIndex, evalOptions);
                                                evalQuesList.get(actualIndex).setMarks(evalOptions.getMarks());
                                                // The key is drawn after the object was added to
                                                // processEvalMasterList, so its old key is among
                                                // those avoided. evalOptions and
                                                // evalMasterQuesList.get(qIndex) are the same
                                                // object, so the queIndex and missedQueIndex lines
                                                // copy the key just set.
                                                int indexid = drawUniqueMarksIndex();
                                                evalMasterQuesList.get(qIndex).setMarksIndex(indexid);
                                                evalMasterQuesList.get(qIndex).setQueIndex(evalOptions.getMarksIndex());
                                                evalMasterQuesList.get(qIndex).setMissedQueIndex(evalOptions.getMarksIndex());
                                                // subqueIndex is the 1-based position in the
                                                // parent's sub-question list. subquesof holds the
                                                // parent's key, and the section is copied from the
                                                // parent.
                                                evalMasterQuesList.get(qIndex).setSubqueIndex(k + 1);
                                                evalMasterQuesList.get(qIndex).setAddedSubquestion(true);
                                                evalMasterQuesList.get(qIndex).setSubquesof(evalMasterQuesList.get(currentQuestionIndex).getMarksIndex());
                                                evalMasterQuesList.get(qIndex).setSection(evalMasterQuesList.get(currentQuestionIndex).getSection());
                                                evalMasterMap.put(evalOptions.getSection(), evalQuesList);
                                                evalMasterQuesList.get(currentQuestionIndex).setAddedsubquestions(evalOptions);
                                                updateLiveMarks();
                                            }
                                        }

                                        // The category map and current list are rebuilt so Prev
                                        // and Next see the new list size.
                                        prepareCategoryWiseFilteredMap(evalMasterMap);
                                        List<ModelStarEvalQuesMaster> questionList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                                        masterList = questionList;
                                    }
                                } else {
                                    // an option without sub question removes a previously added sub question
                                    try {
                                        if (evalMasterQuesList.get(currentQuestionIndex).getAddedsubquestions() != null && evalMasterQuesList.get(currentQuestionIndex).getAddedsubquestions().isAddedSubquestion()) {
                                            evalQuesList.get(actualIndex).setFinalMarks(0);
                                            ModelStarEvalQuesMaster modelAdaptiveQuestions = new ModelStarEvalQuesMaster();
                                            evalMasterQuesList.get(currentQuestionIndex).setAddedsubquestions(modelAdaptiveQuestions);
                                            processEvalMasterList.remove(actualIndex);
                                            evalMasterQuesList.remove(qIndex);
                                            evalQuesList.get(actualIndex).setSelectedOptionId(0);
                                            evalQuesList.get(actualIndex).setOptionText("");
                                            evalQuesList.remove(actualIndex);
                                            evalMasterMap.put(evalMasterQuesList.get(currentQuestionIndex).getSection(), evalQuesList);
                                            prepareCategoryWiseFilteredMap(evalMasterMap);
                                            List<ModelStarEvalQuesMaster> questionList1 = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                                            masterList = questionList1;
                                            if (evalMasterQuesList.get(currentQuestionIndex).getQueIndex() == evalQuesList.get(evalQuesList.size() - 1).getQueIndex()) {
                                                isPrevDisabled = false;
                                                isNextDisabled = true;

                                                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_prev_enabled));
                                                mButtonNext.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_next_disabled));
                                                mButtonSubmit.setVisibility(View.VISIBLE);
                                            }
                                            updateLiveMarks();
                                        }
                                    } catch (Exception e) {
                                        e.toString();
                                    }
                                }
                            }
                            modelAdaptiveOptionsList.remove(i);
                            modelAdaptiveOptionsList.add(i, modelAdaptiveOptions1);
                        }
                    }
                    notifyDataSetChanged();

                } catch (Exception e) {
                    e.toString();
                }


            });
            // Checkbox clicks only change the options' selected flags and do not score. For choice
            // types the click makes the selection exclusive; for other types it flips the clicked
            // option.
            holder.checkOption.setOnClickListener(view -> {

                ModelStarEvalOptions modelAdaptiveOptions1 = modelAdaptiveOptionsList.get(position);

                if (optionType.equalsIgnoreCase("SingleSelection") || optionType.equalsIgnoreCase("Objective")) {
                    for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                        ModelStarEvalOptions modelAdaptiveOptions2 = modelAdaptiveOptionsList.get(i);
                        if (i == position)
                            modelAdaptiveOptions2.setSelected(true);
                        else
                            modelAdaptiveOptions2.setSelected(false);

                        modelAdaptiveOptionsList.remove(i);
                        modelAdaptiveOptionsList.add(i, modelAdaptiveOptions2);
                    }
                } else {
                    if (modelAdaptiveOptions1.isSelected())
                        modelAdaptiveOptions1.setSelected(false);
                    else
                        modelAdaptiveOptions1.setSelected(true);

                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, modelAdaptiveOptions1);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return modelAdaptiveOptionsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private AppCompatRadioButton radioOption;
            private AppCompatCheckBox checkOption;
            private CardView cardContainer;

            public MyViewHolder(View itemView) {
                super(itemView);

                checkOption = (AppCompatCheckBox) itemView.findViewById(R.id.checkOption);
                radioOption = (AppCompatRadioButton) itemView.findViewById(R.id.radioOption);
                cardContainer = (CardView) itemView.findViewById(R.id.cardContainer);
            }
        }
    }

    /**
     * Recomputes both totals from evalQuesList and writes the score labels. The total is the sum
     * of marks of non-skipped questions; obtained is the sum of finalMarks of answered,
     * non-skipped questions. For example, marks 5, 5 and 10 with the second skipped, the first
     * correct and the third wrong show "5" and "/ 15". An empty list leaves totalMarks unchanged
     * and sets obtained to 0.
     */
    private void updateLiveMarks() {


        int currentMarksObtained = 0, currentTotalMarks = 0;

        for (int i = 0; i < evalQuesList.size(); i++) {
            ModelStarEvalQuesMaster modelAdaptiveQuestions = evalQuesList.get(i);

            if (!modelAdaptiveQuestions.isQuestionSkipped()) {
                currentTotalMarks = currentTotalMarks + modelAdaptiveQuestions.getMarks();
            }
            if (modelAdaptiveQuestions.isAnswered() && !modelAdaptiveQuestions.isQuestionSkipped()) {
                int testxsx = currentMarksObtained + modelAdaptiveQuestions.getFinalMarks();
                currentMarksObtained = testxsx;
            }
            totalMarks = currentTotalMarks;
            marksObtained = currentMarksObtained;
        }
        marksObtained = currentMarksObtained;

        textQuestionMarks.setText(marksObtained + "");
        textQuestionTotalMarks.setText("/ " + totalMarks);
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns all bytes; the stream is left
     * open.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Saves progress while nothing has been submitted and the list is non-empty. The three maps
     * are stored on the first question, the whole list is turned into Gson JSON, and it is written
     * as the user's single stored row after any earlier row is deleted. It runs on every onResume,
     * onPause, onStop and onDestroy.
     */
    public void insertEvalQuestion() {
        if (!isSubmitted && evalQuesList.size() > 0) {

            try {
                String QuesList;
                if (dbHandler.getEValCount(userid) > 0) {
                    dbHandler.deleteStarList(userid);
                    Gson gson = new Gson();
                    // The table holds one JSON list per user, so the maps travel on element 0;
                    // onCreate reads them back from the same element.
                    evalQuesList.get(0).setSubjectiveAnswersList(subjectiveAnswersList);
                    evalQuesList.get(0).setPointsToReviewMap(pointsToReviewMap);
                    evalQuesList.get(0).setUploadedImageMap(UploadedImageMap);
                    QuesList = gson.toJson(evalQuesList);

                    dbHandler.insertEvaluationQuestion(QuesList, userid);
                } else {
                    Gson gson = new Gson();
                    evalQuesList.get(0).setSubjectiveAnswersList(subjectiveAnswersList);
                    evalQuesList.get(0).setPointsToReviewMap(pointsToReviewMap);
                    evalQuesList.get(0).setUploadedImageMap(UploadedImageMap);
                    QuesList = gson.toJson(evalQuesList);

                    dbHandler.insertEvaluationQuestion(QuesList, userid);
                }


            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * A single pick uploads one file and shows its name. A multi-pick of up to 10 uploads them all
     * in one request and shows the count. More than 10 uploads nothing and shows a toast; for
     * example, 12 selected are rejected as a whole. Every selected uri is also appended to the uri
     * list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            filePath = data.getData();
            if (data.getClipData() == null) {
                if (data.getData() != null) {
                    imagesToUploadList = new ArrayList<>();

                    Uri imageuri = data.getData();
                    String filePath = FileUtils.getPathFromUri(ActivityStarEvalQuestions.this, data.getData());
                    imagesToUploadList.add(filePath);
                    fileTobeUpload = filePath;
                    uri.add(imageuri);
                    // The label uses the last path segment of the content uri, not of the resolved
                    // file path.
                    File file = new File(imageuri.getPath());

                    UploadImages(imagesToUploadList);
                    file_count.setText(file.getName());
                }
            } else {
                imagesToUploadList = new ArrayList<>();
                int totalItemsSelected = data.getClipData().getItemCount();
                if (totalItemsSelected <= 10) {

                    for (int i = 0; i < totalItemsSelected; i++) {
                        uri.add(data.getClipData().getItemAt(i).getUri());
                        String filePath = FileUtils.getPathFromUri(ActivityStarEvalQuestions.this, data.getClipData().getItemAt(i).getUri());
                        imagesToUploadList.add(filePath);
                        fileTobeUpload = filePath;
                    }

                    UploadImages(imagesToUploadList);
                    file_count.setText(totalItemsSelected + " files");
                } else {
                    Toast.makeText(ActivityStarEvalQuestions.this, "You can upload 10 images only.", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(ActivityStarEvalQuestions.this, "Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the views, sets up the toolbar, token and API client, reads the threshold and the
     * permission name, and reads the intent extras. It then decides how the questions load.
     * Online, a stored unsubmitted list for the user is restored; otherwise the list is fetched.
     * Offline, only the no-network dialog is shown. Listeners are attached last in every case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_star_eval_questions);
        ButterKnife.bind(this);
        mContext = this;
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {

        }
        tabLayout = findViewById(R.id.tabsEvaluation);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + "manageViews");
        ActivityStarEval.IsResume = true;

        try {
            dbHandler = new DatabaseHandler(this);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {

        }

        try{
            if(SessionStore.modelApplicationConfiguraionList.size()>0){
                for (ModelApplicationConfiguraion model : SessionStore.modelApplicationConfiguraionList){
                    // The STAR_PIN_MIN value is parsed as an int percentage; a parse failure is
                    // caught and leaves the threshold at 0.
                    if(model.getCode().equalsIgnoreCase("STAR_PIN_MIN")){
                        config_percentage = Integer.parseInt(model.getStorageStatus());
                    }
                }
            }
        }catch (Exception e){

        }
        // From Android 13 (TIRAMISU), image access uses READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The intent extras are read only when the organisation name in SessionStore equals
            // the code checked here, ignoring case; otherwise the IDs stay 0 and the strings keep
            // their defaults.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                evalDate = intent.getStringExtra("evalDate");
                time = intent.getStringExtra("dateAndTime");
                EmployeeID = intent.getIntExtra("employeeId", 0);
                GroupID = intent.getIntExtra("groupId", 0);
                VisitID = intent.getIntExtra("visitId", 0);
                isPresent = intent.getBooleanExtra("isPresent", false);
                autherName = intent.getStringExtra("autherName");
            }
        }

        // This list must exist before either loader runs, because both add to it and
        // drawUniqueMarksIndex scans it.
        processEvalMasterList = new ArrayList<>();
        progressDialog = new ProgressDialog(ActivityStarEvalQuestions.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Questions...");
        progressDialog.setCancelable(false);


        employeeLogin = dbHandler.getEmployeeData();
        try {
            // The stored user id is decrypted and used as the database key for saving and
            // restoring; a failure here ends the app.
            userid = DataSecurity.DecryptServerResponce(employeeLogin.getUser_id());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (Connectivity.isConnected(this)) {
            try {
                // resume a stored, unsubmitted evaluation if there is one
                if (dbHandler.getEValCount(userid) > 0) {


                    String responseString = dbHandler.getEvalData(userid);
                    Gson gson = new Gson();
                    evalQuesList = gson.fromJson(responseString, new TypeToken<List<ModelStarEvalQuesMaster>>() {
                    }.getType());
                    // Saved maps replace the empty defaults only when they hold entries.
                    if (evalQuesList.get(0).getUploadedImageMap().size() > 0)
                        UploadedImageMap = evalQuesList.get(0).getUploadedImageMap();
                    if (evalQuesList.get(0).getSubjectiveAnswersList().size() > 0)
                        subjectiveAnswersList = evalQuesList.get(0).getSubjectiveAnswersList();
                    if (evalQuesList.get(0).getPointsToReviewMap().size() > 0)
                        pointsToReviewMap = evalQuesList.get(0).getPointsToReviewMap();
                    // Restored questions keep their stored keys, so the maps restored just above
                    // still match them.
                    prepareStoredList(evalQuesList);
                } else {
                    getStarEvalQuestions();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }


        } else {
            showNoNetworkDialog();
        }
        setOnClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        insertEvalQuestion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        insertEvalQuestion();
    }

    /**
     * Only the storage request code is handled, and only the first result, the media permission,
     * is checked. A grant opens the image picker that the tap was meant to open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResults) {

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = true;
                    Intent intent_upload = new Intent(Intent.ACTION_GET_CONTENT);
                    intent_upload.setType("image/*");
                    intent_upload.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    startActivityForResult(Intent.createChooser(intent_upload, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);

                }

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        insertEvalQuestion();

    }

    @Override
    protected void onStop() {
        super.onStop();
        insertEvalQuestion();

    }

    /**
     * Recomputes the percentage, fills the header from the intent fields and the static pin
     * values, then adds one entry per question in flat order before posting. Any exception while
     * building is swallowed and nothing is sent.
     */
    public void prepareEvalForSubmit() {
        try {
            ModelStarSubmitEvaluation modelStarSubmitEvaluation = new ModelStarSubmitEvaluation();
            List<ModelStarSubmitEvaluationOption> evaluationOptions = new ArrayList<>();
            // The multiplication by 100 is done in int before the cast; for example 45 of 50 gives
            // 4500 / 50 = 90.0.
            percentage = ((float) (marksObtained * 100) / (float) totalMarks);

            modelStarSubmitEvaluation.setDateAndTime(time);
            modelStarSubmitEvaluation.setEmployeeId(EmployeeID);
            modelStarSubmitEvaluation.setGroupId(GroupID);
            modelStarSubmitEvaluation.setPresent(isPresent);
            modelStarSubmitEvaluation.setVisitId(VisitID);
            modelStarSubmitEvaluation.setEligible(isEligible_);
            modelStarSubmitEvaluation.setPinId(pindId);

            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelStarEvalQuesMaster evalOption = evalQuesList.get(i);
                ModelStarSubmitEvaluationOption evaluationOption = new ModelStarSubmitEvaluationOption();
                String subQues = null;
                if (evalOption.isAddedSubquestion()) {
                    // An added sub-question is linked to the id of the entry just before it, its
                    // parent; a parent id of 0 is sent as null.
                    subQues = evalQuesList.get(i - 1).getId() == 0 ? null : String.valueOf(evalQuesList.get(i - 1).getId());
                    evaluationOption.setSubquestionOf(subQues);
                }
                // Attaches the uploaded URLs stored under this question's marksIndex.
                for (Map.Entry<Integer, List<String>> imageListMap : UploadedImageMap.entrySet()) {
                    int questionId = imageListMap.getKey();
                    List<String> images = imageListMap.getValue();
                    if (questionId == evalOption.getMarksIndex()) {
                        evaluationOption.setImagelist(images);
                    }
                }
                if (questionWiseOptions.containsKey(evalOption.getMarksIndex()) && evalOption.getOptionType() != null) {
                    if (evalOption.getOptionType().equalsIgnoreCase("SingleSelection") || evalOption.getOptionType().equalsIgnoreCase("Objective")) {
                        if (!evalOption.isQuestionSkipped()) {
                            evaluationOption.setReferenceQuestionID(evalOption.getId());
                            evaluationOption.setOptionAnswerId(evalOption.getSelectedOptionId());
                            evaluationOption.setOptionText(evalOption.getOptionText());
                            List<ModelStarEvalOptions> allOptions = questionWiseOptions.get(evalOption.getMarksIndex());
                            for (Map.Entry<Integer, String> reviewPoints : pointsToReviewMap.entrySet()) {
                                int queID = reviewPoints.getKey();
                                String reviewText = reviewPoints.getValue();

                                if (queID == evalOption.getMarksIndex())
                                    evaluationOption.setImprovementAnswer(reviewText);
                            }
                        } else {
                            // Skipped questions are sent with empty text, an option id of 0 and
                            // answeredtrue set.
                            evaluationOption.setReferenceQuestionID(evalOption.getId());
                            evaluationOption.setOptionText("");//skipped question
                            evaluationOption.setAnsweredtrue(true);
                            evaluationOption.setOptionAnswerId(0);
                        }
                    } else if (evalOption.getOptionType().equalsIgnoreCase("Subjective")) {
                        if (!evalOption.isQuestionSkipped()) {
                            evaluationOption.setReferenceQuestionID(evalOption.getId());
                            evaluationOption.setOptionAnswerId(0);
                            evaluationOption.setImprovementAnswer("");
                            for (Map.Entry<Integer, String> reviewPoints : subjectiveAnswersList.entrySet()) {
                                int answerQuesID = reviewPoints.getKey();
                                String answerText = reviewPoints.getValue();

                                if (answerQuesID == evalOption.getMarksIndex()) {
                                    evaluationOption.setOptionText(answerText);
                                }
                            }
                            for (Map.Entry<Integer, String> reviewPoints : pointsToReviewMap.entrySet()) {
                                int queID = reviewPoints.getKey();
                                String reviewText = reviewPoints.getValue();
                                if (queID == evalOption.getMarksIndex())
                                    evaluationOption.setImprovementAnswer(reviewText);


                            }
                        } else {
                            evaluationOption.setReferenceQuestionID(evalOption.getId());
                            evaluationOption.setOptionText("");//skipped question
                            evaluationOption.setAnsweredtrue(true);
                            evaluationOption.setOptionAnswerId(0);
                        }
                    }
                } else {
                    // Questions without cached options, or with a null type, are sent with option
                    // id 0 plus any typed reply and review note stored under their key.
                    evaluationOption.setReferenceQuestionID(evalOption.getId());
                    evaluationOption.setOptionAnswerId(0);
                    for (Map.Entry<Integer, String> reviewPoints : subjectiveAnswersList.entrySet()) {
                        int answerQuesID = reviewPoints.getKey();
                        String answerText = reviewPoints.getValue();

                        if (answerQuesID == evalOption.getMarksIndex()) {
                            evaluationOption.setOptionText(answerText);
                        }
                    }
                    for (Map.Entry<Integer, String> reviewPoints : pointsToReviewMap.entrySet()) {
                        int queID = reviewPoints.getKey();
                        String reviewText = reviewPoints.getValue();
                        if (queID == evalOption.getMarksIndex())
                            evaluationOption.setImprovementAnswer(reviewText);
                    }
                }
                evaluationOptions.add(evaluationOption);
            }


            modelStarSubmitEvaluation.setEvaluationOptionList(evaluationOptions);
            LogPrint.i(TAG, "Prepared data--> " + new GsonBuilder().create().toJson(modelStarSubmitEvaluation));
            submitEvaluation(modelStarSubmitEvaluation);


        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the screen from a restored list the same way the loader does, but keeps each
     * question's stored key and number so the restored maps still line up. queIndex and
     * missedQueIndex are reset to the stored key, and the loop bound is evalQuesList, the same
     * list onCreate passes in.
     */
    public void prepareStoredList(List<ModelStarEvalQuesMaster> data) {
        try {
            progressDialog.dismiss();

            for (int i = 0; i < evalQuesList.size(); i++) {


                ModelStarEvalQuesMaster evalOptions = data.get(i);

                evalOptions.setMarksIndex(evalOptions.getMarksIndex());
                evalOptions.setQueIndex(evalOptions.getMarksIndex());
                evalOptions.setMissedQueIndex(evalOptions.getMarksIndex());
                evalOptions.setSubqueIndex(evalOptions.getSubqueIndex());

                processEvalMasterList.add(evalOptions);
                evalMasterMap.put(evalOptions.getCategory(), evalQuesList);
            }
            isOptionSelectedArray = new int[processEvalMasterList.size()];
            makeCategoriesList();
            prepareCategoryWiseFilteredMap(evalMasterMap);
            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
            populateFilteredQuestion(masterList, processEvalMasterList);

            // As in the loader, this positive-only sum is replaced by updateLiveMarks right after.
            for (int k = 0; k < evalQuesList.size(); k++) {
                if (evalQuesList.get(k).getMarks() > 0) {
                    totalMarks = totalMarks + evalQuesList.get(k).getMarks();
                }
            }
            updateLiveMarks();
        } catch (Exception e) {

        }

    }

}
