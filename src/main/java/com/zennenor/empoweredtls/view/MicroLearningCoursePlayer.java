package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModuleAuthoringDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Micro-learning module: pages 1 to "pageCount" of authoring "authoringId" one at a time in a
 * WebView; the module ("moduleId" of "courseId") is reported completed when the last page is shown.
 */
public class MicroLearningCoursePlayer extends AppCompatActivity {

    WebView mWebView;
    AppCompatImageView close;
    AppCompatButton btnPrev, btnNext;
    ProgressBar authProgress;
    String access_token;
    APIInterface courseBaseAPIService;
    private int totalPageCount = 0;
    private int authId = 0;
    private int moduleId = 0;
    private int courseId = 0;
    private int currentPageIndex = 1;
    private boolean isCompletionSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aothoring_course_player);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        mWebView = findViewById(R.id.webView);
        close = findViewById(R.id.close);
        btnPrev = findViewById(R.id.buttonPrev);
        btnNext = findViewById(R.id.buttonnext);
        authProgress = findViewById(R.id.authProgressbar);

        totalPageCount = getIntent().getIntExtra("pageCount", 0);
        authId = getIntent().getIntExtra("authoringId", 0);
        moduleId = getIntent().getIntExtra("moduleId", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
            finish();
            return;
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPageIndex > 1)
                    getPage(currentPageIndex - 1);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPageIndex < totalPageCount)
                    getPage(currentPageIndex + 1);
            }
        });
        getPage(currentPageIndex);
    }

    private void getPage(final int pageIndex) {
        authProgress.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringDetail(access_token, authId, pageIndex, 1).enqueue(new Callback<List<ModuleAuthoringDetails>>() {
            @Override
            public void onResponse(Call<List<ModuleAuthoringDetails>> call, Response<List<ModuleAuthoringDetails>> response) {
                authProgress.setVisibility(View.GONE);
                if (response.body() != null && response.code() == 200 && response.body().size() > 0) {
                    mWebView.loadDataWithBaseURL(null, response.body().get(0).getContent(), "text/html", "UTF-8", null);
                    currentPageIndex = pageIndex;
                    btnPrev.setEnabled(currentPageIndex > 1);
                    btnNext.setEnabled(currentPageIndex < totalPageCount);
                    if (currentPageIndex >= totalPageCount && !isCompletionSent)
                        sendCompletion();
                } else {
                    Toast.makeText(MicroLearningCoursePlayer.this, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModuleAuthoringDetails>> call, Throwable t) {
                authProgress.setVisibility(View.GONE);
            }
        });
    }

    private void sendCompletion() {
        isCompletionSent = true;
        ModelContentCompletion modelContentCompletion = null;
        try {
            modelContentCompletion = new ModelContentCompletion<>(courseId, moduleId, DataSecurity.EncryptServerBody(courseId + "completed"), "");
        } catch (Exception e) {
        }
        courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion).enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                if (!response.isSuccessful())
                    isCompletionSent = false;
            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
                isCompletionSent = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }
}
