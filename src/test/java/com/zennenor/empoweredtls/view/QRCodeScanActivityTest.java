package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Trainer marks a learner present by OTP; the server says 420 (already marked). */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        StandIn.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void otpForAnAlreadyMarkedLearnerShowsTheMessage() throws Exception {
        // The manifest lacks <meta-data android:name="com.google.android.gms.version" .../> that the
        // barcode detector reads; the test gives the app what that entry would.
        android.content.pm.ApplicationInfo app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        app.metaData = new android.os.Bundle();
        app.metaData.putInt("com.google.android.gms.version", RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.google_play_services_version));
        Files.write(Files.createDirectories(StandIn.data.resolve("api/POST/api/v1")).resolve("ilttrainingattendance.status"), "420".getBytes());
        ModelScheduleNewDetails details = new ModelScheduleNewDetails();
        details.setScheduleID(7);
        details.setCourseID(3);
        details.setModuleID(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra("modelScheduleDetails", details);
        intent.putExtra("modelSchedule", details);
        intent.putExtra("presentDate", "12/17/2026 00:00:00");
        QRCodeScanActivity activity = Screens.open(QRCodeScanActivity.class, intent);
        activity.editEnterOTP.setText("123456");
        activity.submitOptImg.performClick();
        String expected = activity.getString(R.string.attendance_already_mark_here);
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("ilttrainingattendance")
                && r.bodyText().contains("\"otp\":\"123456\"")).count());
    }
}
