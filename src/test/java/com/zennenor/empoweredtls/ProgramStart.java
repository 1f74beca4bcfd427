package com.zennenor.empoweredtls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;

/**
 * The README's start command (not part of the test run): starts the stand-in server with the
 * example data of stubs/data, points the app at it, starts the launcher activity under Robolectric
 * and then the screen it opens for a user with no remembered login; prints what each shows and
 * saves a screenshot under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Paths.get("stubs/data"), 0);
        String root = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("empoweredtls.server", root);
        System.out.println("Stand-in server: " + root);
        try {
            show("com.zennenor.empoweredtls.view.WelcomeActivity");
            show("com.zennenor.empoweredtls.view.LoginActivity");
        } finally {
            server.stop();
        }
    }

    private void show(String name) throws Exception {
        String simple = name.substring(name.lastIndexOf('.') + 1);
        Activity activity;
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type).setup().get();
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("== " + simple + " stops: " + cause);
            return;
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + simple + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Path png = Paths.get("target/screens/" + simple + ".png");
        Files.createDirectories(png.getParent());
        try (FileOutputStream out = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.toAbsolutePath());
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
