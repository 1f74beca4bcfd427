package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** Sign up from the login screen: by employee code and OTP (csl), and through the organisation's sign-up form. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void employeeCodeAndOtpActivateTheAccount() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.signup.performClick();
        Intent toSignUp = shadowOf(login).getNextStartedActivity();
        assertEquals(SIgnUpCSLActivity.class.getName(), toSignUp.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toSignUp, 0));

        SIgnUpCSLActivity signUp = Robolectric.buildActivity(SIgnUpCSLActivity.class, toSignUp).setup().get();
        ((EditText) signUp.findViewById(R.id.empCode)).setText("E42");
        signUp.findViewById(R.id.btnSubmit).performClick();
        Intent toOtp = StandIn.nextStarted(signUp);
        assertEquals("E42", toOtp.getStringExtra("empCode"));

        GetCSlOTPVerifyActivity otp = Robolectric.buildActivity(GetCSlOTPVerifyActivity.class, toOtp).setup().get();
        ((EditText) otp.findViewById(R.id.otpEdt)).setText("4321");
        otp.findViewById(R.id.btnSubmitotp).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your account is active, please log in", ((TextView) done.findViewById(R.id.dialogMsg)).getText().toString());
        StandInServer.Request check = server.requests().stream()
                .filter(r -> r.path.equalsIgnoreCase("/api/v1/usersignup/CheckOTPExists")).findFirst().get();
        assertTrue(check.bodyText().contains("4321") && check.bodyText().contains("E42") && check.bodyText().contains("csl"));
        done.findViewById(R.id.btnPositive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void organisationSignUpReturnsToLoginFilledIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.signInWithsso.performClick();
        Dialog orgBox = ShadowDialog.getLatestDialog();
        ((EditText) orgBox.findViewById(R.id.searchBox)).setText("orgone");
        orgBox.findViewById(R.id.button_go).performClick();
        Intent toSignUp = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityUjjivanSignUp.class.getName(), toSignUp.getComponent().getClassName());
        assertFalse(toSignUp.getBooleanExtra("SSO_FLAG", true));

        ActivityUjjivanSignUp signUp = Robolectric.buildActivity(ActivityUjjivanSignUp.class, toSignUp).setup().get();
        assertEquals("orgone", ((EditText) signUp.findViewById(R.id.inputOrg)).getText().toString());
        ((EditText) signUp.findViewById(R.id.inputOrg)).setText("suzlon");
        ((EditText) signUp.findViewById(R.id.inputUserID)).setText("u1");
        ((EditText) signUp.findViewById(R.id.inputPassword)).setText("secret");
        signUp.findViewById(R.id.btnLogin).performClick();
        Intent back = StandIn.nextStarted(signUp);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        LoginActivity filled = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("u1", filled.mUserID.getText().toString());
        assertEquals("suzlon", filled.mOrgID.getText().toString());
    }
}
