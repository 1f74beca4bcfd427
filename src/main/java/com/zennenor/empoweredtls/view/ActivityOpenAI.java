/*
 * Fetches a course's question list from the course service and shows it in an expandable list.
 * onCreate sets up the toolbar with a back arrow, builds the service, forms the authorization
 * value from the stored login response, reads the course id from the intent extras and then starts
 * the request. The Retrofit callback builds the adapter from the returned list and attaches it to
 * the list view.
 */
package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.Openai_adapter;
import com.zennenor.empoweredtls.model.ModelOpenAiQuestions;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityOpenAI extends ActivityBase {
    @BindView(R.id.expandableListViewSample)
    ExpandableListView expandableListViewExample;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    Openai_adapter expandableListAdapter;
    String CourseID;
    APIInterface courseBaseAPIService;

    /**
     * Filled in onCreate as token type, a space, then the access token, and sent with every
     * request made by getOpenAi.
     */
    private String access_token = "";

    /**
     * A network error shows a short message; any other failure (exception in the callback or
     * while queuing) is swallowed, leaving the list empty.
     */
    private void getOpenAi(int courseId) {
        try {
            courseBaseAPIService.getOpenAI(access_token, courseId).enqueue(new Callback<List<ModelOpenAiQuestions>>() {

                @Override
                public void onResponse(Call<List<ModelOpenAiQuestions>> call, Response<List<ModelOpenAiQuestions>> response) {
                    try {
                        // For a non-success HTTP status Retrofit's body() is null and that null is
                        // passed to the adapter as is; onFailure is reached only for transport
                        // errors, not for HTTP error codes.
                        List<ModelOpenAiQuestions> list = response.body();
                        expandableListAdapter = new Openai_adapter(ActivityOpenAI.this, list);
                        expandableListViewExample.setAdapter(expandableListAdapter);
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<List<ModelOpenAiQuestions>> call, Throwable t) {
                    Toast.makeText(ActivityOpenAI.this, "Could not load questions. Please try again.", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ai);

        ButterKnife.bind(this);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Guards the action-bar calls so that a null action bar skips them instead of crashing
        // onCreate.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // Both the service and access_token must be set before getOpenAi is called below.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // When the key is absent CourseID stays null; parseInt then throws and the catch below
        // skips the request, leaving the list empty. A non-numeric id ends the same way.
        if (getIntent().getExtras().containsKey("CourseID")) {
            CourseID = getIntent().getExtras().getString("CourseID", "0");
        }
        try {
            getOpenAi(Integer.parseInt(CourseID));
        } catch (Exception ignored) {
        }
    }


}
