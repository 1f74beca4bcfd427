/*
 * Binds one course module and its parent course to an already inflated list item view, and routes
 * taps on that item to an OnItemClickListener. setDataToHolder stores the module, course and
 * position, then runs initView before initClickListener and setViewForModule, because both of
 * those dereference the view fields that initView fills. setViewForModule picks the type icon and
 * shows or hides the pre-assessment, post-assessment and feedback cards with their completion
 * ticks. It then chooses launch, download or delete from the shared StaticValues.downloadingFiles
 * map and from whether a local copy exists, highlights the card for the next step, and greys the
 * item out when the course has expired. The file field is computed while the buttons are chosen
 * and read again when the highlighted card is chosen.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.MediaFile;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;

/**
 * Plain holder object that extends nothing. One instance serves one item view and can be rebound
 * by calling setDataToHolder again, which repeats every lookup and listener assignment.
 */
public class ModuleViewHolder {

    /**
     * Root of the item layout; every findViewById in initView searches only this view and its
     * descendants.
     */
    private View view;
    private Context mContext;
    /**
     * May be null; each click handler checks it first and does nothing when it is absent.
     */
    private OnItemClickListener mListener;
    private AppCompatTextView btnLaunch;
    private AppCompatTextView btnOnlineLaunch, btnDelete;
    private AppCompatImageView btnDownload;
    private AppCompatTextView btnAssessment, btnFeedback, btnPreAssessment;
    private AppCompatTextView downloadProgressText;
    private TextView description;
    private AppCompatImageView contentImage;
    private ProgressBar downloadProgress;
    private LinearLayout buttonLayout, scheduleCodeLayout, scheduleDetailsLayout, venueLayout, progressLayut;
    private AppCompatTextView scheduleTime, scheduleCode, scheduleDate, venueDetails;
    private AppCompatImageView preAssCompleted, postAssCompleted, feedbackCompleted, moduleCompleted, contentCompleted;
    /**
     * Set by setDataToHolder. The click lambdas read these fields when a click happens, not when
     * the listener was attached, so they report the most recently bound module, course and
     * position.
     */
    private ModelCourseModules modelCourseModule;
    private ModelCourseDetails modelCourseDetails;
    private int pos;
    /**
     * Expected path of the downloaded copy in the app's files dir. It is reset to null at the
     * start of each setViewForModule and left null when the module is not a downloadable type or
     * is still downloading; the highlight logic treats null the same as a missing file.
     */
    private File file;
    private ConstraintLayout cardModule;
    private CardView cardPreAssessment, cardPostAssessment, cardFeedback, cardCourseModule;
    private AppCompatTextView titleModule, statusModule, statusPreAss, statusPostAss, statusFeedback;
    /**
     * Package-private backgrounds of the four cards; only the expired-course case recolours and
     * disables them.
     */
    RelativeLayout layoutPreAss, layoutPostAss, layoutFeedback, layout_module;

    /**
     * Only stores references and looks up no views, so setDataToHolder has to be called before the
     * holder is used.
     */
    public ModuleViewHolder(Context mContext, View view, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.view = view;
        this.mListener = mListener;
    }

    /**
     * Every listener is replaced on each bind. A click is forwarded only when a listener exists
     * and the course is not expired at the moment of the click; otherwise it is dropped without
     * feedback. Each call passes the bound module and its position.
     */
    private void initClickListener() {
        btnLaunch.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onLaunchItemClick(modelCourseModule, pos);
            }
        });
        btnOnlineLaunch.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onLineLaunchItemClick(modelCourseModule, pos);
            }
        });
        btnDownload.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onDownloadItemClick(modelCourseModule, pos);
            }
        });
        btnDelete.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onDeleteItemClick(modelCourseModule, pos);
            }
        });
        // The pre-assessment, post-assessment and feedback actions are wired to the cards, not to
        // btnPreAssessment, btnAssessment or btnFeedback, which get no listener in this class.
        cardPreAssessment.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onPreAssessmentClick(modelCourseModule, pos);
            }
        });
        cardPostAssessment.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onAssessmentClick(modelCourseModule, pos);
            }
        });
        cardFeedback.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onFeedbackClick(modelCourseModule, pos);
            }
        });
        // Tapping anywhere on the module card reports onCardClick, separately from the launch,
        // download and delete buttons inside it.
        cardCourseModule.setOnClickListener(view -> {
            if (mListener != null) {
                if (!modelCourseDetails.isCourseExpired())
                    mListener.onCardClick(modelCourseModule, pos);
            }
        });
    }

    /**
     * Lookups run on every bind. If the layout lacks one of these IDs, findViewById returns null.
     * A later call on that field then throws, either out of initClickListener and setDataToHolder,
     * or into the catch in setViewForModule.
     */
    private void initView() {
        description = view.findViewById(R.id.textDescription);
        btnLaunch = view.findViewById(R.id.btnLaunch);
        btnOnlineLaunch = view.findViewById(R.id.btnOnlineLaunch);
        btnDownload = view.findViewById(R.id.btnDownload);
        btnDelete = view.findViewById(R.id.btnDelete);
        btnPreAssessment = view.findViewById(R.id.btnPreAssessment);
        btnAssessment = view.findViewById(R.id.btnAssessment);
        btnFeedback = view.findViewById(R.id.btnFeedback);
        downloadProgressText = view.findViewById(R.id.downloadProgressText);
        contentCompleted = view.findViewById(R.id.contentCompleted);
        preAssCompleted = view.findViewById(R.id.preAssCompleted);
        postAssCompleted = view.findViewById(R.id.postAssCompleted);
        moduleCompleted = view.findViewById(R.id.moduleCompleted);
        feedbackCompleted = view.findViewById(R.id.feedbackCompleted);
        downloadProgress = view.findViewById(R.id.downloadProgress);
        progressLayut = view.findViewById(R.id.progressLayut);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        scheduleCodeLayout = view.findViewById(R.id.scheduleCodeLayout);
        scheduleDetailsLayout = view.findViewById(R.id.scheduleDetailsLayout);
        venueLayout = view.findViewById(R.id.venueLayout);
        scheduleCode = view.findViewById(R.id.scheduleCode);
        scheduleTime = view.findViewById(R.id.scheduleTime);
        venueDetails = view.findViewById(R.id.venueDetails);
        scheduleDate = view.findViewById(R.id.scheduleDate);
        contentImage = view.findViewById(R.id.contentImage);
        cardCourseModule = view.findViewById(R.id.cardCourseModule);
        // cardModule reads R.id.layoutModule while layout_module reads R.id.layout_module. These
        // are different IDs, and only layout_module is recoloured for expired courses.
        cardModule = view.findViewById(R.id.layoutModule);
        cardPreAssessment = view.findViewById(R.id.card_pre_ass);
        cardPostAssessment = view.findViewById(R.id.card_post_ass);
        cardFeedback = view.findViewById(R.id.card_feedback);
        layoutPreAss = view.findViewById(R.id.layout_pre_ass);
        layoutPostAss = view.findViewById(R.id.layout_post_ass);
        layoutFeedback = view.findViewById(R.id.layout_feedback);
        layout_module = view.findViewById(R.id.layout_module);

        titleModule = view.findViewById(R.id.title_module);
        statusPreAss = view.findViewById(R.id.pre_ass_status);
        statusModule = view.findViewById(R.id.module_status);
        statusPostAss = view.findViewById(R.id.post_ass_status);
        statusFeedback = view.findViewById(R.id.feedback_status);
    }

    /**
     * Entry point for binding. The three steps must stay in this order: listener setup and view
     * setup both use fields that initView assigns, and both use the module and course stored
     * first.
     */
    public void setDataToHolder(ModelCourseModules modelCourseModule, ModelCourseDetails modelCourseDetails, int pos) {
        this.modelCourseModule = modelCourseModule;
        this.modelCourseDetails = modelCourseDetails;
        this.pos = pos;

        initView();
        initClickListener();
        setViewForModule();
    }

    /**
     * The whole body is inside one try whose catch ignores everything. Any exception, such as a
     * null module type or training status, stops the bind at that point and leaves the remaining
     * views in whatever state they already had.
     */
    private void setViewForModule() {
        try {
            // Cleared so that a file found for a previously bound module cannot affect the
            // highlight choice for this one.
            file = null;
            titleModule.setText(modelCourseModule.getModuleName());
            // Type matching is case-insensitive, and "Microlearning" and any unrecognised type
            // share the e-learning icon. getModuleType is dereferenced directly, so a null type
            // throws here and ends the bind through the outer catch.
            if (modelCourseModule.getModuleType().equalsIgnoreCase("assessment")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_assessment));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("classroom")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_classroom));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("youtube")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_youtube));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("externallink")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_external_link));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("document")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_doc));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("webinar")) {
                // Webinar uses content_video_icon, a different drawable from the content_video
                // used for video modules.
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_video_icon));
            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("video")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_video));

            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("audio")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_audio));


            } else if (modelCourseModule.getModuleType().equalsIgnoreCase("Microlearning")) {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_ic_elearning));
            } else {
                contentImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_ic_elearning));
            }
            String moduleType = modelCourseModule.getModuleType();
            if (moduleType.equalsIgnoreCase("SCORM") || moduleType.equalsIgnoreCase("AUDIO") || moduleType.equalsIgnoreCase("VIDEO")) {

            } else if (moduleType.equalsIgnoreCase("Document")) {

                String mimeType = URLConnection.guessContentTypeFromName(modelCourseModule.getPath());
                if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(mimeType))) {

                } else if (MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(mimeType))) {

                } else if (MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(mimeType))) {
                }
            } else {
            }
            // Online launch is hidden on every path; nothing later in this method makes it visible
            // again.
            btnOnlineLaunch.setVisibility(View.GONE);
            //Assessment Visibility
            if (modelCourseModule.isAssessment() == true) {
                cardPostAssessment.setVisibility(View.VISIBLE);
            } else {
                cardPostAssessment.setVisibility(View.GONE);
                btnAssessment.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.assessment_disabled));
                btnAssessment.setEnabled(false);
                btnAssessment.setVisibility(View.GONE);
            }
            //Pre Assessment Visibility
            if (modelCourseModule.isPreAssessment() == true) {
                cardPreAssessment.setVisibility(View.VISIBLE);
            } else {
                cardPreAssessment.setVisibility(View.GONE);
                btnPreAssessment.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.preassessment_disabled));
                btnPreAssessment.setEnabled(false);
                btnPreAssessment.setVisibility(View.GONE);
            }
            //Feedback Visibility
            if (modelCourseModule.isFeedback() == true) {
                cardFeedback.setVisibility(View.VISIBLE);
            } else {
                cardFeedback.setVisibility(View.GONE);
                btnFeedback.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.feedback_disabled));
                btnFeedback.setEnabled(false);
                btnFeedback.setVisibility(View.GONE);
            }
            String status = null;
            if (modelCourseModule.getStatus() != null) {
                status = modelCourseModule.getStatus();
                if (status.equalsIgnoreCase("completed")) {

                } else {

                }
            }
            // The content tick is hidden on every path; content progress is shown through
            // statusModule and moduleCompleted instead.
            contentCompleted.setVisibility(View.GONE);
            // The tick needs both the pre-assessment flag and its completion. A module without a
            // pre-assessment shows the status text instead, although its card was hidden above.
            if (modelCourseModule.isPreAssessment() && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)) {
                statusPreAss.setVisibility(View.GONE);
                preAssCompleted.setVisibility(View.VISIBLE);
            } else {
                statusPreAss.setVisibility(View.VISIBLE);
                preAssCompleted.setVisibility(View.GONE);
            }
            // When the module is not complete, "incompleted" in any case shows "Incomplete", and
            // any other value, including null, shows "Inprogress". The constant sits on the left
            // so that a null status does not throw.
            if (CommonFunctions.isModuleCompleted(modelCourseModule)) {
                moduleCompleted.setVisibility(View.VISIBLE);
                statusModule.setVisibility(View.GONE);
            } else {
                if ("incompleted".equalsIgnoreCase(modelCourseModule.getStatus())) {
                    moduleCompleted.setVisibility(View.GONE);
                    statusModule.setVisibility(View.VISIBLE);
                    statusModule.setText("Incomplete");

                } else {
                    moduleCompleted.setVisibility(View.GONE);
                    statusModule.setVisibility(View.VISIBLE);
                    statusModule.setText("Inprogress");
                }
            }
            // Post-assessment and feedback have no status text here; only their ticks switch,
            // based on the flag and the completion check.
            if (modelCourseModule.isAssessment() && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)) {
                postAssCompleted.setVisibility(View.VISIBLE);

            } else {
                postAssCompleted.setVisibility(View.GONE);
            }
            if (modelCourseModule.isFeedback() && CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)) {
                feedbackCompleted.setVisibility(View.VISIBLE);

            } else {
                feedbackCompleted.setVisibility(View.GONE);
            }
            // Downloadable content: show launch, download or delete depending on the local file
            if ((modelCourseModule.getModuleType().equalsIgnoreCase("SCORM") && modelCourseModule.getZipPath().length() > 0)
                    || (modelCourseModule.getModuleType().equalsIgnoreCase("Document") && modelCourseModule.getPath().length() > 0)
                    || (modelCourseModule.getModuleType().equalsIgnoreCase("Video") && modelCourseModule.getPath().length() > 0)
                    || (modelCourseModule.getModuleType().equalsIgnoreCase("Audio") && modelCourseModule.getPath().length() > 0)
            ) {
                // Shared static map from module id to an in-progress flag. A true entry hides all
                // three buttons and the button row and shows the progress layout instead. A
                // missing map, missing key or false value falls through to checking for a local
                // file.
                HashMap<Integer, Boolean> downloadingFiles = StaticValues.downloadingFiles;
                if (downloadingFiles != null && downloadingFiles.containsKey(modelCourseModule.getModuleId()) &&
                        downloadingFiles.get(modelCourseModule.getModuleId())) {
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                    btnDownload.setEnabled(false);
                    btnDownload.setVisibility(View.GONE);
                    btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                    btnDelete.setEnabled(false);
                    btnDelete.setVisibility(View.GONE);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                    progressLayut.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.GONE);
                } else {
                    // Downloads are looked for under a "Document" subfolder of the app's internal
                    // files directory.
                    File document = new File(new ContextWrapper(mContext).getFilesDir(), "Document");
                    // Stays "NA" when decrypting a non-SCORM path fails. "NA" has no dot, so the
                    // extension substring below throws and the outer catch returns early.
                    String fileName = "NA";

                    try {
                        if (modelCourseModule.getModuleType().equalsIgnoreCase("SCORM")) {
                            String finalURL = null;
                            try {
                                // If decryption throws, finalURL stays null and the substring on
                                // the next line throws, which the enclosing catch turns into an
                                // early return.
                                finalURL = DataSecurity.DecryptServerResponce(modelCourseModule.getZipPath());
                            } catch (Exception e) {

                            }
                            // Keeps the last path segment; for example, a decrypted path ending in
                            // "/pkg/course.zip" gives "course.zip".
                            fileName = finalURL.substring(finalURL.lastIndexOf("/") + 1, finalURL.length());
                        } else {
                            try {
                                String finalURL = DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                                fileName = finalURL.substring(finalURL.lastIndexOf("/") + 1, finalURL.length());
                            } catch (Exception e) {

                            }
                        }

                        // The extension keeps its dot, so "course.zip" gives ".zip". A name with
                        // no dot makes lastIndexOf return -1, and substring then throws.
                        String fileExtension = fileName.substring(fileName.lastIndexOf("."));
                        // Local names are built from ids, not from the server name; for example,
                        // course 12 and module 34 with ".zip" give "12_34.zip". A download has to
                        // be saved under this name for the exists check below to find it.
                        String uniqueFileName = modelCourseDetails.getCourseId() + "_" + modelCourseModule.getModuleId() + fileExtension;
                        file = new File(document, uniqueFileName);

                        // With a local copy present, the item offers launch and delete and hides
                        // download.
                        if (file.exists()) {
                            btnLaunch.setEnabled(true);
                            btnLaunch.setVisibility(View.VISIBLE);
                            btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                            btnDownload.setEnabled(false);
                            btnDownload.setVisibility(View.GONE);
                            btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                            btnDelete.setEnabled(true);
                            btnDelete.setVisibility(View.VISIBLE);
                            btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                            progressLayut.setVisibility(View.GONE);
                        } else {
                            String mimeType;
                            try {
                                // Multilingual modules use their content path as returned, while
                                // other modules decrypt getPath. The MIME type is guessed from the
                                // name's extension and is null when the extension is unknown or
                                // decryption fails.
                                String mModuleURL = modelCourseModule.isMultilingual() ? modelCourseModule.getMultiLangContentPath() : DataSecurity.DecryptServerResponce(modelCourseModule.getPath());
                                mimeType = URLConnection.guessContentTypeFromName(mModuleURL);
                            } catch (Exception e) {
                                mimeType = null;
                                e.printStackTrace();
                            }
                            // Only images, video, audio, PDF and SCORM packages offer a download.
                            // For any other type, none of launch, download or delete is shown,
                            // though the button row is still made visible below.
                            if (MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(mimeType)) ||
                                    MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(mimeType)) ||
                                    MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(mimeType)) ||
                                    "application/pdf".equalsIgnoreCase(mimeType) ||
                                    modelCourseModule.getModuleType()
                                            .equalsIgnoreCase("SCORM")) {
                                btnLaunch.setEnabled(false);
                                btnLaunch.setVisibility(View.GONE);
                                btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                                btnDownload.setEnabled(true);
                                btnDownload.setVisibility(View.VISIBLE);
                                // btnDownload is an image view, so here its foreground image is
                                // set, while the other paths change its background.
                                btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                                btnDelete.setEnabled(false);
                                btnDelete.setVisibility(View.GONE);
                                btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                                progressLayut.setVisibility(View.GONE);
                            } else {
                                btnLaunch.setEnabled(false);
                                btnLaunch.setVisibility(View.GONE);
                                btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                                btnDownload.setEnabled(false);
                                btnDownload.setVisibility(View.GONE);
                                btnDownload.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ionic_download));
                                btnDelete.setEnabled(false);
                                btnDelete.setVisibility(View.GONE);
                                btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                                progressLayut.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure while building the local name ends the whole method here.
                        // The button row, the highlight, the classroom schedule and the expired
                        // styling are then all skipped for this bind.
                        return;
                    }
                    buttonLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // These types launch directly, so launch is offered with no download or delete.
                // Any other type that reaches this branch gets none of the three buttons.
                if (modelCourseModule.getModuleType().equalsIgnoreCase("YouTube") ||
                        modelCourseModule.getModuleType().equalsIgnoreCase("ExternalLink") ||
                        modelCourseModule.getModuleType().equalsIgnoreCase("Assessment") ||
                        modelCourseModule.getModuleType().equalsIgnoreCase("Classroom") ||
                        modelCourseModule.getModuleType().equalsIgnoreCase("Microlearning")) {
                    btnLaunch.setEnabled(true);
                    btnLaunch.setVisibility(View.VISIBLE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));
                } else {
                    btnLaunch.setEnabled(false);
                    btnLaunch.setVisibility(View.GONE);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.launch_disabled));
                }
                btnDownload.setEnabled(false);
                btnDownload.setVisibility(View.GONE);
                btnDownload.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.download_disabled));
                btnDelete.setEnabled(false);
                btnDelete.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.delete_disabled));
                progressLayut.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
            // Chooses at most one card to pulse as the next step, testing the branches in order so
            // that the first match wins. If none matches, no animation is started or stopped.
            // Exceptions are swallowed here, so the classroom and expiry steps still run.
            try {
                // First priority: the module has an unfinished pre-assessment while the
                // course-level pre-assessment is already done.
                if (modelCourseModule.isPreAssessment() && !CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)) {
                    CommonFunctions.startAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);
                } else if ((file == null || !file.exists()) && modelCourseModule.isPreAssessment() && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && !CommonFunctions.isContentCompleted(modelCourseModule)
                        && modelCourseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                        && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule) ||


                        (file == null || !file.exists()) && !modelCourseModule.isPreAssessment()
                                && !CommonFunctions.isContentCompleted(modelCourseModule)
                                && modelCourseDetails.isPreAssessment() && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                                && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule) ||

                        (file == null || !file.exists()) && modelCourseDetails.isPreAssessment()
                                && CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                                && !CommonFunctions.isContentCompleted(modelCourseModule) ||


                        (file == null || !file.exists()) && !CommonFunctions.isContentCompleted(modelCourseModule) &&
                                !modelCourseDetails.isPreAssessment()
                                && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)) {
                    // Requires that the local file is absent and the content is unfinished, plus
                    // one of four gates. The gates are: module pre-assessment done with course
                    // pre-assessment done and prerequisites done; no module pre-assessment with
                    // course pre-assessment done and prerequisites done; course pre-assessment
                    // done alone, with no prerequisite check; or no course pre-assessment with
                    // prerequisites done.
                    CommonFunctions.startAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);
                } else if ((file != null && file.exists()) && modelCourseModule.isPreAssessment() && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                        && !CommonFunctions.isContentCompleted(modelCourseModule)
                        && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule) ||

                        (file != null && file.exists()) && !modelCourseModule.isPreAssessment() && modelCourseDetails.isPreAssessment() &&
                                CommonFunctions.isCoursePreAssessmentCompleted(modelCourseDetails)
                                && !CommonFunctions.isContentCompleted(modelCourseModule)
                                && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule) ||

                        (file != null && file.exists()) && !modelCourseModule.isPreAssessment()
                                && !modelCourseDetails.isPreAssessment() && !CommonFunctions.isContentCompleted(modelCourseModule)
                                && CommonFunctions.isPreRequisiteCompleted(modelCourseDetails, modelCourseModule)) {
                    // Requires a local file present, content unfinished and prerequisites done.
                    // Besides pulsing the module card, this branch forces launch and delete on and
                    // download off again, overriding the button state set earlier.
                    btnLaunch.setVisibility(View.VISIBLE);
                    btnDelete.setEnabled(true);
                    btnDelete.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_delete_course));
                    btnDelete.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.GONE);
                    btnLaunch.setEnabled(true);
                    btnLaunch.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_play_course));

                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.startAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);

                } else if (modelCourseModule.isAssessment()
                        && !CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule) &&
                        CommonFunctions.isContentCompleted(modelCourseModule) && modelCourseModule.isPreAssessment()
                        && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule) ||

                        modelCourseModule.isAssessment() &&
                                !CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                                && !modelCourseModule.isPreAssessment() && CommonFunctions.isContentCompleted(modelCourseModule)) {
                    // Content is finished but the post-assessment is pending, and the module
                    // either has no pre-assessment or has completed it.
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.startAnimation(cardPostAssessment);
                    CommonFunctions.stopAnimation(cardFeedback);
                } else if (modelCourseModule.isFeedback() &&
                        !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                        && modelCourseModule.isAssessment()
                        && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule)
                        && CommonFunctions.isContentCompleted(modelCourseModule) ||


                        modelCourseModule.isFeedback() &&
                                !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                                && !modelCourseModule.isPreAssessment()
                                && !modelCourseModule.isAssessment()
                                && CommonFunctions.isContentCompleted(modelCourseModule) ||


                        modelCourseModule.isFeedback() &&
                                !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                                && modelCourseModule.isPreAssessment()
                                && CommonFunctions.isModulePreAssessmentCompleted(modelCourseModule)
                                && CommonFunctions.isContentCompleted(modelCourseModule) ||


                        modelCourseModule.isFeedback() &&
                                !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                                && !modelCourseModule.isPreAssessment()
                                && CommonFunctions.isContentCompleted(modelCourseModule)
                                && modelCourseModule.isAssessment()
                                && CommonFunctions.isModulePostAssessmentCompleted(modelCourseModule) ||

                        modelCourseModule.isFeedback() &&
                                !CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                                && !modelCourseModule.isPreAssessment()
                                && CommonFunctions.isContentCompleted(modelCourseModule)
                                ||

                        modelCourseModule.isFeedback() && !
                                CommonFunctions.isModuleFeedbackCompleted(modelCourseModule)
                                && !modelCourseModule.isPreAssessment()
                                && !modelCourseModule.isAssessment()
                                && CommonFunctions.isContentCompleted(modelCourseModule)
                ) {
                    // Taken together, the alternatives come to this: feedback is pending and
                    // content is finished, and either the module's pre-assessment is absent or
                    // completed, or its post-assessment is required and completed. This branch is
                    // reached only when the post-assessment branch above did not match.
                    CommonFunctions.stopAnimation(cardPreAssessment);
                    CommonFunctions.stopAnimation(cardCourseModule);
                    CommonFunctions.stopAnimation(cardPostAssessment);
                    CommonFunctions.startAnimation(cardFeedback);
                }
            } catch (Exception e) {
            }
            // getTrainingRequestStatus is dereferenced directly, so a null status throws, and the
            // outer catch ends the bind before the venue and expiry steps.
            if (modelCourseModule.getModuleType().equalsIgnoreCase("Classroom")) {
                if (modelCourseModule.getTrainingRequestStatus().equalsIgnoreCase("Registered") ||
                        modelCourseModule.getTrainingRequestStatus().equalsIgnoreCase("Approved")) {

                    scheduleCode.setText(modelCourseModule.getScheduleCode());

                    String startDate = modelCourseModule.getStartDate();

                    String endDate = modelCourseModule.getEndDate();
                    // Each date is formatted by CommonFunctions.getScheduleDate, and the two are
                    // joined as "start - end"; the times are joined the same way without
                    // formatting.
                    scheduleDate.setText(CommonFunctions.getScheduleDate(startDate) + " - " +
                            CommonFunctions.getScheduleDate(endDate));

                    scheduleTime.setText(modelCourseModule.getStartTime() + " - " +
                            modelCourseModule.getEndTime());
                    // Venue text is built as the address, a space, the place name, a comma and a
                    // space, then the city.
                    venueDetails.setText(modelCourseModule.getAddress());
                    venueDetails.append(" ");
                    venueDetails.append(modelCourseModule.getPlaceName());
                    venueDetails.append(", ");
                    venueDetails.append(modelCourseModule.getCity());

                    // The schedule layouts are set GONE in this branch as in the others, so the
                    // texts filled above stay hidden.
                    scheduleCodeLayout.setVisibility(View.GONE);
                    scheduleDetailsLayout.setVisibility(View.GONE);
                } else {
                    scheduleCodeLayout.setVisibility(View.GONE);
                    scheduleDetailsLayout.setVisibility(View.GONE);
                }
            } else {
                scheduleCodeLayout.setVisibility(View.GONE);
                scheduleDetailsLayout.setVisibility(View.GONE);
            }
            // Venue is hidden on every path.
            venueLayout.setVisibility(View.GONE);
            // Only the expired case touches these four layouts: they get the colorAssessmentResult
            // background and are disabled and made non-clickable. This method sets nothing on them
            // for an unexpired course. The card click handlers also check expiry themselves.
            if (modelCourseDetails.isCourseExpired()) {
                layout_module.setBackgroundColor(mContext.getResources().getColor(R.color.colorAssessmentResult));
                layout_module.setEnabled(false);
                layout_module.setClickable(false);
                layoutPreAss.setBackgroundColor(mContext.getResources().getColor(R.color.colorAssessmentResult));
                layoutPreAss.setEnabled(false);
                layoutPreAss.setClickable(false);
                layoutPostAss.setBackgroundColor(mContext.getResources().getColor(R.color.colorAssessmentResult));
                layoutPostAss.setEnabled(false);
                layoutPostAss.setClickable(false);
                layoutFeedback.setBackgroundColor(mContext.getResources().getColor(R.color.colorAssessmentResult));
                layoutFeedback.setEnabled(false);
                layoutFeedback.setClickable(false);

            }

        } catch (Exception e) {
        }
    }
}
