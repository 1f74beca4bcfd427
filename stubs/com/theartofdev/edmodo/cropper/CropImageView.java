// Stand-in for ArthurHub's Android-Image-Cropper com.theartofdev.edmodo.cropper.CropImageView (not served): shows the
// image of a URI (read off the main thread) and hands back the largest centred crop of the set aspect ratio, or the
// whole image when the ratio is not fixed; an OVAL shape keeps only the ellipse inside that crop.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public class CropImageView extends AppCompatImageView {
    public enum CropShape { RECTANGLE, OVAL }

    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectX = 1, aspectY = 1;
    private boolean fixedAspectRatio;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(Uri uri) {
        new Thread(() -> {
            Bitmap b = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                b = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = b;
            post(() -> {
                bitmap = loaded;
                setImageBitmap(loaded);
            });
        }).start();
    }

    public void setCropShape(CropShape shape) {
        this.cropShape = shape;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.fixedAspectRatio = true;
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) w = h * aspectX / aspectY;
            else h = w * aspectY / aspectX;
        }
        Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        if (cropShape != CropShape.OVAL) return crop;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(crop, 0, 0, paint);
        return out;
    }
}
