/*
 * Runs a question-by-question process evaluation against questions loaded from the server,
 * grouping them into tabs and moving between them with Prev and Next. onCreate reads the intent
 * extras, then starts two independent requests: one for a transaction id and one for the
 * questions. When the questions arrive, each one is numbered and the per-question score arrays are
 * sized. The tabs and the category map are built, and populateFilteredQuestion shows the first
 * question. Option clicks, NA toggles and text watchers update shared maps and arrays keyed by
 * question id or list position, and the live score is recomputed after each change. Submit
 * requires every question to be answered or marked NA, then prepareEvalForSubmit posts the
 * payload, and on success preparePreviewData opens the summary screen and closes this one.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelEvalOptions;
import com.zennenor.empoweredtls.model.ModelEvalQuesMaster;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPostEvalResponse;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.model.ModelProcessEvalInfo;
import com.zennenor.empoweredtls.model.ModelSubmitEvaluation;
import com.zennenor.empoweredtls.model.ModelSubmitEvaluationOption;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.FileUtils;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.GsonBuilder;

/**
 * Keeps all evaluation state in instance fields, because the Retrofit callbacks, dialog listeners,
 * text watchers and list adapter all read and write the same maps and arrays. currentCategoryIndex
 * and currentQuestionIndex together pick the question on screen.
 */
public class ActivityProcessEvalQuestions extends ActivityBase {

    private static final String TAG = "ActivityProcessEvalQuestions";

    /**
     * ButterKnife fills these bound views in onCreate after setContentView, so no method may touch
     * them before that point.
     */
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;
    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.questionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.questionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.editReview)
    EditText editReview;
    /**
     * makeCategoriesList looks this view up again by the same id, so both references point to the
     * same pager.
     */
    @BindView(R.id.containerProcessEval)
    ViewPager mViewPager;
    @BindView(R.id.layoutOptions)
    LinearLayout layoutOptions;
    @BindView(R.id.textQuestionMarks)
    AppCompatTextView textQuestionMarks;
    @BindView(R.id.textQuestiontotalMarks)
    AppCompatTextView textQuestionTotalMarks;
    @BindView(R.id.layoutListContainer)
    RelativeLayout layoutListContainer;
    @BindView(R.id.layoutQueDetails)
    RelativeLayout layoutQueDetails;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btnNA)
    AppCompatButton buttonNA;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.subjectiveassesment)
    AppCompatEditText subjectiveAnswer;
    @BindView(R.id.subjectiveAnsTextCountAssessment)
    AppCompatTextView subjectivecountassessment;

    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById before any request is
     * started, because makeCategoriesList adds tabs to it.
     */
    TabLayout tabLayout;

    Context mContext;

    /**
     * Built in onCreate from the shared Retrofit client; every request in this activity goes
     * through it.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Holds the token type, a space and the access token from the login session, and is passed as
     * the first argument of each API call.
     */
    private String access_token = "";
    private int subjectiveQuestionID = 0;
    private ProgressDialog progressDialog;
    /**
     * Position of the current category in the key order of categoryWiseQueMap, which matches the
     * tab positions. currentQuestionIndex is the position inside that category's list, not inside
     * the full question list.
     */
    private int currentCategoryIndex = 0;
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    /**
     * Subjective answers keyed by question id. Review notes in pointsToReviewMap are keyed by id
     * minus one, so the note for question id 7 sits under key 6; any code that reads either map
     * must use the same offset.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> pointsToReviewMap = new LinkedHashMap<>();
    private int currentQuestionIndex = 0;
    private boolean isPrevDisabled = false, isNextDisabled = false;
    /**
     * Question id mapped to that question's option list, stored the first time the question is
     * shown. The adapter flips the selected flags on these same objects, so the choices survive
     * navigation and are what preview and submit read later. Questions never shown have no entry.
     */
    private LinkedHashMap<Integer, List<ModelEvalOptions>> questionWiseOptions = new LinkedHashMap<>();
    /**
     * Category name mapped to a question list. Every key points at the full response list, and
     * prepareCategoryWiseFilteredMap narrows it down per category.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap = new LinkedHashMap<>();
    /**
     * Category name mapped to only that category's questions, in response order. Its size is the
     * category count used to detect the last category.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> categoryWiseQueMap;
    /**
     * Ids of questions that have an option clicked, non-blank subjective text, or an NA mark.
     * Submit compares its size with the total question count.
     */
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    /**
     * evalQuesList is the raw response. processEvalMasterList holds the same objects in the same
     * order with queIndex and missedQueIndex set, so a position in it equals that question's
     * queIndex.
     */
    private List<ModelEvalQuesMaster> evalQuesList, processEvalMasterList;
    /**
     * Keys are 1-based question positions (missedQueIndex), all set to true on load. Marking a
     * question NA removes its key and Undo-NA puts it back; the skipped-questions dialog subtracts
     * answered positions from these keys.
     */
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;
    private int qIndex;
    private List<ModelEvalQuesMaster> masterList;
    private String autherName = "", evalDate = "";
    private String evalStore = "";
    private String evalTransactionID = "";
    private String auditType = "";
    private String time = "";
    /**
     * Sum of obtainedMarks, refreshed by updateLiveMarks and used for the percentage at submit and
     * preview.
     */
    private float marksObtained = 0;
    private int branchId = 0, countofExtremeViolation = 0, supervisorId = 0,
            managerId = 0;
    /**
     * Holds 1 at a question's index when an Extreme Violation question was answered with a
     * non-answer option, and 0 otherwise; updateExtremeViolationCount sums the entries into
     * countofExtremeViolation.
     */
    private int[] extremeViolationCountArray = new int[95];  //needs to set count based no. of questions
    /**
     * Score per question indexed by queIndex. It is allocated only after the questions response
     * arrives, so code that sums it must not run earlier.
     */
    private float[] obtainedMarks;
    /**
     * Sum of the positive marks of all questions. Marking a question NA subtracts that question's
     * positive marks and Undo-NA adds them back.
     */
    private int totalMarks;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;
    @BindView(R.id.choose_file)
    AppCompatButton choose_file;
    @BindView(R.id.file_count)
    AppCompatTextView file_count;
    /**
     * queIndex of the question whose image picker was opened, copied from the choose_file tag on
     * click. The upload response later files the returned names under this key.
     */
    int imageTag;
    private int[] isOptionSelectedArray;
    private String auditDoneInPresence = "";
    /**
     * READ_MEDIA_IMAGES on API 33 and above, otherwise READ_EXTERNAL_STORAGE, chosen in onCreate.
     */
    String permission;
    private boolean isPrevPressed = false;
    private String supervisorname = "";
    private String managername = "";
    ProgressDialog pDialog;
    public Uri filePath;
    /**
     * Request codes: the first for the image chooser result, the second for the storage permission
     * prompt handled in onRequestPermissionsResult.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 102;
    /**
     * Local file paths from the most recent pick; replaced with a new list on each pick.
     */
    private List<String> imagesToUploadList;
    private String fileTobeUpload = "";
    ArrayList<Uri> uri = new ArrayList<>();
    /**
     * queIndex mapped to the file names the server returned for that question's upload. A new
     * upload for the same question replaces the earlier list, and submit attaches the list to the
     * matching question.
     */
    private LinkedHashMap<Integer, List<String>> UploadedImageMap = new LinkedHashMap<>();
    private boolean isPermissionGranted = false;

    DatabaseHandler dbHandler;
    EmployeeLogin employeeLogin;


    /**
     * Sends each file path as a multipart part named "fileForUpload" and stores the returned names
     * under the current imageTag. A null or empty path anywhere in the list sets the whole part
     * list to null, so the request then carries no parts. A non-null body counts as success; a 412
     * status shows the upload-restriction message, and every other failure resets the file count
     * label.
     */
    private void UploadImages(List<String> uploadImagesList) {
        pDialog = new ProgressDialog(ActivityProcessEvalQuestions.this);
        pDialog.setMessage(getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);

        pDialog.show();
        // Stays null when no list is passed, and is sent as is.
        List<MultipartBody.Part> filePart = null;
        List<MultipartBody.Part> multipleFiles = new ArrayList<>();
        if (uploadImagesList != null) {
            for (int i = 0; i < uploadImagesList.size(); i++) {
                String fileToBeUpload = uploadImagesList.get(i);
                if (fileToBeUpload != null && fileToBeUpload.length() > 0) {
                    File fileToUpload = new File(fileToBeUpload);
                    // The media type is guessed from the file name's extension; an unknown
                    // extension yields null, and the body is then created without a media type.
                    String contentType = URLConnection.guessContentTypeFromName(fileToUpload.getName());
                    RequestBody imagebody = RequestBody.create(contentType != null ? MediaType.parse(contentType) : null, fileToUpload);
                    MultipartBody.Part filePart1 = MultipartBody.Part.createFormData("fileForUpload", fileToUpload.getName(), imagebody);
                    multipleFiles.add(filePart1);

                } else {
                    multipleFiles = null;
                    break;
                }
            }
            filePart = multipleFiles;
        }

        Call<List<String>> call = courseBaseAPIService.postfileupload("" + access_token, filePart);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                try {
                    pDialog.dismiss();
                    if (response.body() != null) {
                        List<String> temp = new ArrayList<>();
                        temp = response.body();
                        // Removing first moves the key to the end of the map's insertion order
                        // before the new list is stored.
                        if (UploadedImageMap.containsKey(imageTag)) {
                            UploadedImageMap.remove(imageTag);
                            UploadedImageMap.put(imageTag, temp);
                        } else {
                            UploadedImageMap.put(imageTag, temp);
                        }
                        Toast.makeText(ActivityProcessEvalQuestions.this, "Uploaded successfully...", Toast.LENGTH_SHORT).show();
                        // Reads the body into a string only; the value is not used afterwards.
                        String name = response.body() + "";
                    } else {
                        // A 412 status gets its own message about upload limits; other error codes
                        // share the generic retry message.
                        if (response.code() == 412) {
                            file_count.setText("No File Chosen");

                            Toast.makeText(ActivityProcessEvalQuestions.this, R.string.msg_file_upload_restriction_on_feed, Toast.LENGTH_SHORT).show();
                        } else {
                            file_count.setText("No File Chosen");
                            Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    pDialog.dismiss();
                    file_count.setText("No File Chosen");
                    Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                pDialog.dismiss();
                file_count.setText("No File Chosen");
                Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to upload file...Please Try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets obtainedMarks at queIndex from the clicked option's isAnswer flag, which callers pass
     * as isOptionSelected. For an Extreme Violation question, the answer option scores 0 and
     * clears the violation flag. Any other option takes the divided marks of the option at index 1
     * and sets the flag to 1. In other sections the answer option earns the question's full marks
     * and any other option earns 0; for example, marks 5 gives 5 or 0. Totals are then recomputed.
     * An exception, such as an option list shorter than two, leaves every value unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void calculateOptionWiseMarks(int queIndex, List<ModelEvalQuesMaster> evalMasterQuesList, boolean isOptionSelected) {
        try {
            int mFactor = 0;
            mFactor = evalMasterQuesList.get(queIndex).getMarks();

            LogPrint.i(TAG, "QueIndex--> " + queIndex + " Marks--> " + mFactor);
            LogPrint.i(TAG, "isOptionSelected--> " + isOptionSelected);

            // The section name is compared ignoring case, so "extreme violation" follows the same
            // scoring path.
            if (evalMasterQuesList.get(queIndex).getSection().equalsIgnoreCase("Extreme Violation")) {
                if (isOptionSelected) {
                    // score 0
                    obtainedMarks[queIndex] = 0;
                    extremeViolationCountArray[queIndex] = 0;
                } else {
                    //show as is
                    obtainedMarks[queIndex] = evalMasterQuesList.get(queIndex).getEvalOptionList().get(1).getDevidedMarks();
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                    extremeViolationCountArray[queIndex] = 1;
                    LogPrint.i(TAG, "Extreme Violation Count--> " + countofExtremeViolation);
                }
            } else {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = mFactor;
                } else {
                    obtainedMarks[queIndex] = 0;
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                }
            }
            // The live score is recomputed from the whole array instead of being adjusted by the
            // difference, so re-answering a question never counts it twice.
            updateLiveMarks();
            updateExtremeViolationCount();
        } catch (Exception ignored) {

        }
    }

    /**
     * Sets isPermissionGranted only when the permission is already held. Otherwise it asks for the
     * permission with request code 1001, showing the rationale dialog first when the system says
     * an explanation is due. onRequestPermissionsResult only acts on
     * MY_PERMISSIONS_REQUEST_READ_STORAGE, so a grant under 1001 does not open the picker.
     */
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(ActivityProcessEvalQuestions.this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityProcessEvalQuestions.this, permission)) {
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(true);
                modelAlertDialog.setInfo(true);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.request));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.readpermissionRequest));
                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);
                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                CustomAlertDialog rationaleDialog = new CustomAlertDialog(ActivityProcessEvalQuestions.this, modelAlertDialog);
                rationaleDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                rationaleDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rationaleDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        ActivityCompat.requestPermissions(ActivityProcessEvalQuestions.this,
                                new String[]{permission},
                                1001);

                        rationaleDialog.dismiss();

                    }
                });
                rationaleDialog.show();

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(ActivityProcessEvalQuestions.this,
                        new String[]{permission},
                        1001);
            }
        } else {
            isPermissionGranted = true;
        }
    }

    /**
     * Loads all questions and builds every structure that later navigation relies on. The order
     * inside the response handler matters: obtainedMarks must exist before updateLiveMarks, and
     * categoryWiseQueMap must exist before populateFilteredQuestion reads its size. A non-200
     * status or an empty body only shows a server-error toast and leaves the screen empty.
     */
    private void getProcessEvalQuestions() {
        try {

            progressDialog.show();

            Call<List<ModelEvalQuesMaster>> modelEvalQuesMasterCall = courseBaseAPIService.getProcessEvalQuestions("" + access_token);
            modelEvalQuesMasterCall.enqueue(new Callback<List<ModelEvalQuesMaster>>() {
                @Override
                public void onResponse(Call<List<ModelEvalQuesMaster>> call, Response<List<ModelEvalQuesMaster>> response) {
                    try {
                        progressDialog.dismiss();
                        if (response.code() == 200 && response.body() != null) {
                            evalQuesList = response.body();
                            skippedQuestionMap = new LinkedHashMap<>();

                            // queIndex counts from 0 and missedQueIndex from 1, so the third
                            // question gets 2 and 3. The displayed question number and the
                            // unanswered list both use the 1-based value.
                            int listQueIndex = 0;
                            int missedQueIndex = 1;

                            for (ModelEvalQuesMaster queMaster :
                                    evalQuesList) {
                                queMaster.setQueIndex(listQueIndex);
                                queMaster.setMissedQueIndex(missedQueIndex);
                                processEvalMasterList.add(queMaster);
                                // set category wise evaluation master data
                                evalMasterMap.put(queMaster.getCategory(), evalQuesList);

                                missedQueIndex = missedQueIndex + 1;
                                listQueIndex = listQueIndex + 1;

                            }

                            // Both arrays take their length from processEvalMasterList, so a
                            // question's queIndex is a valid index into them.
                            obtainedMarks = new float[processEvalMasterList.size()];
                            isOptionSelectedArray = new int[processEvalMasterList.size()];
                            for (int list = 0; list < obtainedMarks.length; list++) {
                                // add List of Marks
                                obtainedMarks[list] = 0;
                                qIndex = processEvalMasterList.get(list).getMissedQueIndex();
                                // Every position starts in the map; the post-increment of qIndex
                                // changes only the value that is logged.
                                skippedQuestionMap.put(qIndex++, true);
                                LogPrint.i(TAG, "arr--> " + obtainedMarks.length + "QueIndex--> " + qIndex);
                            }

                            // Tabs are built from each question's section, while the filtered map
                            // below is keyed by category; navigation uses the map, and the tabs
                            // only follow it through tab.select().
                            makeCategoriesList();

                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            // get list of filtered questions from category wise map of questions list
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            // populate currently selected category
                            populateFilteredQuestion(masterList, processEvalMasterList);

                            // Only positive marks are added. For example, marks 5, 10 and -10 give
                            // a total of 15, so a negative Extreme Violation score never lowers
                            // the total.
                            for (int i = 0; i < evalQuesList.size(); i++) {
                                // add the Marks for evaluation
                                if (evalQuesList.get(i).getMarks() > 0) {
                                    totalMarks = totalMarks + evalQuesList.get(i).getMarks();
                                }
                            }

                            updateLiveMarks();

                        } else {
                            Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(Call<List<ModelEvalQuesMaster>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            progressDialog.dismiss();
            LogPrint.e(TAG, "Exception--> " + e.toString());
            Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The request is asynchronous, so this returns the value already held in evalTransactionID,
     * not the result of this call. onCreate calls it early so that the field is normally filled by
     * the time prepareEvalForSubmit reads it.
     */
    private String getTransactionID() {
        try {
            // Builds the request from the intent extras; the supervisor name fills both the user
            // name and the evaluating user fields.
            ModelProcessEvalInfo processEvalInfo = new ModelProcessEvalInfo();
            processEvalInfo.setDateforEvaluation(evalDate);
            processEvalInfo.setRegion(evalStore);
            processEvalInfo.setManager(managername);
            processEvalInfo.setTime(time);
            processEvalInfo.setUsername(supervisorname);
            processEvalInfo.setEvalUser(supervisorname);
            processEvalInfo.setEvalUserID(supervisorId);

            Call<String> modelEvalQuesMasterCall = courseBaseAPIService.geProcessTransactionID("" + access_token, processEvalInfo);
            modelEvalQuesMasterCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            // A 200 response with an empty body stores null here;
                            // prepareEvalForSubmit checks for null or empty before posting.
                            evalTransactionID = response.body();
                        } else {
                            Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception ignored) {

        }
        return evalTransactionID;
    }





    /**
     * Returns true when the permission is not granted.
     */
    private boolean isStoragePermissionEnabled() {
        return ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Puts the current question into its NA state: review input is blocked, the option list is
     * hidden, and the image section is hidden for one organisation code. Setting the button text
     * to "Undo-NA" is what makes the next NA click undo, because the click handler checks that
     * text.
     */
    private void makeBlurViews() {
        // TYPE_NULL stops the soft keyboard from opening for the review field while the question
        // is marked NA.
        editReview.setInputType(InputType.TYPE_NULL);
        editReview.setBackgroundColor(Color.TRANSPARENT);
        layoutListContainer.setClickable(false);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setText("Undo-NA");

        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        editReview.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        mListOptions.setVisibility(View.GONE);
        if(employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates one tab per distinct section in first-seen order, then wires the pager to the tabs.
     * The tab listener is added and then cleared, and the tab views are disabled, so a tab changes
     * only when Prev or Next calls select() on it. Selecting a tab therefore moves the tab
     * indicator and does not move the pager.
     */
    private void makeCategoriesList() {
        mViewPager = findViewById(R.id.containerProcessEval);

        // add tabs as per category available in JSON Question List
        Set<String> categories = new LinkedHashSet<>();
        for (ModelEvalQuesMaster queMaster : evalQuesList
        ) {
            categories.add(queMaster.getSection());
        }
        List<String> clist = new ArrayList<>(categories);

        // create dynamic tabs as per available categories
        for (String categoryItem : clist) {
            // Tab positions must line up with the key order of categoryWiseQueMap, because Prev
            // and Next select tabs by currentCategoryIndex.
            tabLayout.addTab(tabLayout.newTab().setText(categoryItem));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // use custom PagerAdapter to handle viewPager and TabLayout
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // on tab select listener. Handle tab click event.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.clearOnTabSelectedListeners();
        // tabs are not clickable, navigation happens through prev/next buttons
        for (View v : tabLayout.getTouchables()) {
            v.setEnabled(false);
        }

    }

    /**
     * Supplies a page count equal to the number of tabs, so the pager and the tab strip report the
     * same number of positions.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {

        private Context myContext;
        int tabCount;

        //constructor of the class
        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            // Uses the single-argument FragmentPagerAdapter constructor with the activity's
            // support fragment manager.
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Fragment getItem(int position) {


            return null;


        }

        //counts the tabs
        @Override
        public int getCount() {
            return tabCount;
        }



    }

    /**
     * set the values as per selected/next/previous current question from master list
     *
     * @param processEvalQuestions parameter corresponding to current question
     * @param evalMasterList       master list of all the questions for this category
     * @return List preferable use for multiple traversal
     */
    private List<ModelEvalQuesMaster> populateFilteredQuestion(List<ModelEvalQuesMaster> processEvalQuestions,
                                                               List<ModelEvalQuesMaster> evalMasterList) {

        try {


            // currentQuestionIndex indexes the category list passed in, so it must already be
            // inside that list's bounds when this is called.
            ModelEvalQuesMaster quesItem = processEvalQuestions.get(currentQuestionIndex);
            int currObj = processEvalQuestions.get(currentQuestionIndex).getQueIndex();
            // The shown number is queIndex plus one, the question's position across all
            // categories. The first question of the second category can therefore show 5 rather
            // than 1.
            currObj = currObj + 1;
            mQuestionNumber.setText(currObj + "");
            editReview.clearFocus();

            // The review watcher writes under this tag, so it is set before the review text is
            // restored below. Otherwise setText would fire the watcher with the previous
            // question's key.
            editReview.setTag(processEvalQuestions.get(currentQuestionIndex).getId() - 1);

            // The skipped flag is looked up by id in the master list, and the NA or normal look is
            // applied before the question-type handling below.
            for (int i = 0; i < evalMasterList.size(); i++) {
                LogPrint.i(TAG, "Current Index--> " + processEvalQuestions.get(currentQuestionIndex).getId() + "ListIndex--> " + evalMasterList.get(i).getId());

                if (processEvalQuestions.get(currentQuestionIndex).getId() == evalMasterList.get(i).getId()) {
                    if (evalMasterList.get(i).isQuestionSkipped()) {
                        makeBlurViews();

                    } else {
                        removeBlurViews();

                    }
                }
            }


            String questionType = quesItem.getOptionType();
            int queId = quesItem.getQueIndex();
            boolean isAllowNA = quesItem.isAllowNA();

            // Single-selection questions show their score in the text, except Extreme Violation
            // questions, which show a fixed -10 label.
            if (questionType != null && questionType.equalsIgnoreCase("SingleSelection")) {
                if (!quesItem.getSection().equalsIgnoreCase("Extreme Violation"))
                    mQuestionText.setText(quesItem.getQuestionText() + " (Score: " + quesItem.getMarks() + ")");

                else
                    mQuestionText.setText(quesItem.getQuestionText() + " (Score: -10)");
                mQuestionText.setTag(quesItem.getId());
                subjectiveAnswer.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);

                // A question marked NA keeps its option list hidden, even after its view is
                // rebuilt by navigation.
                if (quesItem.isQuestionSkipped()) {
                    mListOptions.setVisibility(View.GONE);
                } else {
                    mListOptions.setVisibility(View.VISIBLE);
                }
                editReview.setVisibility(View.VISIBLE);
                buttonNA.setTag(quesItem.getId());

                // Restores any saved review note from the id-minus-one key; with no note, the
                // field is cleared so the previous question's text does not carry over.
                if (!pointsToReviewMap.containsKey((processEvalQuestions.get(currentQuestionIndex).getId() - 1))) {

                    editReview.setText("");
                } else {

                    editReview.setText(pointsToReviewMap.get(quesItem.getId() - 1));
                }

            } else if (questionType != null && questionType.equalsIgnoreCase("Subjective")) {

                subjectiveAnswer.setVisibility(View.VISIBLE);
                subjectiveAnswer.setTag((quesItem.getId()));
                subjectivecountassessment.setVisibility(View.VISIBLE);
                mListOptions.setAdapter(null);
                editReview.setVisibility(View.GONE);
                mListOptions.setVisibility(View.GONE);
                subjectiveQuestionID = quesItem.getId();
                mQuestionText.setTag(quesItem.getId());
                buttonNA.setTag(quesItem.getId());
                mQuestionText.setText(quesItem.getQuestionText());

                if (!subjectiveAnswersList.containsKey(quesItem.getId())) {

                    subjectiveAnswer.setText("");
                } else {

                    subjectiveAnswer.setText(subjectiveAnswersList.get(quesItem.getId()));
                }

            } else {
                mQuestionNumber.setText(currObj + "");
                mQuestionText.setText(quesItem.getQuestionText());


            }

            if (isAllowNA) {
                buttonNA.setVisibility(View.VISIBLE);
            } else {
                buttonNA.setVisibility(View.GONE);
            }

            // Stored only once, so later visits keep the user's selections on the same option
            // objects.
            if (!questionWiseOptions.containsKey(quesItem.getId())) {
                questionWiseOptions.put(quesItem.getId(), quesItem.getEvalOptionList());
            }

            AdapterAdaptiveOptions adapterAdaptiveOptions;
            // A new adapter is built for every question shown, and it reads its options from the
            // entry stored just above.
            adapterAdaptiveOptions = new AdapterAdaptiveOptions(processEvalQuestions, quesItem.getId());
            mListOptions.setAdapter(adapterAdaptiveOptions);

            // Both tags carry queIndex; choose_file's tag becomes imageTag, the key under which
            // uploaded names are stored.
            mButtonNext.setTag(quesItem.getQueIndex());
            choose_file.setTag(quesItem.getQueIndex());
            LogPrint.i(TAG, "Radio Question Index--> " + quesItem.getQueIndex());


            // The last question of the last category disables Next and shows Submit, and every
            // other question hides Submit.
            if (currentCategoryIndex == categoryWiseQueMap.size() - 1 && currentQuestionIndex == processEvalQuestions.size() - 1) {
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {
                if (currentQuestionIndex == 0 && currentCategoryIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_next_enabled));
                } else {
                    if (currentQuestionIndex == evalQuesList.size() - 1) {
                        isPrevDisabled = false;
                        isNextDisabled = false;
                        mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_prev_enabled));
                        mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_next_enabled));
                    } else {
                        isPrevDisabled = false;
                        isNextDisabled = false;
                        mButtonPrev.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_prev_enabled));
                        mButtonNext.setImageDrawable(ContextCompat.getDrawable(ActivityProcessEvalQuestions.this, R.drawable.ic_next_enabled));
                    }
                }
                mButtonSubmit.setVisibility(View.INVISIBLE);

            }

            // The label is reset first, then set from UploadedImageMap when this question already
            // has uploaded files, for example "3 File Chosen".
            file_count.setText("No File Chosen");
            for (Map.Entry<Integer, List<String>> itemImage : UploadedImageMap.entrySet()) {
                int tag = itemImage.getKey();
                List<String> uplodedImage = itemImage.getValue();
                if (tag == quesItem.getQueIndex()) {
                    file_count.setText(uplodedImage.size() + " File Chosen");
                }
            }

        }catch (Exception ignored){

        }
        // Returns the same list it received.
        return processEvalQuestions;

    }

    /**
     * Prepare filtered map with category name and corresponding questions
     *
     * @param evalMasterMap all questions list
     */
    private void prepareCategoryWiseFilteredMap(LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap) {

        // Narrows each category's list to the questions whose category matches the key, ignoring
        // case. With questions A1, B1 and A2 this gives A: [A1, A2] and B: [B1], each in response
        // order. Re-putting the same list on each match only replaces it with itself. Two keys
        // that differ only by case would each collect the questions of both.
        try {
            List<List<ModelEvalQuesMaster>> listOfList = new ArrayList<>();
            categoryWiseQueMap = new LinkedHashMap<>();
            for (String key : evalMasterMap.keySet()) {
                listOfList.add(evalMasterMap.get(key));
            }

            List<String> masterCatList = new ArrayList<>(evalMasterMap.keySet());

            // loop through all categories map
            for (int i = 0; i < masterCatList.size(); i++) {
                List<ModelEvalQuesMaster> filteredMasterList = new ArrayList<>();
                // current category
                String category = masterCatList.get(i).toString();

                // loop through all questions of each category
                for (int j = 0; j < listOfList.get(i).size(); j++) {
                    // question which has matching category
                    ModelEvalQuesMaster modelEvalQuesMaster = listOfList.get(i).get(j);

                    // matched category items
                    if (listOfList.get(i).get(j).getCategory().equalsIgnoreCase(category)) {

                        filteredMasterList.add(modelEvalQuesMaster);
                        categoryWiseQueMap.put(category, filteredMasterList);
                    }
                }
            }
            LogPrint.i("TAG", "--> " + categoryWiseQueMap.size());


        } catch (Exception ignored) {

        }
    }

    /**
     * Return the questions w.r.t. the currentCategoryIndex
     *
     * @param evalMasterMap
     * @param currentCategoryIndex Index for the selected tab
     * @return
     */
    private List<ModelEvalQuesMaster> prepareCategoryWiseFilteredList(HashMap<String,
            List<ModelEvalQuesMaster>> evalMasterMap, int currentCategoryIndex) {
        List<ModelEvalQuesMaster> filteredMasterList = null;
        try {
            List<List<ModelEvalQuesMaster>> listOfList = new ArrayList<>();

            // obtain the values of each key in list
            for (String key : evalMasterMap.keySet()) {
                listOfList.add(evalMasterMap.get(key));
            }

            filteredMasterList = new ArrayList<>();
            for (int j = 0; j < listOfList.get(currentCategoryIndex).size(); j++) {

                filteredMasterList.add(listOfList.get(currentCategoryIndex).get(j));

            }
        } catch (Exception ignored) {

        }
        return filteredMasterList;
    }

    /**
     * Prepare data for final review
     *
     */
    private void preparePreviewData() {
        try {
            ModelEvaluationPreview evaluationPreview;
            List<ModelPreviewQnA> reviewQnAList;

            evaluationPreview = new ModelEvaluationPreview();
            reviewQnAList = new ArrayList<>();

            for (int i = 0; i < evalQuesList.size(); i++) {
                if (evalQuesList.get(i).getMarks() > 0) {
                    evalQuesList.get(i).getMarks();
                }
            }

            // Percentage of marks obtained; for example, 30 of 40 gives 75 and a 3-star rating.
            // With a total of 0, float division gives NaN or infinity instead of throwing.
            float marksObt = (marksObtained / totalMarks) * 100;

            evaluationPreview.setTotalMarks(String.valueOf(totalMarks));
            evaluationPreview.setPercentage(String.valueOf(marksObt));
            evaluationPreview.setMarksObtained(String.valueOf(marksObtained));
            evaluationPreview.setEvalDate(evalDate);
            evaluationPreview.setStoreName(evalStore);
            evaluationPreview.setAuthName(autherName);
            evaluationPreview.setAuditType(auditType);
            evaluationPreview.setCountOfExtremeViolation(countofExtremeViolation);

            // Rating bands are 90 and above for 5 stars, then one star fewer for each lower band
            // of 10, down to 0 stars below 50. The same bands are used in prepareEvalForSubmit.
            if (marksObt >= 90) {
                evaluationPreview.setStarRating(5);
            } else if (marksObt >= 80 && marksObt <= 89.99) {
                evaluationPreview.setStarRating(4);
            } else if (marksObt >= 70 && marksObt <= 79.99) {
                evaluationPreview.setStarRating(3);
            } else if (marksObt >= 60 && marksObt <= 69.99) {
                evaluationPreview.setStarRating(2);
            } else if (marksObt >= 50 && marksObt <= 59.99) {
                evaluationPreview.setStarRating(1);
            } else if (marksObt < 50) {
                evaluationPreview.setStarRating(0);
            }


            for (int i = 0; i < evalQuesList.size(); i++) {

                ModelEvalQuesMaster quesMaster = evalQuesList.get(i);
                ModelPreviewQnA modelPreviewQnA = new ModelPreviewQnA();
                modelPreviewQnA.setQuestionText(quesMaster.getQuestionText());
                modelPreviewQnA.setQuestionType(quesMaster.getOptionType());
                // Questions never shown have no stored options, so their preview entry carries
                // only the question text and type.
                if (questionWiseOptions.containsKey(quesMaster.getId())) {
                    if (quesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!quesMaster.isQuestionSkipped()) {
                            List<ModelEvalOptions> optionsList = questionWiseOptions.get(quesMaster.getId());

                            for (int j = 0; j < optionsList.size(); j++) {
                                ModelEvalOptions quesOption = optionsList.get(j);

                                // The text of the selected option becomes the given answer; if
                                // several were selected, the last one in the list wins.
                                if (quesOption.isSelected()) {
                                    modelPreviewQnA.setGivenAnswer(quesOption.getOptionText());

                                }
                            }
                            // Review notes are matched with the id-minus-one key that the review
                            // watcher uses.
                            for (Map.Entry<Integer, String> itemNote : pointsToReviewMap.entrySet()) {
                                int tag = itemNote.getKey();
                                String pointsToReview = itemNote.getValue();
                                if (tag == quesMaster.getId() - 1) {
                                    modelPreviewQnA.setAnswerReview(pointsToReview);
                                }
                            }

                        } else {
                            // Skipped single-selection questions show "NA" as the given answer.
                            modelPreviewQnA.setGivenAnswer("NA");
                        }

                    } else if (quesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        modelPreviewQnA.setAnswerReview("");
                        if (!quesMaster.isQuestionSkipped()) {
                            for (Map.Entry<Integer, String> itemSubjectiveAnswer : subjectiveAnswersList.entrySet()) {
                                int tag = itemSubjectiveAnswer.getKey();
                                String pointsToReview1 = itemSubjectiveAnswer.getValue();

                                if (tag == quesMaster.getId()) {
                                    modelPreviewQnA.setSubjectiveAnswer(pointsToReview1);
                                }

                            }
                        } else {
                            modelPreviewQnA.setSubjectiveAnswer("NA");

                        }
                    }
                }
                reviewQnAList.add(modelPreviewQnA);


            }
            evaluationPreview.setPreviewQnAList(reviewQnAList);

            String json = new GsonBuilder().create().toJson(evaluationPreview);
            LogPrint.i(TAG, "Review Data--> " + json);
            Intent intent = new Intent(ActivityProcessEvalQuestions.this,
                    ActivityPostEvalSubmit.class);
            intent.putExtra("previewData", evaluationPreview);
            intent.putExtra("auditDoneInPresence", auditDoneInPresence);
            // finish() removes this screen from the back stack once the summary screen opens, so
            // Back does not return to the completed evaluation.
            startActivity(intent);
            finish();
        } catch (Exception ignored) {

        }

    }

    /**
     * Reverses makeBlurViews: it restores text input, shows the options, and sets the button label
     * back to "NA" so the next click asks to skip again. It also shows the image section for the
     * same organisation code.
     */
    private void removeBlurViews() {

        mListOptions.setVisibility(View.VISIBLE);
        editReview.setInputType(InputType.TYPE_CLASS_TEXT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(true);
        buttonNA.setText("NA");
        layoutListContainer.setClickable(true);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        if(employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.VISIBLE);
        }
    }

    /*OnClick Listeners*/
    private void setOnClickListeners() {
        // At the first question of a category, Prev moves to the last question of the previous
        // category. For example, position 0 of category 1 goes to position size minus one of
        // category 0. isPrevDisabled blocks the very first question of the first category, where
        // the index would go below zero.
        mButtonPrev.setOnClickListener(view -> {
            try {
                if (!isPrevDisabled) {

                    List<ModelEvalQuesMaster> modelEvalQuesMasterList = null;
                    if (currentQuestionIndex == 0) {
                        // The pre-decrement changes currentCategoryIndex before the tab and the
                        // question list are fetched.
                        TabLayout.Tab tab = tabLayout.getTabAt(--currentCategoryIndex);
                        if (tab != null) {
                            tab.select();
                        }
                        // get the previous category questions
                        modelEvalQuesMasterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        currentQuestionIndex = modelEvalQuesMasterList.size() - 1;

                    } else {
                        currentQuestionIndex--;
                        // get the current category questions
                        modelEvalQuesMasterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        if (currentQuestionIndex == modelEvalQuesMasterList.size()) {
                            // fetch the view for the previous category
                            tabLayout.getTabAt(--currentCategoryIndex).select();
                            // get the previous category questions
                            modelEvalQuesMasterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);

                        }
                    }


                    // Passing the master list lets the display look up the skipped flag by id.
                    populateFilteredQuestion(modelEvalQuesMasterList, processEvalMasterList);

                }
            } catch (Exception ignored) {

            }
        });

        mButtonNext.setOnClickListener(view -> {
            try {
                if (!isNextDisabled) {
                    int catNextIndex = (int) mButtonNext.getTag();
                    List<ModelEvalQuesMaster> modelEvalQuesMasterList;

                    // Moving past the last question of a category opens the next tab at its first
                    // question. In a 4-question category, index 3 becomes 4, which equals the
                    // size, so the next category starts at 0. Past the last category it stays on
                    // the current question.
                    currentQuestionIndex++;
                    modelEvalQuesMasterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                    if (currentQuestionIndex == modelEvalQuesMasterList.size()) {
                        if (currentCategoryIndex + 1 >= categoryWiseQueMap.size()) {
                            currentQuestionIndex--;
                            return;
                        }
                        // fetch the view for the next category
                        TabLayout.Tab tab = tabLayout.getTabAt(++currentCategoryIndex);
                        if (tab != null) {
                            tab.select();
                        }
                        currentQuestionIndex = 0;
                        modelEvalQuesMasterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);


                    }
                    populateFilteredQuestion(modelEvalQuesMasterList, processEvalMasterList);
                }
            } catch (Exception ignored) {

            }
        });

        // The button label decides the action: "NA" asks to confirm a skip, while "Undo-NA" clears
        // the skip, sets the score to 0, adds the question's positive marks back to the total, and
        // puts its position back into skippedQuestionMap. Option selections stay stored, but the
        // score stays 0 until an option is clicked again.
        buttonNA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buttonNA.getText().toString().matches("NA")) {
                    showSkipQuestionAlert();
                } else {
                    for (int i = 0; i < processEvalMasterList.size(); i++) {
                        // buttonNA's tag is the question id, and the matching position in
                        // processEvalMasterList equals queIndex, so obtainedMarks[i] is this
                        // question's slot.
                        if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                            processEvalMasterList.get(i).setQuestionSkipped(false);
                            noOfAnsweredQues.remove((int) mQuestionText.getTag());
                            obtainedMarks[i] = 0;
                            // Uses the same Math.max as the skip path so the two balance. With
                            // marks 5 the total goes from 40 to 35 on NA and back to 40 on undo;
                            // with marks -10 it does not change either way.
                            int tm = totalMarks + Math.max(0, processEvalMasterList.get(i).getMarks());
                            LogPrint.i(TAG, "Total Marks--> " + tm);
                            totalMarks = tm;
                            // update live marks
                            updateLiveMarks();
                            skippedQuestionMap.put(processEvalMasterList.get(i).getMissedQueIndex(), true);
                        }

                    }
                    removeBlurViews();

                }
            }
        });
        // Counts a subjective question as answered only while its trimmed text is non-blank.
        // Clearing the text removes the answered flag but leaves the last non-blank text in
        // subjectiveAnswersList.
        subjectiveAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // The tag is the question id set just before the text is restored, so restoring
                // saved text writes back under the same key.
                int quesID = (int) subjectiveAnswer.getTag();

                if (subjectiveAnswer.getText().toString().trim().length() > 0) {
                    ModelEvalQuesMaster quesItem = evalQuesList.get(currentQuestionIndex);
                    subjectiveAnswersList.put(quesID, subjectiveAnswer.getText().toString());

                    noOfAnsweredQues.put(quesID, true);


                } else {
                    noOfAnsweredQues.remove(quesID);
                }

            }
        });


        // NA marks are in noOfAnsweredQues too, so the count reaches the question total when every
        // question is either answered or marked NA. Any shortfall opens the list of unanswered
        // positions instead of the confirmation.
        mButtonSubmit.setOnClickListener(view -> {
            LogPrint.i(TAG, "Attempted ques--:> " + noOfAnsweredQues.size());
            if (noOfAnsweredQues == null || noOfAnsweredQues.size() < evalQuesList.size()) {

                showAttemptAllQuesDialog(skippedQuestionMap);
            } else {


                // next step to confirmation dialog to post evaluation data
                showSubmitConfirmationDialog();
            }


        });

        // Stores the review note under the id-minus-one tag, or removes it when the text is blank.
        // If id minus one is not a valid position in evalQuesList, the lookup throws, the catch
        // swallows it, and the note is not stored.
        editReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    int quesID = (int) editReview.getTag();
                    if (editReview.getText().toString().trim().length() > 0) {
                        ModelEvalQuesMaster quesItem = evalQuesList.get(quesID);

                        pointsToReviewMap.put(quesID, editReview.getText().toString());

                    } else {
                        pointsToReviewMap.remove(quesID);
                    }
                } catch (Exception ignored) {

                }
            }
        });
        // Remembers which question the pick is for. It requests both permissions only when both
        // are missing; if either is already held, it opens the chooser directly.
        choose_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageTag = (int) choose_file.getTag();
                if (ContextCompat.checkSelfPermission(ActivityProcessEvalQuestions.this, permission) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(ActivityProcessEvalQuestions.this, "android.permission.ACCESS_MEDIA_LOCATION") != PackageManager.PERMISSION_GRANTED) {

                    isPermissionGranted = false;

                    ActivityCompat.requestPermissions((Activity) mContext,
                            new String[]{permission, Manifest.permission.ACCESS_MEDIA_LOCATION},
                            MY_PERMISSIONS_REQUEST_READ_STORAGE);

                } else {
                    isPermissionGranted = true;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    // With multiple selection allowed, the picked images may arrive as ClipData
                    // rather than as a single data Uri; onActivityResult handles both.
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);
                }

            }
        });
    }



    /**
     * Post all the evaluation details to server.
     *
     * @param modelSubmitEvaluation all details of evaluation to submit.
     */
    private void submitEvaluation(ModelSubmitEvaluation modelSubmitEvaluation) {
        // This local dialog shadows the pDialog field used by UploadImages, so an upload still
        // running keeps its own dialog.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Submitting Evaluation...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        Call<ModelPostEvalResponse> call = courseBaseAPIService.postProcessEvaluation("" + access_token, modelSubmitEvaluation);
        call.enqueue(new Callback<ModelPostEvalResponse>() {
            @Override
            public void onResponse(Call<ModelPostEvalResponse> call, Response<ModelPostEvalResponse> response) {
                pDialog.dismiss();
                // Only a 200 status with a body moves on to the preview, which then finishes this
                // activity; any other status leaves the user here to submit again.
                if (response.body() != null && response.code() == 200) {
                    ModelPostEvalResponse responseEval = response.body();
                    preparePreviewData();
                } else {
                    Toast.makeText(ActivityProcessEvalQuestions.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostEvalResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(ActivityProcessEvalQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showAttemptAllQuesDialog(LinkedHashMap<Integer, Boolean> skippedQuestion) {
        try {

            // The unanswered list compares 1-based positions from skippedQuestionMap with the
            // 1-based positions of the questions whose ids are keys of noOfAnsweredQues.
            List<Integer> keyList = new ArrayList<Integer>();
            for (ModelEvalQuesMaster quesMaster : processEvalMasterList) {
                if (noOfAnsweredQues.containsKey(quesMaster.getId())) {
                    keyList.add(quesMaster.getMissedQueIndex());
                }
            }
            // Positions marked NA were already removed from this map, so they can never appear as
            // unanswered.
            List<Integer> skippedList = new ArrayList<>(skippedQuestion.keySet());
            List<Integer> unansweredList = new ArrayList<>();

            for (int i = 0; i < skippedList.size(); i++) {
                LogPrint.i(TAG, "SkippedQuestions--> " + skippedList.get(i));
                if (!keyList.contains(skippedList.get(i))) {
                    unansweredList.add(skippedList.get(i));
                }
            }


            LogPrint.i(TAG, " ListElements--> " + Arrays.toString(unansweredList.toArray()));

            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle("");
            // The listed numbers are 1-based positions, which match the question numbers shown on
            // screen.
            modelAlertDialog.setAlertMsg("You have skipped some questions. \n" + getResources().
                    getString(R.string.answer_all_question) + "\n\n" +
                    Arrays.toString(unansweredList.toArray()));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
            Toast.makeText(ActivityProcessEvalQuestions.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown when there is no connection at startup. It cannot be cancelled, and its only button
     * closes the activity, since no questions were loaded.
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            finish();
        });
        customAlertDialog.show();
    }

    /**
     * On OK, marks the displayed question as NA: it blurs the views, flags the question skipped,
     * and counts it as answered. It also zeroes its score and violation flag, subtracts its
     * positive marks from the total, and drops its position from skippedQuestionMap. Cancel only
     * dismisses the dialog.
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(() -> {
            customAlertDialog.dismiss();
            makeBlurViews();
            for (int i = 0; i < processEvalMasterList.size(); i++) {

                LogPrint.i(TAG, "TAG ID--> " + buttonNA.getTag() + " ListId--> " + processEvalMasterList.get(i).getId());
                if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                    processEvalMasterList.get(i).setQuestionSkipped(true);
                    // NA counts toward the submit threshold through the id stored in the question
                    // text's tag.
                    noOfAnsweredQues.put((int) mQuestionText.getTag(), true);
                    // removed all obtained score
                    obtainedMarks[i] = 0;
                    extremeViolationCountArray[i] = 0;
                    updateExtremeViolationCount();
                    // subtract total marks
                    int tm = totalMarks - Math.max(0, processEvalMasterList.get(i).getMarks());
                    LogPrint.i(TAG, "Total Marks--> " + tm);
                    totalMarks = tm;
                    // update live marks
                    updateLiveMarks();
                    // Removed by its 1-based missedQueIndex, the same key it was stored under
                    // during loading.
                    skippedQuestionMap.remove(processEvalMasterList.get(i).getMissedQueIndex());
                }
            }


        });
        customAlertDialog.setOnNegativeButtonClickListener(() -> customAlertDialog.dismiss());
        customAlertDialog.show();
    }

    /**
     * A confirmed submit goes to prepareEvalForSubmit; Cancel leaves every answer as it is.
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
     * Sums the 0 or 1 flags over the positions of obtainedMarks. For example, flags at positions 3
     * and 7 give 2.
     */
    private void updateExtremeViolationCount() {
        int temp = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            temp += extremeViolationCountArray[i];
            LogPrint.i(TAG, "TempMarks--> " + extremeViolationCountArray[i]);
        }
        countofExtremeViolation = temp;
        LogPrint.i(TAG, "countofExtremeViolation" + countofExtremeViolation);

    }

    /**
     * Rebuilds marksObtained from every question's slot and shows it as "obtained / total".
     * obtainedMarks must already be allocated.
     */
    private void updateLiveMarks() {
        float temp = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            temp += obtainedMarks[i];
            LogPrint.i(TAG, "TempMarks--> " + temp);
        }
        marksObtained = temp;
        textQuestionMarks.setText("" + marksObtained);
        textQuestionTotalMarks.setText("/ " + totalMarks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_eval_questions);
        // Binding has to come before any view field is used, including the toolbar just below.
        ButterKnife.bind(this);
        mContext = this;
        // set actionbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {
        }

        // Needed before the questions response arrives, because makeCategoriesList adds tabs to
        // it.
        tabLayout = findViewById(R.id.tabsEvaluation);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName() + "manageViews");

        try {
            // Built from the static login response; if that lookup throws, the catch leaves the
            // token as an empty string.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {

        }
        // storage permission to check for
        permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES :
                Manifest.permission.READ_EXTERNAL_STORAGE;


        // get Intent data
        Intent intent = getIntent();
        // The extras are read before getTransactionID runs, because that request is built from
        // them.
        if (intent != null) {
            evalDate = intent.getStringExtra("evalDate");
            time = intent.getStringExtra("time");
            evalStore = intent.getStringExtra("storeName");
            autherName = intent.getStringExtra("autherName");
            auditDoneInPresence = intent.getStringExtra("auditDoneInPresence");
            auditType = intent.getStringExtra("auditType");
            branchId = intent.getIntExtra("branchId", 0);
            supervisorId = intent.getIntExtra("supervisorId", 0);
            supervisorname = intent.getStringExtra("supervisorname");
            managerId = intent.getIntExtra("managerId", 0);
            managername = intent.getStringExtra("managername");
            LogPrint.i(TAG, "Branch ID--> " + branchId);
            LogPrint.i(TAG, "SupervisorId " + supervisorId);
        }

        // Created before getProcessEvalQuestions, whose response handler appends to this list and
        // shows progressDialog.
        processEvalMasterList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Questions...");
        progressDialog.setCancelable(false);
        // The two requests run at the same time, and nothing orders one response before the other.
        if (Connectivity.isConnected(ActivityProcessEvalQuestions.this)) {
            getTransactionID();
            getProcessEvalQuestions();
        } else {
            showNoNetworkDialog();
        }
        setOnClickListeners();

        dbHandler=new DatabaseHandler(this);
        // employeeLogin is read by the blur helpers, which run only from later callbacks and
        // clicks, after onCreate has returned.
        employeeLogin = dbHandler.getEmployeeData();
        if(employeeLogin.getOrg_code().equalsIgnoreCase("lenexis")){
            image_layout.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Turns the picked images into file paths and uploads them right away for the question in
     * imageTag. Up to 10 images from ClipData are accepted, and more than 10 shows a toast and
     * uploads nothing. A single image comes through getData. The label is set before the response;
     * a failed upload resets it to "No File Chosen".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message = "";
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {

            this.filePath = data.getData();
            String uriString = this.filePath + "";

            // ClipData is checked first, because with multiple selection even one image may arrive
            // through it.
            if (data.getClipData() != null) {
                imagesToUploadList = new ArrayList<>();

                int x = data.getClipData().getItemCount();
                if (x <= 10) {
                    for (int i = 0; i < x; i++) {
                        uri.add(data.getClipData().getItemAt(i).getUri());
                        // FileUtils.getPathFromUri turns each content Uri into a file path for
                        // UploadImages.
                        fileTobeUpload = FileUtils.getPathFromUri(ActivityProcessEvalQuestions.this, data.getClipData().getItemAt(i).getUri());

                        imagesToUploadList.add(fileTobeUpload);

                    }
                    UploadImages(imagesToUploadList);
                    file_count.setText(x+" File Chosen");
                } else {

                    message = "You can't select more than 10 pictures.";
                    Toast.makeText(ActivityProcessEvalQuestions.this, message, Toast.LENGTH_SHORT).show();
                }


            } else if (data.getData() != null) {
                imagesToUploadList = new ArrayList<>();
                Uri imageUri = data.getData();
                fileTobeUpload = FileUtils.getPathFromUri(ActivityProcessEvalQuestions.this, imageUri);
                imagesToUploadList.add(fileTobeUpload);
                uri.add(imageUri);
                UploadImages(imagesToUploadList);
                file_count.setText("1 File Chosen");

            }
        } else if (resultCode == RESULT_CANCELED) {
            message = "Cancelled";
            Toast.makeText(ActivityProcessEvalQuestions.this, message, Toast.LENGTH_SHORT).show();
        } else {
            return;

        }
    }






    /**
     * Reads the stream in 1024-byte chunks until read returns -1 and returns all the bytes; it
     * does not close the stream.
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
     * Only the storage request code is handled. If the first result, the storage permission, is
     * granted, the chooser opens with the same settings as the choose_file click. The
     * media-location result is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_STORAGE: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = true;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, mContext.getResources().getString(R.string.selectProfile)), PICK_IMAGE_REQUEST);


                }
                return;
            }

        }
    }


    /**
     * Post the whole evaluation data to server
     */
    public void prepareEvalForSubmit() {
        try {
            ModelSubmitEvaluation submitEvaluation;
            List<ModelSubmitEvaluationOption> submitEvaluationOptionList;

            submitEvaluation = new ModelSubmitEvaluation();
            submitEvaluationOptionList = new ArrayList<>();
            // Percentage of marks obtained, using the same formula and star bands as the preview.
            float perc = (marksObtained / totalMarks);
            float percentage = perc * 100;
            LogPrint.i(TAG, "Percentage--> " + percentage);
            // Without the id from the earlier response, another transaction request is fired and
            // nothing is posted.
            if (evalTransactionID == null || evalTransactionID.isEmpty()) {
                getTransactionID();
                Toast.makeText(ActivityProcessEvalQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                return;
            }
            submitEvaluation.setTransactionId(evalTransactionID);
            // Fixed values are sent for management id, attempt count, user id and branch name.
            submitEvaluation.setManagementId(1);
            submitEvaluation.setNoOfAttempts(0);
            submitEvaluation.setUserId(null);
            submitEvaluation.setTotalMarks(totalMarks);
            submitEvaluation.setObtainedPercentage(percentage);
            submitEvaluation.setObtainedMarks(marksObtained);
            submitEvaluation.setBranchId(branchId);
            submitEvaluation.setCountOfExtremeViolation(countofExtremeViolation);
            submitEvaluation.setEvaluationDate(evalDate);
            submitEvaluation.setSupervisorId(supervisorname);
            submitEvaluation.setAuditType(auditType);
            submitEvaluation.setEvaluationType("process");
            submitEvaluation.setBranchName(null);
            if (percentage >= 90) {
                submitEvaluation.setStarRating(5);
            } else if (percentage >= 80 && percentage <= 89.99) {
                submitEvaluation.setStarRating(4);
            } else if (percentage >= 70 && percentage <= 79.99) {
                submitEvaluation.setStarRating(3);
            } else if (percentage >= 60 && percentage <= 69.99) {
                submitEvaluation.setStarRating(2);
            } else if (percentage >= 50 && percentage <= 59.99) {
                submitEvaluation.setStarRating(1);
            } else if (percentage < 50) {
                submitEvaluation.setStarRating(0);
            }
            // One entry is sent per question, in response order, whether the question was
            // answered, marked NA or never shown.
            for (int i = 0; i < evalQuesList.size(); i++) {

                ModelEvalQuesMaster quesMaster = evalQuesList.get(i);
                ModelSubmitEvaluationOption modelSubmitEvaluationOption = new ModelSubmitEvaluationOption();
                List<Integer> optionIDArray = new ArrayList<>();
// set values
                for (Map.Entry<Integer, List<String>> itemNote : UploadedImageMap.entrySet()) {
                    int tag = itemNote.getKey();
                    List<String> images = itemNote.getValue();
                    // Uploaded images are attached by comparing the map key with the question's queIndex.
                    if (tag == quesMaster.getQueIndex()) {
                        modelSubmitEvaluationOption.setImagelist(images);
                    }
                }
                // Questions that were displayed have stored options. Single-selection entries list
                // the ids of selected options and set answeredtrue when the selected option's text
                // is "true", ignoring case. NA entries send marks 0 and no option ids.
                if (questionWiseOptions.containsKey(quesMaster.getId())) {
                    if (quesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!quesMaster.isQuestionSkipped()) {
                            modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                            modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                            modelSubmitEvaluationOption.setMarks(quesMaster.getMarks());

                            List<ModelEvalOptions> optionsList = questionWiseOptions.get(quesMaster.getId());

                            for (int j = 0; j < optionsList.size(); j++) {
                                ModelEvalOptions quesOption = optionsList.get(j);

                                if (quesOption.isSelected()) {
                                    optionIDArray.add(quesOption.getProcessQuestionOptionID());
                                    if (quesOption.getOptionText().equalsIgnoreCase("true")) {
                                        modelSubmitEvaluationOption.setAnsweredtrue(true);
                                    } else {
                                        modelSubmitEvaluationOption.setAnsweredtrue(false);
                                    }
                                }
                            }
                            for (Map.Entry<Integer, String> itemNote : pointsToReviewMap.entrySet()) {
                                int tag = itemNote.getKey();
                                String pointsToReview = itemNote.getValue();
                                // Review notes use the id-minus-one key.
                                if (tag == quesMaster.getId() - 1) {
                                    modelSubmitEvaluationOption.setImprovementAnswer(pointsToReview);
                                }
                            }
                        } else {

                            modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                            modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                            modelSubmitEvaluationOption.setMarks(0);

                            modelSubmitEvaluationOption.setAnsweredtrue(false);

                        }
                        // Set for both answered and NA single-selection questions; NA leaves the
                        // list empty.
                        modelSubmitEvaluationOption.setOptionAnswerId(optionIDArray);
                    } else if (quesMaster.getOptionType().equalsIgnoreCase("Subjective")) {

                        modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                        modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                        modelSubmitEvaluationOption.setOptionAnswerId(optionIDArray);
                        modelSubmitEvaluationOption.setImprovementAnswer("");
                        modelSubmitEvaluationOption.setMarks(quesMaster.getMarks());
                        for (Map.Entry<Integer, String> itemSubjectiveAnswer : subjectiveAnswersList.entrySet()) {
                            int tag1 = itemSubjectiveAnswer.getKey();
                            String pointsToReview1 = itemSubjectiveAnswer.getValue();

                            if (tag1 == quesMaster.getId()) {
                                modelSubmitEvaluationOption.setSubjectiveAnswer(pointsToReview1);
                            }
                        }


                    }

                } else {
                    // Questions never displayed send their full marks, no options, and any
                    // subjective text saved under their id.
                    modelSubmitEvaluationOption.setReferenceQuestionID(quesMaster.getId());
                    modelSubmitEvaluationOption.setOptionType(quesMaster.getOptionType());
                    modelSubmitEvaluationOption.setOptionAnswerId(optionIDArray);
                    modelSubmitEvaluationOption.setMarks(quesMaster.getMarks());

                    for (Map.Entry<Integer, String> itemSubjectiveAnswer : subjectiveAnswersList.entrySet()) {
                        int tag1 = itemSubjectiveAnswer.getKey();
                        String pointsToReview1 = itemSubjectiveAnswer.getValue();

                        if (tag1 ==quesMaster.getId()) {
                            modelSubmitEvaluationOption.setSubjectiveAnswer(pointsToReview1);
                        }
                    }

                }

                submitEvaluationOptionList.add(modelSubmitEvaluationOption);
            }

            submitEvaluation.setEvaluationOptionList(submitEvaluationOptionList);

            String json = new GsonBuilder().create().toJson(submitEvaluation);
            LogPrint.i(TAG, "Prepared data--> " + json);
            // The payload is posted only after every question entry has been built.
            submitEvaluation(submitEvaluation);
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
            Toast.makeText(ActivityProcessEvalQuestions.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Renders the options of one question. It uses the option objects stored in
     * questionWiseOptions, so selection changes made here persist after the adapter is replaced.
     * Single-selection questions show radio buttons and other types show checkboxes.
     */
    private class AdapterAdaptiveOptions extends BaseAdapter {
        List<ModelEvalOptions> modelAdaptiveOptionsList;
        List<ModelEvalQuesMaster> evalMasterQuesList;
        private LayoutInflater inflater = null;

        public AdapterAdaptiveOptions(List<ModelEvalQuesMaster> evalQuesList, int quesID) {
            // populateFilteredQuestion stores the entry before building this adapter, so the
            // lookup finds the list for quesID.
            this.modelAdaptiveOptionsList = questionWiseOptions.get(quesID);;
            this.evalMasterQuesList = evalQuesList;

            inflater = (LayoutInflater) ActivityProcessEvalQuestions.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }


        @Override
        public int getCount() {
            return modelAdaptiveOptionsList.size();
        }

        @Override
        public Object getItem(int i) {
            return modelAdaptiveOptionsList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {


            Holder holder = new Holder();
            View rowView;
            if (view == null) {
                rowView = inflater.inflate(R.layout.item_options, viewGroup, false);
                holder.checkOption = rowView.findViewById(R.id.checkOption);
                holder.radioOption = rowView.findViewById(R.id.radioOption);
                holder.cardContainer = rowView.findViewById(R.id.cardContainer);

                rowView.setTag(holder);
            } else {
                rowView = view;
                holder = (Holder) rowView.getTag();
            }
            // The question is fetched by currentQuestionIndex from the category list given at
            // construction, which is the question on screen.
            ModelEvalQuesMaster model = evalMasterQuesList.get(currentQuestionIndex);
            ModelEvalOptions adaptiveItem = modelAdaptiveOptionsList.get(position);

            if (model.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(adaptiveItem.getOptionText());

            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(adaptiveItem.getOptionText());

            }


            // Both widgets take the stored state; only the one matching the question type is
            // visible.
            if (adaptiveItem.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);

            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // For a single-selection question, a radio click selects only the clicked option and
            // rescores through calculateOptionWiseMarks, using the question's queIndex and the
            // clicked option's isAnswer. For other types it toggles the clicked option. Either way
            // it marks the question answered and redraws the list so the other radios show as
            // cleared.
            holder.radioOption.setOnClickListener(view1 -> {

                ModelEvalOptions currentOption = modelAdaptiveOptionsList.get(position);

                String section = evalMasterQuesList.get(currentQuestionIndex).getSection();

                if (model.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                        ModelEvalOptions currentOption1 = modelAdaptiveOptionsList.get(i);

                        if (i == position) {
                            currentOption1.setSelected(true);
                        } else {
                            currentOption1.setSelected(false);
                        }
                        // Removing and re-inserting at the same index keeps the list's size and
                        // order, with the same object in place.
                        modelAdaptiveOptionsList.remove(i);
                        modelAdaptiveOptionsList.add(i, currentOption1);
                    }
                    LogPrint.i(TAG, "isSelected--> " + adaptiveItem.isAnswer());
                    // update the Marks for evaluation
                    calculateOptionWiseMarks(evalMasterQuesList.get(currentQuestionIndex).getQueIndex(), processEvalMasterList, adaptiveItem.isAnswer());
                } else {


                    // unselect the options
                    if (currentOption.isSelected()) {
                        currentOption.setSelected(false);
                    } else {
                        currentOption.setSelected(true);
                    }

                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, currentOption);

                }
                // The question text's tag holds the current question id, the same key the NA and
                // submit checks use.
                int tag = (int) mQuestionText.getTag();
                noOfAnsweredQues.put(tag, true);

                // update adapter
                notifyDataSetChanged();

            });

            // The checkbox path toggles selection and marks the question answered. It does not
            // change marks.
            holder.checkOption.setOnClickListener(view12 -> {
                ModelEvalOptions currentOption = modelAdaptiveOptionsList.get(position);

                if (model.getOptionType().equalsIgnoreCase("SingleSelection")) {


                    for (int i = 0; i < modelAdaptiveOptionsList.size(); i++) {
                        ModelEvalOptions currentOption1 = modelAdaptiveOptionsList.get(i);

                        if (i == position) {
                            currentOption1.setSelected(true);


                        } else {
                            currentOption1.setSelected(false);
                        }
                        modelAdaptiveOptionsList.remove(i);
                        modelAdaptiveOptionsList.add(i, currentOption1);
                    }
                } else {
                    // unselect the options
                    if (currentOption.isSelected()) {
                        currentOption.setSelected(false);
                    } else {
                        currentOption.setSelected(true);
                    }

                    modelAdaptiveOptionsList.remove(position);
                    modelAdaptiveOptionsList.add(position, currentOption);

                }
                // model.getId() is the same id the radio path reads from the question text's tag.
                noOfAnsweredQues.put(model.getId(), true);

                // update adapter
                notifyDataSetChanged();


            });


            return rowView;
        }

        /**
         * Caches the row's widgets in the row's tag so a recycled row skips the findViewById
         * lookups.
         */
        private class Holder {
            private AppCompatCheckBox checkOption;
            private CardView cardContainer;
            private AppCompatRadioButton radioOption;
        }
    }

}
