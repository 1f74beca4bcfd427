package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.ProfilePictureDialog;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.view.fragment.FragmentChangePassword;
import com.zennenor.empoweredtls.view.fragment.FragmentJobAid;
import com.zennenor.empoweredtls.view.fragment.FragmentJobResponsibilities;
import com.zennenor.empoweredtls.view.fragment.FragmentKeyResultAreas;
import com.zennenor.empoweredtls.view.fragment.FragmentMyProfile;
import com.zennenor.empoweredtls.view.fragment.FragmentProfile;
import com.zennenor.empoweredtls.view.fragment.FragmentRewardPoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import stubs.server.StandInServer;

/** My profile shows the user from the stand-in, a new picture is uploaded from the picture dialog, the profile menu's cards open their screens, and the account's additional information lists its custom fields, time zones and currencies. */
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
        assertTrue(upload.bodyText().contains("\"userId\":\"" + DataSecurity.EncryptServerBody("u1") + "\""));
        assertEquals(activity.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachProfileCardOpensItsScreen() throws Exception {
        ActivityMyProfile activity = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        int[] cards = {R.id.cardAccountInformation, R.id.cardChangePassword, R.id.cardJobGuide, R.id.cardJobResponsibilities,
                R.id.cardKeyResultArea, R.id.rewardpoints};
        Class<?>[] screens = {FragmentProfile.class, FragmentChangePassword.class, FragmentJobAid.class, FragmentJobResponsibilities.class,
                FragmentKeyResultAreas.class, FragmentRewardPoints.class};
        for (int i = 0; i < cards.length; i++) {
            activity.profileTabBtn.performClick();
            StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentMyProfile);
            activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(cards[i]).performClick();
            Class<?> screen = screens[i];
            StandIn.idleUntil(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.frame)));
            assertEquals(screen, activity.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
        }
    }

    @Test
    public void additionalInformationShowsTheCustomFieldsAndTheTimeZonesAndCurrencies() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/usersetting.json"),
                "[{\"configuredColumnName\":\"Business\",\"changedColumnName\":\"Business unit\",\"isConfigured\":true},"
                        + "{\"configuredColumnName\":\"ConfigurationColumn1\",\"changedColumnName\":\"Branch code\",\"isConfigured\":true}]");
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/getuserprofile.json"),
                "{\"userId\":\"u1\",\"userName\":\"Asha Rao\",\"business\":\"Retail\",\"configurationColumn1\":\"BR-042\"}");
        ActivityMyProfile activity = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        StandIn.idleUntil(() -> activity.getModelSettingsList() != null);
        activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.cardAccountInformation).performClick();
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FragmentProfile);
        View profile = activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        RecyclerView fields = profile.findViewById(R.id.recyclerProfileField);
        StandIn.idleUntil(() -> fields.getAdapter() != null);
        profile.findViewById(R.id.showAdditionalInfo).performClick();

        assertEquals(View.GONE, profile.findViewById(R.id.layoutBasic).getVisibility());
        assertEquals(2, Screens.laidOut(fields));
        assertEquals("Business unit", ((TextView) fields.getChildAt(0).findViewById(R.id.fieldKey)).getText().toString());
        assertEquals("BR-042", ((TextView) fields.getChildAt(1).findViewById(R.id.fieldValue)).getText().toString());
        assertTrue(((ArrayAdapter) ((Spinner) profile.findViewById(R.id.spinnerTimeZone)).getAdapter()).getPosition("Asia/Kolkata") >= 0);
        assertTrue(((ArrayAdapter) ((Spinner) profile.findViewById(R.id.spinnerCurrency)).getAdapter()).getPosition("INR") >= 0);
    }
}
