package com.zennenor.empoweredtls.view;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a local PDF one page at a time: a social file ("SocialFile" path) or a downloaded course
 * module (files/Document/"FileName"), which opens at "pdfLastLocation" and reports its page to the
 * server, "completed" once the last page is shown.
 */
public class PDFOpenerActivity extends AppCompatActivity {

    private PdfRenderer mPdfRenderer;
    private PdfRenderer.Page mCurrentPage;
    private Button mButtonPrevious;
    private Button mButtonNext;
    private AppCompatImageView closePdf;
    private TouchImageView mPDFImageView;

    private String localFileName;
    private ModelCourseModules modelCourseModules;
    private int courseID;
    private boolean isCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        int lastPage = 0;
        if (getIntent().hasExtra("SocialFile")) {
            localFileName = getIntent().getStringExtra("SocialFile");
        } else {
            File directory = new File(new ContextWrapper(this).getFilesDir(), "Document");
            localFileName = new File(directory, getIntent().getStringExtra("FileName")).toString();
            courseID = getIntent().getIntExtra("courseID", 0);
            modelCourseModules = getIntent().getParcelableExtra("modelModuleDetails");
            try {
                lastPage = Integer.parseInt(getIntent().getStringExtra("pdfLastLocation"));
            } catch (Exception e) {
            }
        }

        mPDFImageView = findViewById(R.id.pdfImage);
        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);
        closePdf = findViewById(R.id.closePdf);

        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPage(mCurrentPage.getIndex() - 1);
            }
        });
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPage(mCurrentPage.getIndex() + 1);
            }
        });
        closePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCompleted && mCurrentPage != null)
                    sendCompletion("inprogress", String.valueOf(mCurrentPage.getIndex()));
                finish();
            }
        });

        try {
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(new File(localFileName), ParcelFileDescriptor.MODE_READ_ONLY);
            try {
                mPdfRenderer = new PdfRenderer(fileDescriptor);
            } catch (IOException | RuntimeException e) {
                fileDescriptor.close();
                throw e;
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showPage(lastPage < mPdfRenderer.getPageCount() ? lastPage : 0);
    }

    private void showPage(int index) {
        try {
            if (index < 0 || mPdfRenderer.getPageCount() <= index) {
                return;
            }
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }
            mCurrentPage = mPdfRenderer.openPage(index);
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            mPDFImageView.setImageBitmap(bitmap);
            mButtonPrevious.setEnabled(0 != index);
            mButtonNext.setEnabled(index + 1 < mPdfRenderer.getPageCount());
            if (index + 1 == mPdfRenderer.getPageCount() && !isCompleted) {
                isCompleted = true;
                sendCompletion("completed", String.valueOf(index));
            }
        } catch (Exception exception) {
            Toast.makeText(this, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Course modules only: the status with the page shown, e.g. "completed" and "4".
     */
    private void sendCompletion(String status, String page) {
        if (modelCourseModules == null)
            return;
        try {
            String access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            APIInterface courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            ModelContentCompletion modelContentCompletion = new ModelContentCompletion<>(courseID, modelCourseModules.getModuleId(),
                    DataSecurity.EncryptServerBody(courseID + status), page);
            courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion).enqueue(new Callback<ModelContentCompletion>() {
                @Override
                public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                    if (!response.isSuccessful())
                        isCompleted = false;
                    try {
                        new CommonFunctions<ModelContentCompletion>().checkStatusCode(response, PDFOpenerActivity.this);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
                    isCompleted = false;
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }
            if (null != mPdfRenderer) {
                mPdfRenderer.close();
            }
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
