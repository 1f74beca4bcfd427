package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.StandInServer;

/** Log in by mobile number and OTP. */
@RunWith(RobolectricTestRunner.class)
public class LoginMobileActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity otpScreen(String otp) throws Exception {
        Intent intent = new Intent().putExtra("userId", DataSecurity.EncryptServerBody("9876543210"))
                .putExtra("pwd", "DEFAULT_PASSWORD").putExtra("orgCode", "demo");
        Activity otpScreen = Robolectric.buildActivity(OTPVerification.class, intent).setup().get();
        ((EditText) otpScreen.findViewById(R.id.edt_enter_otp)).setText(otp);
        otpScreen.findViewById(R.id.btn_validate_otp).performClick();
        return otpScreen;
    }

    /** The user configuration reply with the encrypted role the OTP screen decrypts. */
    static void replyUserRole() throws Exception {
        Path cfg = StandIn.data.resolve("api/GET/api/v1/user/getuserconfiguration.json");
        Files.writeString(cfg, Files.readString(cfg).replaceFirst("\\{", "{\"userRole\":\"" + DataSecurity.EncryptServerBody("Learner") + "\","));
    }

    @Test
    public void mobileNumberThenOtpOpensTheDashboard() throws Exception {
        replyUserRole();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Activity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) login.findViewById(R.id.versionName)).getText().toString());
        ((EditText) login.findViewById(R.id.inputUserID)).setText("9876543210");
        ((EditText) login.findViewById(R.id.inputOrg)).setText("demo");
        login.findViewById(R.id.btnLogin).performClick();
        Intent toOtp = StandIn.nextStarted(login);
        assertEquals("com.zennenor.empoweredtls.view.OTPVerification", toOtp.getComponent().getClassName());
        assertEquals(DataSecurity.EncryptServerBody("9876543210"), toOtp.getStringExtra("userId"));

        Intent toHome = StandIn.nextStarted(otpScreen("123456"));
        StandInServer.Request token = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("connect/token")).findFirst().get();
        assertEquals(DataSecurity.EncryptServerBody("123456"), token.form.get("otp"));
        assertEquals("com.zennenor.empoweredtls.view.UjjivanDashboardActivity", toHome.getComponent().getClassName());
    }

    @Test
    public void bothSignUpLinksOpenTheSignUpScreen() {
        Activity login = Robolectric.buildActivity(LoginMobileActivity.class).setup().get();
        for (int link : new int[]{R.id.signInWithMobile, R.id.actionSignUp}) {
            login.findViewById(link).performClick();
            Intent toSignUp = shadowOf(login).getNextStartedActivity();
            assertEquals(ActivityUjjivanSignUp.class.getName(), toSignUp.getComponent().getClassName());
            Activity signUp = Robolectric.buildActivity(ActivityUjjivanSignUp.class, toSignUp).setup().get();
            assertFalse(signUp.isFinishing());
            assertEquals(View.VISIBLE, signUp.findViewById(R.id.btnLogin).getVisibility());
        }
    }

    @Test
    public void tokenRefusalsShowTheirMessages() throws Exception {
        Path status = StandIn.data.resolve("api/POST/connect/token.status");
        int[] codes = {410, 413, 412};
        int[] messages = {R.string.invalidOTP, R.string.acc_locked, R.string.acc_expired};
        for (int i = 0; i < codes.length; i++) {
            Files.writeString(status, String.valueOf(codes[i]));
            Activity otpScreen = otpScreen("000000");
            int expected = messages[i];
            StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null
                    && otpScreen.getString(expected).contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText()));
            assertEquals(otpScreen.getString(expected), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString());
        }
    }

    @Test
    public void aLockedAccountClosesTheProgressDialog() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/connect/token.status"), "413");
        Activity otpScreen = otpScreen("000000");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg) != null);
        assertEquals(otpScreen.getString(R.string.acc_locked), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMsg)).getText().toString());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
