package com.zennenor.empoweredtls.view.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityRatingsAndReviews;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentCourseDetails extends Fragment {

    String access_token = "";
    APIInterface courseBaseAPIService;
    APIInterface userBaseAPIService;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    View rootView;
    CourseDetailsNewActivity courseDetailsActivity;
    @BindView(R.id.request)
    AppCompatButton request;
    @BindView(R.id.enroll)
    AppCompatButton enroll;
    CRUDOperationsCourse crudOperationsCourse;
    Bundle bundle;
    private String courseConfigValue = "";
    private AdapterSectionModulesExpandable adapterModules;
    private ProgressDialog pDialog;

    ModelCourseDetails modelCourseDetails;
    List<ModelSection> modelSectionList;
    // expandable list view
    @BindView(R.id.expandableModuleList)
    ExpandableListView mExpandableModuleList;

    boolean isExternalCompletion;

    @BindView(R.id.recycler_module_list)
    RecyclerView mRecyclerModuleList;

    @BindView(R.id.button_assessment)
    AppCompatImageView mButtonAssessment;

    @BindView(R.id.button_pre_assessment)
    AppCompatImageView mButtonPreAssessment;
    @BindView(R.id.button_certificate)
    AppCompatImageView mButtonCertificate;

    @BindView(R.id.button_feedback)
    AppCompatImageView mButtonFeedback;
    @BindView(R.id.button_ojt)
    AppCompatImageView mButtonOjt;
    @BindView(R.id.discussion_forum)
    AppCompatImageView mDiscussionForum;

    @BindView(R.id.button_ai)
    AppCompatImageView mButtonAI;
    @BindView(R.id.additional_resources)
    AppCompatImageView additional_resources;
    @BindView(R.id.button_assignment)
    AppCompatImageView mButtonAssignment;
    @BindView(R.id.button_manager_evaluation)
    AppCompatImageView mButtonmanagereval;
    @BindView(R.id.text_expiry)
    AppCompatTextView textExpiry;
    @BindView(R.id.text_review)
    AppCompatTextView textReview;
    @BindView(R.id.course_description)
    AppCompatTextView titleCourseDescription;
    CourseDescriptionDialog descriptionDialog;

    private boolean isCourseExpired = false;

    private List<ModelCourseModules> tempCourseModulesList = new ArrayList<>();
    boolean dev_plan = false;
    Animation slide_down, slide_up;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        ButterKnife.c(this, rootView);
        // The cast means this fragment can only be hosted by CourseDetailsNewActivity; any other
        // host throws ClassCastException here, before anything else is set up.
        courseDetailsActivity = ((CourseDetailsNewActivity) getActivity());

        // Registered as not exported, these receivers get only broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"), Context.RECEIVER_NOT_EXPORTED);
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            courseDetailsActivity.registerReceiver(myDataChangeReceiver, new IntentFilter("value_changed_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiver, new IntentFilter("download_file_refresh"));
            courseDetailsActivity.registerReceiver(myFileChangeReceiverOnline, new IntentFilter("download_file_refresh_online"));
        }
        crudOperationsCourse = new CRUDOperationsCourse(getContext());
        try {
            sharedpreferences = getActivity().getSharedPreferences("courseApplicabilityPreference", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

            // The header value is the token type, one space, then the token, e.g. "<type>
            // <token>".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();

            bundle = getArguments();
            if (bundle != null) {
                modelCourseDetails = bundle.getParcelable("courseDetails");
                dev_plan = bundle.getBoolean("dev_plan");
            }
        } catch (Exception e) {

        }
        // If several entries have this code, the last one wins. If none match, or the loop throws,
        // isExternalCompletion keeps its current value, which starts as false.
        try {
            if (SessionStore.modelApplicationConfiguraionList.size() > 0) {
                for (ModelApplicationConfiguraion tempSearchObj : SessionStore.modelApplicationConfiguraionList) {
                    if (tempSearchObj.getCode().equalsIgnoreCase("SMCBOEL")) {
                        if (tempSearchObj.getStorageStatus().equalsIgnoreCase("yes")) {
                            isExternalCompletion = true;
                        } else {
                            isExternalCompletion = false;
                        }
                    }
                }

            }
        } catch (Exception e) {

        }


        // This replaces any course passed in the arguments bundle, so the activity's copy always
        // wins. Only dev_plan is still taken from the bundle.
        modelCourseDetails = courseDetailsActivity.modelCourseDetails;

        courseConfigValue = courseDetailsActivity.courseConfigType;

        try {

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The progress bar is shown before the enrol call starts. enrollForCourse is
                    // passed the course details taken from the activity.
                    mProgressBar.setVisibility(View.VISIBLE);

                    enrollForCourse(modelCourseDetails);

                }
            });

            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    requestForCourse(modelCourseDetails);

                }
            });

            // This is a provisional value. The date window below can override it.
            isCourseExpired = modelCourseDetails.isCourseExpired();

            checkForIsCourseApplicable(modelCourseDetails);


            try {
                if (!modelCourseDetails.getExpiryMessage().isEmpty()) {
                    if (modelCourseDetails.isCourseExpired()) {
                        textExpiry.setTextColor(getContext().getResources().getColor(R.color.colorAssessmentResultFail));
                    } else {
                        textExpiry.setTextColor(getContext().getResources().getColor(R.color.colorAssessmentResultPass));
                    }
                    textExpiry.setText(modelCourseDetails.getExpiryMessage());
                }
            } catch (Exception e) {

            }
            // The date window is checked only when both dates are non-null and non-empty.
            // Otherwise the course's own expiry flag is used unchanged.
            if (modelCourseDetails.getStartDate() != null && !modelCourseDetails.getStartDate().equals("") && modelCourseDetails.getEndDate() != null && !modelCourseDetails.getEndDate().equals("")) {

                // The pattern expects a 12-hour clock with an AM/PM marker. A string in any other
                // shape throws, and isCourseExpired keeps the value it was given earlier.
                DateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
                try {
                    String String_StartDate = modelCourseDetails.getStartDate();
                    String String_EndDate = modelCourseDetails.getEndDate();

                    Date date1 = df.parse(String_StartDate);
                    Date date2 = df.parse(String_EndDate);

                    long StartDate = date1.getTime();
                    long EndDate = date2.getTime();

                    long CurrentDate = Calendar.getInstance().getTime().getTime(); // Current Date

                    // Both ends are inclusive, so a course is still active at the exact end
                    // instant. The model is updated as well as the field, so later readers of
                    // modelCourseDetails see the same result.
                    if ((CurrentDate >= StartDate) && (CurrentDate <= EndDate)) {
                        //Schedule is inside start date and enddate range
                        isCourseExpired = false;
                        modelCourseDetails.setCourseExpired(false);
                    } else {
                        isCourseExpired = true;
                        modelCourseDetails.setCourseExpired(true);
                    }

                } catch (Exception e) {

                }

            } else {
                isCourseExpired = modelCourseDetails.isCourseExpired();
            }


            // This must run after the expiry check above, so the buttons reflect the final expired
            // state.
            setButtons(modelCourseDetails);
            setCourseDetails(modelCourseDetails);
            getAssessmentConfigurations(modelCourseDetails.getCourseId());


            modelSectionList = modelCourseDetails.getSections();

            if (modelSectionList != null && modelSectionList.size() > 0) {

                try {
                    // This collects the first module of each section. A section with an empty
                    // module list throws, which ends the collection there, but the adapter below
                    // is still built.
                    for (int i = 0; i < modelSectionList.size(); i++) {
                        ModelCourseModules temp = (ModelCourseModules) modelSectionList.get(i).getModulesList().get(0);
                        tempCourseModulesList.add(temp);
                    }
                } catch (Exception e) {

                }

                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            } else {
                // When there are no sections, the flat module list is wrapped in one section
                // titled "Modules", so the adapter always has at least one group.
                ModelSection modelSection = new ModelSection(1,
                        "Modules", "", 1, modelCourseDetails.getModulesList());

                if (modelSectionList == null) {
                    modelSectionList = new ArrayList<>();
                }

                modelSectionList.add(modelSection);

                adapterModules = new AdapterSectionModulesExpandable(courseDetailsActivity, modelCourseDetails, modelSectionList);
            }

            // The layout manager goes to the RecyclerView, while the module adapter is attached to
            // the ExpandableListView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(courseDetailsActivity, LinearLayoutManager.VERTICAL, false);
            mRecyclerModuleList.setLayoutManager(linearLayoutManager);
            mExpandableModuleList.setAdapter(adapterModules);

            mProgressBar.setVisibility(View.GONE);
            mExpandableModuleList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                    // Returning false leaves the default expand and collapse behaviour in place.
                    return false;
                }
            });


            mExpandableModuleList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {


                }
            });

        } catch (Exception e) {
            // Any failure during setup shows one generic message. The listeners wired after this
            // block are still attached.
            Toast.makeText(courseDetailsActivity, courseDetailsActivity.getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }

        slide_down = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_out_anim);

        slide_up = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_up_anim);

        textReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getActivity(), ActivityRatingsAndReviews.class);
                    intent.putExtra("courseId", modelCourseDetails.getCourseId());
                    intent.putExtra("courseStatus", modelCourseDetails.getStatus());
                    intent.putExtra("courseTitle", modelCourseDetails.getCourseTitle());
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });

        titleCourseDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens only when the description is non-null and non-empty, so tapping
                // the title otherwise does nothing.
                if (modelCourseDetails.getDescription() != null && !modelCourseDetails.getDescription().isEmpty() && !modelCourseDetails.getDescription().equalsIgnoreCase("")) {

                    descriptionDialog = new CourseDescriptionDialog(getActivity(), modelCourseDetails.getDescription());
                    descriptionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    descriptionDialog.getWindow().setBackgroundDrawable(new
                            ColorDrawable(Color.TRANSPARENT));
                    descriptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            descriptionDialog.dismiss();
                        }
                    });
                    descriptionDialog.show();
                }
            }
        });
        mButtonAssessment.setOnClickListener(v -> _lambda$onCreateView$0(v));
        mButtonPreAssessment.setOnClickListener(v -> _lambda$onCreateView$1(v));
        mButtonCertificate.setOnClickListener(v -> _lambda$onCreateView$2(v));
        mButtonFeedback.setOnClickListener(v -> _lambda$onCreateView$3(v));
        mButtonOjt.setOnClickListener(v -> _lambda$onCreateView$4(v));
        mDiscussionForum.setOnClickListener(v -> _lambda$onCreateView$5(v));
        mButtonAI.setOnClickListener(v -> _lambda$onCreateView$6(v));
        additional_resources.setOnClickListener(v -> _lambda$onCreateView$7(v));
        mButtonmanagereval.setOnClickListener(v -> _lambda$onCreateView$8(v));
        mButtonAssignment.setOnClickListener(v -> _lambda$onCreateView$9(v));


        return rootView;
    }

    /**
     * Errors are swallowed because unregistering a receiver that was never registered throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myDataChangeReceiver);
            courseDetailsActivity.unregisterReceiver(myFileChangeReceiverOnline);
        } catch (Exception e) {

        }
    }


    /**
     * On the online download-refresh broadcast, this launches the module held in
     * modelCourseModulesNew at positionNew. Failures are ignored.
     */
    private final BroadcastReceiver myFileChangeReceiverOnline = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                launchModule(modelCourseModulesNew, positionNew);
            } catch (Exception e) {
            }
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Only the first grant result is checked. If it is denied or empty, nothing happens
            // and no dialog is shown.
            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pDialog = new ProgressDialog(getContext());
                    pDialog.setMessage(getString(R.string.creatingPdf));
                    pDialog.setCancelable(false);
                    pDialog.show();
                    getCertificateInPDF(modelCourseDetails.getCourseId());
                }
            }
        }
    }


    /**
     * The progress shown is driven by time only: doInBackground sleeps through 101 steps of 100
     * ms, about 10.1 seconds, and does no other work.
     */
    private class CreatePdfTask extends AsyncTask<Void, Integer, Void> {
        File myCertificate;
        String storeFileName;

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Values run from 0 to 100 inclusive, matching setMax(100) in onPreExecute.
            pDialog.setProgress(values[0]);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i <= 100; i++) {
                publishProgress(i);
                // An interrupt is ignored and the loop carries on, so the task always runs to 100.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This closes the horizontal progress dialog created in onPreExecute before the result
            // dialog is shown.
            pDialog.dismiss();
            androidx.appcompat.app.c_2.a_2 builder = new androidx.appcompat.app.c_2.a_2(getContext());
            builder.h(getString(R.string.certificate_download_location) + storeFileName);
            builder.d(false);
            builder.j(getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.n(R.string.open, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    // Opens the file given to the constructor, not a file looked up again here.
                    OpenResourse(myCertificate);
                }
            });
            builder.t();

        }

        /**
         * storeFileName is shown as-is after the download-location text, and myCertificate is the
         * file opened by the open action.
         */
        public CreatePdfTask(File myCertificate, String storeFileName) {
            this.myCertificate = myCertificate;
            this.storeFileName = storeFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // An earlier dialog, such as the one shown after the permission grant, is closed first
            // so it is not left on screen behind the new one.
            if (pDialog != null) pDialog.dismiss();
            pDialog = new ProgressDialog(getContext());
            pDialog.setMessage(getString(R.string.download_progress));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setMax(100);
            pDialog.setProgress(0);
            pDialog.show();
        }
    }
}
