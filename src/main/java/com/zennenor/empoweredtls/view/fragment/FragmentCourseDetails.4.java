package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.c_2;
import androidx.core.view.f0_2;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityOpenAI;
import com.zennenor.empoweredtls.view.AssessmentDetailsActivity;
import com.zennenor.empoweredtls.view.CertificateActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.DiscussionActivity;

/**
 * Course detail actions: each click handler checks the activity's enabled flags, connectivity and
 * completion state before it opens a screen, starts a request or shows a dialog.
 */
public class FragmentCourseDetails extends Fragment {

    /**
     * Extra key for the course id sent to CertificateActivity. Its value matches the literal key
     * the discussion screen receives.
     */
    public static String COURSE_ID_KEY = "CourseID";
    /**
     * Only onCertificateClick checks this for null. Every other handler reads it directly, so it
     * must be set before those clicks can happen.
     */
    ModelCourseDetails modelCourseDetails;
    @BindView
    public AppCompatImageView mCourseImage;
    @BindView
    ProgressBar mProgressBar;
    /**
     * Supplies the per-feature enabled flags and serves as the Context for intents, connectivity
     * checks and toasts.
     */
    CourseDetailsNewActivity courseDetailsActivity;
    /**
     * When true, pre-assessment and feedback clicks do nothing. OJT, certificate and the other
     * handlers do not read it.
     */
    private boolean isCourseExpired = false;

    private void onPreAssessmentClick(View view) {
        // A disabled feature or an expired course makes this click a silent no-op, with no dialog
        // or toast.
        if (courseDetailsActivity.isPreAssessmentEnabled && !isCourseExpired) {
            Intent intent;
            if (modelCourseDetails.getPreAssessmentStatus() != null) {
                intent = new Intent(this.courseDetailsActivity, AssessmentDetailsActivity.class);
            } else {
                intent = new Intent(this.courseDetailsActivity, AssessmentDetailsActivity.class);
            }

            // Here the id travels as a String under "CourseId", while the certificate and
            // discussion paths send an int under "CourseID". The receiver must read the matching
            // type and key.
            intent.putExtra("CourseId", String.valueOf(modelCourseDetails.getCourseId()));
            intent.putExtra("isPreAssessment", true);
            intent.putExtra("isContentAssessment", false);
            intent.putExtra("isAdaptiveLearning", false);
            intent.putExtra("ThumbnailPath", modelCourseDetails.getThumbnailPath());

            // Passes an options bundle built from mCourseImage, so the image must be bound before
            // this click can fire.
            startActivity(intent, c_2.a(courseDetailsActivity, mCourseImage, f0_2.J(mCourseImage)).b());
        }
    }

    /**
     * Order matters. A null model ignores the click, and connectivity is checked before
     * eligibility, so an offline user sees the no-connection dialog even when the course is
     * incomplete.
     */
    private void onCertificateClick(View view) {
        if (modelCourseDetails != null) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                // && binds tighter than ||. The course qualifies when the certificate is issued,
                // its status equals "completed" in any case, and either it has no assessment or
                // the assessment status equals "completed". A null status fails the test instead
                // of throwing.
                if ((modelCourseDetails.isCertificateIssued() && modelCourseDetails.getStatus() != null && modelCourseDetails.getStatus().equalsIgnoreCase("completed") && (modelCourseDetails.isAssessment() && modelCourseDetails.getAssessmentStatus() != null && modelCourseDetails.getAssessmentStatus().equalsIgnoreCase("completed") || !modelCourseDetails.isAssessment()))) {
                    // Manager evaluation must be "completed" or "NA", in any case. Any other value
                    // shows the pending toast and stops before any certificate request or screen.
                    if (!modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("completed") && !modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("NA")) {
                        Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_pending), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int i = modelCourseDetails.getCourseId();
                    // The session flag picks the route. When set, the certificate goes through
                    // getCertificateData. Otherwise CertificateActivity opens with the int course
                    // id under COURSE_ID_KEY.
                    if (SessionStore.isCertificateApi) {
                        getCertificateData(i);
                    } else {
                        Intent intent = new Intent(courseDetailsActivity, CertificateActivity.class);
                        intent.putExtra(COURSE_ID_KEY, modelCourseDetails.getCourseId());
                        startActivity(intent);
                    }
                } else {
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    // A failure-style dialog with only an OK button, shown when the completion or
                    // assessment rules above are not met.
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeallCourse));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);

                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                    // ColorDrawable(0) is fully transparent, so only the dialog's own layout draws
                    // a visible background.
                    dialog.getWindow().setLayout(-2, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The user can dismiss this notice with back or an outside touch, as well as
                    // with OK.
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

                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);

                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Unlike the eligibility dialogs, the offline notice cannot be dismissed with back
                // or an outside touch. Only OK closes it.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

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

    /**
     * Feedback opens only after pre-assessment, all modules and post-assessment are complete,
     * checked in that order. The first unmet step decides which incomplete dialog appears.
     */
    private void onFeedbackClick(View view) {
        if (courseDetailsActivity.isFeedbackEnabled && !isCourseExpired) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                        if (CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                            if (!CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                                // The third argument false marks this as feedback. onOjtClick
                                // calls the same method with the OJT id in the id slot and true.
                                isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modelCourseDetails.getFeedbackId()), false);
                            } else {
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                // Success styling, because an already completed feedback is
                                // reported as done rather than as an error.
                                modelAlertDialog.setSuccess(true);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Feedback));

                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);

                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                dialog.getWindow().setLayout(-2, -2);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            // Reached only when pre-assessment and all modules are complete but
                            // the post-assessment is not.
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseAssessment));

                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);

                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                            dialog.getWindow().setLayout(-2, -2);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        // Reached when pre-assessment is complete but at least one module is not.
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));

                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);

                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        dialog.getWindow().setLayout(-2, -2);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    // The first gate. Nothing else is checked until the pre-assessment is
                    // complete.
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);

                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    dialog.getWindow().setLayout(-2, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);

                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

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

    /**
     * OJT is gated only by isOjtEnabled and connectivity. It then needs one more step than
     * feedback: feedback itself must be complete before OJT opens.
     */
    private void onOjtClick(View view) {
        if (courseDetailsActivity.isOjtEnabled) {
            if (Connectivity.isConnected(courseDetailsActivity)) {
                if (CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    if (CommonFunctions.isAllModuleCompleted(modelCourseDetails)) {
                        if (CommonFunctions.isCoursePostAssessmentCompleted(modelCourseDetails)) {
                            if (CommonFunctions.isCourseFeedbackCompleted(modelCourseDetails)) {
                                if (!CommonFunctions.isCourseOjtCompleted(modelCourseDetails)) {

                                    // Reuses the feedback submission path. The OJT id replaces the
                                    // feedback id, and true selects OJT.
                                    isFeedbackSubmitted(String.valueOf(modelCourseDetails.getCourseId()), String.valueOf(modelCourseDetails.getOjtId()), true);

                                } else {
                                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                    modelAlertDialog.setSuccess(true);
                                    modelAlertDialog.setInfo(false);
                                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.completeTitle));
                                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completed_Ojt));

                                    modelAlertDialog.setPositiveEnabled(true);
                                    modelAlertDialog.setNegativeEnabled(false);
                                    modelAlertDialog.setNeutralEnabled(false);

                                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                    dialog.getWindow().setLayout(-2, -2);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                                modelAlertDialog.setSuccess(false);
                                modelAlertDialog.setInfo(false);
                                modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                                // Reached when every earlier step is done but feedback is not,
                                // since OJT depends on feedback.
                                modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseFeedback));

                                modelAlertDialog.setPositiveEnabled(true);
                                modelAlertDialog.setNegativeEnabled(false);
                                modelAlertDialog.setNeutralEnabled(false);

                                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                                dialog.getWindow().setLayout(-2, -2);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                            modelAlertDialog.setSuccess(false);
                            modelAlertDialog.setInfo(false);
                            modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                            modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourseAssessment));

                            modelAlertDialog.setPositiveEnabled(true);
                            modelAlertDialog.setNegativeEnabled(false);
                            modelAlertDialog.setNeutralEnabled(false);

                            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                            dialog.getWindow().setLayout(-2, -2);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                        modelAlertDialog.setSuccess(false);
                        modelAlertDialog.setInfo(false);
                        modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                        modelAlertDialog.setAlertMsg(getResources().getString(R.string.completeCourse));

                        modelAlertDialog.setPositiveEnabled(true);
                        modelAlertDialog.setNegativeEnabled(false);
                        modelAlertDialog.setNeutralEnabled(false);

                        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                        dialog.getWindow().setLayout(-2, -2);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                    ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                    modelAlertDialog.setSuccess(false);
                    modelAlertDialog.setInfo(false);
                    modelAlertDialog.setAlertTitle(getResources().getString(R.string.incompleteTitle));
                    modelAlertDialog.setAlertMsg(getResources().getString(R.string.completePreAssessment));

                    modelAlertDialog.setPositiveEnabled(true);
                    modelAlertDialog.setNegativeEnabled(false);
                    modelAlertDialog.setNeutralEnabled(false);

                    modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                    final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                    dialog.getWindow().setLayout(-2, -2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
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
                ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
                modelAlertDialog.setSuccess(false);
                modelAlertDialog.setInfo(false);
                modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
                modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));

                modelAlertDialog.setPositiveEnabled(true);
                modelAlertDialog.setNegativeEnabled(false);
                modelAlertDialog.setNeutralEnabled(false);

                modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

                final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
                dialog.getWindow().setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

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

    /**
     * No enabled flag, expiry or connectivity check applies here. The int course id goes under
     * "CourseID" along with the course title.
     */
    private void onDiscussionClick(View view) {
        Intent intent = new Intent(courseDetailsActivity, DiscussionActivity.class);
        intent.putExtra("CourseID", modelCourseDetails.getCourseId());
        intent.putExtra("CourseName", modelCourseDetails.getCourseTitle());
        startActivity(intent);
    }

    private void onOpenAiClick(View view) {
        Intent intent = new Intent(courseDetailsActivity, ActivityOpenAI.class);
        // The key is "CourseID", but the value is the course code, not the numeric course id.
        intent.putExtra("CourseID", modelCourseDetails.getCourseCode());
        startActivity(intent);
    }

    private void onResourcesClick(View view) {
        // The progress bar becomes visible before the request starts. Hiding it is left to
        // getAdditionalResources.
        mProgressBar.setVisibility(View.VISIBLE);
        // The course code must be a base-10 int string. Integer.parseInt throws
        // NumberFormatException for null, empty or non-numeric input.
        getAdditionalResources(Integer.parseInt(modelCourseDetails.getCourseCode()));

    }

    /**
     * Only shows a toast. No screen opens here.
     */
    private void onManagerEvalClick(View view) {

        // Only "Pending", in any case, counts as pending here. Every other value, including "NA",
        // shows the completed toast. The certificate path instead treats anything other than
        // "completed" or "NA" as pending.
        if (modelCourseDetails.getManagerEvalStatus().equalsIgnoreCase("Pending")) {
            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_pending), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(courseDetailsActivity, getResources().getString(R.string.ManagerEva_status_completed), Toast.LENGTH_SHORT).show();
        }
    }

}
