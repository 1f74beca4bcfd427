/*
 * Connects the dashboard fragment's annotated view fields to the views in its inflated layout and
 * later releases them. The constructor looks up each field's view by id in the given root view and
 * casts it to the field's type. unbind sets every field back to null and can succeed only once.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentHDFCDashboard_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private FragmentHDFCDashboard target;

  @UiThread
  public FragmentHDFCDashboard_ViewBinding(FragmentHDFCDashboard target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field description goes into that error message.
    target.textDayWishing = Utils.findRequiredViewAsType(source, R.id.textDayWishes, "field 'textDayWishing'", AppCompatTextView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.textUserNAme, "field 'textUserName'", AppCompatTextView.class);
    target.recyclerLeaderboard = Utils.findRequiredViewAsType(source, R.id.recyclerHDFCLeaderboard, "field 'recyclerLeaderboard'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarLeaderboard, "field 'progressBar'", ProgressBar.class);
    target.textNoLeaderboardData = Utils.findRequiredViewAsType(source, R.id.textNoLeaderboardData, "field 'textNoLeaderboardData'", AppCompatTextView.class);
    target.cardLearningPath = Utils.findRequiredViewAsType(source, R.id.cardLearningPath, "field 'cardLearningPath'", CardView.class);
    target.cardAlternativeLearning = Utils.findRequiredViewAsType(source, R.id.cardAlternativeLearning, "field 'cardAlternativeLearning'", CardView.class);
    target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
    target.cardCatalogue = Utils.findRequiredViewAsType(source, R.id.cardCatelogue, "field 'cardCatalogue'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHDFCDashboard target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no references to the old views; any later
    // use of these fields gets null.
    target.textDayWishing = null;
    target.textUserName = null;
    target.recyclerLeaderboard = null;
    target.progressBar = null;
    target.textNoLeaderboardData = null;
    target.cardLearningPath = null;
    target.cardAlternativeLearning = null;
    target.cardOpinionPoll = null;
    target.cardCatalogue = null;
  }
}
