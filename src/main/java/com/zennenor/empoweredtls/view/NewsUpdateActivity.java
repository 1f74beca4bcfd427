/*
 * Loads a list of news items from the API and shows them in a swipeable pager. In the full list,
 * tapping an item's video or image opens OpenMediaActivity. onCreate builds the auth token and
 * Retrofit service, then either loads the full list when connected or shows a no-network dialog
 * that closes the screen. The search button replaces the pager's adapter with server search
 * results, and emptying the search box reloads the full list. Both loads write
 * modelNewsUpdatesList, slidingNewsAdapter and NUM_PAGES, which the arrow handlers read to step
 * through pages and wrap around.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterNews;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelNewsUpdate;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.utils.ViewPagerCustomDuration;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.request.RequestOptions;

public class NewsUpdateActivity extends ActivityBase {

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noNews)
    AppCompatTextView mNoNews;
    @BindView(R.id.recycleNewsList)
    RecyclerView mRecycleNews;
    @BindView(R.id.parentLayout)
    ConstraintLayout mParentLayout;
    @BindView(R.id.newsViewPager)
    ViewPagerCustomDuration vp;
    @BindView(R.id.newsSearchImage)
    AppCompatImageView mNewsSearchImage;
    @BindView(R.id.newsSearch)
    AppCompatEditText mNewsSearch;
    @BindView(R.id.rightPagerImage)
    AppCompatImageView mRightPagerImage;
    @BindView(R.id.leftPagerImage)
    AppCompatImageView mLeftPagerImage;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;

    /**
     * Retrofit service created in onCreate; it stays null if building the token or the client
     * throws there.
     */
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization value made of the token type, a space and the access token, for example
     * "Bearer abc123", sent with every list and search request.
     */
    private String access_token;
    /**
     * Set by a full list load or a non-empty search, to the size of the list the pager shows. The
     * right arrow compares its counter against it.
     */
    private int NUM_PAGES;
    boolean isImageAvailable = false;
    boolean isVideoAvailable = false;
    private RequestOptions rOptions;
    /**
     * Adapter for the list the pager currently shows; each successful load or non-empty search
     * replaces it.
     */
    AdapterNews slidingNewsAdapter;
    /**
     * Latest list returned by the server; every response with a body overwrites it, even an empty
     * search result.
     */
    List<ModelNewsUpdate> modelNewsUpdatesList;
    /**
     * Page the last arrow tap moved to. Each tap starts from the pager's shown page, so swipes are
     * taken into account.
     */
    private int currentPage;


    /**
     * Fetches the full news list asynchronously. The callback fills the pager, wires tap handlers
     * that open media and updates NUM_PAGES, or shows the empty-state text. It runs again whenever
     * the search box is cleared, which rebuilds the adapter and returns the pager to the first
     * item.
     */
    private void getNewsUpdateList() {
        try {
            // Stays visible until a callback runs; onResponse and onFailure both hide it.
            mProgressBar.setVisibility(View.VISIBLE);
            Call<List<ModelNewsUpdate>> call = gadgetBaseAPIService.getNewsUpdateList(access_token);
            call.enqueue(new Callback<List<ModelNewsUpdate>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelNewsUpdate>> call, @NonNull Response<List<ModelNewsUpdate>> response) {
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        if (response!=null) {
                            // A null body makes isEmpty below throw, and the catch at the end of
                            // this method then shows the no-news text.
                            modelNewsUpdatesList = response.body();

                            if (!modelNewsUpdatesList.isEmpty()) {
                                mParentLayout.setVisibility(View.VISIBLE);
                                slidingNewsAdapter = new AdapterNews(response.body(), NewsUpdateActivity.this);
                                vp.setScrollDurationFactor(2.0);
                                vp.setAdapter(slidingNewsAdapter);
                                // Starts each reload at item 0.
                                vp.setCurrentItem(0, true);

                                // On a video tap, getVideoPath is turned into a full URL by one of
                                // two rules, chosen by SessionStore.blobStorageStatus, and passed
                                // with type "video" and IsOnline true.
                                slidingNewsAdapter.setClickListener(new AdapterNews.MyClickListener() {
                                    @Override
                                    public void myClick(ModelNewsUpdate modelNews, int position) {
                                        if (modelNews != null) {
                                            Intent videoIntent = new Intent(NewsUpdateActivity.this, OpenMediaActivity.class);
                                            videoIntent.putExtra("IsOnline", true);
                                            String type = "video";
                                            String finalPath ;
                                            if (!SessionStore.blobStorageStatus) {
                                                // Without blob storage, leading slashes are stripped
                                                // and the path is appended to BASE_URL plus
                                                // CONTENT_ORG_BASE_URL, so "/news/a.mp4" becomes
                                                // BASE_URL + CONTENT_ORG_BASE_URL + "news/a.mp4".
                                                finalPath = ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelNews.getVideoPath(), "/");
                                            } else {
                                                finalPath = modelNews.getVideoPath();
                                                String[] subDestination = finalPath.split("://");
                                                String oldDomain = subDestination[subDestination.length - 1];
                                                String newDomain = finalPath.substring(0, finalPath.length() - oldDomain.length());
                                                if (newDomain.matches("https://")) {
                                                    // Keeps only what follows the last occurrence of
                                                    // ORG_NAME; split treats ORG_NAME as a regular
                                                    // expression. With ORG_NAME "org1", the example URL
                                                    // yields S3_CONTENT_URL + "org1" + "/news/a.mp4". If
                                                    // ORG_NAME does not occur, the whole URL is kept
                                                    // after that prefix.
                                                    String[] str = finalPath.split(SessionStore.ORG_NAME);
                                                    finalPath = str[str.length - 1];
                                                    finalPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + finalPath;
                                                } else {
                                                    finalPath = ServiceClass.S3_CONTENT_URL + finalPath;
                                                }
                                            }

                                            videoIntent.putExtra("OnLinePath", finalPath);
                                            videoIntent.putExtra("Type", type);
                                            startActivity(videoIntent);

                                        }
                                    }
                                });
                                // Image taps apply the same two URL rules to getImagePath and open
                                // OpenMediaActivity with type "image".
                                slidingNewsAdapter.setImageClickListener(new AdapterNews.MyImageClickListener() {
                                    @Override
                                    public void myClick(ModelNewsUpdate modelNews, int position) {
                                        if (modelNews != null ) {
                                            Intent videoIntent = new Intent(NewsUpdateActivity.this, OpenMediaActivity.class);
                                            videoIntent.putExtra("IsOnline", true);
                                            String type = "image";
                                            String finalPath ;
                                            if (!SessionStore.blobStorageStatus) {
                                                finalPath = ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(modelNews.getImagePath(), "/");
                                            } else {
                                                finalPath = modelNews.getImagePath();
                                                String[] subDestination = finalPath.split("://");
                                                String oldDomain = subDestination[subDestination.length - 1];
                                                String newDomain = finalPath.substring(0, finalPath.length() - oldDomain.length());
                                                if (newDomain.matches("https://")) {
                                                    String[] str = finalPath.split(SessionStore.ORG_NAME);
                                                    finalPath = str[str.length - 1];
                                                    finalPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + finalPath;
                                                } else {
                                                    finalPath = ServiceClass.S3_CONTENT_URL + finalPath;
                                                }
                                            }
                                            videoIntent.putExtra("OnLinePath", finalPath);
                                            videoIntent.putExtra("Type", type);
                                            startActivity(videoIntent);
                                        }

                                    }
                                });

                                if (modelNewsUpdatesList.size() > 0) {
                                    ModelNewsUpdate modelMainNewsUpdate = modelNewsUpdatesList.get(0);
                                }
                                // With 3 items the right arrow moves 1, 2, then back to 0.
                                NUM_PAGES = modelNewsUpdatesList.size();
                            } else {
                                // For an empty list, the pager area is hidden and the no-news text
                                // is shown; NUM_PAGES keeps its previous value.
                                mParentLayout.setVisibility(View.GONE);
                                mNoNews.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // Confirming this server-error dialog also closes the screen.
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewsUpdateActivity.this);
                            builder.setMessage(getString(R.string.server_error));
                            builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                                dialog.dismiss();
                                finish();
                            });
                            builder.show();
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, including one from a null
                        // body, ends with the no-news text visible.
                        mNoNews.setVisibility(View.VISIBLE);
                        LogPrint.e("Tag", "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelNewsUpdate>> call, Throwable t) {
                    // A network failure only hides the spinner: the pager keeps what it showed,
                    // and no message appears.
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * Runs a server-side search for searchText. A non-empty result replaces the pager's adapter
     * and sets NUM_PAGES to the number of matches. An empty result only shows a toast and leaves
     * the pager's current pages in place.
     */
    private void searchNews(String searchText) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            Call<List<ModelNewsUpdate>> call = gadgetBaseAPIService.searchNews(access_token, searchText);
            call.enqueue(new Callback<List<ModelNewsUpdate>>() {
                @Override
                public void onResponse(@NonNull Call<List<ModelNewsUpdate>> call, @NonNull Response<List<ModelNewsUpdate>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        // A null body changes nothing and shows no message.
                        if (response.body() != null) {
                            modelNewsUpdatesList = response.body();
                            if (modelNewsUpdatesList.isEmpty()) {
                                Toast.makeText(NewsUpdateActivity.this, R.string.search_not_matched, Toast.LENGTH_SHORT).show();
                            } else {
                                mParentLayout.setVisibility(View.VISIBLE);
                                CommonFunctions.hideKeyboard(NewsUpdateActivity.this);
                                slidingNewsAdapter = new AdapterNews(response.body(), NewsUpdateActivity.this);
                                vp.setScrollDurationFactor(2.0);
                                vp.setAdapter(slidingNewsAdapter);
                                NUM_PAGES = modelNewsUpdatesList.size();
                            }
                        }
                    } catch (Exception ex) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelNewsUpdate>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Shows a custom alert with only a positive button, and tapping it closes the activity. Back
     * or a touch outside dismisses just the dialog, leaving the screen open with its content area
     * hidden.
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
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(NewsUpdateActivity.this, modelAlertDialog);
        // Sizes the window to the dialog's content and clears its background, so only the dialog
        // layout's own drawing shows.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    /**
     * Trims whitespace before checking the text, so a search of "   " counts as empty and only
     * shows a toast. Otherwise the trimmed text goes to searchNews.
     */
    @OnClick({R.id.newsSearchImage})
    void click(View v) {

        String searchString = this.mNewsSearch.getText().toString().trim();

        if (searchString.length() > 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            searchNews(searchString);
        } else {
            Toast.makeText(NewsUpdateActivity.this, R.string.enter_valid_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks views up in the
     * window's decor view. The toolbar must be bound before setSupportActionBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_update);
        ButterKnife.bind(this);
        // When the static switch is on, FLAG_SECURE keeps this window out of screenshots and
        // screen recordings.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        try {
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            }
            // If the login response is missing, this line throws, and the empty catch leaves
            // access_token and the service null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ex) {

        }

        // Stays hidden until a load returns at least one item.
        mParentLayout.setVisibility(View.GONE);
        if (Connectivity.isConnected(NewsUpdateActivity.this)) {
            getNewsUpdateList();
        } else {
            showNoNetworkDialog();
        }

        // One organisation name, compared ignoring case, gets its own title string.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("orra"))
            textTitle.setText(getResources().getString(R.string.news_update_orra));

        // Only afterTextChanged does anything. It runs after every edit, so any edit that leaves
        // the box empty starts a fresh full load.
        mNewsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Clearing the search box reloads the full list
                    if (mNewsSearch.getText().toString().equals("")) {
                        getNewsUpdateList();
                    }
                } catch (Exception ex) {
                }
            }
        });


    }

    /**
     * Moves to the page before the shown one. With page 3 shown, a tap shows page 2. At 0 it stays
     * 0.
     */
    @OnClick({R.id.leftPagerImage})
    void onLeftArrowClick(View v) {

        if (v.getId() == R.id.leftPagerImage) {
            int pos = vp.getCurrentItem();
            currentPage = pos;
            if (pos != 0)
                currentPage = pos - 1;
            vp.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Moves to the page after the shown one. From the last of NUM_PAGES it goes back to 0. With 3
     * pages, taps from page 0 show 1, 2, then 0 again.
     */
    @OnClick({R.id.rightPagerImage})
    void onRightArrowClick(View v) {

        if (v.getId() == R.id.rightPagerImage) {
            int pos = vp.getCurrentItem() + 1;
            if (pos == NUM_PAGES) {
                currentPage = 0;
            } else {
                currentPage = pos;
            }
            vp.setCurrentItem(currentPage, true);


        }
    }

}
