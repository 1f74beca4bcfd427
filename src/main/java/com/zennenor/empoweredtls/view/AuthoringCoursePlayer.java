/*
 * Shows an authoring item's HTML content one page at a time in a WebView, with previous and next
 * buttons and a close button. onCreate reads the page count and authoring ID from the intent
 * extras, builds the authorization header from the session and requests page 1. Each button click
 * calls getDetailByAuthoringId for an adjacent page; the response loads that page's HTML and only
 * then moves currentPageIndex. updateUi derives both buttons' enabled state and colour from
 * currentPageIndex and totalPageCount. MyChrome lets embedded video go fullscreen by placing its
 * view over the window's decor view and restoring the UI when it is hidden.
 */
package com.zennenor.empoweredtls.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModuleAuthoringDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthoringCoursePlayer extends ActivityBase
{
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.close)
    AppCompatImageView close;
    @BindView(R.id.buttonPrev)
    AppCompatButton btnPrev;
    @BindView(R.id.buttonnext)
    AppCompatButton btnNext;
    /**
     * Token type, a space, then the access token, passed as the first argument of every
     * getAuthoringDetail call.
     */
    String access_token;
    APIInterface courseBaseAPIService;
    ModuleAuthoringDetails AuthoringDetails;
    /**
     * Stays 0 if the extras are absent or unreadable; with 0, page 1 never equals the count, so
     * updateUi keeps next enabled.
     */
    private int totalPageCount = 0;
    /**
     * Stays 0 when the extra is missing, and 0 is then sent as the authoring ID.
     */
    private int authId = 0;
    /**
     * Pages are 1-based; this holds the last page whose content was loaded, not the one last
     * requested.
     */
    private int currentPageIndex = 1;
    @BindView(R.id.authProgressbar)
    ProgressBar authProgress;
    @Override
    public boolean isFinishing()
    {
        return super.isFinishing();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aothoring_course_player);
        // Must follow setContentView, since the binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED)
        {
            // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while
            // the static switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // Any exception in this block is swallowed and the fields keep their defaults; because the
        // token line runs first, a failure there also leaves the extras unread.
        try
        {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            if (getIntent().getExtras() != null)
            {
                // The extra is cast to Integer and unboxed, so a missing key throws
                // NullPointerException and a non-Integer value throws ClassCastException, both
                // caught above.
                totalPageCount = (int) getIntent().getExtras().get("pageCount");
                authId = (int) getIntent().getExtras().get("authoringId");
                LogPrint.e("AuthAct","--> "+totalPageCount +"--> " +authId);
            }
        }
        catch (Exception e)
        {
        }
        // Without a connection no page is requested, but the WebView settings and button listeners
        // below are still installed.
        if (Connectivity.isConnected(AuthoringCoursePlayer.this))
        {
            getDetailByAuthoringId(authId, currentPageIndex, 1);
        }
        else
        {
            Toast.makeText(AuthoringCoursePlayer.this,"NO Internet Connection",Toast.LENGTH_SHORT).show();
        }
        // Running after the request is enqueued is fine: Retrofit delivers callbacks on the main
        // thread, which cannot happen before onCreate returns, so these settings are in place
        // before any HTML loads.
        setVibViewSettings();

        btnPrev.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // On page 1 the click requests nothing and only disables the button.
                if (currentPageIndex == 1)
                {
                    btnPrev.setEnabled(false);
                }
                else
                {
                    // the page index is updated once the response arrives
                    getDetailByAuthoringId(authId, currentPageIndex - 1, 1);
                    // This runs before the response arrives, so it still reflects the current
                    // page; onResponse calls updateUi again for the new one.
                    updateUi();
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // There is no upper bound check here; going past the last page is prevented only
                // by updateUi disabling this button when currentPageIndex equals totalPageCount,
                // for example on page 3 of 3.
                getDetailByAuthoringId(authId, currentPageIndex + 1, 1);
                updateUi();
            }
        });
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // The WebView is destroyed after super.onDestroy so that it is released together with the
        // activity.
        mWebView.destroy();
    }

    private void setVibViewSettings()
    {
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new MyChrome());
        WebSettings settings = mWebView.getSettings();
        mWebView.getSettings().setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // Lets media in the loaded page start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(true);
        // Resources referenced by the loaded HTML use the default cache behaviour and are fetched
        // from the network when needed.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
    }

    /**
     * itemPpage goes to the server unchanged; every caller passes 1, and onResponse uses only the
     * list's first element.
     */
    private void getDetailByAuthoringId(final int authoringId, final int pageIndex, int itemPpage)
    {
        // Hidden again in both onResponse and onFailure.
        authProgress.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringDetail(access_token,authoringId, pageIndex, itemPpage).enqueue
                (new Callback<List<ModuleAuthoringDetails>>()
        {
            @Override
            public void onResponse(Call<List<ModuleAuthoringDetails>> call, Response<List<ModuleAuthoringDetails>> response)
            {
                try
                {
                    authProgress.setVisibility(View.GONE);
                    // A 200 with an empty list throws IndexOutOfBoundsException at get(0), which
                    // the catch turns into the same server error toast, leaving the page index
                    // unchanged.
                    if (response.body() != null && 200 == response.code())
                    {
                        List<ModuleAuthoringDetails> getDetailByIdArrayList = response.body();
                        AuthoringDetails = getDetailByIdArrayList.get(0);
                        mWebView.loadDataWithBaseURL(null, AuthoringDetails.getContent(), "text/html", "UTF-8", null);
                        // The index moves only after content is loaded, so after a failed request
                        // the next prev or next click is computed from the page still on screen.
                        currentPageIndex = pageIndex;
                    }
                    else
                    {
                        Toast.makeText(AuthoringCoursePlayer.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e)
                {
                    Toast.makeText(AuthoringCoursePlayer.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
                // Runs on success and on both error paths, but not when the call fails in
                // onFailure.
                updateUi();
            }

            @Override
            public void onFailure(Call<List<ModuleAuthoringDetails>> call, Throwable t)
            {
                // A failed call only hides the progress bar: no message, no index change and no
                // button refresh.
                authProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Worked cases: with 3 pages, page 1 ends with prev disabled and next enabled, and page 3 with
     * prev enabled and next disabled; with 1 page both are disabled. Prev is first set from the
     * page count alone and then corrected for page 1 inside the else branch.
     */
    private void updateUi()
    {
        if (totalPageCount == 1)
        {
            btnPrev.setEnabled(false);
            btnPrev.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
        }
        else
        {
            btnPrev.setEnabled(true);
            btnPrev.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }

        if (currentPageIndex == totalPageCount)
        {
            btnNext.setEnabled(false);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
        }
        else
        {
            if (currentPageIndex == 1)
            {
                btnPrev.setEnabled(false);
                btnPrev.setBackgroundColor(getResources().getColor(R.color.colorRatingGray));
            }

            btnNext.setEnabled(true);
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
    }


    /**
     * Handles fullscreen requests from page content, such as video, by showing the supplied view
     * over the activity and putting the previous UI state back afterwards.
     */
    private class MyChrome extends WebChromeClient
    {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        public Bitmap getDefaultVideoPoster()
        {
            // Gives no poster while no fullscreen view is showing; otherwise it decodes a bitmap
            // from the app resources using a literal resource ID.
            if (mCustomView == null)
            {
                return null;
            }
            return BitmapFactory.decodeResource(AuthoringCoursePlayer.this.getApplicationContext().getResources(), 2130837573);
        }


        /**
         * Reverses onShowCustomView: removes the view, restores the saved system UI flags and
         * orientation, then tells the WebView the view is gone. It expects onShowCustomView to
         * have stored a callback first.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)AuthoringCoursePlayer.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            AuthoringCoursePlayer.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            AuthoringCoursePlayer.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
        {
            // A second show request while a view is already shown hides the current one and does
            // not show the new one.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // The current UI flags and orientation are saved before anything changes, so that
            // onHideCustomView can put them back.
            this.mOriginalSystemUiVisibility = AuthoringCoursePlayer.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = AuthoringCoursePlayer.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)AuthoringCoursePlayer.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive mode with a fullscreen layout hides the status and navigation bars while
            // the fullscreen view is up.
            AuthoringCoursePlayer.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
