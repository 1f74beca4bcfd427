package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

/** Checks the stand-in back end: prefix fallback, recording of posts, 401 without Authorization. */
public class StandInServerTest {

    @Test
    public void answersRecordsAndGuards() throws Exception {
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("api/GET/api/v1/mycourses"));
        Files.writeString(data.resolve("api/GET/api/v1/mycourses/getmodule.json"), "{\"courseId\":1}\n");
        Files.writeString(data.resolve("public.txt"), "connect/token\n");
        StandInServer server = StandInServer.start(data, 0);
        try {
            HttpClient http = HttpClient.newHttpClient();
            String root = "http://127.0.0.1:" + server.port() + "/";
            HttpResponse<String> get = http.send(HttpRequest.newBuilder(URI.create(root + "api/v1/myCourses/Getmodule/42"))
                    .header("Authorization", "Bearer x").build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(200, get.statusCode());
            assertEquals("{\"courseId\":1}", get.body());

            HttpResponse<String> post = http.send(HttpRequest.newBuilder(URI.create(root + "api/v1/Scorm/MobileV3"))
                    .header("Authorization", "Bearer x").header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("[{\"courseID\":5,\"moduleID\":6,\"varName\":\"cmi.location\",\"varValue\":\"p3\"}]")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(200, post.statusCode());
            List<StandInServer.Request> recorded = server.requests();
            assertTrue(recorded.get(1).bodyText().contains("cmi.location"));
            try (var inbox = Files.list(data.resolve("inbox"))) {
                assertEquals(1, inbox.count());
            }
            HttpResponse<String> back = http.send(HttpRequest.newBuilder(URI.create(root + "api/v1/Scorm/Mobile/5/6"))
                    .header("Authorization", "Bearer x").build(), HttpResponse.BodyHandlers.ofString());
            assertTrue(back.body().contains("\"varValue\":\"p3\""));

            HttpResponse<String> noAuth = http.send(HttpRequest.newBuilder(URI.create(root + "api/v1/mycourses/Getmodule/42")).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertEquals(401, noAuth.statusCode());
        } finally {
            server.stop();
        }
    }
}
