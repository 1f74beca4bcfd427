/*
 * Shows a two-column grid of media albums fetched over Retrofit, with a search box and a tap to
 * open an album. onCreate builds the auth header and the API service from the session, attaches
 * the search watcher, then loads either the event list (organisation name "orra") or the general
 * library list; offline it shows an alert dialog instead. Every loader writes into the shared
 * mediaLibraryList, swaps in a new adapter and toggles the same progress, grid and no-media views.
 * latestSearchCall ties search results to the newest request, so an older search reply never
 * overwrites a newer screen.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterMediaLibraryList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelMediaEvent;
import com.zennenor.empoweredtls.model.ModelMediaEventResponse;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;
import com.zennenor.empoweredtls.model.ModelMediaRequest;
import com.zennenor.empoweredtls.model.ModelMediaSearchResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaLibraryListActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noMedia)
    AppCompatTextView mNoMedia;
    @BindView(R.id.recyclerMediaList)
    RecyclerView mRecyclerMediaList;
    @BindView(R.id.searchMedia)
    AppCompatEditText mEditSearchMedia;

    /**
     * Kept so the previous divider can be removed before a new one is added; without it each
     * reload of the full list would stack another divider between rows.
     */
    private DividerItemDecoration itemDecorator;
    /**
     * Loaders replace this reference with the list from the response rather than filling it;
     * clear() followed by a new adapter is how the grid is blanked while a request is pending.
     */
    private List<ModelMediaLibrary> mediaLibraryList = new ArrayList<>();
    private  AdapterMediaLibraryList adapterMediaLibraryList;
    /**
     * Set only in onCreate for the "orra" organisation; also decides which full-list loader runs
     * when the search box is emptied.
     */
    private boolean isOrraEvent = false;

    private APIInterface gadgetBaseAPIService;
    /**
     * Built as token type, a space, then access token, e.g. "Bearer abc123"; stays null if the
     * session held no login when onCreate ran.
     */
    private String access_token;
    /**
     * Only the callback whose call is this same object may touch the screen; null means no search
     * is current, so every pending search reply is dropped.
     */
    private Call<ModelMediaSearchResponse> latestSearchCall;

    /**
     * Every edit fires a network request, with no debounce. Text present runs a search, and an
     * emptied box reloads the full list. Exceptions here are swallowed, so a failed refresh
     * leaves the grid as it was.
     */
    private void filterMedia() {
        mEditSearchMedia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Reads the box directly, which holds the same text as the editable passed in;
                    // whitespace alone counts as text and runs a search.
                    if (!mEditSearchMedia.getText().toString().equals("")) {
                        // Clearing the list and attaching a fresh empty adapter blanks the grid at
                        // once, so old results are not shown against the new query while the
                        // request runs.
                        mediaLibraryList.clear();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                        adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                        mRecyclerMediaList.setLayoutManager(gridLayoutManager);
                        mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                        ModelMediaRequest modelMediaRequest = new ModelMediaRequest();
                        modelMediaRequest.setPage(-1);
                        modelMediaRequest.setPageSize(-1);
                        modelMediaRequest.setSearch(mEditSearchMedia.getText().toString());
                        getSearchedMediaList(modelMediaRequest);
                    } else {
                        mediaLibraryList.clear();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                        adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                        mRecyclerMediaList.setLayoutManager(gridLayoutManager);
                        mRecyclerMediaList.setAdapter(adapterMediaLibraryList);
                        // Nulling the marker makes any search still in flight return early, so a
                        // late search reply cannot overwrite the full list loaded below.
                        latestSearchCall = null;
                        if (isOrraEvent) {
                            getMediaEventList();
                        } else {
                            getMediaLibraryList();
                        }
                    }

                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Shows the progress bar, records the new call as the latest, then enqueues it; Retrofit on
     * Android runs the callbacks on the main thread, so they may update views directly.
     */
    private void getSearchedMediaList(ModelMediaRequest modelMediaRequest) {
        mProgressBar.setVisibility(View.VISIBLE);
        final Call<ModelMediaSearchResponse> modelCallAllMedia = gadgetBaseAPIService.getSearchedMediaList(access_token, modelMediaRequest);
        latestSearchCall = modelCallAllMedia;
        modelCallAllMedia.enqueue(new Callback<ModelMediaSearchResponse>() {
            @Override
            public void onResponse(Call<ModelMediaSearchResponse> call, Response<ModelMediaSearchResponse> response) {
                // Identity check against the newest call: typing "a" then "ab" sends two requests,
                // and if the reply for "a" arrives after "ab" was sent it is ignored here, leaving
                // the progress bar to the newer call.
                if (modelCallAllMedia != latestSearchCall) return;
                mProgressBar.setVisibility(View.GONE);
                try {
                    // A response without a success status or without a body shows the
                    // no-media text.
                    if (response != null && response.isSuccessful() && response.body() != null) {
                        ModelMediaSearchResponse modelMediaSearchResponse = response.body();
                        // A null records list throws on size() and lands in the catch below, which
                        // only prints the trace and leaves the views as they were.
                        mediaLibraryList = modelMediaSearchResponse.getRecords();
                        if (mediaLibraryList.size() > 0) {
                            mRecyclerMediaList.setVisibility(View.VISIBLE);
                            mNoMedia.setVisibility(View.GONE);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2);
                            adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                            mRecyclerMediaList.setLayoutManager(gridLayoutManager);
                            mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                            if (adapterMediaLibraryList != null) {
                                // Search results open the new image screen with the album id and
                                // title but no orra_event extra.
                                adapterMediaLibraryList.setMyClickListener(new AdapterMediaLibraryList.MyItemClickListener() {
                                    @Override
                                    public void onMyItemClick(ModelMediaLibrary modelCameraListResult, int position) {
                                        Intent intent = new Intent(MediaLibraryListActivity.this, MediaLibraryImageNewActivity.class);
                                        intent.putExtra("ALBUM_ID", modelCameraListResult.getId());
                                        intent.putExtra("ALBUM_Title", modelCameraListResult.getAlbumName());
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            mRecyclerMediaList.setVisibility(View.GONE);
                            mNoMedia.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecyclerMediaList.setVisibility(View.GONE);
                        mNoMedia.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ModelMediaSearchResponse> call, Throwable t) {
                if (modelCallAllMedia != latestSearchCall) return;
                mProgressBar.setVisibility(View.GONE);
                mNoMedia.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getMediaLibraryList(){
        try {
            // Not tracked by latestSearchCall, so its reply is always applied, even if the user
            // typed a query meanwhile.
            Call<List<ModelMediaLibrary>> modelCallAllMediaLibrary = gadgetBaseAPIService.getAllMediaLibraryList(access_token);
            modelCallAllMediaLibrary.enqueue(new Callback<List<ModelMediaLibrary>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibrary>> call, Response<List<ModelMediaLibrary>> response) {
                    mProgressBar.setVisibility(View.GONE);
                    // Success needs exactly HTTP 200 from the raw response, stricter than the
                    // search path's isSuccessful (any 2xx); a 204, for example, shows the no-media
                    // text.
                    if (response != null && response.raw().code() == 200) {
                        mediaLibraryList = response.body();
                        if (mediaLibraryList.size() != 0) {
                            mRecyclerMediaList.setVisibility(View.VISIBLE);
                            mNoMedia.setVisibility(View.GONE);

                            // Removes the divider from an earlier load so only one decoration is
                            // attached at a time.
                            if (itemDecorator != null) mRecyclerMediaList.removeItemDecoration(itemDecorator);
                            itemDecorator = new DividerItemDecoration(MediaLibraryListActivity.this, DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ContextCompat.getDrawable(MediaLibraryListActivity.this, R.drawable.divider));
                            // Two spans, vertical scrolling, not reversed, the same grid the
                            // search path gets from the two-argument constructor.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
                            adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                            mRecyclerMediaList.setLayoutManager(gridLayoutManager);
                            mRecyclerMediaList.addItemDecoration(itemDecorator);
                            mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                            if (adapterMediaLibraryList != null) {
                                adapterMediaLibraryList.setMyClickListener(new AdapterMediaLibraryList.MyItemClickListener() {
                                    @Override
                                    public void onMyItemClick(ModelMediaLibrary modelCameraListResult, int position) {
                                        Intent intent = new Intent(MediaLibraryListActivity.this, MediaLibraryImageNewActivity.class);
                                        intent.putExtra("ALBUM_ID", modelCameraListResult.getId());
                                        intent.putExtra("ALBUM_Title", modelCameraListResult.getAlbumName());
                                        // Library albums open the new image screen with id, title
                                        // and an orra_event flag of true.
                                        intent.putExtra("orra_event", true);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            mNoMedia.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNoMedia.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelMediaLibrary>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    mNoMedia.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            mProgressBar.setVisibility(View.GONE);
            mNoMedia.setVisibility(View.VISIBLE);
        }
    }

    private void getMediaEventList(){
        try {
            // Sent as a new, unfilled request body.
            ModelMediaEvent modelMediaEvent = new ModelMediaEvent();
            Call<ModelMediaEventResponse> modelCallAllMediaEvent = gadgetBaseAPIService.getAllMediaEventList(access_token,modelMediaEvent);
            modelCallAllMediaEvent.enqueue(new Callback<ModelMediaEventResponse>() {
                @Override
                public void onResponse(Call<ModelMediaEventResponse> call, Response<ModelMediaEventResponse> response) {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null && response.raw().code() == 200) {
                        // Records come from the response body, which this path does not check for
                        // null before use.
                        mediaLibraryList = response.body().getRecords();
                        // As with the library list, success shows the grid and hides the
                        // no-media text, which an earlier search may have changed.
                        if (mediaLibraryList.size() != 0) {
                            mRecyclerMediaList.setVisibility(View.VISIBLE);
                            mNoMedia.setVisibility(View.GONE);

                            if (itemDecorator != null) mRecyclerMediaList.removeItemDecoration(itemDecorator);
                            itemDecorator = new DividerItemDecoration(MediaLibraryListActivity.this, DividerItemDecoration.VERTICAL);
                            itemDecorator.setDrawable(ContextCompat.getDrawable(MediaLibraryListActivity.this, R.drawable.divider));
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(MediaLibraryListActivity.this, 2, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);
                            adapterMediaLibraryList = new AdapterMediaLibraryList(MediaLibraryListActivity.this, mediaLibraryList);
                            mRecyclerMediaList.setLayoutManager(gridLayoutManager);
                            mRecyclerMediaList.addItemDecoration(itemDecorator);
                            mRecyclerMediaList.setAdapter(adapterMediaLibraryList);

                            if (adapterMediaLibraryList != null) {
                                adapterMediaLibraryList.setMyClickListener(new AdapterMediaLibraryList.MyItemClickListener() {
                                    @Override
                                    public void onMyItemClick(ModelMediaLibrary modelMediaLibrary, int position) {
                                        // Event albums open the older image screen, passing the
                                        // album id, orra_event true and a fixed page title instead
                                        // of the album's name.
                                        Intent intent = new Intent(MediaLibraryListActivity.this, MediaLibraryImageActivity.class);
                                        intent.putExtra("ALBUM_ID", modelMediaLibrary.getId());
                                        intent.putExtra("orra_event", true);
                                        intent.putExtra("pageTitle", "Northwind Events");
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            mNoMedia.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mNoMedia.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ModelMediaEventResponse> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    mNoMedia.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            mProgressBar.setVisibility(View.GONE);
            mNoMedia.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, since binding looks the views up in the
        // inflated layout; filterMedia needs the bound search box, so it comes after.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_library_list);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Swallows a missing action bar so the screen still opens without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception ignore){}

        // If the session has no login response, the exception is swallowed and both the token and
        // the service stay null; the loaders then fail inside their own catch and show the
        // no-media text.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        }catch (Exception ignore){}

        // Attached before the first load, but it only fires on later edits, so the initial list
        // comes from the branch below.
        filterMedia();

        if (Connectivity.isConnected(MediaLibraryListActivity.this )) {
            try {
                // Compared ignoring case, so "ORRA" also picks the event list, retitles the
                // toolbar and routes later empty-box reloads to the event loader.
                if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")){
                    toolbar.setTitle("Northwind Events");
                    isOrraEvent = true;
                    getMediaEventList();
                }else {
                    getMediaLibraryList();
                }
            }catch (Exception ignore){}
        } else {
            // Offline, no request is sent at all; the dialog offers a single OK button that just
            // dismisses it, and back or an outside tap also closes it.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryListActivity.this, modelAlertDialog);
            // Wrap-content size and a transparent window background leave only the dialog's own
            // layout visible.
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }
    }
}
