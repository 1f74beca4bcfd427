package com.zennenor.empoweredtls.utils;

import android.content.Context;
import android.content.Intent;

import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.offline.models.CourseUserAssignment;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads a module's content file (api/v1/mycourses/getcontentfile/{course}/{module}) to
 * localPath, marking it in StaticValues.downloadingFiles meanwhile, records course, user and module in
 * the offline store (CRUDOperationsCourse, read by ActivityOffline), then broadcasts
 * "download_file_refresh" (downloadFile) or "download_file_refresh_online" (downloadFileOnline).
 */
public class DownloadFileFromApi {

    private final Context context;
    private final String localPath;
    private final ModelCourseModules modelCourseModules;
    private final ModelCourseDetails modelCourseDetails;
    private final int courseId;
    private final String moduleType;

    public DownloadFileFromApi(Context context, String localPath, Object unused, ModelCourseModules modelCourseModules,
                               ModelCourseDetails modelCourseDetails, int courseId, String moduleType) {
        this.context = context.getApplicationContext();
        this.localPath = localPath;
        this.modelCourseModules = modelCourseModules;
        this.modelCourseDetails = modelCourseDetails;
        this.courseId = courseId;
        this.moduleType = moduleType;
    }

    public void downloadFile() {
        download("download_file_refresh");
    }

    public void downloadFileOnline() {
        download("download_file_refresh_online");
    }

    private void download(final String action) {
        final int moduleId = modelCourseModules.getModuleId();
        Map<String, String> headers = new HashMap<>();
        if (SessionStore.modelLoginResponse != null) {
            headers.put("Authorization", SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token());
        }
        if (StaticValues.downloadingFiles == null)
            StaticValues.downloadingFiles = new HashMap<>();
        StaticValues.downloadingFiles.put(moduleId, true);
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .downloadFileByUrl(headers, courseId, moduleId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (write(response.body()))
                                store(moduleId);
                        }
                        finish(moduleId, action);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        finish(moduleId, action);
                    }
                });
    }

    private void store(int moduleId) {
        CRUDOperationsCourse db = new CRUDOperationsCourse(context);
        CourseInfo course = new CourseInfo(courseId, modelCourseDetails.getCourseCode(), modelCourseDetails.getCourseTitle(),
                modelCourseDetails.getLanguage(), modelCourseDetails.getCourseType(), modelCourseDetails.getDescription(),
                modelCourseDetails.getThumbnailPath());
        if (db.isCourseExist(courseId)) db.updateCourse(course); else db.insertCourse(course);
        CourseUserAssignment assignment = new CourseUserAssignment(0, SessionStore.USER_ID, courseId, SessionStore.ORG_NAME);
        if (!db.isCourseAssignmentExist(assignment)) db.insertCourseAssignment(assignment);
        // the player reads the content path encrypted, as the server sends it (zip path for SCORM)
        boolean zip = moduleType.equalsIgnoreCase("SCORM") || moduleType.equalsIgnoreCase("nonSCORM");
        ModuleInfo module = new ModuleInfo(moduleId, courseId, 0, modelCourseModules.getModuleName(), modelCourseModules.getDescription(),
                moduleType, zip ? modelCourseModules.getZipPath() : modelCourseModules.getPath(), new File(localPath).length(), localPath);
        if (db.isModuleExist(moduleId)) db.updateModule(module); else db.insertModule(module);
    }

    private boolean write(ResponseBody body) {
        File file = new File(localPath);
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    private void finish(int moduleId, String action) {
        StaticValues.downloadingFiles.remove(moduleId);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
