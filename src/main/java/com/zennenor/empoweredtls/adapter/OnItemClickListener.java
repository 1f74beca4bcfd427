/*
 * Callbacks a module list raises on taps. Item actions hand over the ModelCourseModules with its
 * list position, while the up, down and section callbacks hand over a view instead.
 */
package com.zennenor.empoweredtls.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.zennenor.empoweredtls.model.ModelCourseModules;

public interface OnItemClickListener {

    void onCardClick(ModelCourseModules details, int position);
    void onDownloadItemClick(ModelCourseModules details, int position);
    void onDeleteItemClick(ModelCourseModules details, int position);
    void onPreAssessmentClick(ModelCourseModules details, int position);
    void onFeedbackClick(ModelCourseModules details, int position);
    void onLaunchItemClick(ModelCourseModules details, int position);
    void onLineLaunchItemClick(ModelCourseModules details, int position);
    void onAssessmentClick(ModelCourseModules details, int position);
    void onModuleDownClick(View holdView, int position);
    void onModuleUpClick(View holdView, int position);
    /**
     * Passes an image button along with the tapped view and position.
     */
    void onSectionClick(View view, AppCompatImageButton imageButton49,int position);

}
