package com.zennenor.empoweredtls.utils;

import android.content.Context;
import android.content.Intent;

import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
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
 * localPath, marking it in StaticValues.downloadingFiles meanwhile, then broadcasts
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
                            write(response.body());
                        }
                        finish(moduleId, action);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        finish(moduleId, action);
                    }
                });
    }

    private void write(ResponseBody body) {
        File file = new File(localPath);
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (Exception e) {
            file.delete();
        }
    }

    private void finish(int moduleId, String action) {
        StaticValues.downloadingFiles.remove(moduleId);
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
