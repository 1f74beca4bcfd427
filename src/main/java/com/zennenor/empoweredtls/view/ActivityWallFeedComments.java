/*
 * Lists the comments of one wall feed item and lets the user post a new one. onCreate reads the
 * feed id from the intent, builds the Retrofit service and header, loads the list and hooks up the
 * post button. A successful post reloads the list through getCommentsList, which also clears the
 * input, and sets the activity result so the caller can refresh its feed. Network results arrive
 * asynchronously on the main thread; most failures only show a toast or are swallowed.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterFeedComments;
import com.zennenor.empoweredtls.model.ModelFeedCommentRequest;
import com.zennenor.empoweredtls.model.ModelFeedCommentsDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.fragment.WallFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityWallFeedComments extends ActivityBase {

    private static final String TAG = "ActivityWallFeedComments";
    /**
     * Empty until onCreate fills it; if building the header throws, requests go out with this
     * empty value.
     */
    private String access_token = "";
    /**
     * Stays 0 when the intent has no "feedID" extra, and that 0 is then sent as the feed id.
     */
    private int feedId = 0;
    AdapterFeedComments adapterFeedComments;
    private APIInterface courseBaseAPIService;

    @BindView(R.id.recycler_comments) RecyclerView commentsList;
    @BindView(R.id.edit_comment) AppCompatEditText editComment;
    @BindView(R.id.post_comment) AppCompatImageButton btnPostComment;
    @BindView(R.id.commentsProgressBar) ProgressBar progressBar;

    /**
     * Replaced by each successful response body; the adapter is handed this same list.
     */
    List<ModelFeedCommentsDetails> commentsDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_feed_comments);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            feedId = intent.getIntExtra("feedID", 0);
        }

        // Exceptions here are swallowed; both request methods wrap their calls in their own try
        // blocks.
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            /* We will leave empty */
        }

        // The first load runs right away with no connectivity check.
        getCommentsList();

        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as typed, with no trimming or empty check.
                String comment = editComment.getText().toString();
                postYourComment(comment);
            }
        });
    }

    /**
     * Enqueues the fetch for feedId. Only an HTTP 200 updates the screen; any other code leaves
     * the current list in place without a message.
     */
    private void getCommentsList() {
        try {
            courseBaseAPIService.getFeedComments(access_token, feedId).enqueue(new Callback<List<ModelFeedCommentsDetails>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelFeedCommentsDetails>> call, @NonNull Response<List<ModelFeedCommentsDetails>> response) {
                    try {
                        if (response.code() == 200) {
                            commentsDetailsList = response.body();
                            // Clearing the input here is what empties the field after a successful
                            // post, since postYourComment reloads through this method.
                            editComment.setText("");
                            // A new layout manager and adapter are attached on every load,
                            // replacing the previous ones instead of updating them.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityWallFeedComments.this, RecyclerView.VERTICAL, false);
                            adapterFeedComments = new AdapterFeedComments(ActivityWallFeedComments.this, commentsDetailsList);
                            commentsList.setLayoutManager(linearLayoutManager);
                            commentsList.setAdapter(adapterFeedComments);
                        }
                    } catch (Exception e) {
                        /* We will leave empty */
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<ModelFeedCommentsDetails>> call, @NonNull Throwable t) {
                    Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            /* We will leave empty */
        }
    }

    /**
     * Sends feedId and the comment text as one request; only the response status code is checked,
     * and the body is not read.
     */
    private void postYourComment(String comment) {
        try {
            ModelFeedCommentRequest modelFeedCommentRequest = new ModelFeedCommentRequest();

            modelFeedCommentRequest.setFeedTableId(feedId);
            modelFeedCommentRequest.setComment(comment);

            courseBaseAPIService.postFeedComment(access_token, modelFeedCommentRequest).enqueue(new Callback<ModelFeedCommentRequest>() {
                @Override
                public void onResponse(@NonNull Call<ModelFeedCommentRequest> call, @NonNull Response<ModelFeedCommentRequest> response) {
                    try {
                        if (response.code() == 200) {
                            // Reloads the list so the new comment appears. Result REFRESH_CODE reaches the
                            // caller when this screen finishes.
                            getCommentsList();
                            setResult(WallFragment.REFRESH_CODE);
                        } else {
                            // A non-200 reply leaves the typed text in the field, so the user can
                            // try again.
                            Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelFeedCommentRequest> call, @NonNull Throwable t) {
                    Toast.makeText(ActivityWallFeedComments.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            /* We Will leave empty */
        }
    }
}
