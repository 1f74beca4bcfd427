/*
 * Shows the reviews for one course and lets the user write one when allowed. The course id, status
 * and title come from intent extras in onCreate, and every later callback reads them from fields.
 * Each onResume checks connectivity: offline shows a dialog, online asks the server whether this
 * user has already rated the course, sets the write button from that answer and the course status,
 * and then requests the review list. Submitting a rating in the dialog runs the same check again,
 * which refreshes both the button and the list.
 */
package com.zennenor.empoweredtls.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterRatingsAndReviews;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.RatingAndReviewDialog;
import com.zennenor.empoweredtls.model.MOdelErrorBody;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelRatingNReviewMaster;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRatingsAndReviews extends ActivityBase {

    /**
     * Log tag passed to LogPrint when enqueuing the reviews request throws.
     */
    private static final String TAG = "ActivityRatingsAndReviews";

    /**
     * Stays 0 when the intent has no courseId extra, and is sent unchanged in both requests.
     */
    private int courseId = 0;
    /**
     * access_token is the full header value, token type and token joined by one space, for example
     * "Bearer abc123".
     */
    private String access_token, courseTitle = "";
    private RatingAndReviewDialog ratingAndReviewDialog;
    private APIInterface courseBaseService;
    /**
     * isRatingExist holds the server's answer; isCourseCompleted is derived from courseStatus on
     * each check.
     */
    private boolean isRatingExist = false, isCourseCompleted = false;
    /**
     * Stays null when the extra is absent; the status check in getIsRatingExist then throws into
     * its catch, which shows the write button.
     */
    private String courseStatus;
    private AdapterRatingsAndReviews adapterRatingsAndReviews;

    /**
     * These fields are filled by ButterKnife.bind through ActivityRatingsAndReviews_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    @BindView(R.id.recyclerReviewsList)
    RecyclerView recyclerReviewsList;
    @BindView(R.id.toolbarReviews)
    Toolbar toolbar;
    @BindView(R.id.progressReview)
    ProgressBar reviewProgressbar;
    @BindView(R.id.btnWriteReview)
    AppCompatButton btnWriteReview;
    @BindView(R.id.textNoReviews)
    AppCompatTextView textNoReviews;
    @BindView(R.id.textCourseTitle)
    AppCompatTextView textCourseTitle;
    @BindView(R.id.button_total_rating)
    AppCompatButton buttonTotalRating;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratings_and_reviews);
        // Must follow setContentView, because the binding looks the views up inside the inflated
        // layout.
        ButterKnife.bind(this);
        
        // FLAG_SECURE stops screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Any exception from the toolbar setup, session lookup or service creation is caught and
        // ignored, so the activity still finishes onCreate.
        try {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // The single Retrofit service created here is reused by both getIsRatingExist and
            // getRatingsAndReviews.
            courseBaseService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

        } catch (Exception ignored) {

        }

        // Each extra is read only when its key is present; otherwise the field keeps its default.
        if (getIntent().getExtras().containsKey("courseId")) {
            courseId = getIntent().getIntExtra("courseId", 0);
        }
        if (getIntent().getExtras().containsKey("courseStatus")) {
            courseStatus = getIntent().getStringExtra("courseStatus");
        }
        if (getIntent().getExtras().containsKey("courseTitle")) {
            courseTitle = getIntent().getStringExtra("courseTitle");
        }

        // Only the click listener is wired here; the network calls start in onResume, so they also
        // re-run each time the screen comes back into view.
        setListener();
    }

    /**
     * Shows the spinner, asks the server whether the user has rated this course, decides the write
     * button and header from the answer, and then loads the list through getRatingsAndReviews.
     */
    private void getIsRatingExist() {
        reviewProgressbar.setVisibility(View.VISIBLE);
        courseBaseService.getIsRatingExist(access_token, courseId).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                try {
                    reviewProgressbar.setVisibility(View.GONE);
                    // Only a 200 with a body goes on; any other status just hides the spinner and
                    // requests no list.
                    if (response.code() == 200 && response.body() != null) {
                        isRatingExist = response.body();
                        // Compared without case, so "Completed" or "COMPLETED" both count as
                        // finished.
                        if (courseStatus.equalsIgnoreCase("completed")) {
                            isCourseCompleted = true;
                        } else {
                            isCourseCompleted = false;
                        }

                        // Rated and completed, and not rated and not completed, both hide the
                        // button. Not rated but completed hides the header until the list arrives.
                        // Rated but not completed also hides the button and loads the list.
                        if (isRatingExist) {
                            btnWriteReview.setVisibility(View.GONE);
                            getRatingsAndReviews(false);
                        } else if (!isRatingExist && !isCourseCompleted) {
                            // The request is asynchronous, so hiding the button after enqueueing
                            // still happens before its callback can run.
                            getRatingsAndReviews(false);
                            btnWriteReview.setVisibility(View.GONE);
                        } else if (!isRatingExist && isCourseCompleted) {
                            layoutHeader.setVisibility(View.GONE);
                            btnWriteReview.setVisibility(View.VISIBLE);
                            // Passing true makes the 404 branch of the list callback keep the
                            // write button visible when there are no reviews yet.
                            getRatingsAndReviews(true);
                        }
                    }
                } catch (Exception ignored) {
                    // Any exception above, such as a null courseStatus, falls back to offering the
                    // write button and loading the list.
                    btnWriteReview.setVisibility(View.VISIBLE);
                    getRatingsAndReviews(true);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                // A transport failure takes the same fallback as the catch: the write button is
                // shown and the list is still requested.
                btnWriteReview.setVisibility(View.VISIBLE);
                getRatingsAndReviews(true);
            }
        });
    }

    /**
     * Loads the reviews into the list; isWriteVisible matters only in the 404 branch, while the
     * other branches either leave the button alone or hide it.
     */
    private void getRatingsAndReviews(boolean isWriteVisible) {
        try {
            courseBaseService.getRatingAndReviews(access_token, courseId).enqueue(new Callback<ModelRatingNReviewMaster>() {
                @Override
                public void onResponse(Call<ModelRatingNReviewMaster> call, Response<ModelRatingNReviewMaster> response) {
                    try {
                        reviewProgressbar.setVisibility(View.GONE);
                        // A new layout manager and adapter are built on every success, so each
                        // reload replaces the whole list.
                        if (response.code() == 200 && response.body() != null) {
                            textNoReviews.setVisibility(View.GONE);
                            layoutHeader.setVisibility(View.VISIBLE);
                            textCourseTitle.setText(courseTitle);
                            // replaceAll treats ".00" as a regex in which '.' matches any
                            // character, so "4.00" becomes "4" while "4.50" stays; the star and
                            // number are bold and enlarged, followed by the star_average text.
                            buttonTotalRating.setText(Html.fromHtml("<b><big>"+"\u2605 "+response.body().getAverage().replaceAll(".00", "")+"</big></b>"+"  "+getResources().getString(R.string.star_average)));
                            recyclerReviewsList.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityRatingsAndReviews.this, LinearLayoutManager.VERTICAL, false);
                            adapterRatingsAndReviews = new AdapterRatingsAndReviews(ActivityRatingsAndReviews.this, response.body());
                            recyclerReviewsList.setLayoutManager(linearLayoutManager);
                            recyclerReviewsList.setAdapter(adapterRatingsAndReviews);
                        } else if (response.code() == 400) {
                            reviewProgressbar.setVisibility(View.GONE);
                            ResponseBody responseBody = response.errorBody();
                            MOdelErrorBody errorBody = new com.google.gson.Gson().fromJson(responseBody.charStream(), MOdelErrorBody.class);
                            // "NotFound", compared without case, is shown the same way as an empty
                            // list; if the message or error body is null, the exception lands in
                            // the catch and shows a toast.
                            if (errorBody.getMessage().equalsIgnoreCase("NotFound")) {
                                recyclerReviewsList.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.GONE);
                                textNoReviews.setVisibility(View.VISIBLE);
                            } else if (errorBody.getMessage().equalsIgnoreCase("InvalidData")) {
                                reviewProgressbar.setVisibility(View.GONE);
                                Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 404) {
                            recyclerReviewsList.setVisibility(View.GONE);
                            layoutHeader.setVisibility(View.GONE);
                            if (isWriteVisible) {
                                btnWriteReview.setVisibility(View.VISIBLE);
                            }else {
                                btnWriteReview.setVisibility(View.GONE);
                            }
                            textNoReviews.setVisibility(View.VISIBLE);
                        } else {
                            layoutHeader.setVisibility(View.GONE);
                            reviewProgressbar.setVisibility(View.GONE);
                            recyclerReviewsList.setVisibility(View.GONE);
                            btnWriteReview.setVisibility(View.GONE);
                            textNoReviews.setVisibility(View.GONE);
                            Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                        Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ModelRatingNReviewMaster> call, Throwable t) {
                    Toast.makeText(ActivityRatingsAndReviews.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
    }

    /**
     * Each click opens a new rating dialog for this course; its submit callback runs
     * getIsRatingExist again, so the button and list reflect the new rating.
     */
    private void setListener() {
        btnWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is kept in a field so the dismiss listener below can reach it.
                ratingAndReviewDialog = new RatingAndReviewDialog(ActivityRatingsAndReviews.this, courseId, courseTitle, new RatingAndReviewDialog.setOnSubmitRatingListener() {
                    @Override
                    public void OnSubmitRatingListener() {
                        getIsRatingExist();
                    }
                });

                // The dialog fills the screen, and its transparent window background lets only the
                // dialog's own layout show.
                ratingAndReviewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ratingAndReviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ratingAndReviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ratingAndReviewDialog.dismiss();
                    }
                });
                ratingAndReviewDialog.show();
            }
        });
    }

    /**
     * Builds a one-button "no connection" alert. Pressing OK closes both the alert and this
     * activity.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.noConnection));
        model.setAlertMsg(getResources().getString(R.string.noInternet));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog alertDialog = new CustomAlertDialog(this, model);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or an outside tap only dismisses the alert and leaves this screen open with nothing
        // loaded; onResume checks again only the next time the activity resumes.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                alertDialog.dismiss();
                ActivityRatingsAndReviews.this.finish();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the rating check and
        // list are refreshed each time the screen becomes visible.
        if (Connectivity.isConnected(this)) {
            getIsRatingExist();
        } else {
            showNoNetworkDialog();
        }
    }
}
