/*
 * Shows the signed-in user's opinion polls in a list and opens a poll screen when one is tapped.
 * onCreateView inflates the layout, binds the views, builds the API client and authorization
 * header from the session, then either starts the poll request or, with no connection, shows a
 * dialog whose OK button replaces the screen with a dashboard. The request's callbacks hide the
 * progress bar and then either fill the recycler view or show the no-polls message. onDestroyView
 * cancels any pending request and unbinds the views, and both callbacks check for cancellation or
 * a detached fragment before touching views that may already be cleared.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterOpinionPollList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelOpinionPoll;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.ConfigurationClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPollList extends Fragment {

    /**
     * These three views are filled by the binding made in onCreateView and are null after
     * onDestroyView.
     */
    @BindView(R.id.recyclerPollList)
    RecyclerView mRecyclerPollList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noPolls)
    AppCompatTextView mNoPolls;

    private APIInterface gadgetBaseAPIService;
    /**
     * Full authorization header value, made of the token type and the token joined by one space;
     * for example, type Bearer and token abc give "Bearer abc".
     */
    private String access_token;
    private DividerItemDecoration itemDecorator;
    private AdapterOpinionPollList adapterOpinionPollList;
    /**
     * Holds the most recent successful response body; the adapter is given that same list.
     */
    private List<ModelOpinionPoll> opinionPollList;
    private Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel a request still in flight; it is null when no request was
     * started or after cancelling.
     */
    private Call<List<ModelOpinionPoll>> pollsCall;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_poll_list, container, false);

        // Binding must happen before any use of the bound fields, and the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        //Create retrofit object
        gadgetBaseAPIService = ServiceClass.gadgetBaseUrlRetrofitClientWithoutBlob().create(APIInterface.class);

        //Set token
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        //check internet connection
        if (Connectivity.isConnected(getContext())) {
            //Get all opinion polls and set to recycler view
            getOpinionPolls();

        } else {
            //Show alert dialog when there is not internet connection
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            // The dialog is set up as a plain error, neither success nor info, with only a
            // positive OK button enabled.
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            // Sizes the window to its content and makes the window background transparent, so only
            // the dialog's own layout shows.
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither back nor an outside touch closes the dialog, so OK, which also navigates
            // away, is the only way out.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    //Go to the dashboard screen
                    FragmentTransaction fragmentHelper = getActivity().getSupportFragmentManager()
                            .beginTransaction();
                    // When DASHBOARD_DESIGN_NUMBER is 2, FragmentDashboardDesign2 replaces the
                    // container under the back stack name DASHBOARD_2; any other value uses
                    // FragmentHomePage under HOME.
                    fragmentHelper.replace(R.id.container, ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() : new FragmentHomePage());
                    fragmentHelper.addToBackStack(ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? "DASHBOARD_2" : "HOME");
                    fragmentHelper.commit();
                    // The dialog is dismissed after the transaction is committed; the commit
                    // itself runs asynchronously.
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        // Both branches return the view; with no connection no request starts, so the callbacks
        // that hide the progress bar never run.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling first makes a late callback see isCanceled and return before it touches views
        // that the unbind below is about to null.
        if (pollsCall != null) {
            pollsCall.cancel();
            pollsCall = null;
        }
        // Nulling the unbinder after use keeps a repeat call from hitting the binder's "already
        // cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Get opinion polls from API and set to recycler
     */
    private void getOpinionPolls() {
        // Stores the new request in pollsCall so onDestroyView can cancel it; Retrofit runs it in
        // the background and on Android delivers the callbacks on the main thread.
        pollsCall = gadgetBaseAPIService.getAllPolls(access_token);
        pollsCall.enqueue(new Callback<List<ModelOpinionPoll>>() {
            @Override
            public void onResponse(Call<List<ModelOpinionPoll>> call, Response<List<ModelOpinionPoll>> response) {
                // Returns early when the call was cancelled or the fragment is detached, since the
                // bound views may already be null.
                if (call.isCanceled() || getContext() == null) {
                    return;
                }
                //Hide progress bar
                mProgressBar.setVisibility(View.GONE);

                // A null body, which Retrofit gives for a non-successful response, is handled like
                // an empty list: only the no-polls message appears.
                if (response.body() != null) {
                    opinionPollList = response.body();

                    //If poll list is empty
                    if (opinionPollList.isEmpty()) {
                        //Show no polls message
                        mNoPolls.setVisibility(View.VISIBLE);
                    }
                    else {
                        //Set to list
                        opinionPollList = response.body();

                        //Add item decoration
                        itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        // The divider uses the app's own drawable and is drawn between rows in the
                        // vertical direction.
                        itemDecorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));

                        //Set layout to recycler
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                        //Create adapter and add data to adapter
                        adapterOpinionPollList = new AdapterOpinionPollList(getActivity(), response.body());

                        //Set recycler layout and adapter
                        mRecyclerPollList.setLayoutManager(linearLayoutManager);
                        // A divider is added each time a non-empty response arrives, after the
                        // layout manager and before the adapter.
                        mRecyclerPollList.addItemDecoration(itemDecorator);
                        mRecyclerPollList.setAdapter(adapterOpinionPollList);

                        if (adapterOpinionPollList != null) {
                            //Click listener to item in recycler
                            adapterOpinionPollList.setClickListener(new AdapterOpinionPollList.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelOpinionPoll pollItem, int position) {
                                    //Go to opinion poll screen
                                    FragmentTransaction fragmentHelper = getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment fragment = new FragmentOpinionPoll();
                                    Bundle bundle = new Bundle();
                                    // Status is compared ignoring case, so "Completed" or
                                    // "COMPLETED" also mark the poll done; a null status or any
                                    // other value gives false.
                                    if (pollItem.getCompletionStatus() != null && pollItem.getCompletionStatus().equalsIgnoreCase("completed")) {
                                        //Already submitted
                                        bundle.putBoolean("isCompleted", true);
                                    } else {
                                        //Poll is pending
                                        bundle.putBoolean("isCompleted", false);
                                    }
                                    //Bundle poll item to next screen
                                    bundle.putParcelable("modelOpinionPoll", pollItem);
                                    // The poll screen receives the isCompleted flag and the poll
                                    // itself under the key modelOpinionPoll.
                                    fragment.setArguments(bundle);
                                    //Add fragment to container
                                    fragmentHelper.replace(R.id.container, fragment);
                                    // Back stack name OPINION_POLL lets back navigation return to
                                    // this list.
                                    fragmentHelper.addToBackStack("OPINION_POLL");
                                    fragmentHelper.commit();
                                }
                            });
                        }
                    }
                }
                else {
                    //Show no polls message
                    mNoPolls.setVisibility(View.VISIBLE);
                }
            }

            // A network or conversion failure hides the progress bar and shows the same no-polls
            // message as an empty result.
            @Override
            public void onFailure(Call<List<ModelOpinionPoll>> call, Throwable t) {
                // The same guard as in onResponse: a cancelled call or a detached fragment must
                // not touch views.
                if (call.isCanceled() || getContext() == null) {
                    return;
                }
                //Hide progress bar
                mProgressBar.setVisibility(View.GONE);

                //Show no polls message
                mNoPolls.setVisibility(View.VISIBLE);
            }
        });
    }
}
