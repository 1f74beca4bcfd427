/*
 * Shows the items of one media album in a swipeable pager with a matching horizontal thumbnail
 * strip, and opens video or audio items in other screens. onCreate chooses where the album comes
 * from, based on SessionStore.ORG_NAME and the intent extras. Either a fixed ALBUM_ID goes
 * straight to getMediaLibraryImageUrl, or getMediaLibraryList fills a spinner whose selection
 * calls getMediaLibraryImageUrl for the chosen album. Both requests run asynchronously through
 * Retrofit and need the access_token and gadgetBaseAPIService fields, which onCreate sets before
 * either is called. Request failures show an error dialog built from ModelAlertDialog and
 * CustomAlertDialog.
 */
package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterImageGrid;
import com.zennenor.empoweredtls.adapter.AdapterMediaLibrarySpinner;
import com.zennenor.empoweredtls.adapter.SlidingImage_Adapter;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelMediaLibrary;
import com.zennenor.empoweredtls.model.ModelMediaLibraryImage;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaLibraryImageActivity extends ActivityBase {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.recycleImageGridList)
    RecyclerView mRecycleImageGridList;
    @BindView(R.id.albumSpinner)
    Spinner mAlbumSpinner;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @BindView(R.id.no_content)
    AppCompatTextView textNoContent;

    private static int currentPage = 0;
    /**
     * Static, so it is shared by every instance of this screen. It keeps the page count of the
     * last album loaded, taken from the size of the image list.
     */
    private static int NUM_PAGES = 0;
    /**
     * Album names in the order the server returns them, appended each time getMediaLibraryList
     * succeeds. The constructor creates it empty.
     */
    private ArrayList<String> albumNameList;
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization header value sent with every request here; it is built once in onCreate.
     */
    private String access_token;
    private AdapterMediaLibrarySpinner adapterMediaLibrarySpinner;
    /**
     * Items of the album on screen. The pager and thumbnail adapters both get this same list, so a
     * thumbnail position is also a pager page index.
     */
    private List<ModelMediaLibraryImage> modelMediaLibraryImages;
    private androidx.recyclerview.widget.DividerItemDecoration itemDecorator;
    private List<String> mediaTextList = new ArrayList<>();
    private List<ModelMediaLibrary> modelMediaLibraryList = new ArrayList<>();
    /**
     * Id of the album whose images are shown or being fetched. It is preset to the first album
     * when the list arrives, then set on each spinner selection.
     */
    int albumID;
    /**
     * True when the intent carries orra_event. For org "orra" it hides the spinner, and it is
     * passed on to the video and audio screens.
     */
    boolean orra_event = false;

    public MediaLibraryImageActivity() {
        this.albumNameList = new ArrayList();
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_library_image);
        // Must come after setContentView so the bound views exist; every @BindView field is null
        // before this call.
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Any exception here, for example from a null action bar, is ignored so the screen still
        // loads without the back arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        try {
            // The header is the token type, a space, then the token: type "Bearer" and token "abc"
            // give "Bearer abc". If this throws, both fields stay null, and the later request
            // fails inside its own try and shows the error dialog.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }

        // Defaults to false when the extra is absent.
        if (getIntent().hasExtra("orra_event"))
            orra_event = getIntent().getBooleanExtra("orra_event", false);

        // Only the title and empty-state texts change for "ddksa"; how the album is loaded is
        // decided separately below.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            textTitle.setText(getResources().getString(R.string.ddksa_media_library));
            textNoContent.setText(getResources().getString(R.string.no_ddksa_media_library));
        }

        // Nothing is requested offline; the dialog below is the only outcome.
        if (Connectivity.isConnected(MediaLibraryImageActivity.this)) {

            int albumId;
            // For "chl", and for "orra" opened as an event, the caller fixes the album through
            // ALBUM_ID and the spinner is hidden. A missing extra gives album 0.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("chl")) {
                spinnerLayout.setVisibility(View.GONE);
                albumId = getIntent().getIntExtra("ALBUM_ID", 0);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra") && orra_event) {
                spinnerLayout.setVisibility(View.GONE);
                albumId = getIntent().getIntExtra("ALBUM_ID", 0);
                // Only in this case does the title come from the caller's pageTitle extra.
                textTitle.setText(getIntent().getStringExtra("pageTitle"));
            } else {
                spinnerLayout.setVisibility(View.VISIBLE);
                // The return skips the direct image load, because images load only once the
                // spinner reports a selected album.
                getMediaLibraryList();
                return;
            }
            // Reached only in the two fixed-album cases.
            getMediaLibraryImageUrl(albumId);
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

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryImageActivity.this,
                    modelAlertDialog);
            customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Closing by back or an outside touch only dismisses the dialog. Only the positive
            // button also finishes the activity.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    MediaLibraryImageActivity.this.finish();
                }
            });
            customAlertDialog.show();
        }
    }


    /**
     * Fetches the items of one album and installs them in the pager and thumbnail strip, replacing
     * whatever album was shown. Org "orra" always uses the event endpoint, whether or not
     * orra_event is set. The call is enqueued, so the method returns before any result arrives. A
     * synchronous exception, such as from a null service, shows the error dialog from the outer
     * catch.
     */
    private void getMediaLibraryImageUrl(int albumId) {
        try {
            Call<List<ModelMediaLibraryImage>> modelMediaLibraryImageCall;
            if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                modelMediaLibraryImageCall = gadgetBaseAPIService.getMediaEvetImageList(access_token,
                        albumId);
            } else
                modelMediaLibraryImageCall = gadgetBaseAPIService.getMediaImageList(access_token,
                        albumId);

            modelMediaLibraryImageCall.enqueue(new Callback<List<ModelMediaLibraryImage>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibraryImage>> modelMediaLibraryImageCall,
                                       Response<List<ModelMediaLibraryImage>> response) {
                    // Hidden before the body check so the spinner also stops on the error path.
                    mProgressBar.setVisibility(View.GONE);
                    // The status code is not checked. A reply without a body gets the same server
                    // error dialog as a failed call.
                    if (response != null && response.body() != null) {
                        try {
                            modelMediaLibraryImages = response.body();
                            // A new adapter per response, so switching albums replaces the pages
                            // rather than adding to them.
                            SlidingImage_Adapter slidingImage_Adapter = new SlidingImage_Adapter(MediaLibraryImageActivity.this, modelMediaLibraryImages);
                            slidingImage_Adapter.setPlayVideoClickListener(new SlidingImage_Adapter.PlayVideoClickListener() {
                                @Override
                                public void onPlayVideoClick(ModelMediaLibraryImage modelMediaLibraryImage) {
                                    try {
                                        Intent intent = new Intent(MediaLibraryImageActivity.this
                                                , VideoOpenerActivity.class);
                                        // With CLEAR_TOP, if VideoOpenerActivity is already in the
                                        // task, the activities above it are closed instead of
                                        // stacking another copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The video path is passed exactly as returned; only audio
                                        // builds a full URL below.
                                        String videoUrl = modelMediaLibraryImage.getFilePath();
                                        intent.putExtra("OnLinePath", videoUrl);
                                        intent.putExtra("Type", "video");
                                        intent.putExtra("IsOnline", true);
                                        intent.putExtra("PageTitle", "Northwind Event");
                                        if (orra_event)
                                            intent.putExtra("orra_event", true);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onPlayAudioClick(ModelMediaLibraryImage modelMediaLibraryImage) {
                                    try {
                                        // Audio goes to OpenMediaActivity without the clear-top
                                        // flags used for video.
                                        Intent intent = new Intent(MediaLibraryImageActivity.this
                                                , OpenMediaActivity.class);
                                        intent.putExtra("Type", "audio");
                                        intent.putExtra("IsOnline", true);
                                        if (orra_event)
                                            intent.putExtra("orra_event", true);
                                        String filePath;
                                        if (SessionStore.blobStorageStatus) {
                                            // For https paths only the part after the org name is kept
                                            filePath = modelMediaLibraryImage.getFilePath();
                                            String[] list = filePath.split("://");
                                            filePath = list[list.length - 1];
                                            String url = modelMediaLibraryImage.getFilePath().substring(0, modelMediaLibraryImage.getFilePath().length() - filePath.length());
                                            if (url.matches("https://")) {
                                                list = modelMediaLibraryImage.getFilePath().split(SessionStore.ORG_NAME);
                                                filePath = list[list.length - 1];
                                                filePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + filePath;
                                            } else
                                                filePath = ServiceClass.S3_CONTENT_URL + modelMediaLibraryImage.getFilePath();
                                        } else
                                            filePath = ServiceClass.BASE_URL + ServiceClass.CONTENT_ORG_BASE_URL + StringUtils.stripStart(modelMediaLibraryImage.getFilePath(), "/");
                                        intent.putExtra("OnLinePath", filePath);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            mPager.setAdapter(slidingImage_Adapter);
                            // An empty list gives 0 here and a pager with no pages.
                            NUM_PAGES = modelMediaLibraryImages.size();

                            // Horizontal and not reversed, so the thumbnails run left to right in
                            // list order.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MediaLibraryImageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            AdapterImageGrid adapterImageGrid = new AdapterImageGrid(modelMediaLibraryImages, MediaLibraryImageActivity.this);
                            mRecycleImageGridList.setLayoutManager(linearLayoutManager);
                            mRecycleImageGridList.setAdapter(adapterImageGrid);
                            adapterImageGrid.setMyClickListener(new AdapterImageGrid.MyItemClickListener() {
                                @Override
                                public void onMyItemClick(ModelMediaLibraryImage model, int position) {
                                    // The thumbnail index is used directly as the page index,
                                    // because both adapters hold modelMediaLibraryImages.
                                    mPager.setCurrentItem(position);
                                }
                            });

                        } catch (Exception ex) {
                        }
                    } else
                        onFailure(modelMediaLibraryImageCall, null);
                }

                @Override
                public void onFailure(Call<List<ModelMediaLibraryImage>> call, Throwable t) {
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

                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryImageActivity.this,
                                modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                            }
                        });
                        customAlertDialog.show();
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
            // Reached when building or enqueuing the call throws, such as when
            // gadgetBaseAPIService was never set.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryImageActivity.this,
                    modelAlertDialog);
            customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

    }

    /**
     * Loads all albums for the spinner. On a 200 reply with at least one album it fills the
     * spinner and presets the first album id; the selection listener then loads the images. A
     * non-200 code or an empty list shows the no-content text instead of a dialog. Only onFailure,
     * or an exception while starting the call, shows the error dialog.
     */
    private void getMediaLibraryList() {
        try {
            Call<List<ModelMediaLibrary>> modelMediaLibraryCall = gadgetBaseAPIService.getAllMediaLibraryList(access_token);
            modelMediaLibraryCall.enqueue(new Callback<List<ModelMediaLibrary>>() {
                @Override
                public void onResponse(Call<List<ModelMediaLibrary>> call, Response<List<ModelMediaLibrary>> response) {
                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            textNoContent.setVisibility(View.GONE);
                            modelMediaLibraryList = response.body();
                            // Names are appended, so a repeated successful call adds them again
                            // after the earlier ones.
                            for (int i = 0; i < modelMediaLibraryList.size(); i++) {
                                albumNameList.add(modelMediaLibraryList.get(i).getAlbumName());
                            }
                            albumID = modelMediaLibraryList.get(0).getId();
                            AdapterMediaLibrarySpinner adapterMediaLibrarySpinner = new AdapterMediaLibrarySpinner(modelMediaLibraryList, MediaLibraryImageActivity.this);
                            // Setting the adapter makes the spinner report its initial selection
                            // of position 0 once laid out, which triggers the first image load.
                            mAlbumSpinner.setAdapter(adapterMediaLibrarySpinner);
                            mAlbumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Spinner positions are indices into modelMediaLibraryList,
                                    // which is read at selection time.
                                    if (position >= 0) {
                                        mProgressBar.setVisibility(View.VISIBLE);
                                        albumID = modelMediaLibraryList.get(position).getId();
                                    } else {
                                        albumID = modelMediaLibraryList.get(0).getId();
                                    }
                                    // Each selection starts a new request, and each response
                                    // replaces the adapters, so the response that arrives last
                                    // decides which album is shown.
                                    getMediaLibraryImageUrl(albumID);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            // Empty or non-200 replies end here without an error dialog.
                            mProgressBar.setVisibility(View.GONE);
                            textNoContent.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {

                    }

                }

                @Override
                public void onFailure(Call<List<ModelMediaLibrary>> call, Throwable t) {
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

                        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryImageActivity.this,
                                modelAlertDialog);
                        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                customAlertDialog.dismiss();
                            }
                        });
                        customAlertDialog.show();
                    } catch (Exception ex) {

                    }
                }
            });
        } catch (Exception ex) {
            // Reached when the call cannot be created or enqueued, e.g. when gadgetBaseAPIService
            // is null.
            mProgressBar.setVisibility(View.GONE);
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.errorTitle));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.server_error));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(MediaLibraryImageActivity.this,
                    modelAlertDialog);
            customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

    }


    /**
     * Spinner adapter that shows each album's name using item_media_spinner. As an inner class,
     * each instance holds a reference to the enclosing activity.
     */
    public class AdapterMediaLibrarySpinnerNew extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        List<ModelMediaLibrary> mediaAlbumList;

        public AdapterMediaLibrarySpinnerNew(List<ModelMediaLibrary> mediaAlbumList,
                                             Context applicationContext) {
            this.mediaAlbumList = mediaAlbumList;
            this.context = applicationContext;
            inflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mediaAlbumList.size();
        }

        /**
         * Returns the position itself rather than the album, so callers must index mediaAlbumList
         * themselves.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            // Inflates only when no recycled view is offered; a reused row just gets its text
            // replaced.
            if (view == null) {
                // With a null root the attachToRoot flag has no effect, and the inflated row is
                // returned unattached.
                view = inflater.inflate(R.layout.item_media_spinner, null, true);
            }
            final AppCompatTextView mTextView = (AppCompatTextView) view.findViewById(R.id.mediaSpinnerTitle);
            // A row without mediaSpinnerTitle is returned unchanged rather than failing.
            if (mTextView != null) {
                mTextView.setText(mediaAlbumList.get(i).getAlbumName());
            }
            return view;
        }
    }


}
