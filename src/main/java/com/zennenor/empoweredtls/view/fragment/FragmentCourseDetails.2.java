package com.zennenor.empoweredtls.view.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.model.CertificateDownloadModule;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.ModelAdditioalResources;
import com.zennenor.empoweredtls.model.ModelAssessmentResultConfigurations;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCourseDetails extends Fragment {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.enroll)
    AppCompatButton enroll;
    @BindView(R.id.enrolled)
    AppCompatButton enrolled;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mButtonCertificate)
    AppCompatImageView mButtonCertificate;


    /**
     * Static, so one configuration is shared by every instance of this fragment. It stays all-true
     * until getAssessmentConfigurations gets a 200 and replaces it.
     */
    public static ModelAssessmentResultConfigurations assessmentResultConfig = new ModelAssessmentResultConfigurations(true, true, true, true);

    APIInterface courseBaseAPIService;
    APIInterface userBaseAPIService;
    CRUDOperationsCourse crudOperationsCourse;
    SharedPreferences.Editor editor;
    ModelCourseDetails modelCourseDetails;
    CourseDetailsNewActivity courseDetailsActivity;


    private AdapterSectionModulesExpandable adapterModules;
    private ProgressDialog pDialog;
    private CertificateResponseModel certificateResponseModel;
    private String permission;
    private boolean isCourseApplicable = false;
    private boolean isCourseExpired = false;
    /**
     * Passed as the first argument of every API call in this fragment. It is empty until assigned.
     */
    String access_token = "";


    /**
     * Asks the server whether this user has already downloaded the course certificate, and
     * animates the certificate button until they have.
     */
    private void checkIsCertificateDownloaded() {
        CertificateDownloadModule _certificate=new CertificateDownloadModule();
        _certificate.setCourseId(modelCourseDetails.getCourseId());
        _certificate.setUserId(SessionStore.modelUserDetails.getId());
        // Hidden before the request. The certificate state is shown through the button animation
        // rather than a spinner.
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.postCertificateDownload(access_token,_certificate).enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    try {
                        if (response != null) {

                            if (response.code() == 200) {
                                // Unboxing a null body throws. The catch below then shows the
                                // server error toast. True stops the certificate button animation
                                // and false starts it. Non-200 codes change nothing.
                                if(response.body()){
                                    CommonFunctions.stopAnimation(mButtonCertificate);
                                }
                                else {
                                    CommonFunctions.startAnimation(mButtonCertificate);
                                }

                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ex) {
                    }

                }
            });
        }
        catch (Exception e)
        {

        }

    }
    /**
     * Removes a module's local content from files/Document and its database rows. The branch used
     * depends on which path the module carries: zip path first, then plain path, then
     * multi-language path. Errors are swallowed.
     */
    private void deleteCourse(ModelCourseModules module){

        try {
            if (module.getZipPath().length()>0)
            {
                String output = DataSecurity.DecryptServerResponce(module.getZipPath());
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                // The extension keeps its leading dot. For example, ".../guide.pdf" with course 12
                // and module 7 maps to Document/12_7.pdf. If the name has no '.', this throws, and
                // the catch skips every later step, including the database delete.
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                // Zip modules also leave an extracted folder named courseId_moduleId without an
                // extension. It is removed along with the archive.
                File myFileFolder = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId());
                CommonFunctions.deleteDirectory(myFileFolder);
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);
            }
            else if (module.getMultiLangContentPath() == null && module.getPath().length() > 0)
            {
                // The single-language path is decrypted like the zip path. In the branch below,
                // the multi-language path is used as stored.
                String output = DataSecurity.DecryptServerResponce(module.getPath());
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);
            }
            else
            {
                // Reached when the multi-language path is set, or when both the zip path and the
                // plain path are empty.
                String output = module.getMultiLangContentPath();
                int length = output.length();
                int nbegin = output.lastIndexOf("/") + 1;
                String docFileName = output.substring(nbegin, length);
                String name = docFileName.split("\\.")[0];

                ContextWrapper cw = new ContextWrapper(courseDetailsActivity);
                File directory = cw.getFilesDir();
                File file = new File(directory, "Document");
                String extension = docFileName.substring(docFileName.lastIndexOf("."));

                File myFile = new File(file + "/" + modelCourseDetails.getCourseId() + "_" +module.getModuleId()  + extension);
                myFile.delete();
                crudOperationsCourse.deleteModuleAndData(modelCourseDetails.getCourseId(), module.getModuleId(), 0);

            }

            // Refreshes the module list so its download state matches the deleted files.
            if (adapterModules!=null)
                adapterModules.notifyDataSetChanged();
        }
        catch (Exception ex)
        {

        }
    }
    private void enrollForCourse(ModelCourseDetails model) {
        userBaseAPIService.enrollForCourse(access_token, modelCourseDetails.getCourseId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                mProgressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        // On success the course is marked applicable and not expired in three
                        // places: the fragment flags, modelCourseDetails, and the passed model.
                        // These copies are kept in step.
                        isCourseExpired = false;
                        modelCourseDetails.setCourseExpired(false);
                        enroll.setVisibility(View.GONE);
                        enrolled.setVisibility(View.VISIBLE);
                        isCourseApplicable = true;
                        modelCourseDetails.setApplicable(true);
                        model.setApplicable(true);

                        // commit() writes synchronously, so the flag is already stored before
                        // CheckCourseStatus runs.
                        editor.putBoolean("isCourseApplicable", true);
                        editor.commit();
                        CheckCourseStatus(modelCourseDetails.getCourseId());
                        Toast.makeText(getContext(), R.string.enrolled, Toast.LENGTH_SHORT).show();
                    } else {
                        // On any non-200 response or network failure, only modelCourseDetails is
                        // marked not applicable. The passed model and the saved preference are
                        // left unchanged.
                        modelCourseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                try {
                    modelCourseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ex) {
                }
            }
        });
    }
    private String formatCompletionDate(String completionDate) {

        String completionDateString = "";
        String cDateFormat = SessionStore.applicationDateFormat;
        // Falls back to "yyyy-MM-dd" when no application format is set.
        String dateFormat = cDateFormat == null ? "yyyy-MM-dd" : cDateFormat;
        // The input must match "dd MMMM yyyy" with month names in the device locale. Otherwise
        // parsing fails and an empty string is returned.
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Date date1 = null;
        try {
            date1 = format1.parse(completionDate);
            if (date1 != null) completionDateString = format2.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return completionDateString;
    }
    /**
     * Truncates toward zero rather than rounding, so "87.9" gives "87". Any score below 1, such as
     * "0.6", becomes "0" and is shown as "NA". A non-numeric score throws NumberFormatException to
     * the caller.
     */
    private String formatPercentage(String score) {
        double s = Double.parseDouble(score);
        String roundedStringPercentage = String.valueOf((int) s);
        if (roundedStringPercentage.equalsIgnoreCase("0")) return "NA";
        else return roundedStringPercentage;
    }
    private void getAdditionalResources(int courseId) {

        try {
            courseBaseAPIService.getAdditioalRespurces(access_token, courseId).enqueue(new Callback<List<ModelAdditioalResources>>() {
                @Override
                public void onResponse(Call<List<ModelAdditioalResources>> call, Response<List<ModelAdditioalResources>> response) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<ModelAdditioalResources> resourcesList = response.body();
                                // An empty list and a null body both show "no data". A non-200
                                // status shows a failure message instead.
                                if (resourcesList.size() > 0) {
                                    // Only the first resource is opened. Its path link is appended
                                    // to BASE_URL, so it must be relative to that base.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ServiceClass.BASE_URL + resourcesList.get(0).getPathLink()));
                                    startActivity(browserIntent);
                                } else
                                    Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(getContext(), R.string.nodataavailale, Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelAdditioalResources>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            mProgressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.fail_to_get_data, Toast.LENGTH_SHORT).show();
        }
    }
    private void getAssessmentConfigurations(int courseId) {
        // The configuration is fetched in the background. The spinner is hidden at once, and the
        // request does not block the screen.
        progressBar.setVisibility(View.GONE);
        try {
            courseBaseAPIService.getAssessmentResultConfigurations(access_token,courseId).enqueue(new Callback<ModelAssessmentResultConfigurations>() {
                @Override
                public void onResponse(Call<ModelAssessmentResultConfigurations> call, Response<ModelAssessmentResultConfigurations> response) {
                    try {
                        if (response != null) {

                            if (response.code() == 200) {
                                // A 200 with an empty body stores null here, replacing the
                                // all-true default.
                                assessmentResultConfig=response.body();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ModelAssessmentResultConfigurations> call, Throwable t) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException ex) {
                    }

                }
            });
        }
        catch (Exception e)
        {

        }

    }
    private void getAuthoringModuleId(ModelCourseModules module) {
        mProgressBar.setVisibility(View.VISIBLE);
        courseBaseAPIService.getAuthoringMasterId(access_token, module.getModuleId()).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    // The body is checked before unboxing so a null id is never used. A valid id
                    // is passed on to getPageNo with the same module.
                    if (response.body() != null && response.code() == 200) {
                        int authoringMasterId = response.body();
                        getPageNo(authoringMasterId, module);
                    } else
                        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                // A failed request only hides the spinner. No message is shown, unlike a non-200
                // response.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
    private void getCertificateData(final int courseID) {
        courseBaseAPIService.downloadCertificate(access_token, courseID).enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {
                try {
                    // Stored before the status check. Retrofit returns a null body for non-2xx
                    // responses, so after a 400 this field is null.
                    certificateResponseModel = response.body();

                    // WRITE_EXTERNAL_STORAGE can no longer be granted from API 33 (TIRAMISU) on,
                    // so READ_MEDIA_IMAGES is checked there instead.
                    permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

                    if (response.code() == 200) {
                        // If the permission is missing, this callback only requests it with
                        // request code 1 and ends. No PDF is created on this path.
                        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED)
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, 1);
                        else {
                            // The dialog is not cancelable, and nothing in this callback dismisses
                            // it after getCertificateInPDF starts. Only the catch below or
                            // onFailure closes it.
                            pDialog = new ProgressDialog(getContext());
                            pDialog.setMessage(getString(R.string.creatingPdf));
                            pDialog.setCancelable(false);
                            pDialog.show();

                            getCertificateInPDF(courseID);
                        }
                    } else if (response.code() == 400)
                        Toast.makeText(getContext(), "You have not cleared the assessment", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());

                    if (pDialog != null) pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                if (pDialog != null) pDialog.dismiss();
            }
        });
    }
}
