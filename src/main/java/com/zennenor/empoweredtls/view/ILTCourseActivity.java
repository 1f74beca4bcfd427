/*
 * Shows the schedules the server returns for one course module and lets the user request a
 * schedule or report availability for it. onCreate reads the course and module IDs from the
 * launching intent, builds the authorization header and, when online, calls getScheduleDetails,
 * which stores the response in modelITLSchedule and hands it to setView. Each user choice (dialog
 * confirmation, row radio, submit button, request button) builds a ModelPostAvailability and goes
 * through postAvailability. On HTTP 200 that call runs getScheduleDetails again, so the screen
 * reloads from the server. courseBaseAPIService and access_token are set in onCreate and must
 * exist before any of these calls run.
 */
package com.zennenor.empoweredtls.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSchedules;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.MOdelErrorBody;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelILTSchedule;
import com.zennenor.empoweredtls.model.ModelPostAvailability;
import com.zennenor.empoweredtls.model.ModelRequestScheduleDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.NonScrollListView;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ILTCourseActivity extends ActivityBase {

    /**
     * Filled from the intent extras in onCreate. Each becomes the text "0" when its extra is
     * absent and is shown as-is in the title and description views.
     */
    String moduleTitleText, moduleDescriptionText;
    /**
     * Sent with every schedule fetch and every availability post. Each is 0 when the intent lacks
     * the extra.
     */
    int moduleID, courseID;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textschedule)
    AppCompatTextView textschedule;
    @BindView(R.id.moduleTitle)
    AppCompatTextView mModuleTitle;
    @BindView(R.id.checked_circle)
    AppCompatImageView imgRightTick;
    @BindView(R.id.moduleDescription)
    AppCompatTextView mModuleDescription;
    @BindView(R.id.progressSchedules)
    ProgressBar mProgressSchedules;
    @BindView(R.id.listSchedules)
    NonScrollListView mListSchedules;
    @BindView(R.id.cardApproved)
    CardView mCardApproved;
    @BindView(R.id.academy)
    AppCompatTextView mAcademy;
    @BindView(R.id.scheduleCode)
    AppCompatTextView mScheduleCode;
    @BindView(R.id.scheduleTime)
    AppCompatTextView mScheduleTime;
    @BindView(R.id.scheduleDate)
    AppCompatTextView mScheduleDate;
    @BindView(R.id.venueDetails)
    AppCompatTextView mVenueDetails;
    @BindView(R.id.availabilityGroup)
    RadioGroup mAvailabilityGroup;
    @BindView(R.id.radioAvailable)
    AppCompatRadioButton mRadioAvailable;
    @BindView(R.id.radioNotAvailable)
    AppCompatRadioButton mRadioNotAvailable;
    @BindView(R.id.buttonSubmit)
    AppCompatButton mButtonSubmit;
    @BindView(R.id.buttonRequest)
    public AppCompatButton mButtonRequest;
    @BindView(R.id.availabilityConfirmationLayout)
    LinearLayout mAvailabilityConfirmationLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.availabilityConfirmation)
    AppCompatTextView mAvailabilityConfirmation;
    @BindView(R.id.imageCourse)
    public AppCompatImageView mCourseImage;
    /**
     * Request state read by the request button, which posts only when isRejected and isRequested
     * are false and selectedID is non-zero. A selectedID of 0 means no schedule is chosen.
     */
    public int waitingID, rejectedID, requestedID;
    public int selectedID = 0;
    public boolean isRequested = false;
    public boolean isRejected = false;
    public boolean isWaiting = false;
    /**
     * Created in onCreate. Every network call in this class goes through it, so none may run
     * before onCreate has set it.
     */
    private APIInterface courseBaseAPIService;
    /**
     * Authorization header value: the token type and access token joined by one space. For
     * example, type "Bearer" and token "abc" give "Bearer abc".
     */
    private String access_token;
    /**
     * Last 200 response that had a body; null until one arrives. The submit button reads the
     * registered schedule from here.
     */
    private ModelILTSchedule modelITLSchedule;
    /**
     * Replaced by a fresh adapter on each setView call.
     */
    private AdapterSchedules adapterSchedules;

    /**
     * Asks the user to confirm a request for the tapped schedule row. Yes posts status "Requested"
     * with that row's id and an empty reason; No only reloads the schedules from the server. Both
     * buttons cancel the dialog before starting their network call.
     */
    private void ShowRequestDialog(final ModelRequestScheduleDetails modelRequestScheduleDetails) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View mView1 = getLayoutInflater().inflate(R.layout.alert_request_response, null);
        // Transparent background, so only what the inflated layout itself draws is visible.
        mView1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setView(mView1);

        // Created before the listeners are attached so that both can capture and cancel this
        // instance.
        final AlertDialog alertDialog = alert.create();

        AppCompatButton btn_yes = (AppCompatButton) mView1.findViewById(R.id.btn_yes);
        AppCompatButton btn_no = (AppCompatButton) mView1.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                ModelPostAvailability postAvailability = new ModelPostAvailability();
                postAvailability.setCourseID(courseID);
                postAvailability.setModuleID(moduleID);
                postAvailability.setScheduleID(modelRequestScheduleDetails.getId());
                postAvailability.setTrainingRequesStatus("Requested");
                postAvailability.setReason("");
                postAvailability(postAvailability);
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                getScheduleDetails();
            }
        });
        alertDialog.show();
    }

    /**
     * Fetches the schedules for moduleID and courseID and routes the result to the views. Three
     * organisation names, compared ignoring case, use the getScheduleDetails endpoint; all others
     * use getIltRequestResponseNEW. Both endpoints return ModelILTSchedule, and the progress bar
     * is hidden on every outcome.
     */
    private void getScheduleDetails() {

        Call<ModelILTSchedule> call = null;

        // SessionStore.ORG_NAME must be non-null here, because equalsIgnoreCase is called on it.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
            call = courseBaseAPIService.getScheduleDetails(access_token, moduleID, courseID);
        } else {
            call = courseBaseAPIService.getIltRequestResponseNEW(access_token, moduleID, courseID);
        }
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                mProgressSchedules.setVisibility(View.GONE);
                // Only a 200 with a body replaces modelITLSchedule. isRegisteredSchedule is true
                // when the response carries a registered schedule.
                if ((response.code() == 200) && (response.body() != null)) {
                    modelITLSchedule = response.body();
                    boolean isRegisteredSchedule = (modelITLSchedule.getRequestScheduleDetailsForRegistered() != null);
                    setView(isRegisteredSchedule);
                } else if (response.code() == 204) {
                    mAvailabilityConfirmationLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.GONE);
                    textschedule.setText(getResources().getString(R.string.schedule_not_available_text));
                    textschedule.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                // A transport failure (no HTTP response at all) hides the spinner and shows the
                // generic load-failure toast.
                mProgressSchedules.setVisibility(View.GONE);
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts one availability or request record. A 200 triggers getScheduleDetails so the list
     * shows the server's new state. A 400 error body is parsed as MOdelErrorBody and its
     * description is toasted. Any other code shows the generic load-failure text.
     */
    private void postAvailability(final ModelPostAvailability postAvailability) {
        Call<ResponseBody> call = courseBaseAPIService.postAvailability(access_token, postAvailability);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    getScheduleDetails();
                } else if (response.code() == 400) {
                    ResponseBody responseBody = response.errorBody();
                    // Gson reads the error stream directly. An empty body parses to null, and the
                    // callback then ends without showing any message.
                    MOdelErrorBody modelError = new Gson().fromJson(responseBody.charStream(), MOdelErrorBody.class);
                    if (modelError == null)
                        return;
                    Toast.makeText(ILTCourseActivity.this, modelError.getDescription(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ILTCourseActivity.this, R.string.loadFailed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same handling as a failed schedule fetch: hide the spinner and show the generic
                // failure toast.
                mProgressSchedules.setVisibility(View.GONE);
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new adapter from getRequestScheduleDetailsList on every load, hides the approved
     * card and shows the list. A row tap goes through the confirmation dialog. A radio tap posts
     * the row's availability choice at once, with no confirmation.
     */
    private void setView(boolean isRegisteredSchedule) {
        // Any exception thrown while building or attaching the adapter is caught and dropped, so
        // the screen keeps whatever it showed before.
        try {
            List<ModelRequestScheduleDetails> requestScheduleDetailsList = modelITLSchedule.getRequestScheduleDetailsList();
            adapterSchedules = new AdapterSchedules(this, requestScheduleDetailsList);
            mListSchedules.setAdapter(adapterSchedules);
            mCardApproved.setVisibility(View.GONE);
            mListSchedules.setVisibility(View.VISIBLE);
            adapterSchedules.setMyClickListener(new AdapterSchedules.MyItemClickListener() {
                @Override
                public void onMyItemClick(ModelRequestScheduleDetails modelRequestScheduleDetails) {
                    ShowRequestDialog(modelRequestScheduleDetails);
                }

                @Override
                public void onMyRadioItemClick(String trainingRequestStatus, ModelRequestScheduleDetails modelRequestScheduleDetails) {
                    ModelPostAvailability postAvailability = new ModelPostAvailability();
                    postAvailability.setCourseID(courseID);
                    postAvailability.setModuleID(moduleID);
                    postAvailability.setScheduleID(modelRequestScheduleDetails.getId());
                    postAvailability.setTrainingRequesStatus(trainingRequestStatus);
                    postAvailability.setReason("");
                    postAvailability(postAvailability);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Binds the views, sets up the toolbar and reads the intent. It then either loads the
     * schedules or, when offline, shows a dialog whose OK button closes the activity. The two
     * button listeners are registered in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilt_course);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // When the global switch is on, FLAG_SECURE keeps this window out of screenshots and
        // screen recordings.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; the try block drops any exception raised while
        // configuring it.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // getExtras() is called without a null check, so the activity must be started with at
        // least one extra.
        if (getIntent().getExtras().containsKey("ModuleTitle"))
            moduleTitleText = getIntent().getStringExtra("ModuleTitle");
        else moduleTitleText = "0";
        if (getIntent().getExtras().containsKey("ModuleDescription"))
            moduleDescriptionText = getIntent().getStringExtra("ModuleDescription");
        else moduleDescriptionText = "0";

        // getIntExtra already defaults to 0, so a missing ID and an ID of 0 look the same to every
        // later call.
        if (getIntent().getExtras().containsKey("CourseID")) {
            courseID = getIntent().getIntExtra("CourseID", 0);

        } else courseID = 0;
        if (getIntent().getExtras().containsKey("ModuleID")) {
            moduleID = getIntent().getIntExtra("ModuleID", 0);

        } else moduleID = 0;
        mModuleTitle.setText(moduleTitleText);

        mModuleDescription.setText(moduleDescriptionText);

        // Connectivity is checked only once, at creation. The submit and request buttons check it
        // again on every tap.
        if (Connectivity.isConnected(ILTCourseActivity.this)) {
            getScheduleDetails();
        } else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog;
            customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, modelAlertDialog);
            // Window size and transparent background are set before show, so the dialog wraps its
            // content without the default frame.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            customAlertDialog.show();
        }

        //Submits the availability for the registered schedule
        mButtonSubmit.setOnClickListener(view -> {
            // One of the two radios must be checked. A checked Available radio maps to status
            // "Availability"; otherwise the status is "Unavailability".
            if ((mRadioAvailable.isChecked() || mRadioNotAvailable.isChecked())) {
                if (Connectivity.isConnected(ILTCourseActivity.this)) {

                    ModelPostAvailability postAvailability = new ModelPostAvailability();
                    postAvailability.setCourseID(courseID);
                    postAvailability.setModuleID(moduleID);
                    // Reads the registered schedule from the last stored response, so a response
                    // containing one must already have been loaded.
                    postAvailability.setScheduleID(modelITLSchedule.getRequestScheduleDetailsForRegistered().getId());
                    postAvailability.setTrainingRequesStatus(mRadioAvailable.isChecked() ? "Availability" : "Unavailability");
                    postAvailability.setReason("");
                    postAvailability(postAvailability);
                } else {
                    final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);
                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog customAlertDialog;
                    customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, modelAlertDialog);
                    customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customAlertDialog.setCancelable(true);
                    customAlertDialog.setCanceledOnTouchOutside(true);
                    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            customAlertDialog.dismiss();
                            ILTCourseActivity.this.finish();
                        }
                    });

                    customAlertDialog.show();
                }
            } else {
                Toast.makeText(ILTCourseActivity.this, getResources().getString(R.string.selectOneOption), Toast.LENGTH_SHORT).show();
            }
        });
        //To request the Schedules
        mButtonRequest.setOnClickListener(view -> {
            // The tap does nothing, with no message, once a request was made or rejected, or while
            // selectedID is 0.
            if (!isRejected && !isRequested) {
                //Request only when a schedule is selected
                if (selectedID != 0) {
                    // An offline tap shows the no-connection dialog, whose OK finishes the whole
                    // activity rather than only closing the dialog.
                    if (Connectivity.isConnected(ILTCourseActivity.this)) {

                        ModelPostAvailability postAvailability = new ModelPostAvailability();
                        postAvailability.setCourseID(courseID);
                        postAvailability.setModuleID(moduleID);
                        postAvailability.setScheduleID(selectedID);
                        postAvailability.setTrainingRequesStatus("Requested");
                        postAvailability.setReason("");
                        postAvailability(postAvailability);
                    } else {
                        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog customAlertDialog;
                        customAlertDialog = new CustomAlertDialog(ILTCourseActivity.this, modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setCancelable(true);
                        customAlertDialog.setCanceledOnTouchOutside(true);
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                                ILTCourseActivity.this.finish();
                            }
                        });

                        customAlertDialog.show();
                    }
                }
            }
        });
    }

}
