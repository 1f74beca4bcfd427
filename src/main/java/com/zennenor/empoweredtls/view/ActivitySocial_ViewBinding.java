/*
 * Binds every @BindView field of ActivitySocial to its view and later clears them.
 * ButterKnife.bind on the activity reaches this class, whose constructor looks up each id under a
 * root view and assigns the result into the activity's package-visible fields. unbind nulls the
 * same fields. It must come after construction and may run only once per binding object.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivitySocial_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind nulls it, and that null makes a second unbind call throw.
   */
  private ActivitySocial target;

  /**
   * Uses the window's decor view as the search root, which only works once setContentView has
   * inflated activity_social. ActivitySocial calls bind right after setContentView for this
   * reason.
   */
  public ActivitySocial_ViewBinding(ActivitySocial target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not the requested class,
   * with the quoted field name in the message. A layout that drops any of these ids, for example
   * cardOrraEvents, makes onCreate fail at bind time. The problem surfaces there rather than later
   * when a missing view is used.
   */
  public ActivitySocial_ViewBinding(ActivitySocial target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.myActivity = Utils.findRequiredViewAsType(source, R.id.myActivity, "field 'myActivity'", AppCompatTextView.class);
    target.linearactivity = Utils.findRequiredViewAsType(source, R.id.linearactivity, "field 'linearactivity'", LinearLayout.class);
    target.cardNewsUpdate = Utils.findRequiredViewAsType(source, R.id.cardNewsUpdate, "field 'cardNewsUpdate'", CardView.class);
    target.cardMediaLibrary = Utils.findRequiredViewAsType(source, R.id.cardMediaLibrary, "field 'cardMediaLibrary'", CardView.class);
    target.cardInterestingArticle = Utils.findRequiredViewAsType(source, R.id.cardInterestingArticle, "field 'cardInterestingArticle'", CardView.class);
    target.cardQuizCorner = Utils.findRequiredViewAsType(source, R.id.cardQuizCorner, "field 'cardQuizCorner'", CardView.class);
    target.cardSurveySection = Utils.findRequiredViewAsType(source, R.id.cardSurveySection, "field 'cardSurveySection'", CardView.class);
    target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
    target.cardPublication = Utils.findRequiredViewAsType(source, R.id.cardPublication, "field 'cardPublication'", CardView.class);
    target.cardCentralLibrary = Utils.findRequiredViewAsType(source, R.id.cardCentralLibrary, "field 'cardCentralLibrary'", CardView.class);
    target.cardPolicyDocuments = Utils.findRequiredViewAsType(source, R.id.cardPolicyDocuments, "field 'cardPolicyDocuments'", CardView.class);
    target.cardOrraEvents = Utils.findRequiredViewAsType(source, R.id.cardOrraEvents, "field 'cardOrraEvents'", CardView.class);
    target.cardNewsUpdateTitle = Utils.findRequiredViewAsType(source, R.id.cardNewsUpdateTitle, "field 'cardNewsUpdateTitle'", AppCompatTextView.class);
    target.meLearningDevLabel = Utils.findRequiredViewAsType(source, R.id.meLearningDevLabel, "field 'meLearningDevLabel'", AppCompatTextView.class);
    target.publicationLabel = Utils.findRequiredViewAsType(source, R.id.publicationLabel, "field 'publicationLabel'", AppCompatTextView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.cardMediaLibraryTitle = Utils.findRequiredViewAsType(source, R.id.cardMediaLibraryTitle, "field 'cardMediaLibraryTitle'", AppCompatTextView.class);
    // Field names here follow the layout ids exactly, including the doubled "cardcard" prefix.
    // Renaming either side means changing both the annotation in ActivitySocial and this lookup.
    target.cardcardPublicationTitle = Utils.findRequiredViewAsType(source, R.id.cardcardPublicationTitle, "field 'cardcardPublicationTitle'", AppCompatTextView.class);
    target.cardCentralLibraryTitle = Utils.findRequiredViewAsType(source, R.id.cardCentralLibraryTitle, "field 'cardCentralLibraryTitle'", AppCompatTextView.class);
    target.cardcardSurveySectionImageTitle = Utils.findRequiredViewAsType(source, R.id.cardcardSurveySectionImageTitle, "field 'cardcardSurveySectionImageTitle'", AppCompatTextView.class);
    target.cardPolicyDocumentTitle = Utils.findRequiredViewAsType(source, R.id.cardPolicyDocumentTitle, "field 'cardPolicyDocumentTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivitySocial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before touching the fields is what makes the check above catch
    // repeated unbind calls.
    this.target = null;

    // Releases the activity's references to its views. Any ActivitySocial code that runs after
    // unbind would find these fields null.
    target.toolbar = null;
    target.appBarLayout = null;
    target.myActivity = null;
    target.linearactivity = null;
    target.cardNewsUpdate = null;
    target.cardMediaLibrary = null;
    target.cardInterestingArticle = null;
    target.cardQuizCorner = null;
    target.cardSurveySection = null;
    target.cardOpinionPoll = null;
    target.cardPublication = null;
    target.cardCentralLibrary = null;
    target.cardPolicyDocuments = null;
    target.cardOrraEvents = null;
    target.cardNewsUpdateTitle = null;
    target.meLearningDevLabel = null;
    target.publicationLabel = null;
    target.top_layout = null;
    target.bottom_layout = null;
    target.cardMediaLibraryTitle = null;
    target.cardcardPublicationTitle = null;
    target.cardCentralLibraryTitle = null;
    target.cardcardSurveySectionImageTitle = null;
    target.cardPolicyDocumentTitle = null;
  }
}
