/*
 * Shows a local PDF file one page at a time in a dialog, with Previous and Next buttons and a
 * zoomable image view. onCreate finds the views, opens a PdfRenderer on the path given to the
 * constructor, then renders page 0. Each button click renders the page one before or after the
 * current page's index. showPage closes the open page before opening another, because a
 * PdfRenderer allows only one open page at a time. updateUi then sets the buttons from the new
 * index, and onStop closes the page and the renderer.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.view.CoursePlayerActivity;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class PDFOpenerDialog extends Dialog{

    CoursePlayerActivity mContext;
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";
    private LinearLayout linearLayout;
    private AppCompatImageView closePdf;

    private FileDescriptor mFileDescriptor;

    private PdfRenderer mPdfRenderer;

    private PdfRenderer.Page mCurrentPage;

    private TouchImageView mPDFImageView;

    private Button mButtonPrevious;
    private Button mButtonNext;
    private String localFileName;

    public PDFOpenerDialog(CoursePlayerActivity context, String localFileName) {
        super(context);
        this.mContext = context;
        this.localFileName = localFileName;
    }

    /**
     * Closes the open page before the renderer that owns it; either may be null if opening failed
     * or no page was shown, so each is closed only when set.
     */
    private void closeRenderer() throws IOException {
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
        }
    }


    /**
     * If the PdfRenderer constructor throws, the descriptor is closed here before rethrowing,
     * since no renderer exists to own it. On success the renderer takes ownership of the
     * descriptor, and closeRenderer releases both. The context argument is not read.
     */
    private void openRenderer(Context context) throws IOException {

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
     * An index at or past the page count returns with nothing changed; for example, a 5-page file
     * asked for index 5 stays on page 4. Previous is disabled at index 0, so the buttons never
     * request a negative index.
     */
    private void showPage(int index) {
        try {
            if (mPdfRenderer.getPageCount() <= index) {
                return;
            }
// Close the current page before opening another one.
            if (null != mCurrentPage) {
                mCurrentPage.close();
            }
// Use `openPage` to open a specific page in PDF.
            mCurrentPage = mPdfRenderer.openPage(index);
            // PdfRenderer.Page.render needs an ARGB_8888 bitmap; the page's width and height (in
            // points) are used as pixels.
            Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth(), mCurrentPage.getHeight(), Bitmap.Config.ARGB_8888);
// Pass null as the destination rectangle since we are rendering the
// entire page.
            mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            mPDFImageView.setImageBitmap(bitmap);
            updateUi();
        } catch (Exception exception) {
            // A renderer that failed to open was already reported in onCreate.
            if (null != mPdfRenderer) {
                Toast.makeText(mContext, "Error! " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // With a page still open, the buttons keep matching it; with none, both are disabled
            // because their listeners read mCurrentPage's index.
            if (null != mCurrentPage) {
                updateUi();
            } else {
                mButtonPrevious.setEnabled(false);
                mButtonNext.setEnabled(false);
            }
        }

    }

    /**
     * Needs mCurrentPage to be set. For example, index 0 of 3 pages disables Previous and enables
     * Next, and index 2 enables Previous and disables Next.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);
    }

    /**
     * Views must be found before showPage(0), which writes to the image view and buttons. If
     * opening fails, the error is shown and showPage(0) still runs, throws on the null renderer,
     * and disables both buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pdf_opener);
        linearLayout = findViewById(R.id.btnClose);
        mPDFImageView = findViewById(R.id.pdfImage);
        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(mCurrentPage.getIndex() - 1);
            }
        });
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(mCurrentPage.getIndex() + 1);
            }
        });
        try {
            openRenderer(mContext);
        } catch (IOException e) {
            Toast.makeText(mContext, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        showPage(0);
    }

    @Override
    protected void onStop() {
        // Close errors are dropped so that super.onStop still runs.
        try {
            closeRenderer();
        } catch (IOException ex) {
        }
        super.onStop();
    }
}
