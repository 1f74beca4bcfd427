package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterSectionModulesExpandable;
import com.zennenor.empoweredtls.adapter.OnItemClickListener;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import java.net.URLConnection;

/**
 * This fragment shows a course and its expandable module sections. Every module action, except
 * delete and the expand and collapse taps, is gated by the course pre-assessment, the module
 * prerequisite, and for most actions the module pre-assessment, before anything launches.
 */
public class FragmentCourseDetails extends Fragment {

    @BindView(R.id.course_image)
    public AppCompatImageView mCourseImage;

    @BindView(R.id.btn_adaptive_learning)
    AppCompatImageView mButtonAdaptiveLearning;

    private AdapterSectionModulesExpandable adapterModules;

    CourseDetailsNewActivity courseDetailsActivity;

    /**
     * This is one flag for every section, not one per section. onSectionClick hides or shows the
     * clicked view based on the last expand or collapse of any section, not on that view's own
     * visibility. After expanding section A, a click on collapsed section B hides B and clears the
     * flag.
     */
    private boolean isModuleExpanded = false;

    /**
     * This is a separate field from courseDetailsActivity.modelCourseDetails. Every gated handler
     * copies the pre-assessment flag, the pre-assessment status and the module sequence list from
     * the activity's model into it before calling CommonFunctions. The gate checks read this
     * object, so skipping that step would test stale values.
     */
    ModelCourseDetails modelCourseDetails;

    /**
     * This holds the module whose non-multilingual PDF was last sent to downloadModuleOnline. It
     * is set only in that path.
     */
    ModelCourseModules modelCourseModulesNew;

    /**
     * This holds the list position paired with modelCourseModulesNew. It is set at the same time.
     */
    int positionNew;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mButtonAdaptiveLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until course details are loaded and the course is marked as
                // adaptive learning.
                if (modelCourseDetails != null && modelCourseDetails.isAdaptiveLearning()) {
                    Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                    // CourseId goes out as a String, which AssessmentDetailsActivity must read
                    // back as a String. The three flags select the adaptive-learning mode only.
                    intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                    intent.putExtra("isPreAssessment", false);
                    intent.putExtra("isContentAssessment", false);
                    intent.putExtra("isAdaptiveLearning", true);
                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                    // The course image is the shared element, matched by its transition name, so
                    // the next screen must use the same name for the animation to pair up.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(courseDetailsActivity,
                            mCourseImage, ViewCompat.getTransitionName(mCourseImage));

                    startActivity(intent, options.toBundle());
                }
            }
        });
        adapterModules.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSectionClick(View selectedView, AppCompatImageButton appCompatImageButton, int position) {
                // Each tap flips the shared flag and sets the clicked view's visibility to match
                // the new state.
                if (isModuleExpanded){
                    selectedView.setVisibility(View.GONE);
                    isModuleExpanded = false;
                }else {
                    selectedView.setVisibility(View.VISIBLE);
                    isModuleExpanded = true;
                }
            }

            @Override
            public void onModuleUpClick(View rvModulesList, int position) {
                // The up arrow always collapses and the down arrow always expands, whatever the
                // flag held before.
                rvModulesList.setVisibility(View.GONE);
                isModuleExpanded = false;
            }

            @Override
            public void onModuleDownClick(View rvModulesList, int position) {
                rvModulesList.setVisibility(View.VISIBLE);
                isModuleExpanded = true;
            }

            @Override
            public void onLaunchItemClick(ModelCourseModules modules, int position) {
                // The whole handler sits inside a catch-all, so any exception from the checks,
                // dialogs or launches ends the click with no message shown.
                try{
                    // An external provider counts only when it is non-null, non-empty and not the
                    // literal text "null", and the course URL is non-null and non-empty. Such a
                    // course opens its URL in an outside viewer through ACTION_VIEW. This skips
                    // every pre-assessment, prerequisite and language check below.
                    if (courseDetailsActivity.modelCourseDetails.getExternalProvider() != null && !courseDetailsActivity.modelCourseDetails.getExternalProvider().isEmpty() && !courseDetailsActivity.modelCourseDetails.getExternalProvider().equals("null") && courseDetailsActivity.modelCourseDetails.getCourseURL() != null && !courseDetailsActivity.modelCourseDetails.getCourseURL().equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(courseDetailsActivity.modelCourseDetails.getCourseURL()));
                        startActivity(intent);
                    } else {
                        // These three fields are copied before the checks because CommonFunctions
                        // reads them from modelCourseDetails, not from the activity's model.
                        modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                        modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                        modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                        // The gates run in a fixed order: course pre-assessment, then the module's
                        // prerequisite, then the module's own pre-assessment. The first one that
                        // fails decides the dialog shown, and later checks are not reached.
                        if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                                if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                                    // The language chooser opens under two rules. For the "tcns"
                                    // and "tcnsuat" orgs, any multilingual module of type scorm,
                                    // nonSCORM, document, video, youtube or audio gets it,
                                    // whatever its status. For every other org, the module must
                                    // also have status "completed". All names are compared
                                    // ignoring case. Anything else launches directly.
                                    if(((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat") ) && modules.isMultilingual() &&(modules.getModuleType().toLowerCase().equalsIgnoreCase("scorm") || modules.getModuleType().toLowerCase().equalsIgnoreCase("nonSCORM") || modules.getModuleType().toLowerCase().equalsIgnoreCase("document") || modules.getModuleType().toLowerCase().equalsIgnoreCase("video") || modules.getModuleType().toLowerCase().equalsIgnoreCase("youtube") || modules.getModuleType().toLowerCase().equalsIgnoreCase("audio")) )
                                        ||
                                            (!(SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat")) && modules.getStatus().equalsIgnoreCase("completed") && modules.isMultilingual() &&(modules.getModuleType().toLowerCase().equalsIgnoreCase("scorm") || modules.getModuleType().toLowerCase().equalsIgnoreCase("nonSCORM") || modules.getModuleType().toLowerCase().equalsIgnoreCase("document") || modules.getModuleType().toLowerCase().equalsIgnoreCase("video") || modules.getModuleType().toLowerCase().equalsIgnoreCase("youtube") || modules.getModuleType().toLowerCase().equalsIgnoreCase("audio")) )
                                    ){
                                        showMultiDialog(modules, position);
                                    }else {
                                        launchModule(modules, position);
                                    }
                                } else {
                                    // Each gate dialog has only an OK button and can be closed
                                    // with back, with an outside touch, or with OK.
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    // The window wraps its content and gets a transparent
                                    // background, so only the dialog's own layout shows around its
                                    // content.
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                // The message names the prerequisite course as returned by
                                // CommonFunctions for this course and module.
                                showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void onLineLaunchItemClick(ModelCourseModules  modules, int position) {
                try{
                    // Unlike onLaunchItemClick, the pre-assessment fields are copied before the
                    // external-provider check. The external path does not read them, so the order
                    // only affects the gated path.
                    modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                    modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                    modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                    if (courseDetailsActivity.modelCourseDetails.getExternalProvider() != null && !courseDetailsActivity.modelCourseDetails.getExternalProvider().isEmpty() && !courseDetailsActivity.modelCourseDetails.getExternalProvider().equals("null") && courseDetailsActivity.modelCourseDetails.getCourseURL() != null && !courseDetailsActivity.modelCourseDetails.getCourseURL().equals("")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(courseDetailsActivity.modelCourseDetails.getCourseURL()));
                        startActivity(intent);
                    } else {
                        if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                                if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                                    // Document modules of the "pplcpd" org are routed by the MIME
                                    // type guessed from the content file name. For a multilingual
                                    // module the name is the multi-language content path;
                                    // otherwise it is the decrypted module path. For example, a
                                    // name ending in ".pdf" gives "application/pdf".
                                    if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd") && modules.getModuleType().equalsIgnoreCase("Document")){
                                        String mimeType = null;
                                        try{
                                            // If the name lookup or the decryption throws, the
                                            // exception is dropped here and mimeType stays null.
                                            mimeType = URLConnection.guessContentTypeFromName(modules.isMultilingual() ? modules.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modules.getPath()));
                                        } catch (Exception e) {
                                        }
                                        // PDF documents are downloaded and opened from the device
                                        if (mimeType.equalsIgnoreCase("application/pdf")) {
                                            // For a multilingual PDF, the tcns orgs treat
                                            // "incompleted", "completed" and "inprogress" as
                                            // already started and reuse the stored language
                                            // content through getMultiLangModule. Other orgs
                                            // accept only "incompleted" and "completed". Any other
                                            // status asks getLanguageContentPath for the user's
                                            // selected language code. Both paths run in
                                            // "downloadLaunch" mode.
                                            if (modules.isMultilingual()) {
                                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress")) {
                                                        getMultiLangModule(modules, "downloadLaunch", position);
                                                    } else {
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                                    }
                                                }
                                                else {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed")) {
                                                        getMultiLangModule(modules, "downloadLaunch", position);
                                                    } else {
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                                    }
                                                }
                                            } else{
                                                // A non-multilingual PDF goes through
                                                // downloadModuleOnline. The module and its list
                                                // position are saved in modelCourseModulesNew and
                                                // positionNew after that call.
                                                downloadModuleOnline(modules);
                                                positionNew = position;
                                                modelCourseModulesNew = modules;
                                            }
                                        }
                                        else {
                                            // PowerPoint files under a document module
                                            if ((mimeType.equalsIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.presentation")) && modules.isMultilingual()) {
                                                // Only multilingual PowerPoint files take the
                                                // language flow here, in "onlineLaunch" mode. For
                                                // started modules it passes position 0, not the
                                                // clicked position, while the getLanguageContentPath
                                                // branch passes the real position. Any other non-PDF
                                                // document, and a non-multilingual PowerPoint file,
                                                // goes straight to onlineLaunch.
                                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                                        getMultiLangModule(modules, "onlineLaunch", 0);
                                                    else
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");

                                                }else {
                                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                                        getMultiLangModule(modules, "onlineLaunch", 0);
                                                    else
                                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");

                                                }

                                            }
                                            else {
                                                onlineLaunch(modules);
                                            }
                                        }
                                    }
                                    else {

                                        // Every module outside the pplcpd document case follows
                                        // the same status rule as above, in "onlineLaunch" mode.
                                        // The tcns orgs also count "inprogress" as started. The
                                        // started branch passes position 0 to getMultiLangModule.
                                        if (modules.isMultilingual()) {
                                            if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat"))) {
                                                if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                                {getMultiLangModule(modules, "onlineLaunch", 0);
                                                }else {
                                                    getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");
                                                }
                                            }
                                            else {
                                                if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                                {
                                                    getMultiLangModule(modules, "onlineLaunch", 0);
                                                }else{
                                                    getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "onlineLaunch");
                                                }
                                            }
                                        }
                                        else {
                                            onlineLaunch(modules);
                                        }

                                    }
                                } else {
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    }
                } catch (Exception e){}

            }

            @Override
            public void onCardClick(ModelCourseModules  modules, int position) {
               // A tap on the card behaves exactly like the online launch button, with the same
               // gates and routing.
               onLineLaunchItemClick(modules, position);
            }

            @Override
            public void onPreAssessmentClick(ModelCourseModules modules, int position) {
                // This handler starts the module's pre-assessment, so only the course
                // pre-assessment and prerequisite gates apply. The module pre-assessment check is
                // absent because this is the action that completes it.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());

                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        // The moduleId extra ties this pre-assessment to the clicked module, while
                        // CourseId identifies the course, both as Strings.
                        Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                        intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                        intent.putExtra("isPreAssessment", true);
                        intent.putExtra("isContentAssessment", false);
                        intent.putExtra("isAdaptiveLearning", false);
                        intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                        // ThumbnailPath is added only when it is non-null and non-empty. The
                        // adaptive-learning button always adds it, even when it is null.
                        if((modelCourseDetails.getThumbnailPath() != null) && (modelCourseDetails.getThumbnailPath().length() > 0))
                            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                        startActivity(intent);
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onAssessmentClick(ModelCourseModules modules, int position) {
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                // A module assessment needs four gates in order: course pre-assessment,
                // prerequisite, module pre-assessment, and completed module content.
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {    // Check if Pre-Assessment is completed or not
                            if(CommonFunctions.isModuleCompleted(modules)) {    // Check if Module Content is completed or not
                                // The extras match the pre-assessment launch except that
                                // isPreAssessment is false, which selects the module's
                                // post-content assessment.
                                Intent intent = new Intent(courseDetailsActivity, AssessmentDetailsActivity.class);
                                intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
                                intent.putExtra("isPreAssessment", false);
                                intent.putExtra("isContentAssessment", false);
                                intent.putExtra("isAdaptiveLearning", false);
                                intent.putExtra("moduleId", String.valueOf(modules.getModuleId()));
                                if((modelCourseDetails.getThumbnailPath() != null) && (modelCourseDetails.getThumbnailPath().length() > 0))
                                    intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());
                                startActivity(intent);
                            } else {
                                ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                modelAppDialog.setSuccess(false);
                                modelAppDialog.setInfo(false);
                                modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                                modelAppDialog.setPositiveEnabled(true);
                                modelAppDialog.setNegativeEnabled(false);
                                modelAppDialog.setNeutralEnabled(false);
                                modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                appCustomDialog.setCancelable(true);
                                appCustomDialog.setCanceledOnTouchOutside(true);
                                appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        appCustomDialog.dismiss();
                                    }
                                });
                                appCustomDialog.show();
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onFeedbackClick(ModelCourseModules modules, int position) {
                // Feedback is the only action that checks connectivity first. When offline, none
                // of the gates run and only the no-connection dialog appears.
                if (Connectivity.isConnected(courseDetailsActivity)) {
                    modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                    modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                    modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                    // Feedback needs five gates in order: course pre-assessment, prerequisite,
                    // module pre-assessment, module content, and module post-assessment.
                    if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                        if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                            if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {    // Check if Pre-Assessment is completed or not
                                if (CommonFunctions.isModuleCompleted(modules)) {    // Check if Module Content is completed or not
                                    if (CommonFunctions.isModulePostAssessmentCompleted(modules)) { // Check if Module Post Assessment is completed or not
                                        // When feedback is not yet marked complete,
                                        // isFeedbackSubmitted receives the course, feedback and
                                        // module ids, each converted to a String. When it is
                                        // already complete, a success dialog is shown instead.
                                        if (!CommonFunctions.isModuleFeedbackCompleted(modules)) {
                                            isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modules.getFeedbackId()), String.valueOf(modules.getModuleId()));
                                        } else {
                                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                            // This is the only dialog here built with success set
                                            // to true and the "completeTitle" title. Every other
                                            // dialog reports an incomplete step or no connection.
                                            modelAppDialog.setSuccess(true);
                                            modelAppDialog.setInfo(false);
                                            modelAppDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                            modelAppDialog.setAlertMsg(getResources().getString(R.string.module_feedback_completed));
                                            modelAppDialog.setPositiveEnabled(true);
                                            modelAppDialog.setNegativeEnabled(false);
                                            modelAppDialog.setNeutralEnabled(false);
                                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            appCustomDialog.setCancelable(true);
                                            appCustomDialog.setCanceledOnTouchOutside(true);
                                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                                @Override
                                                public void onClick() {
                                                    appCustomDialog.dismiss();
                                                }
                                            });
                                            appCustomDialog.show();
                                        }
                                    } else {
                                        ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                        modelAppDialog.setSuccess(false);
                                        modelAppDialog.setInfo(false);
                                        modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                        modelAppDialog.setAlertMsg(getString(R.string.complete_moduleAssessment));
                                        modelAppDialog.setPositiveEnabled(true);
                                        modelAppDialog.setNegativeEnabled(false);
                                        modelAppDialog.setNeutralEnabled(false);
                                        modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                        final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                        appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                        appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        appCustomDialog.setCancelable(true);
                                        appCustomDialog.setCanceledOnTouchOutside(true);
                                        appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                appCustomDialog.dismiss();
                                            }
                                        });
                                        appCustomDialog.show();
                                    }
                                } else {
                                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                    modelAppDialog.setSuccess(false);
                                    modelAppDialog.setInfo(false);
                                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModuleContent));
                                    modelAppDialog.setPositiveEnabled(true);
                                    modelAppDialog.setNegativeEnabled(false);
                                    modelAppDialog.setNeutralEnabled(false);
                                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    appCustomDialog.setCancelable(true);
                                    appCustomDialog.setCanceledOnTouchOutside(true);
                                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                        @Override
                                        public void onClick() {
                                            appCustomDialog.dismiss();
                                        }
                                    });
                                    appCustomDialog.show();
                                }
                            } else {
                                ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                                modelAppDialog.setSuccess(false);
                                modelAppDialog.setInfo(false);
                                modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                                modelAppDialog.setPositiveEnabled(true);
                                modelAppDialog.setNegativeEnabled(false);
                                modelAppDialog.setNeutralEnabled(false);
                                modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                                final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                                appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                appCustomDialog.setCancelable(true);
                                appCustomDialog.setCanceledOnTouchOutside(true);
                                appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                    @Override
                                    public void onClick() {
                                        appCustomDialog.dismiss();
                                    }
                                });
                                appCustomDialog.show();
                            }
                        } else
                            showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                    } else {
                        ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                        modelAppDialog.setSuccess(false);
                        modelAppDialog.setInfo(false);
                        modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                        modelAppDialog.setPositiveEnabled(true);
                        modelAppDialog.setNegativeEnabled(false);
                        modelAppDialog.setNeutralEnabled(false);
                        modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                        final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                        appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        appCustomDialog.setCancelable(true);
                        appCustomDialog.setCanceledOnTouchOutside(true);
                        appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                            @Override
                            public void onClick() {
                                appCustomDialog.dismiss();
                            }
                        });
                        appCustomDialog.show();
                    }
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.noInternet));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The no-connection dialog cannot be closed with back or an outside touch. The
                    // OK button is the only way to dismiss it, unlike the gate dialogs above.
                    appCustomDialog.setCancelable(false);
                    appCustomDialog.setCanceledOnTouchOutside(false);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onDownloadItemClick(ModelCourseModules  modules, int position) {
                // These fields are copied from the activity's model before the download gates, as
                // in the launch handlers.
                modelCourseDetails.setPreAssessment(courseDetailsActivity.modelCourseDetails.isPreAssessment());
                modelCourseDetails.setPreAssessmentStatus(courseDetailsActivity.modelCourseDetails.getPreAssessmentStatus());
                modelCourseDetails.setModuleSequenceList(courseDetailsActivity.modelCourseDetails.getModuleSequenceList());
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if(CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modules)) {
                        if (CommonFunctions.isModulePreAssessmentCompleted(modules)) {
                            // A multilingual download uses the same status rule as the launch
                            // handlers, with "downloadLaunch" mode and the real position in both
                            // branches.
                            if (modules.isMultilingual())
                            {
                                if ((SessionStore.ORG_NAME.equalsIgnoreCase("tcns") || SessionStore.ORG_NAME.equalsIgnoreCase("tcnsuat")))
                                {
                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed") || modules.getStatus().equalsIgnoreCase("inprogress"))
                                    {getMultiLangModule(modules, "downloadLaunch", position);
                                    }else {
                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                    }
                                }
                                else
                                {
                                    if (modules.getStatus().equalsIgnoreCase("incompleted") || modules.getStatus().equalsIgnoreCase("completed"))
                                        getMultiLangModule(modules, "downloadLaunch", position);
                                    else
                                        getLanguageContentPath(modules.getSelectedLanguageCode(), modules, position, "downloadLaunch");
                                }
                            }
                            else {
                                // The module list is redrawn only when downloadModule reports
                                // true. On false, the adapter is left as it was.
                                if (downloadModule(modules)) {   // Downloading the Module
                                    adapterModules.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                            modelAppDialog.setSuccess(false);
                            modelAppDialog.setInfo(false);
                            modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAppDialog.setAlertMsg(getResources().getString(R.string.completeModulePreAssessment));
                            modelAppDialog.setPositiveEnabled(true);
                            modelAppDialog.setNegativeEnabled(false);
                            modelAppDialog.setNeutralEnabled(false);
                            modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                            final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                            appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            appCustomDialog.setCancelable(true);
                            appCustomDialog.setCanceledOnTouchOutside(true);
                            appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                                @Override
                                public void onClick() {
                                    appCustomDialog.dismiss();
                                }
                            });
                            appCustomDialog.show();
                        }
                    } else
                        showPreRequisiteMessage(CommonFunctions.getPrerequisiteCourseName(modelCourseDetails, modules));
                } else {
                    ModelAlertDialog modelAppDialog = new ModelAlertDialog();
                    modelAppDialog.setSuccess(false);
                    modelAppDialog.setInfo(false);
                    modelAppDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAppDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));
                    modelAppDialog.setPositiveEnabled(true);
                    modelAppDialog.setNegativeEnabled(false);
                    modelAppDialog.setNeutralEnabled(false);
                    modelAppDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
                    final CustomAlertDialog appCustomDialog = new CustomAlertDialog(getActivity(), modelAppDialog);
                    appCustomDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    appCustomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    appCustomDialog.setCancelable(true);
                    appCustomDialog.setCanceledOnTouchOutside(true);
                    appCustomDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            appCustomDialog.dismiss();
                        }
                    });
                    appCustomDialog.show();
                }
            }

            @Override
            public void onDeleteItemClick(ModelCourseModules  modules, int position) {
                // Deletion passes through none of the pre-assessment or prerequisite gates and
                // asks for no confirmation here.
                deleteModule(modules);  // Deleting Module
            }
        });
    }
}
