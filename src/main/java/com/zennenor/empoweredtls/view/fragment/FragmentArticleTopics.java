/*
 * Shows the topics for one article id in a vertical list, fetched over Retrofit, with a search box
 * that refetches on every edit. onCreateView binds the views, builds the authorization header from
 * SessionStore and creates the API service. onActivityCreated reads the "articleId" argument, then
 * either loads the full list or shows a no-network dialog, and finally attaches the search
 * watcher. Both loaders store their request in currentCall, and a response only updates the screen
 * if its call is still the latest one. Tapping a row replaces the fragment container with
 * FragmentlArticleDescription and pushes the change on the back stack.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterArticleTopics;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelInterestingArticleTopics;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.InterestingArticleActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentArticleTopics extends Fragment {


    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Replaced by a new adapter on every successful response; it is never updated in place.
     */
    AdapterArticleTopics adapterArticleTopics;
    @BindView(R.id.recycleArticleTopic)
    RecyclerView mArticleTopics;

    @BindView(R.id.noArticleTopic)
    AppCompatTextView txtNoArticleTopic;

    @BindView(R.id.editSearchArticleTopic)
    AppCompatEditText editSearchArticleTopic;

    View rootView;

    /**
     * Built in onCreateView as token type, a space, then the access token, for example "Bearer
     * abc", and sent with every request.
     */
    private String access_token = null;

    /**
     * Stays null if building it in onCreateView threw; getArticleTopicsList then returns without
     * loading anything.
     */
    private APIInterface gadgetBaseAPIService;

    /**
     * The most recently enqueued request from either loader, so a slow reply to an earlier
     * keystroke is ignored once a newer request exists.
     */
    private Call<List<ModelInterestingArticleTopics>> currentCall;

    private final static String TAG = "FragmentArticleTopics";

    protected static final String ARTICLE_DESCRIPTION = "articleDesc";

    /**
     * Bundle key under which launchArticle passes the topic name.
     */
    protected static final String  ARTICLE_TOPIC_NAME = "articleTopicName";

    /**
     * HTTP status codes; only the search callback compares against them.
     */
    private final static int SUCCESS_RESPONSE = 200;
    private final static int NO_CONTENT_RESPONSE = 204;
    /**
     * Stays 0 when the fragment has no arguments or the key is absent.
     */
    private int articleID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_article_topics, container, false);
        // Must run before any bound field is touched; until then the view fields are null.
        ButterKnife.bind(this,rootView);
        ((InterestingArticleActivity)getActivity()).setToolbarTitle(getResources().getString(R.string.interesting_article));

        // If no login response is stored, the exception is only logged and the service field stays
        // null.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        }catch (Exception e){
            LogPrint.e(TAG, "Exception--> " + e.toString());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        if (getArguments() != null) {
            // getInt returns 0 when "articleId" is missing.
            articleID = bundle.getInt("articleId");

        }
        // Connectivity is checked only here; later search edits send requests without checking
        // again.
        if (Connectivity.isConnected(getActivity())) {
            getArticleTopicsList(articleID);

        } else {

            showNoNetworkDialog();
        }


        // Attached after the first load, so its first callback comes from user typing rather than
        // from setting up the screen.
        editSearchArticleTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    // Non-empty text searches and empty text reloads the full list. For example,
                    // typing "a" then "ab" sends two searches; if the reply for "a" arrives after
                    // "ab" was sent, it is dropped by the currentCall check. The catch silently
                    // drops any exception thrown while starting a request.
                    if (!editSearchArticleTopic.getText().toString().equals("")) {
                        getSearchedArticles(articleID,editSearchArticleTopic.getText().toString());
                    } else {
                        getArticleTopicsList(articleID);
                    }

                }catch (Exception e){

                }
            }
        });
    }

    /**
     * Loads every topic for the article. It does nothing when the service could not be created,
     * leaving the progress bar hidden.
     */
    private void getArticleTopicsList(int articleId) {
        if (gadgetBaseAPIService == null) {
            return;
        }
        // Hidden again in both onResponse and onFailure.
        mProgressBar.setVisibility(View.VISIBLE);
        currentCall = gadgetBaseAPIService.getArticleTopics(access_token,articleId);
        currentCall.enqueue(new Callback<List<ModelInterestingArticleTopics>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticleTopics>> call, Response<List<ModelInterestingArticleTopics>> response) {
                // A superseded request leaves the progress bar and the list to the newer request.
                if (call != currentCall) {
                    return;
                }
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {

                        // Any status that carries a body is handled the same way: a non-empty list
                        // is shown, an empty one shows the no-topics text. A null body, which
                        // Retrofit gives for error statuses, makes size() throw; the catch logs it
                        // and the previous list stays on screen.
                        if (response.body().size() > 0) {

                            // A new layout manager and a new adapter are built for each reply
                            // rather than reusing the old ones.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                    getActivity(), LinearLayoutManager.VERTICAL, false);
                            mArticleTopics.setLayoutManager(linearLayoutManager);
                            adapterArticleTopics = new AdapterArticleTopics(response.body(), getActivity());
                            mArticleTopics.setAdapter(null);
                            mArticleTopics.setAdapter(adapterArticleTopics);
                            txtNoArticleTopic.setVisibility(View.GONE);
                            mArticleTopics.setVisibility(View.VISIBLE);
                            if (adapterArticleTopics != null) {
                                adapterArticleTopics.setClickListener(new AdapterArticleTopics.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelInterestingArticleTopics modelInterestingArticleTopics, int position) {
                                        // The topic's getArticle value is passed as the name, and
                                        // its description is passed along with it.
                                        launchArticle(modelInterestingArticleTopics.getArticle(),modelInterestingArticleTopics.getArticleDescription());
                                    }
                                });
                            }

                        } else {
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelInterestingArticleTopics>> call, Throwable t) {
                // No currentCall check here, so a failed older request also hides the spinner
                // while a newer request may still be running.
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }
    /**
     * Sends the search text with the article id. It is called only from the text watcher, whose
     * catch absorbs any exception thrown while starting the request.
     */
    private void getSearchedArticles(int articleId,String search) {
        mProgressBar.setVisibility(View.VISIBLE);
        currentCall = gadgetBaseAPIService.searchInterestingArticle(access_token,articleId,search);
        currentCall.enqueue(new Callback<List<ModelInterestingArticleTopics>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticleTopics>> call, Response<List<ModelInterestingArticleTopics>> response) {
                if (call != currentCall) {
                    return;
                }
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {

                        // 200 with at least one item shows the list. 204 and every other status
                        // show the no-topics text, and so does 200 with an empty list. Because of
                        // the short-circuit, body() is only read when the code is 200, so a 204
                        // with a null body does not throw.
                        if (response.code() == SUCCESS_RESPONSE && response.body().size() > 0) {

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                    getActivity(), LinearLayoutManager.VERTICAL, false);
                            mArticleTopics.setLayoutManager(linearLayoutManager);
                            adapterArticleTopics = new AdapterArticleTopics(response.body(), getActivity());
                            mArticleTopics.setAdapter(null);
                            mArticleTopics.setAdapter(adapterArticleTopics);
                            txtNoArticleTopic.setVisibility(View.GONE);
                            mArticleTopics.setVisibility(View.VISIBLE);
                            if (adapterArticleTopics != null) {
                                adapterArticleTopics.setClickListener(new AdapterArticleTopics.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(ModelInterestingArticleTopics modelInterestingArticleTopics, int position) {

                                        launchArticle(modelInterestingArticleTopics.getArticle(),modelInterestingArticleTopics.getArticleDescription());
                                    }
                                });
                            }

                        } else if(response.code() == NO_CONTENT_RESPONSE){
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);
                        }else {
                            mArticleTopics.setVisibility(View.INVISIBLE);
                            txtNoArticleTopic.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelInterestingArticleTopics>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                LogPrint.e(TAG, "Failure--> " + t.toString());
            }
        });
    }
    /**
     * Shows a no-connection alert with only a positive button. Pressing it dismisses the alert and
     * finishes the host activity. Cancelling it by back press or an outside touch only closes the
     * alert and leaves an empty list screen.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // Wrap-content size and a transparent window background let the custom layout alone decide
        // the dialog's size and shape.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                getActivity().finish();
            }
        });
            customAlertDialog.show();

    }
    /**
     * Opens the description screen for the tapped topic. The description is stored under the key
     * "image", not under ARTICLE_DESCRIPTION.
     */
    private void launchArticle(String articleTopicName, String articleDescription) {
        Bundle bundle = new Bundle();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment courseOverviewFrag = new FragmentlArticleDescription();
        // Animations apply only to operations added after this call, so it has to come before
        // replace.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
        fragmentTransaction.replace(R.id.interestingArticleFrag, courseOverviewFrag);
        bundle.putString(ARTICLE_TOPIC_NAME, articleTopicName);
        bundle.putString("image", articleDescription);
        courseOverviewFrag.setArguments(bundle);
        // Lets the back button pop the description and return to this list.
        fragmentTransaction.addToBackStack("INTERESTING_ARTICLE_TOPICS");
        fragmentTransaction.commit();
    }


}
