package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.utils.DataSecurity;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Trainer marks a learner present by scanning the learner's QR code or by OTP (420 = already marked). */
@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest extends StandInTest {
    private QRCodeScanActivity open() {
        // The manifest lacks <meta-data android:name="com.google.android.gms.version" .../> that the
        // barcode detector reads; the test gives the app what that entry would.
        ApplicationInfo app = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        app.metaData = new Bundle();
        app.metaData.putInt("com.google.android.gms.version", RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.google_play_services_version));
        ModelScheduleNewDetails details = new ModelScheduleNewDetails();
        details.setScheduleID(7);
        details.setCourseID(3);
        details.setModuleID(4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class);
        intent.putExtra("modelScheduleDetails", details);
        intent.putExtra("modelSchedule", details);
        intent.putExtra("presentDate", "12/17/2026 00:00:00");
        return Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
    }

    /** Hands a QR value to the screen's detector processor, as the camera's detector would. */
    @SuppressWarnings("unchecked")
    private static void scan(QRCodeScanActivity activity, String value) throws Exception {
        Field detectorField = QRCodeScanActivity.class.getDeclaredField("barcodeDetector");
        detectorField.setAccessible(true);
        Object detector = detectorField.get(activity);
        Detector.Processor<Barcode> processor = null;
        for (Field f : Detector.class.getDeclaredFields()) {
            if (Detector.Processor.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                processor = (Detector.Processor<Barcode>) f.get(detector);
            }
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = value;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, barcode);
        processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    @Test
    public void scannedLearnerIsMarkedPresent() throws Exception {
        QRCodeScanActivity activity = open();
        String email = DataSecurity.EncryptServerBody("asha@example.com").trim();
        scan(activity, "{\"Id\":1,\"UserId\":\"u42\",\"UserName\":\"Asha\",\"UserEmail\":\"" + email + "\"}");
        StandIn.idleUntil(() -> activity.dataLayout.getVisibility() == View.VISIBLE);
        assertEquals("Asha", activity.userNameValue.getText().toString());

        activity.btnOK.performClick();
        StandIn.idleUntil(() -> activity.successLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.successLayout.getVisibility());
        assertEquals(1, server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("ilttrainingattendance")
                && r.bodyText().contains("\"userId\":\"u42\"") && r.bodyText().contains("\"scheduleId\":7")
                && r.bodyText().contains("\"attendanceDate\":\"2026-12-17T00:00:00\"")).count());
    }

    @Test
    public void otpForAnAlreadyMarkedLearnerShowsTheMessage() throws Exception {
        Files.write(StandIn.data.resolve("api/POST/api/v1/ilttrainingattendance.status"), "420".getBytes());
        QRCodeScanActivity activity = open();
        activity.editEnterOTP.setText("123456");
        activity.submitOptImg.performClick();
        String expected = activity.getString(R.string.attendance_already_mark_here);
        StandIn.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("ilttrainingattendance")
                && r.bodyText().contains("\"otp\":\"123456\"")).count());
    }
}
