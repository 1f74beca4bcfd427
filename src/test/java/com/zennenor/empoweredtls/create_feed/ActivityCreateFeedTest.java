package com.zennenor.empoweredtls.create_feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.databinding.ActivityCropImageBinding;
import com.zennenor.empoweredtls.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StandInServer;

/** Learner writes a caption (and picks a picture, cropped square) and posts it to the wall; the wall is told to reload. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreateFeedTest extends StandInTest {
    @Test
    public void postsTheCaption() throws Exception {
        ActivityCreateFeed activity = Robolectric.buildActivity(ActivityCreateFeed.class).setup().get();
        ((EditText) activity.findViewById(R.id.editCaption)).setText("Team lunch today");
        activity.findViewById(R.id.btnEnter).performClick();
        StandIn.idleUntil(activity::isFinishing);
        assertEquals(110, shadowOf(activity).getResultCode());
        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/g/wallfeed")).findFirst().get();
        assertEquals("Team lunch today", post.form.get("Caption"));
    }

    @Test
    public void postsAPickedPicture() throws Exception {
        ActivityCreateFeed activity = Robolectric.buildActivity(ActivityCreateFeed.class).setup().get();
        File png = new File(activity.getFilesDir(), "lunch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileMediaDetails picked = new FileMediaDetails();
        picked.setName("lunch.png");
        picked.setMimeType("image/png");
        picked.setContentURI(Uri.fromFile(png));
        ArrayList<FileMediaDetails> selection = new ArrayList<>();
        selection.add(picked);

        activity.findViewById(R.id.addImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, 1001, new Intent().putParcelableArrayListExtra("selectedMediaFiles", selection).putExtra("isImageSelection", true));
        Intent cropping = shadowOf(activity).getNextStartedActivity();
        ActivityCropImages crop = Robolectric.buildActivity(ActivityCropImages.class, cropping).setup().get();
        ActivityCropImageBinding cropView = DataBindingUtil.findBinding(((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0));
        StandIn.idleUntil(() -> cropView.cropImage.getDrawable() != null);
        cropView.doneButton.performClick();
        cropView.nextButton.performClick();
        assertTrue(crop.isFinishing());
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), null);

        activity.findViewById(R.id.btnEnter).performClick();
        StandIn.idleUntil(activity::isFinishing);
        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/g/wallfeed")).findFirst().get();
        assertEquals(png.length(), StandIn.data.resolve("files/content").resolve(post.files.get("fileForUpload")).toFile().length());
    }
}
