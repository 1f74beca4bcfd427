/*
 * Shows a QR code for one schedule and lets the user save it as a PDF. When the dialog is created,
 * an AsyncTask encodes course, module, schedule and date values as a JSON string into a 400 by 400
 * QR bitmap off the main thread, keeps it in a field and then places it in the image view. The
 * download button first checks a storage or media permission. Once that is granted, createPdf
 * draws the displayed image onto a screen-sized PDF page, writes it under the public Documents
 * folder and offers to open it through a FileProvider URI.
 */
package com.zennenor.empoweredtls.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPostAttendance;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.view.QRCodeScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.MultiFormatWriter;

public class QRCodeScheduleDialog extends Dialog {

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.qrCodeImage)
    AppCompatImageView qrCodeImage;

    @BindView(R.id.QRProgress)
    ProgressBar QRProgress;

    @BindView(R.id.Btn_layout)
    LinearLayout Btn_layout;

    @BindView(R.id.btnDownload)
    AppCompatButton btnDownload;
    @BindView(R.id.btnPrint)
    AppCompatButton btnPrint;


    /**
     * Supplies the JSON values and the PDF file name, so getCourseName and getScheduleId are read
     * both when the QR code is generated and when the PDF is saved.
     */
    private ModelPostAttendance modelPostAttendance;
    private Context mContext;
    ModelScheduleNewDetails modelSchedule;
    String permission;

    //check code contain special character
    Pattern regex = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");

    /**
     * mContext is later cast to Activity for the permission request, so the dialog must be built
     * with an Activity context.
     */
    public QRCodeScheduleDialog(Context context, ModelPostAttendance modelPostAttendance,ModelScheduleNewDetails modelSchedule) {
        super(context);
        mContext = context;
        this.modelPostAttendance = modelPostAttendance;
        this.modelSchedule = modelSchedule;

    }
    private void createPdf(){
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the screen metrics through the static activity reference, which must be set while
        // this dialog is open.
        QRCodeScanActivity.qrCodeScanActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height and width are read into swapped variables and then swapped back, so the page ends
        // up exactly screen-sized: a 1080 by 2340 portrait display gives a page 1080 wide and 2340
        // tall.
        float width = displayMetrics.heightPixels;
        float height = displayMetrics.widthPixels;
        int convertHeight = (int) width, convertWidth = (int) height;
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        //content to draw on the pdf
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        // Fills the whole page with the default paint before the image is drawn over it.
        canvas.drawPaint(paint);

        //this is the bitmap of layout you are capturing
        Bitmap bitmap = loadBitmapFromView(qrCodeImage,convertWidth,convertHeight);
        // The capture is stretched to the page size without keeping its proportions, so a square
        // view becomes 1080 by 2340 on the page above.
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHeight, true);

        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, (float) 0,(float)  0, null);
        document.finishPage(page);
        // Files go into a QRCode folder under the public Documents directory. mkdirs creates the
        // folder and any missing parents on first use.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS),"QRCode");
        if (!file.exists())
        {
            file.mkdirs();
        }
        // Every character other than an ASCII letter or digit is dropped. For example, course
        // "Java 101: Intro" with schedule id 57 gives Java101Intro_57.pdf, and saving the same
        // schedule again overwrites that file.
        String replaceAllCourse = modelPostAttendance.getCourseName().replaceAll("[^a-zA-Z0-9]", "");
        String qrCodeName = replaceAllCourse+"_"+modelPostAttendance.getScheduleId();
        String filename = qrCodeName + ".pdf";
        File myqrcode = new File(file, filename);
        // try-with-resources closes the stream. On a write error only a toast is shown, and the
        // location dialog below still appears.
        try (FileOutputStream outputStream = new FileOutputStream(myqrcode))
        {
            document.writeTo(outputStream);
        }
        catch (IOException e)
        {
            Toast.makeText(QRCodeScanActivity.qrCodeScanActivity, R.string.something_went_wrong_text, Toast.LENGTH_LONG).show();
        }
        document.close();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(mContext.getResources().getString(R.string.qr_download_location)+filename);
        builder.setCancelable(false);

        // Dismiss also runs this dialog's back handling, so the QR dialog closes together with the
        // message.
        builder.setNegativeButton(mContext.getResources().getString(R.string.dismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                onBackPressed();
            }
        });
        builder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //opens pdf with some app
                dialogInterface.dismiss();
                OpenResourse(myqrcode);
            }
        });

        builder.show();
    }

    /**
     * Opens the PDF in any app that handles application/pdf. The content URI comes from the
     * FileProvider registered under this authority. That provider must match the manifest entry
     * and cover this folder in its paths, or getUriForFile throws IllegalArgumentException.
     */
    public void OpenResourse(File url)
    {
        Intent promptInstall = new Intent(Intent.ACTION_VIEW )
                .setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        Uri uri;
        uri = FileProvider.getUriForFile(mContext, "com.zennenor.enthrallempowered.fileprovider",url);
        PackageManager pm = mContext.getPackageManager();
        promptInstall.setDataAndType(uri, "application/pdf");
        // Checks for a handler first. If none resolves, or starting it still throws
        // ActivityNotFoundException, control falls through to the toast below.
        if (pm.resolveActivity(promptInstall, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            LogPrint.e("check", "yes there is");
            try {
                mContext.startActivity(promptInstall);
                return;
            } catch (ActivityNotFoundException e) {

            }
        }
        LogPrint.e("check", "no there is no app to open");
        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders the view as currently drawn into a new ARGB_8888 bitmap, sized from its laid-out
     * width and measured height. A view that has not been laid out has zero size, and createBitmap
     * then throws.
     */
    public Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder searches this window's decor
        // view.
        setContentView(R.layout.qr_code_dialog);
        ButterKnife.bind(this);

        new generateQRCode().execute();
        Btn_layout.setVisibility(View.VISIBLE);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Android 13 and later check READ_MEDIA_IMAGES; older versions check
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }

                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    // The result goes to the host activity under request code 1000. This tap does
                    // not create the PDF, so after granting the permission the user taps download
                    // again.
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{permission}, 1000);
                } else {
                    createPdf();
                }

            }
        });



    }

    /**
     * Builds the QR bitmap on a worker thread and shows it on the main thread. Any failure is
     * swallowed, which leaves qrCodeBitmap null so the image view is cleared instead of filled.
     * The string result is always null.
     */
    public class generateQRCode extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            try {

                // These six keys, taken from the two models, make up the text encoded in the QR
                // code.
                JSONObject qeCodeObj = new JSONObject();
                qeCodeObj.put("CourseId", modelPostAttendance.getCourseId());
                qeCodeObj.put("CourseName", modelPostAttendance.getCourseName());
                qeCodeObj.put("ModuleId", modelPostAttendance.getModuleId());
                qeCodeObj.put("ScheduleId", modelPostAttendance.getScheduleId());
                qeCodeObj.put("AttendanceDate", modelPostAttendance.getAttendanceDate());
                qeCodeObj.put("ScheduleCode", modelSchedule.getScheduleCode());

                try {
                    MultiFormatWriter QR_CODE_WRITER = new MultiFormatWriter();
                    BitMatrix BIT_MATRIX = QR_CODE_WRITER.encode(qeCodeObj.toString(), BarcodeFormat.QR_CODE, 400, 400, null);

                    int COLOR_BLACK = mContext.getResources().getColor(android.R.color.black);
                    int COLOR_WHITE = mContext.getResources().getColor(android.R.color.white);
                    int WIDTH = BIT_MATRIX.getWidth();
                    int HEIGHT = BIT_MATRIX.getHeight();

                    // Pixels are stored row by row at index y * WIDTH + x, so in a 400-wide matrix
                    // the module at x 3, y 2 lands at index 803.
                    int[] qrCodeImageColors = new int[WIDTH * HEIGHT];

                    for (int y = 0; y < HEIGHT; y++) {
                        int offset = y * WIDTH;
                        for (int x = 0; x < WIDTH; x++) {
                            qrCodeImageColors[offset + x] = (BIT_MATRIX.get(x, y)) ? COLOR_BLACK : COLOR_WHITE;
                        }
                    }

                    qrCodeBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_4444);
                    // The stride of 400 matches the row length requested from the encoder above.
                    qrCodeBitmap.setPixels(qrCodeImageColors, 0, 400, 0, 0, WIDTH, HEIGHT);

                } catch (WriterException e) {
                }


            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground finishes, and AsyncTask makes the field
            // written there visible here.
            QRProgress.setVisibility(View.GONE);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            qrCodeImage.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Written by the worker thread and read in onPostExecute. It stays null until generation
     * succeeds.
     */
    Bitmap qrCodeBitmap;
}
