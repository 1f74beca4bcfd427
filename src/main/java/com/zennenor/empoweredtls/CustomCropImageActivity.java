package com.zennenor.empoweredtls;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image named by the "CROP_IMAGE_URI" extra and returns it through setResult.
 * "IS_CAMERA" is echoed back to the caller.
 */
public class CustomCropImageActivity extends AppCompatActivity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crop_image);
        this.cropImageView = findViewById(R.id.cropImageView);
        Button doneButton = findViewById(R.id.doneButton);
        Uri imageUri = (Uri) getIntent().getParcelableExtra("CROP_IMAGE_URI");
        this.cropImageView.setImageUriAsync(imageUri);
        doneButton.setOnClickListener(v -> {
            try {
                handleCropResult();
            } catch (IOException e) {
                // A save failure shows a toast and leaves the activity open without a result.
                showToast("Failed to save cropped image");
            }
        });
    }

    private void handleCropResult() throws IOException {
        Bitmap croppedBitmap = this.cropImageView.getCroppedImage();
        // A null crop shows a toast and leaves the activity open without a result.
        if (croppedBitmap != null) {
            boolean isCamera = getIntent().getBooleanExtra("IS_CAMERA", false);
            if (isCamera) {
                handleCameraCropResult(croppedBitmap);
            } else {
                handleGalleryCropResult(croppedBitmap);
            }
        } else {
            showToast("Cancelled or failed to crop image");
        }
    }

    private void handleCameraCropResult(Bitmap croppedBitmap) throws IOException {
        // Below API 29, camera crops are returned as a file path; from 29 on, the bitmap itself
        // goes in the result intent.
        if (Build.VERSION.SDK_INT < 29) {
            File croppedImageFile = saveCroppedBitmapToFile(croppedBitmap);
            sendCropResult(croppedImageFile.getAbsolutePath(), true, null);
        } else {
            sendCropResult(null, true, croppedBitmap);
        }
    }

    private void handleGalleryCropResult(Bitmap croppedBitmap) throws IOException {
        File croppedImageFile = saveCroppedBitmapToFile(croppedBitmap);
        if (croppedImageFile != null) {
            sendCropResult(croppedImageFile.getAbsolutePath(), false, null);
        } else {
            showToast("Failed to save cropped image");
        }
    }

    private File saveCroppedBitmapToFile(Bitmap croppedBitmap) throws IOException {
        File tempFile = createTempImageFile();
        // try-with-resources closes the file even if compress fails; 100 is the highest JPEG
        // quality.
        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return tempFile;
    }

    private File createTempImageFile() throws IOException {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is the fallback.
        File storageDir = getExternalCacheDir();
        if (storageDir == null) {
            storageDir = getCacheDir();
        }
        // Each call creates a new, uniquely named file.
        File imageFile = File.createTempFile("cropped_image", ".jpg", storageDir);
        imageFile.deleteOnExit();
        return imageFile;
    }

    private void sendCropResult(String path, boolean isCamera, Bitmap croppedBitmap) {
        Intent intent = new Intent();
        if (path != null) {
            intent.putExtra("CROPPED_IMAGE_PATH", path);
        }
        if (croppedBitmap != null) {
            intent.putExtra("CROPPED_IMAGE_BITMAP", croppedBitmap);
        }
        // IS_CAMERA is always set. From the three call sites, exactly one of path or bitmap is
        // present.
        intent.putExtra("IS_CAMERA", isCamera);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
