package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.ProfilePictureDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** My profile shows the user from the stand-in, and a new picture is uploaded from the picture dialog. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyProfileTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        ActivityMyProfile.isprofileupdate = false;
    }

    @Test
    public void showsTheUserAndUploadsANewPicture() throws Exception {
        ActivityMyProfile activity = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        StandIn.idleUntil(() -> "Asha Rao".contentEquals(activity.userName.getText()) && "120".contentEquals(activity.rewardPoints.getText()));
        assertEquals("Asha Rao", activity.userName.getText().toString());
        assertEquals("Branch Officer", activity.userRoleTxt.getText().toString());
        assertEquals("120", activity.rewardPoints.getText().toString());

        activity.userProfileImage.performClick();
        ProfilePictureDialog dialog = (ProfilePictureDialog) ShadowDialog.getLatestDialog();
        dialog.onImageCropped(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        dialog.findViewById(R.id.btnUpload).performClick();
        StandIn.idleUntil(() -> ActivityMyProfile.isprofileupdate);

        StandInServer.Request upload = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("user/profilepictureupload")).findFirst().get();
        assertTrue(upload.bodyText().contains("data:image/png;base64,"));
        assertTrue(upload.bodyText().contains("u1"));
        assertEquals(activity.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
