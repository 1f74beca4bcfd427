/*
 * Dialog that shows a description with an optional title and an OK button that dismisses it. The
 * constructor chosen sets the fields read in onCreate. The two-argument and title forms show a
 * title, the default one being the courseDescription string. The two boolean forms hide the title,
 * and the four-argument form also shows the text as plain text instead of parsed HTML.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;

public class CourseDescriptionDialog extends Dialog {

    @BindView(R.id.course_description)
    AppCompatTextView textCourseDescription;

    @BindView(R.id.titleTextview)
    AppCompatTextView titleTextview;

    @BindView(R.id.action_ok)
    AppCompatButton actionOK;

    String courseDescription;
    String title = "";
    /**
     * isTitle controls title visibility and FromSurvey selects plain text; both default to false.
     */
    boolean isHtml, isTitle, FromSurvey;

    public CourseDescriptionDialog(Context context, String courseDescription) {
        super(context);
        this.courseDescription = courseDescription;
        this.title = context.getString(R.string.courseDescription);
        this.isTitle = true;
    }
    public CourseDescriptionDialog(Context context, String courseDescription,String title) {
        super(context);
        this.courseDescription = courseDescription;
        this.title = title;
        this.isTitle = true;
    }

    public CourseDescriptionDialog(Context context, String courseDescription, boolean isHtml) {
        super(context);
        this.courseDescription = courseDescription;
        // The title stays "" and is hidden.
        this.isTitle = false;
    }
    public CourseDescriptionDialog(Context context, String courseDescription, boolean isHtml,boolean fromsurvey) {
        super(context);
        this.courseDescription = courseDescription;
        this.isTitle = false;
        // FromSurvey is set to true whatever value fromsurvey has.
        this.FromSurvey = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_desription);
        ButterKnife.bind(this);
        // Any exception while filling the views is caught and logged, leaving them as laid out, and the OK
        // button is still wired.
        try {
            if (isTitle) {
                titleTextview.setVisibility(View.VISIBLE);
            } else {
                titleTextview.setVisibility(View.GONE);
            }
            titleTextview.setText(title);
            // Survey text is shown as plain text, everything else is rendered as HTML.
            if(FromSurvey){
                textCourseDescription.setText(courseDescription);
            }else{
            // Html.fromHtml turns markup such as <b> into styled text, so tags are not shown
            // literally.
            textCourseDescription.setText(Html.fromHtml(courseDescription));
            }
        } catch (Exception e) {
            Log.e("CourseDescriptionDialog", "Failed to fill dialog views", e);
        }


        // Wired outside the try, so the dialog can always be closed, even after a failure while
        // filling the views.
        actionOK.setOnClickListener(view -> {
            dismiss();
        });
    }
}
