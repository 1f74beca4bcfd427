package com.zennenor.empoweredtls.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Shows a local PDF one page at a time in a zoomable image view, with previous, next and close
 * controls. The file path comes from the "COURSE_PDF_PATH" intent extra.
 */
public class CoursePdfOpenerActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The local path of the PDF.
     */
    private String localFileName;

    /**
     * Key string for saving the state of current page index.
     */
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    /**
     * File descriptor of the PDF.
     */
    private FileDescriptor mFileDescriptor;

    /**
     * {@link PdfRenderer} to render the PDF.
     */
    private PdfRenderer mPdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page mCurrentPage;

    /**
     * Index of the page that was shown when the activity was stopped.
     */
    private int mStoppedPageIndex;

    /**
     * {@link Button} to move to the previous page.
     */
    private Button mButtonPrevious;
    private Button mButtonNext;
    private AppCompatImageView closePdf;
    private TouchImageView mPDFImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pdf_opener);
        ButterKnife.bind(this);
        // When the static flag is set, FLAG_SECURE keeps the rendered pages out of screenshots and
        // the recent-apps thumbnail.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        if (getIntent().hasExtra("COURSE_PDF_PATH"))
            localFileName = getIntent().getStringExtra("COURSE_PDF_PATH");
        mPDFImageView = (TouchImageView) findViewById(R.id.pdfImage);
        mButtonPrevious = (Button) findViewById(R.id.previous);
        mButtonNext = (Button) findViewById(R.id.next);
        closePdf = findViewById(R.id.closePdf);

        mButtonPrevious.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // updateUi disables this button on page 0, so a click here never asks for
                        // index -1.
                        showPage(mCurrentPage.getIndex() - 1);
                    }
                });

        mButtonNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // showPage ignores an index at or past the page count, so the last page
                        // stays on screen.
                        showPage(mCurrentPage.getIndex() + 1);
                    }
                });

        closePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the file cannot be opened, the exception message is shown and the activity finishes.
        try {
            openRenderer(this);
        } catch (IOException exception) {
            Toast.makeText(this, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

        // The first page is shown only after openRenderer, because showPage reads mPdfRenderer.
        showPage(0);
    }

    /**
     * Sets up a {@link PdfRenderer} and related resources.
     */
    private void openRenderer(Context context) throws IOException {
        // PdfRenderer needs a seekable descriptor, which ParcelFileDescriptor.open gives. The
        // renderer takes ownership of it and closes it with itself.
        File file = new File(localFileName);
        // This is the PdfRenderer we use to render the PDF.

        ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        try {
            mPdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException | RuntimeException e) {
            fileDescriptor.close();
            throw e;
        }
    }

    /**
     * Closes the {@link PdfRenderer} and related resources.
     *
     * @throws IOException When the PDF file cannot be closed.
     */
    private void closeRenderer() throws IOException {
        // The page must be closed before the renderer, because PdfRenderer.close throws while a
        // page is still open.
        if (null != mCurrentPage) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }

    }

    /**
     * Shows the specified page of PDF to the screen.
     *
     * @param index The page index.
     */
    private void showPage(int index) {
        // The bitmap is one pixel per page point, so a 612 x 792 page becomes a 612 x 792 ARGB
        // bitmap of about 1.9 MB. An exception here shows its message, unless opening the file
        // already failed and was reported.
        try {
            if (mPdfRenderer.getPageCount() <= index) {
                return;
            }
            // Close the current page before opening another one.
            if (null != mCurrentPage) {
                // PdfRenderer allows only one open page, and openPage throws if another is still
                // open.
                mCurrentPage.close();
            }
            // Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            // Important: the destination bitmap must be ARGB (not RGB).
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
            // Here, we render the page onto the Bitmap.
            // To render a portion of the page, use the second and third parameter. Pass nulls to get
            // the default result.
            // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // We are ready to show the Bitmap to user.
            mPDFImageView.setImageBitmap(bitmap);
            // The buttons are refreshed only after a page has rendered.
            updateUi();
        } catch (Exception exception) {
            if (null != mPdfRenderer) {
                Toast.makeText(this, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Updates the state of 2 control buttons in response to the current page index.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        // For a 5-page file, index 0 disables previous and index 4 disables next, since 4 + 1 is
        // not below 5.
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The renderer released in onStop is opened again and the same page is shown.
        try {
            openRenderer(this);
        } catch (IOException exception) {
            Toast.makeText(this, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        showPage(mStoppedPageIndex);
    }

    @Override
    protected void onStop() {
        // The page and the renderer are released together, page first, as closeRenderer requires.
        if (null != mCurrentPage) {
            mStoppedPageIndex = mCurrentPage.getIndex();
        }
        try {
            closeRenderer();
        } catch (IOException ignored) {
        }
        super.onStop();
    }
}
