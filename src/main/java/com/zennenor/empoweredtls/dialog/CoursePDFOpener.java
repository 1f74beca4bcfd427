package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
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
 * Dialog that shows a local PDF one page at a time as a bitmap in a zoomable image view, with
 * Previous/Next buttons and a close icon.
 */
public class CoursePDFOpener extends Dialog{

    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";
    private FileDescriptor mFileDescriptor;
    private PdfRenderer mPdfRenderer;
    private PdfRenderer.Page mCurrentPage;
    private TouchImageView mPDFImageView;
    private Context context;
    private String localFileName;
    private String socialFilePath = "";
    private Button mButtonPrevious;
    private Button mButtonNext;
    private AppCompatImageView closePdf;
    private String modulePath;
    public CoursePDFOpener(Context mContext, String localFileName)
    {
        super(mContext);
        this.context = mContext;
        this.localFileName = localFileName;
    }



    /**
     * The open page is closed before the renderer that owns it.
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
     * localFileName is used as a file-system path; a missing or unopenable file surfaces as
     * IOException to the caller.
     */
    private void openRenderer(Context context) throws IOException {
        File file = new File(localFileName);
        mPdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_READ_WRITE));

    }
    /**
     * Indexes at or past the page count are ignored; an exception while rendering shows a toast,
     * leaving the earlier bitmap on screen.
     */
    private void showPage(int index) {
       try{
           if (mPdfRenderer.getPageCount() <= index) {
               return;
           }
           // Close the current page before opening another one.
           if (null != mCurrentPage) {
               // PdfRenderer allows only one open page at a time, so openPage would fail if this
               // page stayed open.
               mCurrentPage.close();
           }
           // Use `openPage` to open a specific page in PDF.
           mCurrentPage = mPdfRenderer.openPage(index);
           // Important: the destination bitmap must be ARGB (not RGB).
           Bitmap bitmap = Bitmap.createBitmap(mCurrentPage.getWidth()
                   , mCurrentPage.getHeight()
                   , Bitmap.Config.ARGB_8888);

           // Here, we render the page onto the Bitmap.
           // To render a portion of the page, use the second and third parameter. Pass nulls to get the default result.
           // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
           mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

           // Display the page
           mPDFImageView.setImageBitmap(bitmap);

           // Reached only after a successful render, so the buttons always match the page shown.
           updateUi();

       }
       catch (Exception e){
           // A renderer that failed to open was already reported in onCreate.
           if (null != mPdfRenderer) {
               Toast.makeText(context, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
           }
       }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            closeRenderer();
        } catch (Exception e) {
            // The page or renderer may already be closed.
        }
        mCurrentPage = null;
        mPdfRenderer = null;
    }


    /**
     * Previous is enabled off the first page, Next while another page follows; e.g. a 3-page file
     * at index 2 enables Previous only.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        mButtonPrevious.setEnabled(0 != index);
        mButtonNext.setEnabled(index + 1 < pageCount);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);

        ButterKnife.bind(this);

        /*---------Disable Screenshot . Can't Take Screenshot----------*/
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // Set before any page is rendered, so page content never appears in screenshots or
            // screen recordings.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        mPDFImageView = findViewById(R.id.pdfImage);

        mButtonPrevious = findViewById(R.id.previous);
        mButtonNext = findViewById(R.id.next);

        closePdf = findViewById(R.id.closePdf);

        // Show the previous page
        mButtonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on mCurrentPage having been opened by showPage(0); the button is disabled
                // on page 0, so this never asks for index -1.
                showPage(mCurrentPage.getIndex() - 1);
            }
        });

        // Show the next page
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPage(mCurrentPage.getIndex() + 1);
            }
        });

        closePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Open the PDF file for rendering.
        try {
            // If this fails, showPage(0) below still runs with a null renderer; that exception is
            // caught inside showPage.
            openRenderer(context);
        } catch (IOException e) {
            Toast.makeText(context, "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
            dismiss();
        }
        showPage(0);
    }
}
