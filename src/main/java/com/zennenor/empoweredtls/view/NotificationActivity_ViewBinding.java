/*
 * Assigns each view field of NotificationActivity from the view with the matching id, and clears
 * those fields on unbind. ButterKnife.bind(activity) reaches this class by its name. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. Each lookup throws if the id is absent or the view has a different type, so the layout
 * and the field types must change together.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    /**
     * Uses the whole window as the search root, which contains the content set by setContentView.
     */
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view is missing or of the wrong
        // type.
        target.mListNotifications = Utils.findRequiredViewAsType(source, R.id.listNotifications, "field 'mListNotifications'", ListView.class);
        target.mNoNotification = Utils.findRequiredViewAsType(source, R.id.noNotification, "field 'mNoNotification'", AppCompatTextView.class);
        target.progressBarNotification = Utils.findRequiredViewAsType(source, R.id.progressNotification, "field 'progressBarNotification'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.allNotificationLayout = Utils.findRequiredViewAsType(source, R.id.allNotificationLayout, "field 'allNotificationLayout'", RelativeLayout.class);
        target.learnTypeLayout = Utils.findRequiredViewAsType(source, R.id.learnTypeLayout, "field 'learnTypeLayout'", RelativeLayout.class);
        target.surveyTypeLayout = Utils.findRequiredViewAsType(source, R.id.surveyTypeLayout, "field 'surveyTypeLayout'", RelativeLayout.class);
        target.quizTypeLayout = Utils.findRequiredViewAsType(source, R.id.quizTypeLayout, "field 'quizTypeLayout'", RelativeLayout.class);
        target.iltTypeLayout = Utils.findRequiredViewAsType(source, R.id.iltTypeLayout, "field 'iltTypeLayout'", RelativeLayout.class);
        target.allTypeText = Utils.findRequiredViewAsType(source, R.id.allTypeText, "field 'allTypeText'", AppCompatTextView.class);
        target.textLearn = Utils.findRequiredViewAsType(source, R.id.textLearn, "field 'textLearn'", AppCompatTextView.class);
        target.textSurvey = Utils.findRequiredViewAsType(source, R.id.textSurvey, "field 'textSurvey'", AppCompatTextView.class);
        target.textQuiz = Utils.findRequiredViewAsType(source, R.id.textQuiz, "field 'textQuiz'", AppCompatTextView.class);
        target.textIlt = Utils.findRequiredViewAsType(source, R.id.textILT, "field 'textIlt'", AppCompatTextView.class);
    }

    /**
     * May run only once: target is nulled before the fields are cleared, and a second call finds
     * it null.
     */
    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // target doubles as the bound flag; null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every bound view so the activity's fields no longer refer to them after
        // unbinding.
        target.mListNotifications = null;
        target.mNoNotification = null;
        target.progressBarNotification = null;
        target.toolbar = null;
        target.allNotificationLayout = null;
        target.learnTypeLayout = null;
        target.surveyTypeLayout = null;
        target.quizTypeLayout = null;
        target.iltTypeLayout = null;
        target.allTypeText = null;
        target.textLearn = null;
        target.textSurvey = null;
        target.textQuiz = null;
        target.textIlt = null;
    }
}
