/*
 * Lets the user rate a course with stars and an optional comment, then posts the result to the
 * server. On creation the dialog fills the screen, builds the API client and authorization header
 * from the session, and shows the course name. Submitting checks connectivity and a nonzero
 * rating, then builds a rating model with a percentage and a one-hot star count and sends it with
 * Retrofit. A 200 reply swaps the form for a success panel. The close button calls the caller's
 * listener before dismissing.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelPostRating;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityRatingsAndReviews;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingAndReviewDialog extends Dialog {
    @BindView(R.id.btnCloseReview)
    LinearLayout closeReview;

    @BindView(R.id.textCourseName)
    AppCompatTextView textCourseName;
    @BindView(R.id.textRatingCount)
    AppCompatTextView textRatingCount;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.edit_comment_review)
    AppCompatEditText editReviewComment;

    @BindView(R.id.btn_submit_review)
    AppCompatButton btnSubmitReview;

    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    @BindView(R.id.success_layout)
    LinearLayout layoutSuccess;

    /**
     * The host activity, used for toasts, resources and hiding the keyboard. It is finished when
     * the no-network alert is confirmed.
     */
    private ActivityRatingsAndReviews context;
    private String courseName;
    private int courseid;
    private APIInterface userApiService;
    private String access_token;

    /**
     * Callback supplied by the host. It runs each time the close button is tapped, whether or not
     * a rating was sent.
     */
    public interface setOnSubmitRatingListener{
        void OnSubmitRatingListener();
    }

    setOnSubmitRatingListener setOnSubmitRatingListener;

    public RatingAndReviewDialog(ActivityRatingsAndReviews context, int coursId, String courseName, setOnSubmitRatingListener setOnSubmitRatingListener) {
        super(context);
        this.context = context;
        this.courseid = coursId;
        this.courseName = courseName;
        this.setOnSubmitRatingListener = setOnSubmitRatingListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_n_review);
        // Makes the dialog window fill the screen in both directions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        // If session or client setup throws, the exception is dropped and both fields keep their
        // null defaults.
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // The header value is the token type and the access token joined by a single space.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        textCourseName.setText(courseName);
        setListener();
    }

    private void postReviewAndRating(){

        // The float rating is truncated, so 3.5 stars sends 3. The percentage uses integer
        // division: 3 * 100 / 5 = 60, and 4 gives 80.
        int averagePerc = 0, rating = (int) ratingBar.getRating();
        averagePerc = (rating * 100 / 5);
        ModelPostRating modelPostRating = new ModelPostRating();

        modelPostRating.setCourseId(courseid);
        modelPostRating.setReviewRating(rating);

        // For ratings 1 to 5, exactly one star field is set to 1. The click handler stops a rating
        // of 0 from reaching here, and a value above 5 would set none of them.
        if (rating == 1){
            modelPostRating.setOneStar(1);
            modelPostRating.setTwoStar(0);
            modelPostRating.setThreeStar(0);
            modelPostRating.setFourStar(0);
            modelPostRating.setFiveStar(0);
        }
        else if (rating == 2){
            modelPostRating.setOneStar(0);
            modelPostRating.setTwoStar(1);
            modelPostRating.setThreeStar(0);
            modelPostRating.setFourStar(0);
            modelPostRating.setFiveStar(0);
        }
        else if (rating == 3){
            modelPostRating.setOneStar(0);
            modelPostRating.setTwoStar(0);
            modelPostRating.setThreeStar(1);
            modelPostRating.setFourStar(0);
            modelPostRating.setFiveStar(0);
        }
        else if (rating == 4){
            modelPostRating.setOneStar(0);
            modelPostRating.setTwoStar(0);
            modelPostRating.setThreeStar(0);
            modelPostRating.setFourStar(1);
            modelPostRating.setFiveStar(0);
        }
        else if (rating == 5){
            modelPostRating.setOneStar(0);
            modelPostRating.setTwoStar(0);
            modelPostRating.setThreeStar(0);
            modelPostRating.setFourStar(0);
            modelPostRating.setFiveStar(1);
        }

        // Id 0 is sent with every post.
        modelPostRating.setRatingId(0);
        modelPostRating.setAverage(averagePerc);
        // An empty comment is sent as an empty string.
        modelPostRating.setReviewText(editReviewComment.getText().toString());

        /**
         * Posting the review and rating to the server
         */
        userApiService.postRatingAndReview(access_token,  modelPostRating).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try{
                    // Only status 200 counts as success. Any other code keeps the form visible for
                    // another try and shows a server error.
                    if(response.code() == 200){
                        layoutReview.setVisibility(View.GONE);
                        layoutSuccess.setVisibility(View.VISIBLE);
                    }else{
                        layoutSuccess.setVisibility(View.GONE);
                        layoutReview.setVisibility(View.VISIBLE);
                        Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }

                    CommonFunctions.hideKeyboard(context);
                } catch (Exception e) {
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try{
                    // A network or conversion failure leaves the form unchanged, so the user can
                    // submit again.
                    Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show();
                }catch (Resources.NotFoundException e){
                }
            }
        });
    }

    private void setListener() {
        btnSubmitReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the rating, so an offline user sees the network
                // alert even with no stars chosen.
                if (Connectivity.isConnected(context)){
                    if ((int) ratingBar.getRating() == 0){
                        Toast.makeText(context, context.getResources().getString(R.string.please_give_rating), Toast.LENGTH_SHORT).show();
                    }else {
                        postReviewAndRating();
                    }
                }else {
                    showNoNetworkDialog();
                }
            }
        });

        closeReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnSubmitRatingListener.OnSubmitRatingListener();
                dismiss();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Shows the raw float, so a rating of 3.5 appears as "3.5  Star".
                textRatingCount.setText(v + "  Star");
            }
        });
    }

    /**
     * Builds an alert with only a positive button. Confirming it finishes the host activity, while
     * tapping outside or pressing back only dismisses the alert.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlert = new ModelAlertDialog();
        modelAlert.setSuccess(false);
        modelAlert.setInfo(false);
        modelAlert.setAlertTitle(context.getResources().getString(R.string.noConnection));
        modelAlert.setAlertMsg(context.getResources().getString(R.string.noInternet));
        modelAlert.setPositiveEnabled(true);
        modelAlert.setNegativeEnabled(false);
        modelAlert.setNeutralEnabled(false);
        modelAlert.setTextPositiveBtn(context.getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, modelAlert);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                context.finish();
            }
        });
        customAlertDialog.show();
    }

}
