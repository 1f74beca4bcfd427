package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

import stubs.server.StandInServer;

/** A downloaded video module plays through ExoPlayer (2.14.2 behind the stubs/ stand-ins) to its end. */
@RunWith(RobolectricTestRunner.class)
public class VideoOpenerActivityTest extends StandInTest {
    @Test
    public void downloadedModulePlaysToTheEndAndIsReportedCompleted() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Document");
        dir.mkdirs();
        Files.write(new File(dir, "101_8.wav").toPath(), wav(8000, 1));
        ModelCourseModules module = new Gson().fromJson("{\"moduleId\":8,\"status\":\"notstarted\"}", ModelCourseModules.class);
        Intent intent = new Intent().putExtra("FileName", "101_8.wav").putExtra("courseID", 101).putExtra("Type", "video")
                .putExtra("Module", module).putExtra("videoSeekedLocation", "0.0");
        ActivityController<VideoOpenerActivity> controller = Robolectric.buildActivity(VideoOpenerActivity.class, intent).setup();
        VideoOpenerActivity activity = controller.get();
        // the player's clock is the looper clock: let it run in steps of 100 ms
        for (int i = 0; i < 100 && !(activity.isFinishing() && !server.requests().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.video_over), ShadowToast.getTextOfLatestToast());
        StandInServer.Request posted = server.requests().get(0);
        assertTrue(posted.path.equalsIgnoreCase("/api/v1/ContentCompletionStatus"));
        assertTrue(posted.bodyText().contains("\"moduleId\":8"));
        assertTrue(posted.bodyText().replace("\\u003d", "=").contains(DataSecurity.EncryptServerBody("101completed").trim()));
        assertTrue(posted.bodyText().contains("\"videoTime\":\"1.1000/1.1000\""));

        controller.pause(); // the pause that follows finish() sends no in-progress report over the completion
        StandIn.idleUntil(() -> server.requests().size() > 1);
        assertEquals(1, server.requests().size());
    }

    /** One second of silent 16-bit mono PCM: a medium ExoPlayer plays under Robolectric (no MediaCodec decoders there). */
    private static byte[] wav(int rate, int seconds) {
        int n = rate * seconds * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n);
        return b.array();
    }
}
