/*
 * Shows the items of one media album in a grid and opens a viewer screen for a tapped item. On
 * creation the activity reads the album id and title from the launching intent and, if the device
 * is online, requests the album's items; offline, a dialog offers only to close the screen. A text
 * watcher on the search box re-requests the list on each edit, using the search endpoint for
 * non-empty text and the plain list endpoint for empty text. Each request replaces the previous
 * one through a shared call field. The response callback swaps in a fresh adapter whose click
 * listener picks a viewer by MIME type or file extension and passes it a full content URL.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterLibraryNew;
import com.zennenor.empoweredtls.adapter.AdapterMediaLibrarySpinner;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;
import com.zennenor.empoweredtls.model.ModelMediaRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaLibraryImageNewActivity extends ActivityBase {

    private AdapterMediaLibrarySpinner adapterMediaLibrarySpinner;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.albumSpinner)
    Spinner mAlbumSpinner;

    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.recycleImageGridList)
    RecyclerView mRecycleImageGridList;

    @BindView(R.id.searchMedia)
    AppCompatEditText mEditSearchMedia;

    /**
     * Static, so all instances share one value; onCreate sets it from the intent and the search
     * watcher reads it for every request. It becomes 0 when the intent carries no ALBUM_ID extra.
     */
    public static int album_id;
    /**
     * Backing list for the grid: search edits clear it before a new request, and a response
     * replaces it with the response body.
     */
    private List<ModelMediaLibraryImage> modelMediaLibraryImages;

    private APIInterface gadgetBaseAPIService;
    private AdapterLibraryNew adapterLibraryNew;
    private List<String> mediaTextList = new ArrayList<>();
    private List<ModelMediaLibrary> modelMediaLibraryList = new ArrayList<>();
    private ArrayList<String> albumNameList = new ArrayList<String>();
    int albumID;
    private androidx.recyclerview.widget.DividerItemDecoration itemDecorator;
    private String access_token;
    /**
     * The most recent request. A new request cancels it first, and both callbacks compare against
     * it to drop results of superseded calls.
     */
    private Call<List<ModelMediaLibraryImage>> currentListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_library_image_new);
        ButterKnife.bind(this);

        //Restrict to take screenshot
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Any exception here, such as a null action bar, is ignored so setup continues without the
        // up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }

        modelMediaLibraryImages = new ArrayList<>();
        // Authorization header value built as token type, a space, then the token, e.g. type
        // "Bearer" and token "abc" give "Bearer abc". It reads the static login response, so that
        // must be set before this screen opens.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        // The initial load happens only when online; offline, the grid stays empty and the
        // dialog's OK button closes the activity.
        if (Connectivity.isConnected(this)) {

            // The album picker row is hidden because the album comes from the intent instead.
            spinnerLayout.setVisibility(View.GONE);

            Intent intent = getIntent();
            album_id = intent.getIntExtra("ALBUM_ID", 0);
            String ALBUM_Title = intent.getStringExtra("ALBUM_Title");
            toolbar.setTitle(ALBUM_Title);
            // An empty filter makes getMediaLibraryImageUrl use the plain list endpoint rather
            // than search.
            getMediaLibraryImageUrl(album_id, "");

        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alertDialog = new CustomAlertDialog(MediaLibraryImageNewActivity.this, modelAlertDialog);
            Window window = alertDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Dismissing by back or an outside touch only closes the dialog; only the OK button
            // also calls finish.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                    finish();
                }
            });
            alertDialog.show();
        }
        // The watcher is attached in both branches, so typing while offline still issues requests.
        filterMedia();
    }

    /**
     * Every edit, including one that empties the box, sends a new request with no delay between
     * keystrokes. Each new request cancels the previous one, and only the newest response fills
     * the grid.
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
                    String searchString = mEditSearchMedia.getText().toString();
                    // Both branches clear the list and set a new empty adapter so old items vanish
                    // while the request runs; they differ only in the filter passed on.
                    if (!searchString.equals("")) {
                        modelMediaLibraryImages.clear();
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryImageNewActivity.this, 2);
                        adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);
                        mRecycleImageGridList.setAdapter(adapterLibraryNew);
                        ModelMediaRequest modelMediaRequest = new ModelMediaRequest();
                        modelMediaRequest.setPage(-1);
                        modelMediaRequest.setPageSize(-1);
                        modelMediaRequest.setSearch(mEditSearchMedia.getText().toString());
                        getMediaLibraryImageUrl(album_id, searchString);
                    } else {
                        modelMediaLibraryImages.clear();
                        GridLayoutManager layoutManager = new GridLayoutManager(MediaLibraryImageNewActivity.this, 2);
                        adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);
                        mRecycleImageGridList.setAdapter(adapterLibraryNew);
                        getMediaLibraryImageUrl(album_id, "");
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Picks the endpoint from the filter: an empty string calls getMediaImageList, any other text
     * calls searchMediaImage with that text. The call is queued asynchronously and its result
     * arrives in the callbacks below. A null filter throws at the equals check and shows the
     * server error dialog.
     */
    private void getMediaLibraryImageUrl(int album_id, String searchFilter) {
        Call<List<ModelMediaLibraryImage>> listCall;
        try {
            if (searchFilter.equals("")) {
                listCall = gadgetBaseAPIService.getMediaImageList(access_token, album_id);
            } else {
                listCall = gadgetBaseAPIService.searchMediaImage(access_token, album_id, searchFilter);
            }


            // Cancelling the previous call before recording the new one means a slower earlier
            // response cannot overwrite newer results: its callback sees a different
            // currentListCall and returns.
            if (currentListCall != null) {
                currentListCall.cancel();
            }
            currentListCall = listCall;
            listCall.enqueue(new Callback<List<ModelMediaLibraryImage>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibraryImage>> call, Response<List<ModelMediaLibraryImage>> response) {
                    // Identity check, not equality: only the call stored last may touch the UI.
                    if (call != currentListCall) {
                        return;
                    }
                    // The progress bar is hidden whether or not the body is usable.
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {

                        try {
                            // body() is null for a non-success reply; the list is then reset to
                            // empty, but the adapter is not replaced, so the grid keeps what it
                            // already showed.
                            modelMediaLibraryImages = response.body();
                            if (modelMediaLibraryImages != null) {

                                // A new adapter is built for each response rather than updating
                                // the old one, so the click listener must be attached again each
                                // time.
                                adapterLibraryNew = new AdapterLibraryNew(modelMediaLibraryImages);
                                mRecycleImageGridList.setAdapter(adapterLibraryNew);
                                adapterLibraryNew.setMyClickListener(new AdapterLibraryNew.MyItemClickListener() {
                                    @Override
                                    public void onMyItemClick(ModelMediaLibraryImage modelLibraryItem, int position) {

                                        // String.valueOf turns a null path into the text "null"
                                        // instead of throwing.
                                        String dataPath = String.valueOf(modelLibraryItem.getFilePath());
                                        String urlPath = ServiceClass.gadgetBaseUrlRetrofitClient().baseUrl() + dataPath;
                                        // guessContentTypeFromName looks only at the name's
                                        // extension, e.g. a path ending in .mp4 gives video/mp4
                                        // and one ending in .pdf gives application/pdf; an unknown
                                        // ending gives null and falls through to the file-type
                                        // checks. urlPath serves only this guess; the viewer gets
                                        // a path built in openContentFile.
                                        String mineType = URLConnection.guessContentTypeFromName(urlPath);
                                        LogPrint.i("TAG", "Mime Type--> " + mineType);
                                        if ("video/mp4".equalsIgnoreCase(mineType)) {
                                            openContentFile("video", VideoOpenerActivity.class, modelLibraryItem.getFilePath());
                                        } else if ("application/pdf".equalsIgnoreCase(mineType)) {
                                            openContentFile("application/pdf", OpenMediaActivity.class, modelLibraryItem.getFilePath());
                                        } else {
                                            // Falls back to the item's own file type, compared
                                            // ignoring case; a type other than mp3, png, jpg, jpeg
                                            // or bmp makes the tap do nothing.
                                            if (modelLibraryItem.getFileType().equalsIgnoreCase("mp3")) {
                                                openContentFile("audio", OpenMediaActivity.class, modelLibraryItem.getFilePath());
                                            } else if (modelLibraryItem.getFileType().equalsIgnoreCase("png") || modelLibraryItem.getFileType().equalsIgnoreCase("jpg") || modelLibraryItem.getFileType().equalsIgnoreCase("jpeg") || modelLibraryItem.getFileType().equalsIgnoreCase("bmp")) {

                                                openContentFile("image", OpenMediaActivity.class, modelLibraryItem.getFilePath());
                                            }
                                        }

                                    }
                                });

                            } else {
                                modelMediaLibraryImages = new ArrayList<>();
                            }

                        } catch (Exception e) {

                        }


                    }
                }

                @Override
                public void onFailure(Call<List<ModelMediaLibraryImage>> call, Throwable t) {
                    // Cancelled calls arrive here too; both checks stop a superseded request from
                    // showing the error dialog.
                    if (call.isCanceled() || call != currentListCall) {
                        return;
                    }
                    mProgressBar.setVisibility(View.GONE);
                    try {
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);
                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog alertDialog = new CustomAlertDialog(MediaLibraryImageNewActivity.this, modelAlertDialog);
                        Window window = alertDialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } catch (Exception ignored) {

                    }
                }
            });
        } catch (Exception ignored) {
            // Reached when choosing or queueing the call throws, for example with a null filter;
            // shows the same server error dialog as onFailure.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog alertDialog = new CustomAlertDialog(MediaLibraryImageNewActivity.this, modelAlertDialog);
            Window window = alertDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Starts the given viewer activity with the media type, an online flag and the file's full
     * URL. Leading slashes are stripped from filePath before joining, e.g. "/a/b.png" becomes
     * "a/b.png".
     */
    void openContentFile(String TYPE, Class<?> activity, String filePath) {
        try {
            Intent i = new Intent(this, activity);
            i.putExtra("Type", TYPE);
            i.putExtra("IsOnline", true);
            String serverPath;
            // blobStorageStatus chooses the base: BASE_URL followed by CONTENT_ORG_BASE_URL, or
            // CONTENT_BASE_URL_WITHOUT_BLOB alone.
            if (SessionStore.blobStorageStatus) {
                serverPath = ServiceClass.BASE_URL + "" + ServiceClass.CONTENT_ORG_BASE_URL + "" + StringUtils.stripStart(filePath, "/");
            } else {
                serverPath = ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB + StringUtils.stripStart(filePath, "/");
            }
            i.putExtra("OnLinePath", serverPath);
            // Any failure, such as an activity missing from the manifest, is swallowed and the tap
            // does nothing.
            startActivity(i);
        } catch (Exception ignored) {

        }
    }
}
