package com.zennenor.empoweredtls.view.fragment;

import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.SelectModuleLanguageDialog;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCertificateRequest;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelGetMultiLangModule;
import com.zennenor.empoweredtls.model.ModelRequestGetContentPath;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.AuthoringCoursePlayer;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.MicroLearningCoursePlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The fields and the methods that request and open course certificates, enrollment settings,
// multi-language module content and YouTube videos, plus the click handler for the assessment
// action. Members used here but declared elsewhere in the class:
//   private String formatPercentage(String s)
//   private void lauchYouTubeVideo(String s)
//   private void onlineLaunch(ModelCourseModules modules)
//   private void setEnrollRequestConfigView(ModelCourseDetails details)
//   public boolean downloadModule(ModelCourseModules modules)
//   private class CreatePdfTask extends AsyncTask<Void, Integer, Void>
public class FragmentCourseDetails extends Fragment {
    CourseDetailsNewActivity courseDetailsActivity;
    /**
     * Sent unchanged as the token argument of every API call here.
     */
    String access_token = "";
    ModelCourseDetails modelCourseDetails;

    @BindView(R.id.courseImage)
    public AppCompatImageView mCourseImage;
    @BindView(R.id.request)
    AppCompatButton request;

    /**
     * Holds the latest content-path response for the chosen language.
     */
    List<ModelGetMultiLangModule> multiLangModules;
    /**
     * Holds the language list offered by the picker. It keeps its old value when a later fetch
     * fails.
     */
    List<ModelGetMultiLangModule> multiLangModuleList;

    SelectModuleLanguageDialog moduleLanguageDialog;
    /**
     * The language code last chosen in the picker.
     */
    private String langCode = "";
    private CertificateResponseModel certificateResponseModel;

    private ProgressDialog pDialog;

    APIInterface courseBaseAPIService;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private AdapterSectionModulesExpandable adapterModules;
    /**
     * While true, the assessment click does nothing.
     */
    private boolean isCourseExpired = false;
    /**
     * Starts as an empty instance, so it is non-null before the configuration response arrives.
     */
    private CourseEnrollModule courseEnrollModule = new CourseEnrollModule();

    /**
     * Requires certificateResponseModel to be set already. If it or its percentage is null, the
     * outer catch dismisses pDialog and shows server_error before any request is sent.
     */
    private void getCertificateInPDF(final int courseId) {
        try {
            ModelCertificateRequest model = new ModelCertificateRequest();
            model.setCourseId(courseId);

            model.setUserName(certificateResponseModel.getUserName());
            model.setdOC(certificateResponseModel.getCompletionDate());
            model.setCourseName(certificateResponseModel.getCourseTitle());

            model.setUserId(String.valueOf(certificateResponseModel.getEmployeeCode()));
            model.setMarks(formatPercentage(certificateResponseModel.getPercentage().toString()));
            model.setDepartment(certificateResponseModel.getDepartment());
            model.setDesignation(certificateResponseModel.getPosition());


            Call<ResponseBody> responseBodyCall = courseBaseAPIService.getCertificatePDF(access_token, model);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {

                            // Only a 200 with a body is written to disk. Any other 2xx code falls
                            // through to the generic failure branch.
                            if (response.code() == 200 && response.body() != null) {

                                // Reads the whole PDF into memory before anything is written.
                                byte[] responseBody = response.body().bytes();

                                ContextWrapper cw = new ContextWrapper(getContext());
                                // Both folders sit under the app's internal files directory, so
                                // writing here needs no storage permission. The PDF itself goes
                                // into "Certificates".
                                File directory = new File(cw.getFilesDir(), "certificate");
                                if (!directory.exists()) {
                                    directory.mkdirs();
                                }

                                File directory_certificates = new File(cw.getFilesDir(), "Certificates");
                                if (!directory_certificates.exists()) {
                                    directory_certificates.mkdirs();
                                }

                                String fileName = "";
                                // Whitespace is removed from every part of the name. A course
                                // titled "Fire Safety 101" with code 42 gives
                                // "FireSafety101_42.pdf" on this branch. On the other branch, user
                                // "Test User" gives "TestUser_FireSafety101.pdf". Titles that
                                // differ only in spacing map to the same file.
                                if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                    fileName = certificateResponseModel.getCourseTitle().replaceAll("\\s", "") + "_" + String.valueOf(certificateResponseModel.getCourseCode()).replaceAll("\\s", "") + ".pdf";
                                } else {
                                     fileName = certificateResponseModel.getUserName().replaceAll("\\s", "") + "_" + certificateResponseModel.getCourseTitle().replaceAll("\\s", "") + ".pdf";
                                }
                                File mypath = new File(directory_certificates, fileName);
                                // Deleting first and creating the file again means a repeat
                                // download replaces the earlier certificate with the same name.
                                if (mypath.exists()) {
                                    mypath.delete();
                                }

                                mypath.createNewFile();

                                FileOutputStream fos = new FileOutputStream(mypath);
                                fos.write(responseBody);
                                fos.flush();

                                // pDialog is not dismissed on this success path.
                                new CreatePdfTask(mypath,fileName).execute();

                            } else if (response.code() == 400) {
                                // On this and the following error branches the toast appears only
                                // when pDialog exists. No dialog means no message.
                                if (pDialog != null) {
                                    pDialog.dismiss();
                                    Toast.makeText(getContext(), "You have not cleared the assessment", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (pDialog != null) {
                                    pDialog.dismiss();
                                    Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (pDialog != null) {
                                pDialog.dismiss();
                                Toast.makeText(getContext(), getResources().getString(R.string.fail_to_get_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    try {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } catch (Exception e) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the enrollment settings and redraws the request view with them. A 200 replaces
     * courseEnrollModule with the response body. Any other code shows server_error.
     */
    private void getEnrollConfiguration() {
        try {
            Call<CourseEnrollModule> call = courseBaseAPIService.getCourseEnrollConfiguration(access_token);
            call.enqueue(new Callback<CourseEnrollModule>() {
                @Override
                public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                    try {
                        if (response != null) {
                            if (response.code() == 200) {
                                courseEnrollModule = response.body();
                                setEnrollRequestConfigView(modelCourseDetails);
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                    try {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Resources.NotFoundException e) {
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * actionType selects the branch: "downloadLaunch", "onlineLaunch" or anything else, compared
     * ignoring case. Only the first entry of the returned list is used.
     */
    private void getLanguageContentPath(String languageCode, final ModelCourseModules modelCourseModule, final int itemPosition, final String actionType) {
        mProgressBar.setVisibility(View.VISIBLE);
        try {
            ModelRequestGetContentPath modelRequestGetContentPath = new ModelRequestGetContentPath();
            modelRequestGetContentPath.setCourseId(modelCourseDetails.getCourseId());
            modelRequestGetContentPath.setModuleId(modelCourseModule.getModuleId());
            modelRequestGetContentPath.setLanguageCode(languageCode);

            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getLanguagePreferredPath(access_token, modelRequestGetContentPath);
            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                multiLangModules = response.body();
                                if (actionType.equalsIgnoreCase("downloadLaunch")) {
                                    // downloadLaunch Module
                                    modelCourseModule.setInternalPath(ServiceClass.BASE_URL + multiLangModules.get(0).getInternalName());
                                    modelCourseModule.setMultiLangContentPath(ServiceClass.BASE_URL + multiLangModules.get(0).getContentPath());
                                    // The module list is redrawn only when downloadModule reports
                                    // true.
                                    if (downloadModule(modelCourseModule)) {
                                        adapterModules.notifyDataSetChanged();
                                    }
                                    mProgressBar.setVisibility(View.GONE);
                                } else if (actionType.equalsIgnoreCase("onlineLaunch")) {
                                    // online Launch Module
                                    modelCourseModule.setMultiLangContentPath(response.body().get(0).getContentPath());
                                    onlineLaunch(modelCourseModule);
                                    mProgressBar.setVisibility(View.GONE);
                                } else {
                                    if (response.body().size() == 0 || response.code() == 204) {
                                        onlineLaunch(modelCourseModule);
                                    }

                                }
                            }
                        }

                    } catch (Exception e) {
                        mProgressBar.setVisibility(View.GONE);
                        // An empty language list makes get(0) throw, which lands here: the
                        // language list is fetched again and the picker reopens, so the user can
                        // choose another language.
                        LogPrint.e("FragmentCOurse", "Exception--> " + e.toString());
                        getMultiLangModule(modelCourseModule, actionType, itemPosition);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * The picker dialog is built and shown even when this call does not return a 200 with a body.
     * In that case it gets whatever multiLangModuleList held before, which is null on the first
     * call.
     */
    private void getMultiLangModule(final ModelCourseModules modelCourseModule, final String actionType, final int itemPosition) {
        try {
            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getMultiLanguageModule(access_token, modelCourseDetails.getCourseId(), modelCourseModule.getModuleId());
            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                multiLangModuleList = response.body();
                            }
                        }
                        moduleLanguageDialog = new SelectModuleLanguageDialog((CourseDetailsNewActivity) getActivity(), modelCourseDetails, multiLangModuleList
                                , modelCourseModule, new SelectModuleLanguageDialog.setOnGoClickListener() {
                            @Override
                            public void onGoClickListener(String langCode) {
                                // The chosen code is kept both on the fragment and on the module,
                                // so later launches of this module know its language.
                                FragmentCourseDetails.this.langCode = langCode;

                                modelCourseModule.setSelectedLanguageCode(langCode);

                                // Only these three action types do anything after a language is
                                // picked. Any other value closes the choice without a request.
                                if (actionType.equalsIgnoreCase("onlineLaunch") || actionType.equalsIgnoreCase("downloadLaunch")) {
                                    // The action is passed on in its canonical spelling, whatever
                                    // case the caller used.
                                    getLanguageContentPath(langCode, modelCourseModule, itemPosition, actionType.equalsIgnoreCase("onlineLaunch") ? "onlineLaunch" : "downloadLaunch");
                                } else if (actionType.equalsIgnoreCase("youtube")) {
                                    getYoutubePath(modelCourseDetails, modelCourseModule, FragmentCourseDetails.this.langCode);
                                }
                            }
                        });

                        // The window is full screen with a transparent background, so the dialog's
                        // own layout draws the backdrop.
                        moduleLanguageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        moduleLanguageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        moduleLanguageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                moduleLanguageDialog.dismiss();
                            }
                        });
                        moduleLanguageDialog.show();

                    } catch (Exception e) {
                        LogPrint.e("FragmentCOurse", "--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    LogPrint.e("FragmentCOurse", "--> " + t.toString());
                }
            });
        } catch (Exception e) {
            LogPrint.e("FragmentCOurse", "--> " + e.toString());
        }
    }

    /**
     * Fetches the page count before opening a player. MicroLearning, matched on either type field,
     * opens MicroLearningCoursePlayer. InteractiveVideo opens AuthoringCoursePlayer. Any other
     * type starts nothing, and only the progress bar is hidden.
     */
    private void getPageNo(final int AuthoringId, final ModelCourseModules model) {

        mProgressBar.setVisibility(View.VISIBLE);
        Call<Integer> call = courseBaseAPIService.getPageNo(access_token, AuthoringId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null && response.code() == 200) {
                        int PageCount = response.body();

                        Intent intent = null;
                        if (model.getActualModuleType().equalsIgnoreCase("MicroLearning") || model.getModuleType().equalsIgnoreCase("microlearning")) {
                            intent = new Intent(getActivity(), MicroLearningCoursePlayer.class);
                        } else if (model.getActualModuleType().equalsIgnoreCase("InteractiveVideo")) {
                            intent = new Intent(getActivity(), AuthoringCoursePlayer.class);
                        }

                        if (intent != null) {

                            // These extra keys must match the ones the player activities read.
                            intent.putExtra("pageCount", PageCount);
                            intent.putExtra("authoringId", AuthoringId);
                            intent.putExtra("moduleId", model.getModuleId());
                            intent.putExtra("courseId", modelCourseDetails.getCourseId());

                            startActivity(intent);

                        }

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Plays the YouTube video id of the first returned entry for the chosen language. An empty
     * list shows server_error.
     */
    private void getYoutubePath(ModelCourseDetails model, final ModelCourseModules courseModule, final String langCode) {
        try {
            mProgressBar.setVisibility(View.VISIBLE);
            Call<List<ModelGetMultiLangModule>> call = courseBaseAPIService.getMultiLangOnlinePath(access_token, model.getCourseId(), courseModule.getModuleId(), langCode);

            call.enqueue(new Callback<List<ModelGetMultiLangModule>>() {
                @Override
                public void onResponse(Call<List<ModelGetMultiLangModule>> call, Response<List<ModelGetMultiLangModule>> response) {
                    try {
                        if (response.code() == 200 && response.body().size() > 0) {
                            String path = response.body().get(0).getYouTubeVideoId();
                            lauchYouTubeVideo(path);
                            mProgressBar.setVisibility(View.GONE);

                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // A null body throws on size() and ends here. The bar is hidden and
                        // nothing is shown to the user.
                        mProgressBar.setVisibility(View.GONE);
                        LogPrint.e("TAG", "Exception" + e.toString());

                    }
                }

                @Override
                public void onFailure(Call<List<ModelGetMultiLangModule>> call, Throwable t) {
                    mProgressBar.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Checks run in order: assessment enabled and course not expired, then pre-assessment done,
     * then all modules done. When the first check fails the click does nothing. A later failure
     * shows a one-button notice.
     */
    private void onAssessmentClick(View view) {
        if (courseDetailsActivity.isAssessmentEnabled && !isCourseExpired) {

            if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {

                if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {

                    Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    // CourseId travels as a String under a capitalised key, while the player
                    // intents carry "courseId" as an int.
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", false);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", false);
                    // The thumbnail extra is added only when the path is non-empty.
                    if (modelCourseDetails.getThumbnailPath() != null && modelCourseDetails.getThumbnailPath().length() > 0) {
                        intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    }
                    // The course image is shared into the next screen under its own transition
                    // name.
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(courseDetailsActivity, mCourseImage, ViewCompat.getTransitionName(mCourseImage));
                    startActivity(intent, options.toBundle());
                } else {


                    // A single OK button that just dismisses. Back and tapping outside also close
                    // it.
                    ModelAlertDialog alertDialogModel = new ModelAlertDialog();
                    alertDialogModel.setSuccess(false);
                    alertDialogModel.setInfo(false);
                    alertDialogModel.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    alertDialogModel.setAlertMsg(getResources().getString(R.string.completeCourse));
                    alertDialogModel.setPositiveEnabled(true);
                    alertDialogModel.setNegativeEnabled(false);
                    alertDialogModel.setNeutralEnabled(false);
                    alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alertDialogModel);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                }

            } else {

                // The same notice as above, asking for the pre-assessment to be completed first.
                ModelAlertDialog alertDialogModel = new ModelAlertDialog();
                alertDialogModel.setSuccess(false);
                alertDialogModel.setInfo(false);
                alertDialogModel.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                alertDialogModel.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                alertDialogModel.setPositiveEnabled(true);
                alertDialogModel.setNegativeEnabled(false);
                alertDialogModel.setNeutralEnabled(false);
                alertDialogModel.setTextPositiveBtn(getResources().getString(R.string.ok));
                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alertDialogModel);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onClick() {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }

        }

    }

}
