/*
 * Shows the user's opinion polls as a list and opens a chosen poll in OpinionPollActivity.
 * onCreate binds views, builds the authorization header from the session's login response, and
 * reads an optional poll id passed in the "search" extra. onResume then either fetches all polls
 * through the API client or, without connectivity, shows a dialog whose OK button closes the
 * screen. The fetch callback fills the recycler, wires item clicks and opens the poll whose id
 * matches the extra. Because the fetch runs on every resume, the list is rebuilt each time, and
 * the fields itemDecorator and PollId_Noti carry state between those runs.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterOpinionPollList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelOpinionPoll;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpinionPollListActivity extends ActivityBase {
  @BindView(R.id.noPolls)
  AppCompatTextView mNoPolls;
  
  @BindView(R.id.progressBar)
  ProgressBar mProgressBar;
  
  @BindView(R.id.recyclerPollList)
  RecyclerView mRecyclerPollList;
  
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  
  private AdapterOpinionPollList adapterOpinionPollList;
  
  private String access_token;
  
  private APIInterface gadgetBaseAPIService;
  
  private DividerItemDecoration itemDecorator;
  
  private List<ModelOpinionPoll> opinionPollList;
  
  /**
   * Set from the "fromNotification" extra, or to the string "null" when extras exist without that
   * key. In this class it is only logged.
   */
  private String fromPushNotification = "";
  
  /**
   * Holds the poll id from the "search" extra as text. The literal string "null" means no poll is
   * waiting to be opened.
   */
  private String PollId_Noti = "null";
  
  /**
   * Issues an asynchronous request for every poll, using the stored token. The callback runs
   * later, so this method returns before any list is shown, and exceptions thrown in the callback
   * do not reach the caller.
   */
  private void getOpinionPolls() throws Exception {
    // A new API client is created on every call, that is on every resume.
    this.gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
    this.gadgetBaseAPIService.getAllPolls(this.access_token).enqueue(new Callback<List<ModelOpinionPoll>>() {
          @Override
          public void onFailure(Call<List<ModelOpinionPoll>> call, Throwable throwable) {
            // On a network failure the spinner hides and the empty-state text shows.
            OpinionPollListActivity.this.mProgressBar.setVisibility(View.GONE);
            OpinionPollListActivity.this.mNoPolls.setVisibility(View.VISIBLE);
          }
          
          @Override
          public void onResponse(Call<List<ModelOpinionPoll>> call, Response<List<ModelOpinionPoll>> response) {
            // The spinner is hidden first, so it disappears whatever the response turns out to be.
            OpinionPollListActivity.this.mProgressBar.setVisibility(View.GONE);
            new CommonFunctions<>().checkStatusCode(response, OpinionPollListActivity.this);
            // Retrofit leaves the body null for unsuccessful responses. An error status, a null
            // body and an empty list therefore all end at the empty-state text below.
            if (response.body() != null) {
              OpinionPollListActivity.this.opinionPollList = response.body();
              if (!OpinionPollListActivity.this.opinionPollList.isEmpty()) {
                OpinionPollListActivity.this.mNoPolls.setVisibility(View.GONE);
                // Removing the previous divider before adding a new one keeps dividers from
                // stacking, since each resume reruns this code on the same recycler.
                if (OpinionPollListActivity.this.itemDecorator != null) {
                  OpinionPollListActivity.this.mRecyclerPollList.removeItemDecoration(OpinionPollListActivity.this.itemDecorator);
                }
                // The false argument keeps item order unreversed.
                OpinionPollListActivity.this.itemDecorator = new DividerItemDecoration(OpinionPollListActivity.this, DividerItemDecoration.VERTICAL);
                OpinionPollListActivity.this.itemDecorator.setDrawable(ContextCompat.getDrawable(OpinionPollListActivity.this, R.drawable.divider));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OpinionPollListActivity.this, LinearLayoutManager.VERTICAL, false);
                // A fresh adapter over the new list replaces the old one, so the list shows the
                // latest response rather than being patched.
                OpinionPollListActivity.this.adapterOpinionPollList = new AdapterOpinionPollList(OpinionPollListActivity.this, response.body());
                OpinionPollListActivity.this.mRecyclerPollList.setLayoutManager(linearLayoutManager);
                OpinionPollListActivity.this.mRecyclerPollList.addItemDecoration(OpinionPollListActivity.this.itemDecorator);
                OpinionPollListActivity.this.mRecyclerPollList.setAdapter(OpinionPollListActivity.this.adapterOpinionPollList);
                if (OpinionPollListActivity.this.adapterOpinionPollList != null) {
                  // Tapping a row opens the poll and passes whether it is finished. "completed" is
                  // matched ignoring case, and a null status counts as not completed.
                  OpinionPollListActivity.this.adapterOpinionPollList.setClickListener(new AdapterOpinionPollList.OnItemClickListener() {
                        @Override
                        public void onItemClick(ModelOpinionPoll poll, int position) {
                          Intent intent = new Intent(OpinionPollListActivity.this, OpinionPollActivity.class);
                          if (poll.getCompletionStatus() != null && poll.getCompletionStatus().equalsIgnoreCase("completed")) {
                            intent.putExtra("isCompleted", true);
                          } else {
                            intent.putExtra("isCompleted", false);
                          } 
                          intent.putExtra("modelOpinionPoll", poll);
                          OpinionPollListActivity.this.startActivity(intent);
                        }
                      });
                  // Open the poll referenced by the notification, if one was passed in
                  if (!OpinionPollListActivity.this.PollId_Noti.matches("null")) {
                    // The extra is parsed to an int and compared with each poll's id. For example,
                    // an extra of "42" opens the poll whose getId() returns 42.
                    int pollId = Integer.parseInt(OpinionPollListActivity.this.PollId_Noti);
                    for (ModelOpinionPoll modelOpinionPoll : response.body()) {
                      if (modelOpinionPoll.getId() == pollId) {
                        Intent intent = new Intent(OpinionPollListActivity.this, OpinionPollActivity.class);
                        if (modelOpinionPoll.getCompletionStatus() != null && modelOpinionPoll.getCompletionStatus().equalsIgnoreCase("completed")) {
                          intent.putExtra("isCompleted", true);
                        } else {
                          intent.putExtra("isCompleted", false);
                        } 
                        intent.putExtra("modelOpinionPoll", modelOpinionPoll);
                        OpinionPollListActivity.this.startActivity(intent);
                        // Resetting to "null" stops the same poll from opening again when this
                        // activity resumes after the user comes back from it.
                        OpinionPollListActivity.this.PollId_Noti = "null";
                      } 
                    } 
                  } 
                } 
                // Returning here skips the empty-state line, which is reached only for a null body
                // or an empty list.
                return;
              } 
            } 
            OpinionPollListActivity.this.mNoPolls.setVisibility(View.VISIBLE);
          }
        });
  }
  
  /**
   * Builds an error-style alert, neither success nor info, with only a positive OK button. Title
   * and message come from string resources.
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
    final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
    // The transparent window background lets only the dialog's own layout show.
    customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    customAlertDialog.setCancelable(true);
    customAlertDialog.setCanceledOnTouchOutside(true);
    customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
          @Override
          public void onClick() {
            // Pressing OK dismisses the dialog and then finishes this activity.
            customAlertDialog.dismiss();
            OpinionPollListActivity.this.finish();
          }
        });
    customAlertDialog.show();
  }
  
  @Override
  public void onBackPressed() {
    // When the app was entered from a notification, this static flag makes back open the
    // dashboard. The flag is cleared first, so a later back press behaves normally.
    if (UjjivanDashboardActivity.IsFromNotification) {
      Intent intent = new Intent(this, UjjivanDashboardActivity.class);
      UjjivanDashboardActivity.IsFromNotification = false;
      startActivity(intent);
    } 
    finish();
    super.onBackPressed();
  }
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_opinion_list_poll);
    ButterKnife.bind(this);
    // FLAG_SECURE blocks screenshots
    if (StaticValues.IS_SCREENSHOT_DISABLED)
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); 
    setSupportActionBar(this.toolbar);
    ActionBar actionBar = getSupportActionBar();
    // The action bar calls are wrapped, so a missing action bar does not stop onCreate.
    try {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
    } catch (Exception exception) {}
    try {
      // Builds the header as token type, a space, then the token, so type T and token X give "T
      // X". If the session holds no login response, the exception is swallowed and access_token
      // stays null.
      this.access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    } catch (Exception exception) {}
    // With no extras at all, both fields keep their initial values: an empty fromPushNotification
    // and "null" for the poll id.
    if (getIntent().getExtras() != null) {
      if (getIntent().getExtras().containsKey("fromNotification")) {
        this.fromPushNotification = getIntent().getExtras().getString("fromNotification");
      } else {
        this.fromPushNotification = "null";
      } 
      LogPrint.i("Push Noti", (new StringBuilder()).append("--> ").append(this.fromPushNotification).toString());
      if (getIntent().getExtras().containsKey("search")) {
        this.PollId_Noti = getIntent().getExtras().getString("search");
        // The early return skips the reset below, so a "search" extra is kept for the first fetch.
        return;
      } 
      this.PollId_Noti = "null";
    } 
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // Polls are refetched on every resume, including the return from a poll screen, so the list is
    // rebuilt each time.
    if (Connectivity.isConnected(this)) {
      try {
        getOpinionPolls();
        return;
      } catch (Exception exception) {
        return;
      } 
    } 
    // Without a connection no request is made, and the dialog is shown instead on each resume
    // while offline.
    showNoNetworkDialog();
  }
}
