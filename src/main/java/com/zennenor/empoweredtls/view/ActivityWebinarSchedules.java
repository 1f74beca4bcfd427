/*
 * Shows one scheduled module session for a course and lets the learner ask for a place or report
 * whether they can attend. onCreate reads the module model and course id from the intent, fills
 * the schedule header and meeting list, and then starts a status load. Each status load also fires
 * a parallel request that stores the overall status in overallstatus and sets the course image.
 * The status reply decides which of three areas is visible: the request button, the read-only
 * label in availableLayout, or the availability form in submitavailableLayout. Sending an
 * enrollment request or an availability answer posts to the API and then reloads the status, so
 * the screen follows the server; all calls use Retrofit enqueue and share the progressDialog,
 * modelCourseRequested and status fields.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterWebinarSchedules;
import com.zennenor.empoweredtls.model.EnrollmentRequestResponseModel;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelCourseRequested;
import com.zennenor.empoweredtls.model.ModelEnrollmentRequest;
import com.zennenor.empoweredtls.model.ModelILTSchedule;
import com.zennenor.empoweredtls.model.ModelPostRequest;
import com.zennenor.empoweredtls.model.ModelRequestScheduleDetails;
import com.zennenor.empoweredtls.model.ModelRequestScheduleDetailsForRegistered;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityWebinarSchedules extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textTitle)
    AppCompatTextView txtToolbarTitle;
    @BindView(R.id.scheduleCodeText)
    AppCompatTextView scheduleCode;
    @BindView(R.id.scheduleDate)
    AppCompatTextView scheduleDate;
    @BindView(R.id.scheduleTime)
    AppCompatTextView scheduleTime;
    @BindView(R.id.venueDetails)
    AppCompatTextView venue;
    @BindView(R.id.recycler_webinar_schedules)
    RecyclerView recyclerWebinarSchedules;
    @BindView(R.id.requestschedule)
    AppCompatImageView requestschedule;
    @BindView(R.id.cardApproved)
    public
    CardView cardApproved;
    @BindView(R.id.availableLayout)
    LinearLayout availableLayout;
    @BindView(R.id.submitavailableLayout)
    LinearLayout submitavailableLayout;
    @BindView(R.id.confirmAvailableLayout)
    LinearLayout confirmAvailableLayout;
    @BindView(R.id.submit)
    AppCompatButton submit;
    @BindView(R.id.textschedule)
    public
    AppCompatTextView textschedule;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.availableStatus)
    AppCompatTextView availableStatus;
    @BindView(R.id.imageCourse)
    public
    AppCompatImageView mCourseImage;
    AdapterWebinarSchedules adapterWebinarSchedules;
    /**
     * Retrofit service built in onCreate; every request in this activity goes through it.
     */
    APIInterface courseBaseAPIService;
    /**
     * Authorization value passed to every call, built in onCreate as token type, a space, then the
     * access token.
     */
    String access_token;
    /**
     * One shared dialog field; each loading request replaces it, and every callback dismisses
     * whatever dialog the field holds when that callback runs.
     */
    ProgressDialog progressDialog;
    /**
     * Module model taken from the intent; it supplies the module id, schedule id and code, dates,
     * venue, logo path and meeting lists used throughout.
     */
    ModelCourseModules modelCourseDetails;
    /**
     * Course id from the intent extra "courseId"; it is 0 when the extra is absent.
     */
    int CourseId;
    /**
     * First entry of the schedule list from the latest getIltRequestResponse reply.
     */
    ModelRequestScheduleDetails apiRequestScheduleDetail;

    /**
     * Single registered-schedule detail, written both by getIltRequestResponseNEW and by the
     * event-logo callback.
     */
    ModelRequestScheduleDetailsForRegistered apiRequestScheduleDetailNEW;
    /**
     * Requester details; null until getCourseRequested gets a 200 reply with a body, and the
     * dialog's Yes button refuses to post while it is null.
     */
    ModelCourseRequested modelCourseRequested;

    RadioButton radioButton;
    /**
     * overallstatus stays "" until the event-logo reply sets it, so completed wording is only
     * chosen after that; availibility_status stays "" until a radio button is checked, and submit
     * rejects "".
     */
    String overallstatus = "", availibility_status = "";

    /**
     * Builds a Yes/No confirmation from the alert_request_response layout; Yes posts an enrollment
     * request and No only reloads the status, and either choice closes the dialog.
     */
    private void ShowRequestDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.alert_request_response, null);
        mView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBuilder.setView(mView);
        AlertDialog alertDialog = mBuilder.create();

        AppCompatButton btn_yes = mView.findViewById(R.id.btn_yes);
        AppCompatButton btn_no = mView.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modelCourseRequested is filled asynchronously by getCourseRequested, which
                // starts just before this dialog opens; if Yes is tapped before that reply lands,
                // a toast asks for a retry and the dialog stays open.
                if (modelCourseRequested == null) {
                    Toast.makeText(ActivityWebinarSchedules.this, "Please wait and try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // The form is hidden and the dialog closed before posting; the status reload that
                // follows the post decides what becomes visible again.
                submitavailableLayout.setVisibility(View.GONE);
                alertDialog.cancel();
                // The request carries an empty comment, the course id, module id, schedule id and
                // code from modelCourseDetails, and the requester fields from
                // modelCourseRequested.
                ModelEnrollmentRequest postEnrollmentRequest = new ModelEnrollmentRequest();
                postEnrollmentRequest.setComment("");
                postEnrollmentRequest.setCourseID(CourseId);
                postEnrollmentRequest.setModuleID(modelCourseDetails.getModuleId());
                postEnrollmentRequest.setScheduleID(modelCourseDetails.getScheduleID());
                postEnrollmentRequest.setScheduleCode(modelCourseDetails.getScheduleCode());
                postEnrollmentRequest.setRequestedFrom(modelCourseRequested.getRequestedFrom());
                postEnrollmentRequest.setRequestedFromLevel(modelCourseRequested.getRequestedFromLevel());
                postEnrollmentRequest(postEnrollmentRequest);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No posts nothing; it reloads the status through the registered-detail endpoint
                // so the screen matches the server.
                alertDialog.cancel();
                getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
            }
        });
        alertDialog.show();
    }

    /**
     * Fetches requester details for the course behind a spinner and keeps them in
     * modelCourseRequested for the Yes button.
     */
    private void getCourseRequested(final int CourseId) {
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ModelCourseRequested> call = courseBaseAPIService.getCourseRequested(access_token, CourseId);
        call.enqueue(new Callback<ModelCourseRequested>() {
            @Override
            public void onResponse(Call<ModelCourseRequested> call, Response<ModelCourseRequested> response) {
                try {
                    progressDialog.dismiss();
                    // Only a 200 reply with a body replaces the stored value; other codes and
                    // failures keep the previous value, null on first use.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            modelCourseRequested = response.body();
                        }
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelCourseRequested> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Status load through the schedule-list endpoint; the parallel event-logo request is started
     * first so overallstatus can arrive, then a spinner is shown until this reply.
     */
    private void getIltRequestResponse(int ModuleId, int CourseId) {
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), this.CourseId);
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponse(access_token, ModuleId, CourseId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ModelILTSchedule modelILTScheduleRequest = response.body();
                            // Only element 0 of the list is used; an empty list hides the request
                            // button and approved card and shows textschedule, the same as a
                            // non-200 code or a null body.
                            if (modelILTScheduleRequest.getRequestScheduleDetailsList().size() > 0) {
                                apiRequestScheduleDetail = modelILTScheduleRequest.getRequestScheduleDetailsList().get(0);
                                String Status = apiRequestScheduleDetail.getTrainingRequesStatus();
                                // A non-empty status switches to the label view and makes the
                                // request button INVISIBLE, which keeps its space; an empty status
                                // leaves every view as it was in this method.
                                if (!Status.isEmpty() && !Status.matches("")) {
                                    availableLayout.setVisibility(View.VISIBLE);
                                    submitavailableLayout.setVisibility(View.GONE);
                                    requestschedule.setVisibility(View.INVISIBLE);
                                    // The completed wording depends on overallstatus from the
                                    // parallel event-logo reply; equalsIgnoreCase accepts
                                    // "completed" or "COMPLETED" too, and if that reply lands
                                    // later its callback rewrites the label instead.
                                    if (!overallstatus.isEmpty() && !overallstatus.matches("") && overallstatus.equalsIgnoreCase("Completed")) {
                                        // matches with a plain word acts as an exact,
                                        // case-sensitive whole-string compare: "Requested"
                                        // matches, but "requested" or "Requested " does not, and
                                        // then no branch changes the label.
                                        if (Status.matches("Requested")) {
                                            requestschedule.setVisibility(View.GONE);
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Availability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Unavailability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Registered")) {
                                            // Registered: show the availability form instead of the status
                                            submitavailableLayout.setVisibility(View.VISIBLE);
                                            availableLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Without a completed overall status each state gets its
                                        // own label and colour, e.g. "Availability" shows a green
                                        // "Available"; only Requested removes the request button
                                        // fully with GONE.
                                        if (Status.matches("Requested")) {
                                            requestschedule.setVisibility(View.GONE);
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                                            availableStatus.setText("Requested");
                                        } else if (Status.matches("Availability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                            availableStatus.setText("Available");
                                        } else if (Status.matches("Unavailability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                            availableStatus.setText("Unavailable");
                                        } else if (Status.matches("Registered")) {
                                            // Registered: show the availability form instead of the status
                                            submitavailableLayout.setVisibility(View.VISIBLE);
                                            availableLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                requestschedule.setVisibility(View.GONE);
                                cardApproved.setVisibility(View.GONE);
                                textschedule.setVisibility(View.VISIBLE);
                            }
                        } else {
                            requestschedule.setVisibility(View.GONE);
                            cardApproved.setVisibility(View.GONE);
                            textschedule.setVisibility(View.VISIBLE);
                        }
                    } else {
                        requestschedule.setVisibility(View.GONE);
                        cardApproved.setVisibility(View.GONE);
                        textschedule.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the reply, e.g. from a null status or
                    // list, just dismisses the spinner and leaves the views as they were.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Same status handling as getIltRequestResponse, but this endpoint returns one
     * registered-detail object instead of a list; it runs after No, after a 400 enrollment reply
     * and after an availability post.
     */
    private void getIltRequestResponseNEW(int ModuleId, int CourseId) {
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), this.CourseId);
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponseNEW(access_token, ModuleId, CourseId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ModelILTSchedule modelILTScheduleRequest = response.body();
                            // A null detail hides the approved card and shows textschedule; unlike
                            // the list variant it leaves the request button's visibility alone.
                            if (modelILTScheduleRequest.getRequestScheduleDetailsForRegistered() != null) {
                                apiRequestScheduleDetailNEW = modelILTScheduleRequest.getRequestScheduleDetailsForRegistered();
                                String Status = apiRequestScheduleDetailNEW.getTrainingRequesStatus();
                                if (!Status.isEmpty() && !Status.matches("")) {
                                    availableLayout.setVisibility(View.VISIBLE);
                                    submitavailableLayout.setVisibility(View.GONE);
                                    requestschedule.setVisibility(View.INVISIBLE);
                                    if (!overallstatus.isEmpty() && !overallstatus.matches("") && overallstatus.equalsIgnoreCase("Completed")) {
                                        if (Status.matches("Requested")) {
                                            requestschedule.setVisibility(View.GONE);
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Availability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Unavailability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                            availableStatus.setText("You have already completed this schedule.");
                                        } else if (Status.matches("Registered")) {
                                            // Registered: show the availability form instead of the status
                                            submitavailableLayout.setVisibility(View.VISIBLE);
                                            availableLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (Status.matches("Requested")) {
                                            requestschedule.setVisibility(View.GONE);
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                                            availableStatus.setText("Requested");
                                        } else if (Status.matches("Availability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                            availableStatus.setText("Available");
                                        } else if (Status.matches("Unavailability")) {
                                            availableStatus.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                                            availableStatus.setText("Unavailable");
                                        } else if (Status.matches("Registered")) {
                                            // Registered: show the availability form instead of the status
                                            submitavailableLayout.setVisibility(View.VISIBLE);
                                            availableLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // An empty status here, unlike the list variant, shows the
                                    // request button and the availability form and hides the
                                    // label, so the learner can ask again or answer.
                                    requestschedule.setVisibility(View.VISIBLE);
                                    submitavailableLayout.setVisibility(View.VISIBLE);
                                    availableLayout.setVisibility(View.GONE);
                                }
                            } else {
                                cardApproved.setVisibility(View.GONE);
                                textschedule.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cardApproved.setVisibility(View.GONE);
                            textschedule.setVisibility(View.VISIBLE);
                        }
                    } else {
                        cardApproved.setVisibility(View.GONE);
                        textschedule.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Background load with no spinner that records the overall status and sets the course image;
     * it calls the same endpoint as getIltRequestResponseNEW.
     */
    private void getIltRequestResponseNEWforEventLogo(int ModuleId, int CourseId) {
        Call<ModelILTSchedule> call = courseBaseAPIService.getIltRequestResponseNEW(access_token, ModuleId, CourseId);
        call.enqueue(new Callback<ModelILTSchedule>() {
            @Override
            public void onResponse(Call<ModelILTSchedule> call, Response<ModelILTSchedule> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ModelILTSchedule modelILTScheduleRequest = response.body();
                            // Stored for the two status callbacks, which read it when choosing the
                            // completed wording.
                            overallstatus = modelILTScheduleRequest.getOverallStatus();
                            String shownStatus = availableStatus.getText().toString();
                            // Covers the case where a status callback ran before overallstatus was
                            // set: e.g. the label reads "Available" and the overall status is
                            // "COMPLETED", so the label turns black with the completed text, as it
                            // would have been had the order been reversed. The Registered form is
                            // untouched because availableLayout is not visible then.
                            if ("Completed".equalsIgnoreCase(overallstatus) && availableLayout.getVisibility() == View.VISIBLE
                                    && (shownStatus.equals("Requested") || shownStatus.equals("Available") || shownStatus.equals("Unavailable"))) {
                                availableStatus.setTextColor(getResources().getColor(android.R.color.black));
                                availableStatus.setText("You have already completed this schedule.");
                            }
                            // This also overwrites apiRequestScheduleDetailNEW, the field
                            // getIltRequestResponseNEW writes.
                            if (modelILTScheduleRequest.getRequestScheduleDetailsForRegistered() != null) {
                                apiRequestScheduleDetailNEW = modelILTScheduleRequest.getRequestScheduleDetailsForRegistered();
                                try {
                                    // A non-empty logo path shows the image view and loads the
                                    // logo under S3_CONTENT_URL with Glide, with the placeholder
                                    // shown while loading and on error; an empty path hides the
                                    // view. A null path throws and is swallowed by the outer
                                    // catch, leaving visibility unchanged.
                                    if (apiRequestScheduleDetailNEW.getEventLogo().length() > 0) {
                                        mCourseImage.setVisibility(View.VISIBLE);
                                        try {
                                            RequestOptions requestOptions = new RequestOptions()
                                                    .error(R.mipmap.placeholder)
                                                    .placeholder(R.mipmap.placeholder);
                                            Glide.with(ActivityWebinarSchedules.this)
                                                    .load(ServiceClass.S3_CONTENT_URL + modelCourseDetails.getEventLogo())
                                                    .apply(requestOptions)
                                                    .into(mCourseImage);
                                        } catch (Exception ex) {
                                            ex.getMessage().toString();
                                        }
                                    } else {
                                        mCourseImage.setVisibility(View.GONE);
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelILTSchedule> call, Throwable t) {
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Posts the enrollment request behind a spinner and reloads the status from the reply code:
     * 200 with a body uses the list endpoint, 400 uses the registered-detail endpoint, and any
     * other code only dismisses the spinner.
     */
    private void postEnrollmentRequest(ModelEnrollmentRequest modelEnrollmentRequest) {
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<EnrollmentRequestResponseModel> call = courseBaseAPIService.postEnrollmentRequest(access_token, modelEnrollmentRequest);
        call.enqueue(new Callback<EnrollmentRequestResponseModel>() {
            @Override
            public void onResponse(Call<EnrollmentRequestResponseModel> call, Response<EnrollmentRequestResponseModel> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Both branches run the same reload, so whether the description is
                            // "SUCCESS" or not, the server's stored status decides what is shown;
                            // a null description throws and is caught, which skips the reload.
                            if (response.body().getDescription().matches("SUCCESS")) {
                                getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);
                            } else {
                                getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);
                            }
                        }
                    } else if (response.code() == 400) {
                        getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<EnrollmentRequestResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * Posts the availability answer behind a spinner; only a 200 reply with a body hides the form
     * and reloads through the registered-detail endpoint, so other codes and failures leave the
     * form visible for another try.
     */
    private void postRequest(ModelPostRequest modelPostRequest) {
        progressDialog = new ProgressDialog(ActivityWebinarSchedules.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        Call<ResponseBody> call = courseBaseAPIService.postRequest(access_token, modelPostRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialog.dismiss();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            submitavailableLayout.setVisibility(View.GONE);
                            getIltRequestResponseNEW(modelCourseDetails.getModuleId(), CourseId);
                        }
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                LogPrint.e("TAG", "--> " + t.toString());
            }
        });
    }

    /**
     * The adapter receives the two meeting-detail lists from modelCourseDetails and renders them
     * in a vertical list.
     */
    private void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        adapterWebinarSchedules = new AdapterWebinarSchedules(ActivityWebinarSchedules.this, modelCourseDetails.getModelMSTeamsDetailsList(), modelCourseDetails.getModelZoomDetailsList());
        recyclerWebinarSchedules.setLayoutManager(linearLayoutManager);
        recyclerWebinarSchedules.setItemAnimator(new DefaultItemAnimator());
        recyclerWebinarSchedules.setAdapter(adapterWebinarSchedules);
    }

    /**
     * Fills the schedule header from modelCourseDetails; the date is only formatted when a start
     * date is present, otherwise scheduleDate keeps its layout text.
     */
    private void setScheduleDetails() {
        scheduleCode.setText(modelCourseDetails.getScheduleCode());
        if (modelCourseDetails.getStartDate() != null && !modelCourseDetails.getStartDate().isEmpty() && !modelCourseDetails.getStartDate().equalsIgnoreCase(""))
            scheduleDate.setText(CommonFunctions.getScheduleDate(modelCourseDetails.getStartDate()));
        // Start and end joined by a dash, e.g. "09:00" and "10:30" give "09:00 - 10:30"; venue is
        // shown as a colon, the address, a comma and the city.
        scheduleTime.setText(modelCourseDetails.getStartTime() + " - " + modelCourseDetails.getEndTime());
        venue.setText(": " + modelCourseDetails.getAddress() + ", " + modelCourseDetails.getCity());

        // Starts the event-logo load as soon as the header is filled, so the image and
        // overallstatus begin loading right away.
        getIltRequestResponseNEWforEventLogo(modelCourseDetails.getModuleId(), this.CourseId);
    }

    /**
     * Order matters: views are bound before use, the API and token are set before any request, and
     * modelCourseDetails is read from the intent before the header, adapter and first status load
     * use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar_schedules);
        ButterKnife.bind(this);
        // FLAG_SECURE stops screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        // Any failure configuring the action bar is swallowed so the screen still opens.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ex) {
        }
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // For example a token type "Bearer" and access token "abc123" give "Bearer abc123";
            // any exception here is swallowed, leaving the token unset.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
        }
        // Requires the extras moduleDetailsList (a parcelable module model) and courseId.
        if (getIntent() != null) {
            modelCourseDetails = getIntent().getParcelableExtra("moduleDetailsList");
            CourseId = getIntent().getIntExtra("courseId", 0);
        }

        txtToolbarTitle.setText(modelCourseDetails.getModuleName());
        setScheduleDetails();
        setAdapter();

        // First status load through the list endpoint; it also starts a second event-logo request
        // after the one from setScheduleDetails.
        getIltRequestResponse(modelCourseDetails.getModuleId(), CourseId);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                radioButton = findViewById(checkedId);
                // Converts the checked label to the API value: text exactly "Available" becomes
                // "Availability", and any other text becomes "Unavailability".
                availibility_status = radioButton.getText().toString().matches("Available") ? "Availability" : "Unavailability";
            }
        });

        requestschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the requester fetch and opens the dialog at once without waiting; the Yes
                // button's null check covers a reply that has not arrived yet.
                getCourseRequested(CourseId);
                ShowRequestDialog();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty value means no radio button has been checked yet; once one is checked
                // the value stays set, even after a submit.
                if (!availibility_status.matches("")) {
                    ModelPostRequest modelPostRequest = new ModelPostRequest();
                    modelPostRequest.setCourseID(CourseId);
                    modelPostRequest.setModuleID(modelCourseDetails.getModuleId());
                    modelPostRequest.setReason("");
                    modelPostRequest.setScheduleID(modelCourseDetails.getScheduleID());
                    modelPostRequest.setTrainingRequesStatus(availibility_status);
                    postRequest(modelPostRequest);
                } else {
                    Toast.makeText(ActivityWebinarSchedules.this, "Please select your availability", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
