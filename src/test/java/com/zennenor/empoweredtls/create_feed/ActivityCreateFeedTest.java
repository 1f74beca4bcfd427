package com.zennenor.empoweredtls.create_feed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stubs.server.StandInServer;

/** Learner writes a caption (and picks a picture, cropped square, a video or a document) and posts it to the wall; the wall is told to reload. */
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
    public void postsAPickedPictureAsItsSquareCrop() throws Exception {
        ActivityCreateFeed activity = Robolectric.buildActivity(ActivityCreateFeed.class).setup().get();
        File png = new File(activity.getFilesDir(), "lunch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.addImage).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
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
        Bitmap sent = BitmapFactory.decodeFile(StandIn.data.resolve("files/content").resolve(post.files.get("fileForUpload")).toString());
        assertEquals(30, sent.getWidth());
        assertEquals(30, sent.getHeight());
    }

    @Test
    public void postsAPickedVideo() throws Exception {
        ActivityCreateFeed activity = Robolectric.buildActivity(ActivityCreateFeed.class).setup().get();
        File mp4 = new File(activity.getFilesDir(), "drill.mp4");
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        activity.findViewById(R.id.addVideo).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        activity.findViewById(R.id.btnEnter).performClick();
        StandIn.idleUntil(activity::isFinishing);
        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/g/wallfeed")).findFirst().get();
        assertTrue(post.files.get("fileForUpload"), post.files.get("fileForUpload").endsWith("drill.mp4"));
        assertEquals(8, StandIn.data.resolve("files/content").resolve(post.files.get("fileForUpload")).toFile().length());
    }

    @Test
    public void aSecondDocumentUploadsItsOwnBytes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ActivityCreateFeed activity = Robolectric.buildActivity(ActivityCreateFeed.class).setup().get();
        File first = new File(activity.getFilesDir(), "rota.pdf");
        Files.write(first.toPath(), new byte[]{'%', 'P', 'D', 'F', '1'});
        File second = new File(activity.getFilesDir(), "menu.pdf");
        Files.write(second.toPath(), new byte[]{'%', 'P', 'D', 'F', '2', '2', '2'});

        for (File doc : new File[]{first, second}) {
            activity.findViewById(R.id.addDocument).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        }
        activity.findViewById(R.id.btnEnter).performClick();
        StandIn.idleUntil(activity::isFinishing);
        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/g/wallfeed")).findFirst().get();
        assertTrue(post.files.get("fileForUpload"), post.files.get("fileForUpload").endsWith("-menu"));
        assertArrayEquals(Files.readAllBytes(second.toPath()),
                Files.readAllBytes(StandIn.data.resolve("files/content").resolve(post.files.get("fileForUpload"))));
    }
}
