package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

import java.nio.file.Files;

import stubs.server.StandInServer;

/** Forgotten password: OTP sent to the masked contacts, OTP checked, new password set, login again. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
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
    public void otpThenNewPasswordReturnsToLogin() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/user/forgotpasswordotpv2.json"),
                "{\"encryptedData\":\"" + DataSecurity.EncryptServerBody("true") + "\"}");
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.userID)).setText("u1");
        ((EditText) forgot.findViewById(R.id.orgCode)).setText("demo");
        forgot.findViewById(R.id.btnSubmit).performClick();
        TextView msg = forgot.findViewById(R.id.msg);
        StandIn.idleUntil(() -> msg.getText().toString().contains("******3210"));
        assertTrue(msg.getText().toString().contains("l*****@demo.invalid"));

        ((EditText) forgot.findViewById(R.id.otp)).setText("123456");
        forgot.findViewById(R.id.btnSubmit).performClick();
        Intent toNew = StandIn.nextStarted(forgot);
        assertEquals("com.zennenor.empoweredtls.view.NewPasswordActivity", toNew.getComponent().getClassName());
        StandInServer.Request check = server.requests().stream()
                .filter(r -> r.path.equalsIgnoreCase("/api/v1/user/ForgotPasswordotpV2")).findFirst().get();
        assertTrue(check.bodyText().contains("\"transactionId\":\"tx-1\""));

        Activity newPassword = Robolectric.buildActivity(NewPasswordActivity.class, toNew).setup().get();
        ((EditText) newPassword.findViewById(R.id.newPassword)).setText("Secret@123");
        ((EditText) newPassword.findViewById(R.id.reTypePassword)).setText("Secret@123");
        newPassword.findViewById(R.id.btnSave).performClick();
        Intent toLogin = StandIn.nextStarted(newPassword);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        StandInServer.Request set = server.requests().stream()
                .filter(r -> r.path.equalsIgnoreCase("/api/v1/user/NewPassword")).findFirst().get();
        assertTrue(set.bodyText().contains(DataSecurity.EncryptServerBody("Secret@123")));
    }

    @Test
    public void theNumericOrganisationCanSaveASixDigitPassword() {
        Intent toNew = new Intent().putExtra("UserID", "u1").putExtra("OrgCode", "exampleorg").putExtra("OTP", "123456");
        Activity newPassword = Robolectric.buildActivity(NewPasswordActivity.class, toNew).setup().get();
        ((EditText) newPassword.findViewById(R.id.newPassword)).setText("246810");
        ((EditText) newPassword.findViewById(R.id.reTypePassword)).setText("246810");
        assertTrue(newPassword.findViewById(R.id.btnSave).isEnabled());
    }
}
