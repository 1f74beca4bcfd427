/*
 * Displays a course's sections in a RecyclerView whose rows are inflated from the item_module
 * layout. SectionsHolder looks up each row's views once: title, description, action buttons,
 * completion icons, download progress, schedule and venue details, and up and down arrows. The
 * constructor keeps the context, the course details and the section list. OnItemClickListener
 * declares one callback per row action: download, delete, offline and online launch,
 * pre-assessment, assessment, feedback, card tap, and moving a module up or down.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelSection;
import com.zennenor.empoweredtls.service.APIInterface;

import java.util.List;

/**
 * The section list is stored by reference, so later changes the caller makes to that same list
 * object are visible here without copying.
 */
public class AdapterSections extends RecyclerView.Adapter<AdapterSections.SectionsHolder> {
    private APIInterface courseBaseAPIService;
    private List<ModelSection> modelSectionList;
    private boolean isSection;
    private String access_token;
    private Context mContext;
    private ModelCourseDetails modelCourseDetails;

    /**
     * Stores the three arguments as given; none is checked for null, and the list instance is
     * shared with the caller rather than copied.
     */
    public AdapterSections(Context mContext, ModelCourseDetails modelCourseDetails, List<ModelSection> modelSectionList) {
        this.mContext = mContext;
        this.modelCourseDetails = modelCourseDetails;
        this.modelSectionList = modelSectionList;
    }

    @Override
    public SectionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module, parent, false);
        SectionsHolder viewHolder = new SectionsHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SectionsHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of zero RecyclerView requests no rows, so it calls neither
        // onCreateViewHolder nor onBindViewHolder for this adapter.
        return 0;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its view
     * lookups run once per inflated row and are reused each time RecyclerView recycles the holder
     * into another position.
     */
    public class SectionsHolder extends RecyclerView.ViewHolder {
        private AppCompatImageButton btnModuleUp, btnModuleDown;
        private AppCompatTextView downloadProgressText, scheduleCode, scheduleTime, venueDetails, scheduleDate, btnLaunch, btnOnlineLaunch, btnDownload, btnDelete, btnPreAssessment, btnAssessment, btnFeedback;
        private LinearLayout buttonLayout, scheduleDetailsLayout, scheduleCodeLayout, venueLayout, progressLayut;
        private AppCompatImageView contentCompleted, preAssCompleted, postAssCompleted, moduleCompleted, feedbackCompleted, contentImage;
        private TextView title, description;
        private CardView cardCourseModule;
        private ProgressBar downloadProgress;

        /**
         * Each cast assumes the view type that item_module declares for that id. A mismatched type
         * throws ClassCastException while the holder is being built, and an id missing from the
         * layout leaves the field null.
         */
        public SectionsHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textTitle);
            description = (TextView) itemView.findViewById(R.id.textDescription);
            btnLaunch = (AppCompatTextView) itemView.findViewById(R.id.btnLaunch);
            btnOnlineLaunch = (AppCompatTextView) itemView.findViewById(R.id.btnOnlineLaunch);
            btnDownload = (AppCompatTextView) itemView.findViewById(R.id.btnDownload);
            btnDelete = (AppCompatTextView) itemView.findViewById(R.id.btnDelete);
            btnPreAssessment = (AppCompatTextView) itemView.findViewById(R.id.btnPreAssessment);
            btnAssessment = (AppCompatTextView) itemView.findViewById(R.id.btnAssessment);
            btnFeedback = (AppCompatTextView) itemView.findViewById(R.id.btnFeedback);
            downloadProgressText = (AppCompatTextView) itemView.findViewById(R.id.downloadProgressText);

            contentCompleted = (AppCompatImageView) itemView.findViewById(R.id.contentCompleted);
            preAssCompleted = (AppCompatImageView) itemView.findViewById(R.id.preAssCompleted);
            postAssCompleted = (AppCompatImageView) itemView.findViewById(R.id.postAssCompleted);
            moduleCompleted = (AppCompatImageView) itemView.findViewById(R.id.moduleCompleted);
            feedbackCompleted = (AppCompatImageView) itemView.findViewById(R.id.feedbackCompleted);

            downloadProgress = (ProgressBar) itemView.findViewById(R.id.downloadProgress);

            progressLayut = (LinearLayout) itemView.findViewById(R.id.progressLayut);
            buttonLayout = (LinearLayout) itemView.findViewById(R.id.buttonLayout);
            RelativeLayout layoutPreAss = (RelativeLayout) itemView.findViewById(R.id.layout_pre_ass);
            RelativeLayout layoutPostAss = (RelativeLayout) itemView.findViewById(R.id.layout_post_ass);
            RelativeLayout layoutFeedback = (RelativeLayout) itemView.findViewById(R.id.layout_feedback);

            scheduleCodeLayout = (LinearLayout) itemView.findViewById(R.id.scheduleCodeLayout);
            scheduleDetailsLayout = (LinearLayout) itemView.findViewById(R.id.scheduleDetailsLayout);
            venueLayout = (LinearLayout) itemView.findViewById(R.id.venueLayout);
            scheduleCode = (AppCompatTextView) itemView.findViewById(R.id.scheduleCode);
            scheduleTime = (AppCompatTextView) itemView.findViewById(R.id.scheduleTime);
            venueDetails = (AppCompatTextView) itemView.findViewById(R.id.venueDetails);
            scheduleDate = (AppCompatTextView) itemView.findViewById(R.id.scheduleDate);
            contentImage = (AppCompatImageView) itemView.findViewById(R.id.contentImage);
            cardCourseModule = (CardView) itemView.findViewById(R.id.cardCourseModule);
            btnModuleUp = (AppCompatImageButton) itemView.findViewById(R.id.img_module_up);
            btnModuleDown = (AppCompatImageButton) itemView.findViewById(R.id.img_module_down);
        }
    }

    /**
     * Most callbacks receive the row's ModelCourseModules together with its adapter position. The
     * two reorder callbacks receive the clicked View instead of a model.
     */
    public interface OnItemClickListener {
        void onDownloadItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionDeleteItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionLaunchItemClick(ModelCourseModules modelCourseModules, int position);

        void onLineSectionLaunchItemClick(ModelCourseModules modelCourseModules, int position);

        void onSectionPreAssessmentClick(ModelCourseModules model, int position);

        void onSectionAssessmentClick(ModelCourseModules model, int position);

        void onSectionFeedbackClick(ModelCourseModules model, int position);

        void onSectionCardClick(ModelCourseModules modelCourseModules, int position);

        void onSectionModuleUpClick(View view, int position);

        void onSectionModuleDownClick(View view, int position);
    }

}
