package com.zennenor.empoweredtls.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * Counts down the "timeInMillis" extra and broadcasts the time left ("countdown") every second,
 * then "isFinished", on COUNTDOWN_BR, to this app only.
 */
public class CountdownTimerService extends Service {

    public static final String COUNTDOWN_BR = "com.zennenor.enthrallempowered.countdown_br";
    private static final String CHANNEL_ID = "countdown";
    public static boolean isFinished = false;
    private CountDownTimer countDownTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Timer", NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .build());
        }
        long millis = intent == null ? 0 : intent.getIntExtra("timeInMillis", 0);
        isFinished = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Intent broadcast = new Intent(COUNTDOWN_BR).setPackage(getPackageName());
                broadcast.putExtra("countdown", millisUntilFinished);
                sendBroadcast(broadcast);
            }

            @Override
            public void onFinish() {
                isFinished = true;
                Intent broadcast = new Intent(COUNTDOWN_BR).setPackage(getPackageName());
                broadcast.putExtra("isFinished", true);
                sendBroadcast(broadcast);
                stopSelf();
            }
        };
        countDownTimer.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
