/*
 * Butter Knife view binding for FragmentArticleTopics. The constructor looks up its four views in
 * the inflated layout and assigns them to the fragment's fields, and unbind nulls them again.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentArticleTopics_ViewBinding implements Unbinder {
  private FragmentArticleTopics target;

  public FragmentArticleTopics_ViewBinding(FragmentArticleTopics target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has the wrong type; the message
    // names the field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mArticleTopics = Utils.findRequiredViewAsType(source, R.id.recycleArticleTopic, "field 'mArticleTopics'", RecyclerView.class);
    target.editSearchArticleTopic = Utils.findRequiredViewAsType(source, R.id.editSearchArticleTopic, "field 'editSearchArticleTopic'", AppCompatEditText.class);
    target.txtNoArticleTopic = Utils.findRequiredViewAsType(source, R.id.noArticleTopic, "field 'txtNoArticleTopic'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentArticleTopics target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mArticleTopics = null;
    target.editSearchArticleTopic = null;
    target.txtNoArticleTopic = null;
  }
}
