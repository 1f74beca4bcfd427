/*
 * Receives Firebase Cloud Messaging messages and reposts each one that has a notification payload
 * as a local notification. onMessageReceived reads the NotificationType and Id data keys and
 * passes the title, body, id and type to sendNotification. sendNotification picks the screen to
 * open from the login state held in SessionStore, then from the type, and puts the id into the tap
 * intent as the search extra. All notifications use one channel id and one notification id, so
 * each new one replaces the last on screen.
 */
package com.zennenor.empoweredtls.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityQuizCorner;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.LoginActivity;
import com.zennenor.empoweredtls.view.OpinionPollListActivity;
import com.zennenor.empoweredtls.view.SurveyActivity;
import com.zennenor.empoweredtls.view.UjjivanDashboardActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;


public class FirebaseNotificationService extends FirebaseMessagingService {

    /**
     * Log tag used when posting a notification fails.
     */
    public static String TAG = "FirebaseNotificationService";

    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data-only message has no notification part, so it is dropped here.
        if (remoteMessage.getNotification() != null) {
            try {

                // Without a NotificationType key the message is still shown, with an empty id and
                // type, which sendNotification routes to the dashboard or the login screen.
                if (remoteMessage.getData().containsKey("NotificationType")) {

                    String notificationType = remoteMessage.getData().get("NotificationType");

                    // Each of the four known types forwards the data Id unchanged; for example,
                    // type QuizNotification with Id "12" gives search extra "12" and opens
                    // ActivityQuizCorner. A null type value throws here, and the catch below drops
                    // the message.
                    switch (notificationType) {
                        case "CourseNotification": {
                            String id = remoteMessage.getData().get("Id");
                            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), id, "CourseNotification");
                            break;
                        }

                        case "SurveyNotification": {
                            String id = remoteMessage.getData().get("Id");
                            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), id, "SurveyNotification");
                            break;
                        }

                        case "QuizNotification": {
                            String id = remoteMessage.getData().get("Id");
                            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), id, "QuizNotification");
                            break;
                        }

                        case "PollNotification": {
                            String id = remoteMessage.getData().get("Id");
                            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), id, "PollNotification");
                            break;
                        }

                        // An unknown type is shown but loses its id, the same as a missing type
                        // key.
                        default: {
                            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "", "");
                            break;
                        }

                    }

                } else {
                    sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), "", "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds and posts one notification, choosing the target activity first by login state and
     * then by notificationType. Any failure while building or posting is logged and swallowed, so
     * the caller never sees an exception.
     */
    private void sendNotification(String title, String body, String searchId, String notificationType) {

        Intent intent;

        try {

            // With no login response in SessionStore, every type opens LoginActivity, so the type
            // only matters for a logged-in session.
            if (SessionStore.modelLoginResponse != null) {
                // matches tests the whole string against a regular expression; these literals
                // contain no special characters, so each test acts as an exact comparison.
                if (notificationType.matches("CourseNotification")) {
                    intent = new Intent(this, AllCoursesActivity.class);
                } else if (notificationType.matches("SurveyNotification")) {
                    intent = new Intent(this, SurveyActivity.class);
                } else if (notificationType.matches("QuizNotification")) {
                    intent = new Intent(this, ActivityQuizCorner.class);
                } else if (notificationType.matches("PollNotification")) {
                    intent = new Intent(this, OpinionPollListActivity.class);
                } else {
                    intent = new Intent(this, UjjivanDashboardActivity.class);
                }
            } else {
                intent = new Intent(this, LoginActivity.class);
            }

            // search holds the data Id, or an empty string on the default route; fromNotification
            // is set to its own name as a marker.
            intent.putExtra("search", searchId);
            intent.putExtra("fromNotification", "fromNotification");
            // If the target activity is already in the task, CLEAR_TOP finishes the activities
            // above it instead of adding another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The request code is fixed at 0 and FLAG_CANCEL_CURRENT is used, so a new
            // notification for the same target activity cancels the earlier PendingIntent and
            // makes one with the new extras.
            int requestCode = 0;
            PendingIntent pendingIntent;
            // From Android 12 (API 31) every PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is added on those versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                        PendingIntent.FLAG_CANCEL_CURRENT);

            }

            // The builder and the channel created below share this channel id, so the two must
            // stay in step.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.icon_empowered_lxp)
                            .setContentText(body)
                            .setContentTitle(title)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Since android Oreo notification channel is needed.
                // The channel is created with this message's title as its display name, on the
                // same channel id every time.
                NotificationChannel channel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);

            }

            // The notification id is fixed at 0, so each notification replaces the one currently
            // shown instead of adding a new entry.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            // Failures in building the intent, creating the channel or calling notify end here,
            // and the message is then not shown.
            Log.e(TAG, "Failed to post notification", e);
        }
    }

}
