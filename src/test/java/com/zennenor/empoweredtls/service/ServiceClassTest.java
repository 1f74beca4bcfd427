package com.zennenor.empoweredtls.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennenor.empoweredtls.model.ModelBookmarkingData;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelLoginResponse;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;

import retrofit2.Response;
import stubs.server.StandInServer;

/** The app's own Retrofit clients and models against the stand-in server. */
public class ServiceClassTest {
    private StandInServer server;

    /** Starts the stand-in on data and points the app's clients at it. */
    private void start(Path data) throws IOException {
        server = StandInServer.start(data, 0);
        System.setProperty(ServiceClass.SERVER_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopStandIn() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(ServiceClass.SERVER_PROPERTY);
    }

    @Test
    public void tokenCourseListAndResumeDataComeThroughTheModels() throws Exception {
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("api/POST/connect"));
        Files.createDirectories(data.resolve("api/GET/api/v1/mycourses"));
        Files.writeString(data.resolve("public.txt"), "connect/token\n");
        Files.writeString(data.resolve("api/POST/connect/token.json"),
                "{\"access_token\":\"{{token}}\",\"token_type\":\"Bearer\"}");
        Files.writeString(data.resolve("api/GET/api/v1/mycourses/getapplicablecoursesv2.json"),
                "{\"totalCount\":2,\"data\":[{\"courseId\":101,\"title\":\"Safety basics\"},"
                        + "{\"courseId\":102,\"title\":\"Customer care\"}]}");
        start(data);
        APIInterface api = ServiceClass.identityBaseUrlRetrofitClient().create(APIInterface.class);
        ModelLoginResponse login = api.getLoginToken("u1", "secret", "mobile", "password", "",
                0, 0, "", "", "").execute().body();
        assertEquals("Bearer", login.getToken_type());
        assertFalse(login.getAccess_token().isEmpty());
        assertEquals("u1", server.requests().get(0).form.get("username"));

        Response<ModelSearchCourseResponse> courses = ServiceClass.courseBaseUrlRetrofitClient()
                .create(APIInterface.class)
                .getCourses2("Bearer " + login.getAccess_token(), "api/v1/mycourses/GetApplicableCoursesV2")
                .execute();
        assertEquals(2, courses.body().getTotalCount());
        List<ModelCourseDetails> list = courses.body().getData();
        assertEquals(102, list.get(1).getCourseId());
        assertEquals("Customer care", list.get(1).getTitle());

        String auth = "Bearer " + login.getAccess_token();
        APIInterface courseApi = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        assertEquals(200, courseApi.postBookmarkingData(auth, Collections.singletonList(
                new ModelBookmarkingData("cmi.location", "page-3", 101, 7))).execute().code());
        List<ModelBookmarkingData> resume = courseApi.getBookmarkingData(auth, 101, 7).execute().body();
        assertEquals("cmi.location", resume.get(0).getVarName());
        assertEquals("page-3", resume.get(0).getVarValue());

        assertEquals(401, ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .getCourses2(null, "api/v1/mycourses/GetApplicableCoursesV2").execute().code());
    }

    @Test
    public void moduleFeedbackCheckAsksTheFeedbackRoute() throws Exception {
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("api/GET/api/v1/coursefeedback/isfeedbacksubmited/101/7"));
        Files.writeString(data.resolve("api/GET/api/v1/coursefeedback/isfeedbacksubmited/101/7/false.json"), "true");
        start(data);
        assertEquals(Boolean.TRUE, ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .isFeedbackSubmitted("Bearer t1", 101, 7).execute().body());
    }

    @Test
    public void assignmentDetailsPostTheFileAndTheProfileImageComesAsBytes() throws Exception {
        Path data = Files.createTempDirectory("standin");
        Files.createDirectories(data.resolve("api/POST/api/v1/courses"));
        Files.createDirectories(data.resolve("api/GET/api/v1/mycourses"));
        Files.writeString(data.resolve("api/POST/api/v1/courses/addassignmentdetails.json"), "{}");
        Files.write(data.resolve("api/GET/api/v1/mycourses/getcontent.png"), new byte[]{1, 2, 3});
        start(data);
        APIInterface api = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        assertEquals(200, api.addAssignmentDetails("Bearer t1", null, null, "My answer", 8, 101,
                MultipartBody.Part.createFormData("fileForUpload", "a.png",
                        RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))).execute().code());
        assertTrue(server.requests().get(0).files.containsKey("fileForUpload"));
        assertArrayEquals(new byte[]{1, 2, 3}, api.getProfileImage("Bearer t1").execute().body().bytes());
    }
}
