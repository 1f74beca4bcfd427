/*
 * Shows a dialog with a QR code built from the given profile. onCreate inflates the layout, binds
 * its views and starts a background task. That task writes four profile fields as JSON, encodes
 * them and draws the result into a bitmap kept on the dialog. onPostExecute then hides the
 * progress bar and shows that bitmap, and the close control dismisses the dialog.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfile;

import com.google.zxing.common.BitMatrix;

import org.json.JSONObject;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

public class QRCodeDialog extends Dialog {

    private Context mContext;
    private ModelProfile modelProfile;

    @BindView(R.id.btnClose)
    LinearLayout btnClose;

    @BindView(R.id.QRProgress)
    ProgressBar QRProgress;

    @BindView(R.id.qrCodeImage)
    AppCompatImageView qrCodeImage;

    @BindView(R.id.btnDownload)
    AppCompatButton btnDownload;

    Bitmap qrCodeBitmap;

    /**
     * Keeps the context for colour lookups while drawing pixels, and the profile whose fields get
     * encoded; neither is checked for null.
     */
    public QRCodeDialog(Context context,ModelProfile modelProfile) {
        super(context);
        mContext = context;
        this.modelProfile=modelProfile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_dialog);
        // Binding has to follow setContentView so the annotated fields can be found in the
        // inflated layout; the task started next relies on them.
        ButterKnife.bind(this);

        new generateQRCode().execute();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The bitmap reaches the UI through the qrCodeBitmap field, not the task result, which is
     * always null.
     */
    public class generateQRCode extends AsyncTask<Void,String,String>
    {

        // Encodes the profile as JSON into a 400x400 QR code bitmap; on failure the bitmap stays unset
        @Override
        protected String doInBackground(Void... voids) {

            try {
                JSONObject userdataQrCode=new JSONObject();
                userdataQrCode.put("Id", modelProfile.getId());
                userdataQrCode.put("UserId", modelProfile.getUserId());
                userdataQrCode.put("UserName", modelProfile.getUserName());
                userdataQrCode.put("UserEmail", modelProfile.getEmailId());

                final int WIDTH = 400;
                final int HEIGHT = 400;

                try {
                    BitMatrix bitMatrix = new MultiFormatWriter().encode(userdataQrCode.toString(), BarcodeFormat.QR_CODE, WIDTH, HEIGHT, null);
                    // The sizes of the returned matrix, not the requested 400 by 400, decide the
                    // size of the pixel array and the bitmap.
                    int width = bitMatrix.getWidth();
                    int height = bitMatrix.getHeight();
                    int[] pixels = new int[width * height];

                    for(int y = 0; y < height; y++) {

                        // Pixels are stored row by row: pixel (x, y) sits at index y * width + x,
                        // so (3, 2) in a 400-wide matrix is index 803.
                        int offset = y * width;
                        for(int x = 0; x < width; x++) {

                            // Set modules become black and unset ones white; both colours are
                            // looked up from platform resources for each pixel.
                            pixels[offset + x] = bitMatrix.get(x, y) ? mContext.getResources().getColor(android.R.color.black): mContext.getResources().getColor(android.R.color.white);
                        }
                    }

                    qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                    qrCodeBitmap.setPixels(pixels, 0, WIDTH, 0, 0, width, height);
                } catch (WriterException e) {
                }

            } catch (Exception e) {
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread, so views can be changed here; if encoding failed,
            // qrCodeBitmap is still null and the image view is given null.
            QRProgress.setVisibility(View.GONE);
            qrCodeImage.setImageBitmap(qrCodeBitmap);
            qrCodeImage.setVisibility(View.VISIBLE);
        }
    }
}
