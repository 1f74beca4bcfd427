/*
 * Runs a kitchen evaluation: it fetches the question list and a transaction id from the server,
 * numbers the questions, groups them by category and shows one question at a time. Previous and
 * Next walk through each category in turn, and a tab strip built from the distinct sections
 * follows along. Answers are kept in maps keyed by question id (chosen options, review notes,
 * subjective text, answered flags) and in per-index arrays of marks and violation flags; every
 * scored option click recomputes the live score shown against the total. Marking a question NA
 * takes it out of the working list and out of the total. Submit checks that every remaining
 * question is answered, posts the evaluation with a star rating and, on success, hands a preview
 * to the next screen.
 */
package com.zennenor.empoweredtls.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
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
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.GsonBuilder;

/**
 * Every server call here goes through courseBaseAPIService with access_token, and onCreate sets
 * both. If the session holds no login, both stay unset and each later request fails inside its own
 * try block instead of crashing the screen.
 */
public class ActivityKitchenEvaluationQuestions extends ActivityBase {
    private static final String TAG = "ActivityKitchenEvaluationQuestions";

    /**
     * Header area whose background switches to the greyed colour in makeBlurViews and back to the
     * primary colour in removeBlurViews.
     */
    @BindView(R.id.layoutQueDetails)
    RelativeLayout layoutQueDetails;
    @BindView(R.id.textQuestionMarks)
    AppCompatTextView textQuestionMarks;
    @BindView(R.id.textQuestionTotalMarks)
    AppCompatTextView textQuestionTotalMarks;
    /**
     * Tagged with the shown question's id in populateFilteredQuestion; the NA dialog finds the
     * question to skip by matching this tag against processEvalMasterList.
     */
    @BindView(R.id.buttonNA)
    AppCompatButton buttonNA;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonPrev)
    AppCompatImageView mButtonPrev;
    @BindView(R.id.buttonNext)
    AppCompatImageView mButtonNext;
    /**
     * Shows the options of the current question through AdapterAdaptiveOptions; it is hidden for
     * subjective and NA-skipped questions.
     */
    @BindView(R.id.listOptions)
    ListView mListOptions;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textQuestionNumber)
    AppCompatTextView mQuestionNumber;
    @BindView(R.id.textQuestionText)
    AppCompatTextView mQuestionText;
    @BindView(R.id.layoutOptions)
    LinearLayout layoutOptions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Review note for the current SingleSelection question. Its tag holds that question's id, and
     * the text watcher stores every edit in pointsToReviewMap under that tag.
     */
    @BindView(R.id.editReview)
    EditText editReview;
    /**
     * Free-text answer for Subjective questions, tagged with the question id so its watcher can
     * file the text under the right key.
     */
    @BindView(R.id.subjectiveAnswer)
    AppCompatEditText subjectiveAnswer;
    @BindView(R.id.subjectivecountassessment)
    AppCompatTextView subjectivecountassessment;
    @BindView(R.id.layoutListContainer)
    RelativeLayout layoutListContainer;
    /**
     * Looked up again in makeCategoriesList. Its page count comes from SectionsPagerAdapterNew, so
     * the pages match the tabs one to one.
     */
    @BindView(R.id.containerProcessEval)
    ViewPager mViewPager;
    /**
     * Not bound by ButterKnife; onCreate finds it by id before any data arrives.
     */
    TabLayout tabLayout;

    /**
     * The list exactly as the server returned it. It shrinks when a question is marked NA, so its
     * size is the number of questions that still must be answered, submitted and previewed.
     */
    private List<ModelEvalQuesMaster> evalQuesList;
    /**
     * Every question in server order, with position equal to the question's queIndex. The shown
     * code only ever adds to it, so NA-skipped questions stay here with their skipped flag set.
     */
    private List<ModelEvalQuesMaster> processEvalMasterList;
    /**
     * The first category's questions, the list shown when loading finishes.
     */
    private List<ModelEvalQuesMaster> masterList;
    private ProgressDialog progressDialog;
    private APIInterface courseBaseAPIService;
    private String access_token = "";
    private SectionsPagerAdapterNew sectionsPagerAdapterNew;
    /**
     * Score per question, indexed by queIndex. calculateOptionWiseMarks writes one slot per scored
     * click, and updateLiveMarks sums the array.
     */
    private float[] obtainedMarks;
    private int[] isOptionSelectedArray;
    /**
     * Sum of the positive marks of all loaded questions. Zero or negative marks add nothing. Each
     * NA skip lowers it by that question's positive marks.
     */
    private int totalMarks;

    private int subjectiveQuestionID = 0;
    /**
     * Position of the current category in categoryWiseQueMap's insertion order, which is also the
     * index of the tab that gets selected.
     */
    private int currentCategoryIndex = 0;
    /**
     * Question id to review note. Created when the questions load, so review edits made before
     * then are dropped by the watcher's catch.
     */
    private LinkedHashMap<Integer, String> pointsToReviewMap;
    /**
     * Question id to the last non-blank subjective answer typed for it.
     */
    private LinkedHashMap<Integer, String> subjectiveAnswersList = new LinkedHashMap<>();
    /**
     * Position of the shown question inside the current category's list, not in the full list; it
     * resets to 0 when Next enters a new category.
     */
    private int currentQuestionIndex = 0;
    /**
     * Set by populateFilteredQuestion from the current position. The Previous and Next handlers do
     * nothing while their flag is true.
     */
    private boolean isPrevDisabled = false;
    private boolean isNextDisabled = false;
    /**
     * Question id to its option list, cached the first time the question is shown. The adapter
     * mutates the selection flags on these same objects, and submit and preview later read them
     * from here, so a choice survives navigating away and back.
     */
    private LinkedHashMap<Integer, List<ModelEvalOptions>> questionWiseOptions = new LinkedHashMap<>();

    /**
     * Category name to the whole question list; every key points at the same list. Keys keep
     * first-seen order, and prepareCategoryWiseFilteredMap filters from it.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap = new LinkedHashMap<>();
    /**
     * Category name to that category's questions in server order. Its key order drives both
     * navigation and currentCategoryIndex.
     */
    private LinkedHashMap<String, List<ModelEvalQuesMaster>> categoryWiseQueMap;
    /**
     * Ids of answered questions. Submit compares its size with evalQuesList's size, so every
     * remaining question must appear here.
     */
    private LinkedHashMap<Integer, Boolean> noOfAnsweredQues = new LinkedHashMap<>();
    /**
     * 1-based question number to true, filled for every loaded question. NA skips remove their
     * number, so the keys left are the questions that still need an answer.
     */
    private LinkedHashMap<Integer, Boolean> skippedQuestionMap;

    //From Previous Activity
    private String autherName = "";
    private String evalDate = "";
    private String evalStore = "";
    private String evalTransactionID = "";
    private String auditType = "";
    /**
     * Last sum of obtainedMarks; used for display, the submitted percentage and the preview.
     */
    private float marksObtained = 0;
    private int qIndex;
    /**
     * countofExtremeViolation is recomputed as the sum of extremeViolationCountArray after each
     * scored click or NA skip.
     */
    private int branchId = 0, countofExtremeViolation = 0, supervisorId = 0;
    /**
     * Holds 1 for each Extreme Violation question answered with a non-answer option and 0
     * otherwise, indexed by queIndex like obtainedMarks, in a fixed 95 slots.
     */
    private int[] extremeViolationCountArray = new int[95];
    private String auditDoneInPresence = "";
    private boolean isPrevPressed = false;
    private String supervisorname = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitchen_evaluation_questions);
        // Must run right after setContentView, since every @BindView field is null until the views
        // are bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any failure setting up the action bar, such as a null ActionBar, is swallowed, and the
        // screen still loads without the up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black);
        } catch (Exception ignored) {
        }

        tabLayout = (TabLayout) findViewById(R.id.tabsEvaluation);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(getPackageName() + "manageViews");
        // The header value is the token type and access token joined by a space. Without a login
        // session this throws, and the API service stays unset as well.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {
        }

        // getStringExtra returns null for a missing key, so an absent extra replaces the
        // empty-string defaults with null; missing int extras fall back to 0.
        Intent intent = getIntent();
        if (intent != null) {
            evalDate = intent.getStringExtra("evalDate");
            evalStore = intent.getStringExtra("storeName");
            autherName = intent.getStringExtra("autherName");
            auditDoneInPresence = intent.getStringExtra("auditDoneInPresence");
            branchId = intent.getIntExtra("branchId", 0);
            supervisorId = intent.getIntExtra("supervisorId", 0);
            supervisorname = intent.getStringExtra("supervisorname");
            LogPrint.i(TAG, "Branch ID--> " + branchId);
            LogPrint.i(TAG, "SupervisorId " + supervisorId);
        }
        processEvalMasterList = new ArrayList<>();
        // Not cancelable, so the user cannot dismiss it while the questions load; each outcome of
        // the request dismisses it.
        progressDialog = new ProgressDialog(ActivityKitchenEvaluationQuestions.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Getting Questions...");
        progressDialog.setCancelable(false);

        // Both requests are sent at once and neither waits for the other. prepareEvalForSubmit
        // checks again for a transaction id, since it may not have arrived yet.
        if (Connectivity.isConnected(this)) {
            getTransactionID();
            getProcessEvalQuestions();
        } else {
            showNoNetworkDialog();
        }
        // Listeners are attached even when offline; the no-network dialog closes the screen
        // anyway.
        setOnClickListeners();
    }

    /**
     * Sends the evaluation date and region, and stores the returned string in evalTransactionID
     * when the response arrives.
     */
    private String getTransactionID() {
        try {
            ModelProcessEvalInfo modelProcessEvalInfo = new ModelProcessEvalInfo();
            modelProcessEvalInfo.setDateforEvaluation(evalDate);
            modelProcessEvalInfo.setRegion(evalStore);
            // enqueue returns at once; the callback runs later on the main thread.
            courseBaseAPIService.geProcessTransactionID(access_token, modelProcessEvalInfo).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            // A 200 response stores the body as the transaction id, which may be
                            // null if the body is empty.
                            evalTransactionID = response.body();
                        } else {
                            Toast.makeText(ActivityKitchenEvaluationQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignored) {
        }
        // Returns whatever evalTransactionID held before this request finished, because the call
        // is asynchronous. Callers only rely on the field being set inside onResponse.
        return evalTransactionID;
    }

    /**
     * Loads the questions and then builds all per-question state in a fixed order: indices, marks
     * arrays, category maps, the first question's display and then the score line.
     */
    private void getProcessEvalQuestions() {
        try {
            // Shown before the request is queued. Each path (response, failure, or an exception
            // while queueing) dismisses it.
            progressDialog.show();
            Call<List<ModelEvalQuesMaster>> call = courseBaseAPIService.getKitchenEvalQuestions(access_token);
            call.enqueue(new Callback<List<ModelEvalQuesMaster>>() {
                @Override
                public void onResponse(Call<List<ModelEvalQuesMaster>> call, Response<List<ModelEvalQuesMaster>> response) {
                    try {
                        progressDialog.dismiss();
                        // Any other status or an empty body only shows a toast, and the screen
                        // stays blank. Exceptions thrown while building state below are swallowed
                        // without a message.
                        if (response.code() == 200 && response.body() != null) {
                            evalQuesList = response.body();
                            skippedQuestionMap = new LinkedHashMap<>();
                            int listIndex = 0;
                            int missedListIndex = 1;
                            // Sized to the question count with load factor 1, so filling one entry
                            // per question never triggers a resize.
                            pointsToReviewMap = new LinkedHashMap<Integer, String>(evalQuesList.size(), 1);
                            // Numbers the questions in server order: queIndex is 0-based and
                            // missedQueIndex is 1-based. For example, the third question gets
                            // queIndex 2 and missedQueIndex 3.
                            for (ModelEvalQuesMaster mMasterEval : evalQuesList) {
                                mMasterEval.setQueIndex(listIndex);
                                mMasterEval.setMissedQueIndex(missedListIndex);
                                missedListIndex++;
                                listIndex++;
                                processEvalMasterList.add(mMasterEval);
                                // Each question's category becomes a key. Repeated categories
                                // overwrite the same key without changing its position, so keys
                                // keep first-seen order.
                                evalMasterMap.put(mMasterEval.getCategory(), evalQuesList);
                            }
                            // Both arrays are sized to the question count, so queIndex can index
                            // them directly.
                            obtainedMarks = new float[processEvalMasterList.size()];
                            isOptionSelectedArray = new int[processEvalMasterList.size()];
                            for (int i = 0; i < obtainedMarks.length; i++) {
                                obtainedMarks[i] = 0.0f;
                                qIndex = processEvalMasterList.get(i).getMissedQueIndex();
                                // The post-increment stores the question's own 1-based number;
                                // only the log line sees the incremented value.
                                skippedQuestionMap.put(qIndex++, true);
                                LogPrint.i(TAG, "arr--> " + obtainedMarks.length + "QueIndex--> " + qIndex);
                            }
                            // The order matters: the tabs and categoryWiseQueMap must exist before
                            // the first question is shown, because populateFilteredQuestion reads
                            // the category count to set the buttons.
                            makeCategoriesList();
                            prepareCategoryWiseFilteredMap(evalMasterMap);
                            masterList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                            populateFilteredQuestion(masterList, processEvalMasterList);
                            // Only positive marks count toward the total. With marks 5, 0 and -10,
                            // the total is 5.
                            for (int i = 0; i < evalQuesList.size(); i++) {
                                if (evalQuesList.get(i).getMarks() > 0) {
                                    totalMarks = totalMarks + evalQuesList.get(i).getMarks();
                                }
                            }
                            // Shows the starting score of 0.0 against the total.
                            updateLiveMarks();
                        } else {
                            Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelEvalQuesMaster>> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            progressDialog.dismiss();
            LogPrint.e(TAG, "Exception--> " + ex.toString());
            Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one tab per distinct section, in first-seen order, and then makes the tabs
     * display-only.
     */
    private void makeCategoriesList() {

        mViewPager = (ViewPager) findViewById(R.id.containerProcessEval);
        ArrayList<String> titles;
        LinkedHashSet<String> s = new LinkedHashSet<>();

        // The LinkedHashSet drops repeated section names but keeps first-appearance order.
        // Sections A, B, A give the tabs A and B.
        for (ModelEvalQuesMaster mMasterEval : evalQuesList) {
            //collecting distinct sections in order
            s.add(mMasterEval.getSection());
        }
        //re-adding elements just to change type to arraylist
        titles = new ArrayList<>(s);

        for (String t : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(t));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter's page count is the tab count, so pager and tab indices line up.
        sectionsPagerAdapterNew = new SectionsPagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());
        mViewPager.setAdapter(sectionsPagerAdapterNew);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        tabLayout.setVisibility(View.VISIBLE);
        // Removes every tab-selected listener, including the pager link added just above, so
        // selecting a tab no longer moves the pager. The pager-to-tab link stays.
        tabLayout.clearOnTabSelectedListeners();
        // Disables every touchable tab view so users cannot switch tabs by tapping. The tabs move
        // only when navigation calls tab.select().
        for (View vi : tabLayout.getTouchables()) {
            vi.setEnabled(false);
        }
    }

    /**
     * Rebuilds categoryWiseQueMap by filtering the full list once per category key, comparing
     * case-insensitively. Any exception leaves the map partly filled.
     */
    private void prepareCategoryWiseFilteredMap(LinkedHashMap<String, List<ModelEvalQuesMaster>> evalMasterMap) {
        try {
            List<List<ModelEvalQuesMaster>> evalList = new ArrayList<>();
            categoryWiseQueMap = new LinkedHashMap<>();
            //Getting Values
            for (String keys : evalMasterMap.keySet()) {
                evalList.add(evalMasterMap.get(keys));
            }

            List<String> categoryTitles = new ArrayList<>(evalMasterMap.keySet()); //new list for hold list
            // For each category, collects the questions whose category matches the key. The list
            // is stored under the key on the first match and then filled in place, so a key with
            // no match gets no entry.
            for (int i = 0; i < categoryTitles.size(); i++) {
                List<ModelEvalQuesMaster> list = new ArrayList<>();
                String mKey = categoryTitles.get(i).toString();

                for (int j = 0; j < evalList.get(i).size(); j++) {
                    ModelEvalQuesMaster eQues = evalList.get(i).get(j);    //Object for holding Single Question
                    //Adding Single Question to new List
                    if (evalList.get(i).get(j).getCategory().equalsIgnoreCase(mKey)) {
                        list.add(eQues);
                        //Putting New List for its category
                        categoryWiseQueMap.put(mKey, list);
                    }
                }
            }

            //for debug
            LogPrint.i("TAG", "--> " + categoryWiseQueMap.size());
        } catch (Exception ignored) {
        }

    }

    //Category wise questions
    private List<ModelEvalQuesMaster> prepareCategoryWiseFilteredList(HashMap<String, List<ModelEvalQuesMaster>> categoryWiseQueMap, int index) {
        // Returns a new copy of the category list at position index in the map's key order. An
        // index out of range returns an empty list. If the map is null, it returns null.
        List<ModelEvalQuesMaster> list = null;
        try {
            List<List<ModelEvalQuesMaster>> evalList = new ArrayList<>();

            for (String keys : categoryWiseQueMap.keySet()) {
                evalList.add(categoryWiseQueMap.get(keys));
            }
            list = new ArrayList<>();
            // Copies the list, so later changes to the returned list leave the map's own lists
            // untouched.
            for (int i = 0; i < evalList.get(index).size(); i++) {
                list.add(evalList.get(index).get(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Shows the question at currentQuestionIndex within the given category list. It restores that
     * question's saved review note, subjective answer or options, and sets the Previous, Next and
     * Submit state from the position. Any exception stops it partway and leaves the view partly
     * updated.
     */
    private List<ModelEvalQuesMaster> populateFilteredQuestion(List<ModelEvalQuesMaster> list, List<ModelEvalQuesMaster> fullEvalQuesList) {
        try {
            ModelEvalQuesMaster mCategory = list.get(currentQuestionIndex);
            // The displayed number is the question's position in the full list, not in the
            // category. The category's first question at queIndex 7 shows as 8.
            int mCurrentQuestionIndex = list.get(currentQuestionIndex).getQueIndex() + 1;
            mQuestionNumber.setText("" + mCurrentQuestionIndex);


            editReview.clearFocus();
            // The tag must change before the text is reset below. Otherwise the watcher would file
            // the reset text under the previous question's id.
            editReview.setTag(list.get(currentQuestionIndex).getId());

            for (int i = 0; i < fullEvalQuesList.size(); i++) {
                LogPrint.i(TAG, "Current Index--> " + list.get(currentQuestionIndex).getId() + "ListIndex--> " + fullEvalQuesList.get(i).getId());
                // Matches the question by id in the full list. Only the full list's entries carry
                // the NA skipped flag, which decides between the greyed and the normal look.
                if (list.get(currentQuestionIndex).getId() == fullEvalQuesList.get(i).getId()) {
                    if (fullEvalQuesList.get(i).isQuestionSkipped()) {
                        makeBlurViews();
                    } else {
                        removeBlurViews();
                    }
                }
            }

            String mQuestionType = mCategory.getOptionType();
            int index = mCategory.getQueIndex();
            boolean mAllowNA = mCategory.isAllowNA();


            // Option types are compared case-insensitively. A type other than SingleSelection or
            // Subjective only shows the number and the text.
            if (mQuestionType != null && mQuestionType.equalsIgnoreCase("SingleSelection")) {
                //Setting Data
                if (!mCategory.getSection().equalsIgnoreCase("Extreme Violation")) {
                    mQuestionText.setText(mCategory.getQuestionText() + " (Score: " + mCategory.getMarks() + ")");
                } else {
                    // Extreme Violation questions always show a fixed -10 instead of their marks
                    // field.
                    mQuestionText.setText(mCategory.getQuestionText() + " (Score: -10)");
                }


                //Setting ID to data
                mQuestionText.setTag(mCategory.getId());
                subjectiveAnswer.setVisibility(View.GONE);
                subjectivecountassessment.setVisibility(View.GONE);
                // NA-skipped questions keep their options hidden.
                if (mCategory.isQuestionSkipped()) {
                    mListOptions.setVisibility(View.GONE);
                } else {
                    mListOptions.setVisibility(View.VISIBLE);
                }

                //Setting Visibility
                editReview.setVisibility(View.VISIBLE);
                buttonNA.setTag(mCategory.getId());

                // Restores the saved note, or clears the box. Either way setText fires the
                // watcher, which writes the value back under the new tag, so a visited question
                // ends up with an entry, possibly empty.
                if (!pointsToReviewMap.containsKey(list.get(currentQuestionIndex).getId())) {
                    editReview.setText("");

                } else {
                    editReview.setText(pointsToReviewMap.get(mCategory.getId()));
                }
            } else {
                // Subjective questions hide the option list and the review box, and show the
                // answer box with its count label.
                if (mQuestionType != null && mQuestionType.equalsIgnoreCase("Subjective")) {
                    subjectiveAnswer.setVisibility(View.VISIBLE);
                    subjectiveAnswer.setTag(mCategory.getId());
                    subjectivecountassessment.setVisibility(View.VISIBLE);
                    // Clears the list's adapter here, but a new adapter is attached further down
                    // for every question type; for subjective questions the list simply stays
                    // hidden.
                    mListOptions.setAdapter(null);
                    editReview.setVisibility(View.GONE);
                    mListOptions.setVisibility(View.GONE);
                    subjectiveQuestionID = mCategory.getId();
                    mQuestionText.setText(mCategory.getQuestionText());

                    // Setting "" fires the subjective watcher, which clears the answered flag.
                    // Setting a saved non-blank answer puts the flag back.
                    if (!subjectiveAnswersList.containsKey(mCategory.getId())) {
                        subjectiveAnswer.setText("");
                    } else {
                        subjectiveAnswer.setText(subjectiveAnswersList.get(mCategory.getId()));
                    }
                } else {
                    //Show Number
                    mQuestionNumber.setText("" + mCurrentQuestionIndex);
                    mQuestionText.setText(mCategory.getQuestionText());

                }
            }

            // The NA button follows the question's allowNA flag for every type.
            if (mAllowNA) {
                buttonNA.setVisibility(View.VISIBLE);
            } else
                buttonNA.setVisibility(View.GONE);


            // Options are cached only on the first visit. Later visits reuse the same objects, so
            // earlier selections show again.
            if (!questionWiseOptions.containsKey(mCategory.getId())) {
                questionWiseOptions.put(mCategory.getId(), mCategory.getEvalOptionList());
            }
            //Setting Options
            AdapterAdaptiveOptions adapterOptions = new AdapterAdaptiveOptions(list, mCategory.getId());

            // A new adapter each time, built over the cached options for this id.
            mListOptions.setAdapter(adapterOptions);

            // The Next button's tag holds the question's queIndex.
            mButtonNext.setTag(mCategory.getQueIndex());
            LogPrint.i(TAG, "Radio Question Index--> " + mCategory.getQueIndex());
            //Enable/Disable Previous/Next Buttons
            if (currentCategoryIndex == categoryWiseQueMap.size() - 1 && currentQuestionIndex == list.size() - 1) {
                // Last question of the last category: Next is disabled and Submit appears.
                isPrevDisabled = false;
                isNextDisabled = true;
                mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_disabled));
                mButtonSubmit.setVisibility(View.VISIBLE);
            } else {
                // The first question of the first category disables Previous.
                if (currentQuestionIndex == 0 && currentCategoryIndex == 0) {
                    isPrevDisabled = true;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_disabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));

                } else if (currentQuestionIndex == evalQuesList.size() - 1) {
                    // This branch and the final else set the same state: both buttons enabled.
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                    isPrevDisabled = false;
                } else {
                    isPrevDisabled = false;
                    isNextDisabled = false;
                    mButtonPrev.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_prev_enabled));
                    mButtonNext.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_next_enabled));
                }
                // Submit is hidden everywhere except on the very last question.
                mButtonSubmit.setVisibility(View.INVISIBLE);
            }

        } catch (Exception ignored) {
        }

        // Returns the same list that was passed in.
        return list;
    }

    /**
     * Greys out an NA-skipped question. TYPE_NULL stops keyboard input in the review box, the NA
     * button is disabled so it cannot be skipped twice, and the options are hidden.
     */
    private void makeBlurViews() {
        editReview.setInputType(InputType.TYPE_NULL);
        editReview.setBackgroundColor(Color.TRANSPARENT);
        layoutListContainer.setClickable(false);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(false);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        editReview.setBackgroundColor(getResources().getColor(R.color.colorLeaderBoardRank));
        mListOptions.setVisibility(View.GONE);

    }

    /**
     * Restores the normal look for a question that is not skipped. The background drawable
     * replaces the grey colour on the review box.
     */
    private void removeBlurViews() {
        mListOptions.setVisibility(View.VISIBLE);
        editReview.setInputType(InputType.TYPE_CLASS_TEXT);
        editReview.setBackground(getDrawable(R.drawable.subjective_edit));
        buttonNA.setEnabled(true);
        layoutQueDetails.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }


    /**
     * Wires navigation, NA, Submit and the two text watchers. The handlers all share the position
     * fields and the answer maps.
     */
    private void setOnClickListeners() {
        mButtonPrev.setOnClickListener(view -> {
            try {
                if (!isPrevDisabled) {
                    //Getting Data
                    List<ModelEvalQuesMaster> tList = null;
                    // At the start of a category, Previous steps back one category.
                    // currentQuestionIndex stays 0, so that category opens at its first question.
                    if (currentQuestionIndex == 0) {
                        currentCategoryIndex--;
                        TabLayout.Tab tab = tabLayout.getTabAt(currentCategoryIndex);
                        if (tab != null) {
                            tab.select();
                        }
                        tList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);

                    } else {
                        // Inside a category, Previous steps back one question in the same list.
                        currentQuestionIndex--;
                        tList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        if (currentQuestionIndex == tList.size()) {
                            //decrement current index
                            currentCategoryIndex--;
                            //change tab
                            tabLayout.getTabAt(currentCategoryIndex).select();
                            //prepare list
                            tList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);
                        }
                    }
                    //Setting Data
                    populateFilteredQuestion(tList, processEvalMasterList);
                }
            } catch (Exception ignored) {
            }

        });

        // Next moves within the category. Past its last question, it switches to the next
        // category's tab and restarts at index 0. Past the last category, it stays on the
        // current question.
        mButtonNext.setOnClickListener(view -> {
            try {
                if (!isNextDisabled) {
                    int mQuestionID = (int) mButtonNext.getTag();
                    //Setting new index
                    currentQuestionIndex++;
                    //Getting Data
                    List<ModelEvalQuesMaster> tList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);

                    if (currentQuestionIndex == tList.size()) {
                        if (currentCategoryIndex + 1 >= categoryWiseQueMap.size()) {
                            // Restores the index so it still points at the question on screen,
                            // then stops without redrawing.
                            currentQuestionIndex--;
                            return;
                        }

                        // Moves to the next category and selects its tab; the tab is only an
                        // indicator, because its listeners were cleared.
                        currentCategoryIndex++;
                        //change tab
                        TabLayout.Tab tab = tabLayout.getTabAt(currentCategoryIndex);
                        if (tab != null) {
                            tab.select();
                        }
                        // A new category always starts at its first question.
                        currentQuestionIndex = 0;
                        tList = prepareCategoryWiseFilteredList(categoryWiseQueMap, currentCategoryIndex);

                    }

                    //Setting Data
                    populateFilteredQuestion(tList, processEvalMasterList);
                }

            } catch (Exception ignored) {
            }


        });

        // NA asks for confirmation before the question is skipped.
        buttonNA.setOnClickListener(view -> showSkipQuestionAlert());

        subjectiveAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tag is the id of the subjective question on screen, set before any text
                // change can fire.
                int tag = (Integer) subjectiveAnswer.getTag();
                // Non-blank text is stored untrimmed and marks the question answered. Blank text
                // only removes the answered flag.
                if (subjectiveAnswer.getText().toString().trim().length() > 0) {
                    subjectiveAnswersList.put(tag, subjectiveAnswer.getText().toString());
                    noOfAnsweredQues.put(tag, true);
                } else {
                    noOfAnsweredQues.remove(tag);
                }
            }
        });

        mButtonSubmit.setOnClickListener(view -> {
            LogPrint.i(TAG, "Attempted ques--:> " + noOfAnsweredQues.size());
            // The answered count must reach the number of remaining questions. For example, with
            // 10 loaded, 1 skipped and 8 answered, 8 < 9 opens the list of unanswered numbers.
            if (noOfAnsweredQues == null || noOfAnsweredQues.size() < evalQuesList.size()) {
                showAttemptAllQuesDialog(skippedQuestionMap);
            } else {
                showSubmitConfirmationDialog();
            }

        });

        editReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Stores every edit, including an empty one, under the current question id.
                    // Before the questions load, the tag or the map is null and the catch drops
                    // the edit.
                    int mCurrentQuestionId = (int) editReview.getTag();
                    pointsToReviewMap.put(mCurrentQuestionId, editReview.getText().toString());

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Scores one question. queIndex indexes the given full list and the marks arrays; the flag is
     * true when the chosen option is marked as the answer. Afterwards it refreshes the total and
     * the violation count.
     */
    @SuppressLint("SetTextI18n")
    private void calculateOptionWiseMarks(int queIndex, List<ModelEvalQuesMaster> mList, boolean
            isOptionSelected) {
        try {
            // The question's marks field; it is used only by the non-violation branch below.
            int marks = mList.get(queIndex).getMarks();
            LogPrint.i(TAG, "QueIndex--> " + queIndex + " Marks--> " + marks);
            LogPrint.i(TAG, "isOptionSelected--> " + isOptionSelected);

            // Extreme Violation questions score 0 when answered correctly. A wrong option takes
            // the scored value from the question's second option and sets the violation flag.
            if (mList.get(queIndex).getSection().equalsIgnoreCase("Extreme Violation")) {
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = 0.0f;
                    extremeViolationCountArray[queIndex] = 0;

                } else {
                    // Reads option index 1. A question with fewer than two options throws here,
                    // and the catch skips the score refresh.
                    obtainedMarks[queIndex] = mList.get(queIndex).getEvalOptionList().get(1).getDevidedMarks();
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                    extremeViolationCountArray[queIndex] = 1;
                    LogPrint.i(TAG, "Extreme Violation Count--> " + countofExtremeViolation);
                }
            } else {
                // Other sections score all or nothing. A question worth 5 gets 5.0 for the answer
                // option and 0.0 for any other.
                if (isOptionSelected) {
                    obtainedMarks[queIndex] = marks;
                } else {
                    obtainedMarks[queIndex] = 0.0f;
                    LogPrint.i(TAG, "--> " + obtainedMarks[queIndex]);
                }
            }


            // Recomputes both totals after each scored click, so the display stays current.
            updateLiveMarks();
            updateExtremeViolationCount();
        } catch (Exception ignored) {
        }
    }

    /**
     * Counts the flagged Extreme Violation questions by summing the array over the question count.
     */
    private void updateExtremeViolationCount() {
        int tempMarks = 0;
        for (int i = 0; i < obtainedMarks.length; i++) {
            tempMarks += extremeViolationCountArray[i];
            LogPrint.i(TAG, "TempMarks--> " + extremeViolationCountArray[i]);
        }
        countofExtremeViolation = tempMarks;
        LogPrint.i(TAG, "countofExtremeViolation" + countofExtremeViolation);
    }

    /**
     * Sums the per-question marks. With {5.0, 0.0, 3.0} and a total of 10, the screen shows "8.0"
     * and "/ 10".
     */
    private void updateLiveMarks() {
        float tempMarks = 0.0f;
        for (int i = 0; i < obtainedMarks.length; i++) {
            tempMarks = tempMarks + obtainedMarks[i];
            LogPrint.i(TAG, "TempMarks--> " + tempMarks);
        }
        marksObtained = tempMarks;
        textQuestionMarks.setText("" + marksObtained);
        textQuestionTotalMarks.setText("/ " + totalMarks);
    }

    /**
     * Asks before marking the shown question NA. Cancel only closes the dialog.
     */
    private void showSkipQuestionAlert() {
        ModelAlertDialog mAlertDialog = new ModelAlertDialog();
        mAlertDialog.setSuccess(false);
        mAlertDialog.setInfo(true);
        mAlertDialog.setAlertTitle(getResources().getString(R.string.warning));
        mAlertDialog.setAlertMsg(getResources().getString(R.string.alertSkipQuestion));
        mAlertDialog.setPositiveEnabled(true);
        mAlertDialog.setNegativeEnabled(true);
        mAlertDialog.setNeutralEnabled(false);
        mAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        mAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        CustomAlertDialog alertDialog = new CustomAlertDialog(this, mAlertDialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Confirming greys the view first, then updates every piece of state for the question that
        // matches the NA button's tag.
        alertDialog.setOnPositiveButtonClickListener(() -> {
            alertDialog.dismiss();
            makeBlurViews();
            for (int i = 0; i < processEvalMasterList.size(); i++) {
                LogPrint.i(TAG, "TAG ID--> " + buttonNA.getTag() + " ListId--> " + processEvalMasterList.get(i).getId());
                // The tag is a boxed Integer and getId is boxed for equals, so the comparison is
                // by value.
                if (buttonNA.getTag().equals(processEvalMasterList.get(i).getId())) {
                    processEvalMasterList.get(i).setQuestionSkipped(true);
                    // Removing the question from the working list means it no longer counts toward
                    // the answered total, the submission or the preview.
                    evalQuesList.remove(processEvalMasterList.get(i));
                    // Uses the question-text tag, which only SingleSelection questions set; for
                    // other types it still holds an earlier question's id.
                    noOfAnsweredQues.remove(mQuestionText.getTag());
                    obtainedMarks[i] = 0;
                    extremeViolationCountArray[i] = 0;
                    updateExtremeViolationCount();
                    // Only positive marks were ever added to the total, so only those are
                    // subtracted. Marks of 5 lower a total of 50 to 45; marks of -10 leave it
                    // unchanged.
                    int Tmarks = totalMarks - Math.max(0, processEvalMasterList.get(i).getMarks());
                    LogPrint.i(TAG, "Total Marks--> " + Tmarks);
                    totalMarks = Tmarks;
                    updateLiveMarks();
                    // Removing the 1-based number keeps the skipped question out of the unanswered
                    // list.
                    skippedQuestionMap.remove(processEvalMasterList.get(i).getMissedQueIndex());
                }
            }
        });
        alertDialog.setOnNegativeButtonClickListener(alertDialog::dismiss);

        alertDialog.show();
    }

    /**
     * Without a connection the screen cannot load. Confirming closes the activity, and the dialog
     * cannot be cancelled another way.
     */
    private void showNoNetworkDialog() {
        //alert dialog
        ModelAlertDialog mAlertDialog = new ModelAlertDialog();
        mAlertDialog.setSuccess(false);
        mAlertDialog.setInfo(false);
        mAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        mAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        mAlertDialog.setPositiveEnabled(true);
        mAlertDialog.setNegativeEnabled(false);
        mAlertDialog.setNeutralEnabled(false);
        mAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog alertDialog = new CustomAlertDialog(ActivityKitchenEvaluationQuestions.this, mAlertDialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Dismisses the dialog first, then finishes the activity.
        alertDialog.setOnPositiveButtonClickListener(() -> {
            alertDialog.dismiss();
            finish();
        });
        alertDialog.show();
    }

    /**
     * A final confirmation; only the positive button goes on to build and post the submission.
     */
    private void showSubmitConfirmationDialog() {
        ModelAlertDialog mAlertDialog = new ModelAlertDialog();
        mAlertDialog.setSuccess(true);
        mAlertDialog.setInfo(true);
        mAlertDialog.setAlertMsg(getResources().getString(R.string.submit_confirmation_msg));
        mAlertDialog.setPositiveEnabled(true);
        mAlertDialog.setNegativeEnabled(true);
        mAlertDialog.setNeutralEnabled(false);
        mAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        mAlertDialog.setTextNegativeBtn(getResources().getString(R.string.cancel));

        CustomAlertDialog alertDialog = new CustomAlertDialog(this, mAlertDialog);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // Dismisses before building, so any later dialog or toast is not hidden behind it.
        alertDialog.setOnPositiveButtonClickListener(() -> {
            alertDialog.dismiss();
            //Prepare Review Data
            prepareEvalForSubmit();
        });
        alertDialog.setOnNegativeButtonClickListener(alertDialog::dismiss);

        alertDialog.show();

    }

    /**
     * Lists the 1-based numbers from skippedQuestionsLists that are not among the answered
     * questions. The answered question ids are first mapped to their 1-based numbers.
     */
    private void showAttemptAllQuesDialog(LinkedHashMap<Integer, Boolean> skippedQuestionsLists) {
        try {
            // Converts the answered question ids to their 1-based numbers, so they can be compared
            // with the keys of skippedQuestionsLists.
            List<Integer> answeredQuestionsMap = new ArrayList<>();
            for (ModelEvalQuesMaster mMasterEval : processEvalMasterList) {
                if (noOfAnsweredQues.containsKey(mMasterEval.getId())) {
                    answeredQuestionsMap.add(mMasterEval.getMissedQueIndex());
                }
            }
            // Keys keep insertion order, so the numbers come out ascending. Questions 1 to 4, with
            // 2 skipped and 1 and 3 answered, leave [4].
            List<Integer> skippedQuestionsListIndex = new ArrayList<>(skippedQuestionsLists.keySet());
            List<Integer> finalList = new ArrayList<>();
            for (int i = 0; i < skippedQuestionsListIndex.size(); i++) {
                LogPrint.i(TAG, "SkippedQuestions--> " + skippedQuestionsListIndex.get(i));
                // A List.contains lookup per key; fine at this size.
                if (!answeredQuestionsMap.contains(skippedQuestionsListIndex.get(i))) {
                    finalList.add(skippedQuestionsListIndex.get(i));
                }
            }

            LogPrint.i(TAG, " ListElements--> " + Arrays.toString(finalList.toArray()));
            //alert dialog
            ModelAlertDialog mAlertDialog = new ModelAlertDialog();
            mAlertDialog.setSuccess(false);
            mAlertDialog.setInfo(false);
            mAlertDialog.setAlertTitle("");
            // The list prints in square brackets, for example "[4, 7]".
            mAlertDialog.setAlertMsg("You have skipped some questions. \n" + getResources().getString(R.string.answer_all_question) + "\n\n" + Arrays.toString(finalList.toArray()));
            mAlertDialog.setPositiveEnabled(true);
            mAlertDialog.setNegativeEnabled(false);
            mAlertDialog.setNeutralEnabled(false);
            mAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog alertDialog = new CustomAlertDialog(this, mAlertDialog);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Unlike the other dialogs, this one can be dismissed by back or an outside touch,
            // since it only gives information.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnPositiveButtonClickListener(() -> alertDialog.dismiss());

            alertDialog.show();
        } catch (Exception ex) {
            LogPrint.e(TAG, "Exception" + ex.toString());
            Toast.makeText(ActivityKitchenEvaluationQuestions.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the built evaluation. Only a 200 response with a body moves on to the preview;
     * anything else shows a toast and stays on the screen.
     */
    private void submitEvaluation(ModelSubmitEvaluation mEvaluation) {

        ProgressDialog pDialog = new ProgressDialog(ActivityKitchenEvaluationQuestions.this);
        pDialog.setMessage("Submitting Evaluation...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        // The progress dialog is dismissed in both callbacks before anything else runs.
        Call<ModelPostEvalResponse> call = courseBaseAPIService.postProcessEvaluation(access_token, mEvaluation);
        call.enqueue(new Callback<ModelPostEvalResponse>() {
            @Override
            public void onResponse(Call<ModelPostEvalResponse> call, Response<ModelPostEvalResponse> response) {
                pDialog.dismiss();
                // The parsed response object is not read; reaching this point is what starts the
                // preview step.
                if (response.body() != null && response.code() == 200) {
                    ModelPostEvalResponse postEvalResponse = response.body();
                    preparePreviewData();
                } else {
                    Toast.makeText(ActivityKitchenEvaluationQuestions.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelPostEvalResponse> call, Throwable t) {
                pDialog.dismiss();
                Toast.makeText(ActivityKitchenEvaluationQuestions.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the submission from the remaining questions and posts it. It stops early when no
     * transaction id has arrived yet.
     */
    public void prepareEvalForSubmit() {
        try {
            ModelSubmitEvaluation modelSubmitEvaluation = new ModelSubmitEvaluation();
            // Float division: with marks 8.0 out of 10 this gives 80.0. A total of 0 gives NaN or
            // Infinity rather than an exception.
            float percentage = (marksObtained / totalMarks) * 100;
            LogPrint.i(TAG, "Percentage--> " + percentage);
            // Asks for the id again and stops. The user must press Submit again once the id has
            // arrived.
            if (evalTransactionID == null || evalTransactionID.isEmpty()) {
                getTransactionID();
                Toast.makeText(ActivityKitchenEvaluationQuestions.this, "Failed to get Transaction Id", Toast.LENGTH_SHORT).show();
                return;
            }
            modelSubmitEvaluation.setTransactionId(evalTransactionID);
            modelSubmitEvaluation.setManagementId(1);
            modelSubmitEvaluation.setNoOfAttempts(0);
            modelSubmitEvaluation.setUserId(null);
            modelSubmitEvaluation.setTotalMarks(totalMarks);
            modelSubmitEvaluation.setObtainedPercentage(percentage);
            modelSubmitEvaluation.setObtainedMarks(marksObtained);
            modelSubmitEvaluation.setBranchId(branchId);
            modelSubmitEvaluation.setCountOfExtremeViolation(countofExtremeViolation);
            modelSubmitEvaluation.setEvaluationDate(evalDate);
            modelSubmitEvaluation.setSupervisorId(supervisorname);
            modelSubmitEvaluation.setAuditType(auditType);
            LogPrint.i(TAG, "Eval Date--> " + evalDate + "SupervisorId--> " + supervisorname);
            // Star bands: 92.5 gives 5 stars, 85.0 gives 4, and anything below 50 gives 0. NaN
            // matches no band, and then no rating is set.
            if (percentage >= 90.0) {
                modelSubmitEvaluation.setStarRating(5);
            } else if (percentage >= 80.0 && percentage <= 89.99) {
                modelSubmitEvaluation.setStarRating(4);
            } else if (percentage >= 70.0 && percentage <= 79.99) {
                modelSubmitEvaluation.setStarRating(3);
            } else if (percentage >= 60.0 && percentage <= 69.99) {
                modelSubmitEvaluation.setStarRating(2);
            } else if (percentage >= 50.0 && percentage <= 59.99) {
                modelSubmitEvaluation.setStarRating(1);
            } else if (percentage < 50.0) {
                modelSubmitEvaluation.setStarRating(0);
            }

            List<ModelSubmitEvaluationOption> mModelSubmitOptionList = new ArrayList<>();
            // One entry per remaining question. NA-skipped questions were already removed from
            // evalQuesList.
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelEvalQuesMaster evalQuesMaster = evalQuesList.get(i);
                ModelSubmitEvaluationOption mOption = new ModelSubmitEvaluationOption();
                List<Integer> mChoiceList = new ArrayList<>();
                // The option cache shows whether the question was ever displayed. Questions that
                // were never shown go to the final else with an empty choice list.
                if (questionWiseOptions.containsKey(evalQuesMaster.getId())) {
                    // SingleSelection entries send the ids of the selected options, the marks and
                    // the review note saved under the same id.
                    if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!evalQuesMaster.isQuestionSkipped()) {
                            mOption.setReferenceQuestionID(evalQuesMaster.getId());
                            mOption.setOptionType(evalQuesMaster.getOptionType());
                            mOption.setMarks(evalQuesMaster.getMarks());
                            List<ModelEvalOptions> mList = questionWiseOptions.get(evalQuesMaster.getId());
                            for (int j = 0; j < mList.size(); j++) {
                                ModelEvalOptions mOptions = mList.get(j);
                                if (mOptions.isSelected()) {
                                    mChoiceList.add(mOptions.getProcessQuestionOptionID());
                                }
                            }
                            for (HashMap.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {
                                int questionId = entry.getKey();
                                String answerReview = entry.getValue();
                                if (questionId == evalQuesMaster.getId()) {
                                    mOption.setImprovementAnswer(answerReview);
                                }
                            }
                            mOption.setOptionAnswerId(mChoiceList);
                        }
                    } else if (evalQuesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        // Subjective entries send no choices and an empty improvement note; the
                        // answer text comes from subjectiveAnswersList.
                        mOption.setReferenceQuestionID(evalQuesMaster.getId());
                        mOption.setOptionType(evalQuesMaster.getOptionType());
                        mOption.setOptionAnswerId(mChoiceList);
                        mOption.setImprovementAnswer("");
                        for (HashMap.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                            int questionId = entry.getKey();
                            String answerReview = entry.getValue();
                            if (questionId == evalQuesMaster.getId()) {
                                mOption.setSubjectiveAnswer(answerReview);
                            }
                        }
                    }
                } else {
                    // Questions that were never displayed are still listed with their id and type,
                    // plus any saved subjective text.
                    mOption.setReferenceQuestionID(evalQuesMaster.getId());
                    mOption.setOptionType(evalQuesMaster.getOptionType());
                    mOption.setOptionAnswerId(mChoiceList);

                    for (HashMap.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                        int questionId = entry.getKey();
                        String answerReview = entry.getValue();
                        if (questionId == evalQuesMaster.getId()) {
                            mOption.setSubjectiveAnswer(answerReview);
                        }
                    }
                }
                mModelSubmitOptionList.add(mOption);
            }
            modelSubmitEvaluation.setEvaluationOptionList(mModelSubmitOptionList);
            modelSubmitEvaluation.setBranchName(evalStore);
            modelSubmitEvaluation.setEvaluationType("partner");
            modelSubmitEvaluation.setAuditType("");
            // The full submission is serialised with Gson only for the log line.
            LogPrint.i(TAG, "Prepared data--> " + new GsonBuilder().create().toJson(modelSubmitEvaluation));
            submitEvaluation(modelSubmitEvaluation);
        } catch (Exception ex) {
            LogPrint.e(TAG, "Exception" + ex.toString());
            Toast.makeText(ActivityKitchenEvaluationQuestions.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the preview shown after submitting and opens the next screen. Any exception here is
     * swallowed, and the user stays on this screen.
     */
    private void preparePreviewData() {
        try {
            ModelEvaluationPreview modelEvaluationPreview = new ModelEvaluationPreview();
            List<ModelPreviewQnA> modelPreviewQnAList = new ArrayList<>();
            // The local total shadows the field. It is recomputed from the remaining questions, so
            // NA-skipped ones are already left out.
            int totalMarks = 0;

            for (int j = 0; j < evalQuesList.size(); j++) {
                if (evalQuesList.get(j).getMarks() > 0) {
                    totalMarks += evalQuesList.get(j).getMarks();
                }
            }

            // Multiplies before dividing: 8.0 marks out of 10 give 80.0, which uses the same star
            // bands as the submission.
            float percentage = marksObtained * 100 / totalMarks;
            LogPrint.i(TAG, "Percentage--> " + percentage);
            int mStarratingCount;
            modelEvaluationPreview.setTotalMarks(String.valueOf(totalMarks));
            modelEvaluationPreview.setPercentage(String.valueOf(percentage));
            modelEvaluationPreview.setMarksObtained(String.valueOf(marksObtained));
            modelEvaluationPreview.setEvalDate(evalDate);
            modelEvaluationPreview.setStoreName(evalStore);
            modelEvaluationPreview.setAuthName(autherName);
            modelEvaluationPreview.setAuditType(auditType);
            modelEvaluationPreview.setCountOfExtremeViolation(countofExtremeViolation);
            // The same bands as prepareEvalForSubmit; 73.0, for example, gives 3 stars.
            if (percentage >= 90.0) {
                mStarratingCount = 5;
                modelEvaluationPreview.setStarRating(mStarratingCount);
            } else if (percentage >= 80.0 && percentage <= 89.99) {
                mStarratingCount = 4;
                modelEvaluationPreview.setStarRating(mStarratingCount);

            } else if (percentage >= 70.0 && percentage <= 79.99) {
                mStarratingCount = 3;
                modelEvaluationPreview.setStarRating(mStarratingCount);
            } else if (percentage >= 60.0 && percentage <= 69.99) {
                mStarratingCount = 2;
                modelEvaluationPreview.setStarRating(mStarratingCount);
            } else if (percentage >= 50.0 && percentage <= 59.99) {
                mStarratingCount = 1;
                modelEvaluationPreview.setStarRating(mStarratingCount);
            } else if (percentage < 50.0) {
                mStarratingCount = 0;
                modelEvaluationPreview.setStarRating(mStarratingCount);
            }
            for (int i = 0; i < evalQuesList.size(); i++) {
                ModelEvalQuesMaster evalQuesMaster = evalQuesList.get(i);
                ModelPreviewQnA mPreviewQnA = new ModelPreviewQnA();
                mPreviewQnA.setQuestionText(evalQuesMaster.getQuestionText());
                mPreviewQnA.setQuestionType(evalQuesMaster.getOptionType());
                // Only questions that were displayed get an answer or review; others carry just
                // their text and type.
                if (questionWiseOptions.containsKey(evalQuesMaster.getId())) {
                    if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                        if (!evalQuesMaster.isQuestionSkipped()) {
                            List<ModelEvalOptions> mList = questionWiseOptions.get(evalQuesMaster.getId());
                            for (int j = 0; j < mList.size(); j++) {
                                ModelEvalOptions mOptions = mList.get(j);
                                if (mOptions.isSelected()) {
                                    // If several options are selected, the last selected one in
                                    // list order is the one shown.
                                    mPreviewQnA.setGivenAnswer(mOptions.getOptionText());
                                }
                            }
                            for (HashMap.Entry<Integer, String> entry : pointsToReviewMap.entrySet()) {
                                int questionId = entry.getKey();
                                String answerReview = entry.getValue();
                                if (questionId == evalQuesMaster.getId()) {
                                    mPreviewQnA.setAnswerReview(answerReview);
                                }
                            }
                        }
                    } else if (evalQuesMaster.getOptionType().equalsIgnoreCase("Subjective")) {
                        mPreviewQnA.setAnswerReview("");
                        for (HashMap.Entry<Integer, String> entry : subjectiveAnswersList.entrySet()) {
                            int questionId = entry.getKey();
                            String answerReview = entry.getValue();
                            if (questionId == evalQuesMaster.getId()) {
                                mPreviewQnA.setSubjectiveAnswer(answerReview);
                            }
                        }

                    }
                }
                modelPreviewQnAList.add(mPreviewQnA);
            }
            modelEvaluationPreview.setPreviewQnAList(modelPreviewQnAList);
            LogPrint.i(TAG, "Review Data--> " + new GsonBuilder().create().toJson(modelEvaluationPreview));
            // The preview travels as an extra, along with the audit-presence text and a flag that
            // marks it as coming from the kitchen audit.
            Intent intent1 = new Intent(ActivityKitchenEvaluationQuestions.this, ActivityPostEvalSubmit.class);
            intent1.putExtra("previewData", modelEvaluationPreview);
            intent1.putExtra("auditDoneInPresence", auditDoneInPresence);
            intent1.putExtra("isFromKitchenAudit",true);
            startActivity(intent1);
            // Finishing here means Back from the next screen does not return to the submitted
            // form.
            this.finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the current question's cached options to radio or check rows. Clicks change the shared
     * option objects in place and record the question as answered.
     */
    private class AdapterAdaptiveOptions extends BaseAdapter {
        List<ModelEvalQuesMaster> evalMasterQuesList;
        List<ModelEvalOptions> modelAdaptiveOptionsList;
        private LayoutInflater inflater;

        public AdapterAdaptiveOptions(List<ModelEvalQuesMaster> mEvalMasterList, int mQuestionID) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The rows come from the cache filled in populateFilteredQuestion, so the changes made
            // here are what submit and preview later read.
            modelAdaptiveOptionsList = questionWiseOptions.get(mQuestionID);
            evalMasterQuesList = mEvalMasterList;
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
        public Object getItem(int position) {
            return modelAdaptiveOptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            // Rows are reused through their tag, so views are looked up only when a row is first
            // inflated.
            Holder holder = new Holder();
            if (view == null) {
                view = inflater.inflate(R.layout.item_options, parent, false);
                holder.checkOption = (AppCompatCheckBox) view.findViewById(R.id.checkOption);
                holder.radioOption = (AppCompatRadioButton) view.findViewById(R.id.radioOption);
                holder.cardContainer = (CardView) view.findViewById(R.id.cardContainer);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();

            }


            // The option type is read from evalMasterQuesList at currentQuestionIndex, the same
            // question the click handler scores.
            final ModelEvalQuesMaster evalQuesMaster = evalMasterQuesList.get(currentQuestionIndex);

            final ModelEvalOptions evalOptions = modelAdaptiveOptionsList.get(i);

            if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                holder.checkOption.setVisibility(View.GONE);
                holder.radioOption.setVisibility(View.VISIBLE);
                holder.radioOption.setText(evalOptions.getOptionText());
            } else {
                holder.checkOption.setVisibility(View.VISIBLE);
                holder.radioOption.setVisibility(View.GONE);
                holder.checkOption.setText(evalOptions.getOptionText());
            }

            // Both widgets get the same state, so a reused row shows the right check whichever
            // widget is visible.
            if (evalOptions.isSelected()) {
                holder.checkOption.setChecked(true);
                holder.radioOption.setChecked(true);
            } else {
                holder.checkOption.setChecked(false);
                holder.radioOption.setChecked(false);
            }

            // Radio clicks are the only path that scores a question.
            holder.radioOption.setOnClickListener(view1 -> {

                ModelEvalOptions mEvalOptions = modelAdaptiveOptionsList.get(i);
                String section = evalMasterQuesList.get(currentQuestionIndex).getSection();

                if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    // Selects only the tapped option and clears the rest, so a SingleSelection
                    // question has one choice at most.
                    for (int j = 0; j < modelAdaptiveOptionsList.size(); j++) {
                        ModelEvalOptions modelAdaptiveOptions = modelAdaptiveOptionsList.get(j);

                        if (j == i) {
                            modelAdaptiveOptions.setSelected(true);
                        } else {
                            modelAdaptiveOptions.setSelected(false);
                        }
                        // Removing and re-adding the same object at j leaves the list unchanged;
                        // the selection change lives on the option object itself.
                        modelAdaptiveOptionsList.remove(j);
                        modelAdaptiveOptionsList.add(j, modelAdaptiveOptions);
                    }
                    LogPrint.i(TAG, "isSelected--> " + evalOptions.isAnswer());
                    // Scores by the question's global queIndex in processEvalMasterList, using
                    // whether the tapped option is the answer.
                    calculateOptionWiseMarks(evalMasterQuesList.get(currentQuestionIndex).getQueIndex(), processEvalMasterList, evalOptions.isAnswer());
                } else {
                    // Other question types toggle the tapped option on or off.
                    if (mEvalOptions.isSelected()) {
                        mEvalOptions.setSelected(false);
                    } else {
                        mEvalOptions.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(i);
                    modelAdaptiveOptionsList.add(i, mEvalOptions);
                }

                // Marks the question answered using the question-text tag, which only
                // SingleSelection questions set.
                int mQuestionID = (int) mQuestionText.getTag();
                noOfAnsweredQues.put(mQuestionID, true);
                // Redraws every row, so the old radio choice shows as cleared.
                notifyDataSetChanged();

            });

            // Check-box clicks change selection and count the question as answered. They do not
            // update marks.
            holder.checkOption.setOnClickListener(view12 -> {
                ModelEvalOptions mEvalOptions = modelAdaptiveOptionsList.get(i);
                if (evalQuesMaster.getOptionType().equalsIgnoreCase("SingleSelection")) {
                    for (int j = 0; j < modelAdaptiveOptionsList.size(); j++) {
                        ModelEvalOptions modelAdaptiveOptions = modelAdaptiveOptionsList.get(j);
                        if (j == i) {
                            modelAdaptiveOptions.setSelected(true);
                        } else {
                            modelAdaptiveOptions.setSelected(false);
                        }
                        modelAdaptiveOptionsList.remove(j);
                        modelAdaptiveOptionsList.add(j, modelAdaptiveOptions);
                    }
                } else {
                    if (mEvalOptions.isSelected()) {
                        mEvalOptions.setSelected(false);
                    } else {
                        mEvalOptions.setSelected(true);
                    }
                    modelAdaptiveOptionsList.remove(i);
                    modelAdaptiveOptionsList.add(i, mEvalOptions);
                }
                noOfAnsweredQues.put(evalQuesMaster.getId(), true);
                notifyDataSetChanged();
            });

            return view;
        }

        private class Holder {
            private AppCompatCheckBox checkOption;
            private AppCompatRadioButton radioOption;
            private CardView cardContainer;
        }
    }

    /**
     * A pager adapter whose page count equals the number of tabs, so the pager and tab indices
     * line up.
     */
    public class SectionsPagerAdapterNew extends FragmentPagerAdapter {

        /**
         * Fixed when the adapter is built.
         */
        int tabCount;
        private Context myContext;

        public SectionsPagerAdapterNew(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }
    }
}
