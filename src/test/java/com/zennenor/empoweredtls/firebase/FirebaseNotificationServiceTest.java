package com.zennenor.empoweredtls.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.view.AllCoursesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A course push received while signed in shows a notification that opens the course list. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseNotificationServiceTest {
    @Test
    public void courseMessageShowsANotificationOpeningTheCourses() {
        StandIn.signIn();
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);
        service.onMessageReceived(new RemoteMessage.Builder("000000000000")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "New course").addData("gcm.n.body", "Safety basics is open")
                .addData("NotificationType", "CourseNotification").addData("Id", "42").build());

        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("New course", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Safety basics is open", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AllCoursesActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("42", opens.getStringExtra("search"));
    }
}
