package com.zennenor.empoweredtls.view;

import static com.zennenor.empoweredtls.view.LoginMobileActivityTest.replyUserRole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import stubs.server.StandInServer;

/** After login: accept the terms, change the password, log out. Screens loaded by name (they wait for other parts' classes). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends StandInTest {
    @Test
    public void acceptingTheTermsOpensTheDashboard() throws Exception {
        replyUserRole();
        Activity terms = Robolectric.buildActivity(TermsConditionActivity.class,
                new Intent().putExtra("isPasswordModified", true)).setup().get();
        TextView text = terms.findViewById(R.id.termsText);
        StandIn.idleUntil(() -> text.getText().length() > 0);
        assertEquals("Use the courses for your own learning.", text.getText().toString().trim());
        ((CompoundButton) terms.findViewById(R.id.radioAccept)).setChecked(true);
        terms.findViewById(R.id.acceptButton).performClick();
        Intent toHome = StandIn.nextStarted(terms);
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equalsIgnoreCase("/api/v1/User/TermsConditionsAccepted")));
        assertEquals("com.zennenor.empoweredtls.view.UjjivanDashboardActivity", toHome.getComponent().getClassName());
    }

    @Test
    public void changingThePasswordOpensTheDashboard() throws Exception {
        replyUserRole();
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.oldPassword)).setText("Old@1234");
        ((EditText) change.findViewById(R.id.newPassword)).setText("New@1234");
        ((EditText) change.findViewById(R.id.retypePassword)).setText("New@1234");
        change.findViewById(R.id.saveButton).performClick();
        Intent toHome = StandIn.nextStarted(change);
        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.equalsIgnoreCase("/api/v1/User/ChangeUserPassword")).findFirst().get();
        assertTrue(sent.bodyText().contains(DataSecurity.EncryptServerBody("New@1234")));
        assertEquals("Bearer t1", sent.headers.get("authorization"));
        assertEquals("com.zennenor.empoweredtls.view.UjjivanDashboardActivity", toHome.getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() throws Exception {
        Activity offline = Robolectric.buildActivity(ActivityOffline.class,
                new Intent().putExtra("isOfflineLogin", true)).setup().get();
        shadowOf(offline).clickMenuItem(R.id.logoff);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnPositive).performClick();
        Intent toLogin = shadowOf(offline).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SessionStore.modelLoginResponse);
        assertNull(SessionStore.USER_ID);
    }

    @Test
    public void aPasswordChangeTheServerRefusesIsShown() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/user/changeuserpassword.status"), "500");
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.oldPassword)).setText("Old@1234");
        ((EditText) change.findViewById(R.id.newPassword)).setText("New@1234");
        ((EditText) change.findViewById(R.id.retypePassword)).setText("New@1234");
        change.findViewById(R.id.saveButton).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        assertEquals(change.getString(R.string.changePassFailed),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString());
    }
}
