/*
 * Walks through the images stored in CreateFeedImageHolder one at a time, showing each in a
 * CropImageView fixed to a square rectangle. Done stores the current crop as a Bitmap in the
 * holder; Next moves forward and Previous moves back, and both reset the isCropped binding flag.
 * Past the last image, the activity finishes with result code 1002 only if the holder reports
 * every image converted to square, which ActivityCreateFeed takes as the signal to read the list
 * back.
 */
package com.zennenor.empoweredtls.create_feed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.databinding.ActivityCropImageBinding;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

public class ActivityCropImages extends AppCompatActivity {
    /**
     * Index into fileMediaDetailsList; showNext and showPrevious keep it within 0 to size-1.
     */
    private int currentPosition = 0;
    private List<FileMediaDetails> fileMediaDetailsList;
    private ActivityCropImageBinding activityCropImageBinding;
    private CropImageView cropImageView;
    private FileMediaDetails currentFileMediaDetails;
    private CreateFeedImageHolder createFeedImageHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCropImageBinding = DataBindingUtil.setContentView(ActivityCropImages.this, R.layout.activity_crop_image);
        activityCropImageBinding.setIsCropped(false);
        cropImageView = activityCropImageBinding.cropImage;
        createFeedImageHolder = CreateFeedImageHolder.getInstance();
        initImages();
        initClick();
    }

    private void initClick() {

        activityCropImageBinding.doneButton.setOnClickListener(view ->
                saveCroppedImage());

        activityCropImageBinding.editButton.setOnClickListener(view -> resetCropView());

        activityCropImageBinding.nextButton.setOnClickListener(view -> showNext());

        activityCropImageBinding.prevButton.setOnClickListener(view -> showPrevious());

    }

    private void initImages() {
        // A null or empty list finishes at once without setResult, so the caller receives
        // RESULT_CANCELED and shows its cancelled toast.
        fileMediaDetailsList = createFeedImageHolder.getImageList();
        if (fileMediaDetailsList != null && fileMediaDetailsList.size() > 0) {
            prepareCropView();
        } else {
            finish();
        }
    }

    private void prepareCropView() {

        currentFileMediaDetails = fileMediaDetailsList.get(currentPosition);

        // Loading is asynchronous, and the shape and fixed 1:1 ratio are reapplied each time the
        // view moves to another image.
        cropImageView.setImageUriAsync(currentFileMediaDetails.getContentURI());
        cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setFixedAspectRatio(true);

    }

    private void resetCropView() {
        activityCropImageBinding.setIsCropped(false);
        // executePendingBindings applies the flag right away instead of on the next frame.
        activityCropImageBinding.executePendingBindings();
    }


    private void saveCroppedImage() {
        Bitmap bitmap = cropImageView.getCroppedImage();
        // The crop is stored against the current image's FileMediaDetails, and isCropped then
        // switches the layout to its cropped state.
        createFeedImageHolder.addBitmapHolder(currentFileMediaDetails, bitmap);
        activityCropImageBinding.setIsCropped(true);
        activityCropImageBinding.executePendingBindings();
    }

    private void showNext() {

        int nextPosition = currentPosition + 1;
        // With 3 images, positions run from 0 to 2: from position 1, nextPosition 2 still moves
        // on, and from position 2, nextPosition 3 reaches the completion check.
        if (nextPosition <= fileMediaDetailsList.size() - 1) {
            currentPosition++;
            activityCropImageBinding.setIsCropped(false);
            activityCropImageBinding.executePendingBindings();
            prepareCropView();
        } else {
            if (createFeedImageHolder.isAllConvertedToSquare()) {
                // 1002 is not RESULT_OK, so ActivityCreateFeed handles it in its else branch by
                // calling setCroppedImages.
                setResult(1002);
                finish();
            } else {
                Toast.makeText(this, "Please crop All images to SQUARE size", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void showPrevious() {
        // At the first image, Previous does nothing.
        if (currentPosition != 0) {
            currentPosition--;
            activityCropImageBinding.setIsCropped(false);
            activityCropImageBinding.executePendingBindings();
            prepareCropView();
        }
    }


}
