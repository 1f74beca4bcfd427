/*
 * Shows a grid of interesting articles fetched from the server and opens the topics screen for the
 * one tapped. onCreateView binds the views and builds the authorization string from the stored
 * login. When online it starts getArticleList; when offline it shows a dialog that closes the
 * activity. The asynchronous response fills the grid, with a column count from
 * calculateNoOfColumns, or shows the empty text. A tap hands the article id to
 * launchArticleTopicsFragment, which swaps in FragmentArticleTopics.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterInterestingArticle;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelInterestingArticle;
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

public class FragmentInterestingArticle extends Fragment {

    /**
     * Argument key under which the tapped article's id is put into the bundle given to
     * FragmentArticleTopics.
     */
    protected static final String ARTICLE_ID = "articleId";
    private static final String TAG = "FragmentInterestingArticle";
    @BindView(R.id.progressBar)         ProgressBar mProgressBar;
    @BindView(R.id.noInterestingArticle)AppCompatTextView mNOInterestingArticle;
    @BindView(R.id.recycleArticleCategories)RecyclerView mRecycleInterestingArticle;
    AdapterInterestingArticle adapterInterestingArticle;
    private APIInterface gadgetBaseAPIService;
    private String access_token;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_article_categories, container, false);
        // Binding must come before any view field is touched, since the catch below and the
        // request callbacks use those fields.
        ButterKnife.bind(this, rootView);

        ((InterestingArticleActivity) getActivity()).setToolbarTitle(
                getResources().getString(R.string.interesting_article));
        try {
            // The token type and access token are joined by one space. If the stored login is
            // null, the exception is caught, the empty text is shown and no request is made.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient()
                    .create(APIInterface.class);
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception--> " + e.toString());
            mNOInterestingArticle.setVisibility(View.VISIBLE);
            return rootView;
        }
        // Without a connection no request is sent and the spinner is never shown.
        if (Connectivity.isConnected(getActivity())) {
            getArticleList();
        } else {
            showNoNetworkDialog();
        }
        return rootView;
    }
    private void getArticleList() {
        // Shown here and hidden again in both callbacks.
        mProgressBar.setVisibility(View.VISIBLE);
        Call<List<ModelInterestingArticle>> call = gadgetBaseAPIService.getInterestingArticleList(access_token);
        call.enqueue(new Callback<List<ModelInterestingArticle>>() {
            @Override
            public void onResponse(Call<List<ModelInterestingArticle>> call,
                    final Response<List<ModelInterestingArticle>> response) {
                try {
                    // The spinner is hidden first so it goes away on both the filled and the empty
                    // outcome.
                    mProgressBar.setVisibility(View.GONE);

                    if (response != null) {
                        // A null body falls through to the empty text below.
                        if (response.body() != null && response.body().size() > 0) {

                            // Columns follow the screen width, one per 180 dp. The layout manager,
                            // adapter and click listener are replaced on each response.
                            GridLayoutManager layoutManager = new GridLayoutManager(
                                    getActivity(), calculateNoOfColumns(getActivity()), GridLayoutManager.VERTICAL, false);
                            mRecycleInterestingArticle.setLayoutManager(layoutManager);
                            adapterInterestingArticle = new AdapterInterestingArticle(response.body(),getActivity());
                            mRecycleInterestingArticle.setAdapter(adapterInterestingArticle);

                            if (adapterInterestingArticle != null) {
                                adapterInterestingArticle.setClickListener(new AdapterInterestingArticle.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(ModelInterestingArticle object, int pos) {
                                        // The tapped item is looked up by position in the response
                                        // list, which is the same list the adapter was built from.
                                        ModelInterestingArticle object1 = response.body().get(pos);
                                        int articleId = object1.getId();
                                        launchArticleTopicsFragment(articleId);
                                    }
                                });
                            }
                        } else {
                            mNOInterestingArticle.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    LogPrint.e(TAG, "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelInterestingArticle>> call,
                    Throwable t) {
                // A failed call only hides the spinner; neither the grid nor the empty text is
                // shown.
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaces whatever is in interestingArticleFrag with a FragmentArticleTopics carrying the id.
     * The change is added to the back stack so Back returns to this grid.
     */
    private void launchArticleTopicsFragment(int articleId) {
        Bundle args = new Bundle();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        Fragment frag = new FragmentArticleTopics();
        transaction.setCustomAnimations(R.anim.fragment_slide_enter, R.anim.fragment_slide_exit);
        transaction.replace(R.id.interestingArticleFrag, frag);
        args.putInt(ARTICLE_ID, articleId);
        frag.setArguments(args);
        transaction.addToBackStack("INTERESTING_ARTICLE");
        transaction.commit();
    }

    /**
     * Width in dp divided by 180, truncated. A 1080 px screen at density 3.0 is 360 dp, giving 2
     * columns, while anything narrower than 180 dp gives 0.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int scalingFactor = 180;
        int columnCount = (int) (dpWidth / scalingFactor);
        return columnCount;
    }

    /**
     * Builds an error-style dialog with only the positive button enabled. It can also be dismissed
     * by Back or an outside touch, which leaves the screen without a list.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(false);
        alertDialog.setInfo(false);
        alertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        alertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(false);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alertDialog);
        dialog.getWindow()
              .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {

            @Override
            public void onClick() {
                // Confirming closes the whole host activity, not just this fragment.
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
