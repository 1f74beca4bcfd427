package com.zennenor.empoweredtls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubs.server.StandInServer;

/** Test helper: a copy of stubs/data served by the stand-in server, the app pointed at it, a signed-in session. */
public final class StandIn {
    public static Path data;

    public static StandInServer start() throws IOException {
        Path src = Paths.get("stubs/data");
        data = Files.createTempDirectory("standin");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        StandInServer server = StandInServer.start(data, 0);
        Glide.tearDown(); // images cached by an earlier test's server would not be asked of this one
        System.setProperty(ServiceClass.SERVER_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        // ServiceClass computes its URLs once per class loader, which the tests share: point them here too.
        String root = ServiceClass.root();
        ServiceClass.BASE_URL = ServiceClass.FINAL_BASE_URL = root.substring(0, root.length() - 1);
        ServiceClass.S3_CONTENT_URL = ServiceClass.CONTENT_BASE_URL = ServiceClass.CONTENT_ORG_BASE_URL =
                ServiceClass.CONTENT_BASE_URL_WITHOUT_BLOB = root + "content/";
        ServiceClass.HLS_VIDEO_URL = root + "content/hls/";
        return server;
    }

    /** The session a login leaves behind: token, organisation and user. */
    public static void signIn() {
        SessionStore.modelLoginResponse = new Gson().fromJson(
                "{\"access_token\":\"t1\",\"token_type\":\"Bearer\"}", ModelLoginResponse.class);
        SessionStore.ORG_NAME = "demo";
        SessionStore.USER_ID = "u1";
    }

    /** The next activity the given one starts, once the replies it waits for have arrived. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = {null};
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until done holds (replies arrive on OkHttp's threads), at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
