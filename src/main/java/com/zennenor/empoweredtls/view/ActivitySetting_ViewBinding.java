/*
 * Binds the views of the settings screen into the matching fields of an ActivitySetting and later
 * clears them. The constructor looks up each view by resource id under a root view and assigns it
 * straight into the activity's package-visible fields. unbind reverses this by nulling the same
 * fields. The two must run in that order, and unbind is allowed only once per binding object.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivitySetting_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is how a
   * repeated unbind call is detected.
   */
  private ActivitySetting target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set. Otherwise
   * every required lookup below fails.
   */
  public ActivitySetting_ViewBinding(ActivitySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the requested
   * class. The quoted text names the field in that error. Fields are assigned in order, so a
   * failure partway leaves the earlier fields already set.
   */
  public ActivitySetting_ViewBinding(ActivitySetting target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.englishLayout = Utils.findRequiredViewAsType(source, R.id.englishLayout, "field 'englishLayout'", RelativeLayout.class);
    target.hindiLayout = Utils.findRequiredViewAsType(source, R.id.hindiLayout, "field 'hindiLayout'", RelativeLayout.class);
    target.marathiLayout = Utils.findRequiredViewAsType(source, R.id.marathiLayout, "field 'marathiLayout'", RelativeLayout.class);
    target.arabicLayout = Utils.findRequiredViewAsType(source, R.id.arabicLayout, "field 'arabicLayout'", RelativeLayout.class);
    target.japaneseLayout = Utils.findRequiredViewAsType(source, R.id.japaneseLayout, "field 'japaneseLayout'", RelativeLayout.class);
    target.englishCheck = Utils.findRequiredViewAsType(source, R.id.englishCheck, "field 'englishCheck'", AppCompatImageView.class);
    target.hindiCheck = Utils.findRequiredViewAsType(source, R.id.hindiCheck, "field 'hindiCheck'", AppCompatImageView.class);
    target.marathiCheck = Utils.findRequiredViewAsType(source, R.id.marathiCheck, "field 'marathiCheck'", AppCompatImageView.class);
    target.arabicCheck = Utils.findRequiredViewAsType(source, R.id.arabicCheck, "field 'arabicCheck'", AppCompatImageView.class);
    target.japaneseCheck = Utils.findRequiredViewAsType(source, R.id.japaneseCheck, "field 'japaneseCheck'", AppCompatImageView.class);
    target.clearAllCourses = Utils.findRequiredViewAsType(source, R.id.clearAllCourses, "field 'clearAllCourses'", AppCompatButton.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", AppCompatButton.class);
    target.restoreFactory = Utils.findRequiredViewAsType(source, R.id.restoreFactory, "field 'restoreFactory'", AppCompatButton.class);
    target.wifiText = Utils.findRequiredViewAsType(source, R.id.wifiText, "field 'wifiText'", AppCompatTextView.class);
    target.mobileDataText = Utils.findRequiredViewAsType(source, R.id.mobileDataText, "field 'mobileDataText'", AppCompatTextView.class);
    // Some ids differ from their field names in case or wording: bothText reads R.id.BothText,
    // wifiRadio reads R.id.radioWiFi and mobileRadio reads R.id.MobileRadio. Renaming a layout id
    // means editing these lookups to match.
    target.bothText = Utils.findRequiredViewAsType(source, R.id.BothText, "field 'bothText'", AppCompatTextView.class);
    target.wifiRadio = Utils.findRequiredViewAsType(source, R.id.radioWiFi, "field 'wifiRadio'", AppCompatRadioButton.class);
    target.mobileRadio = Utils.findRequiredViewAsType(source, R.id.MobileRadio, "field 'mobileRadio'", AppCompatRadioButton.class);
    target.bothRadio = Utils.findRequiredViewAsType(source, R.id.radioBoth, "field 'bothRadio'", AppCompatRadioButton.class);
    target.mRecyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recyclerLanguage, "field 'mRecyclerLanguage'", RecyclerView.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any second unbind hit the check above and throw,
    // rather than nulling the fields twice.
    this.target = null;

    // Drops the activity's references into its view tree, so the views can be freed independently
    // of the activity.
    target.toolbar = null;
    target.appBarLayout = null;
    target.englishLayout = null;
    target.hindiLayout = null;
    target.marathiLayout = null;
    target.arabicLayout = null;
    target.japaneseLayout = null;
    target.englishCheck = null;
    target.hindiCheck = null;
    target.marathiCheck = null;
    target.arabicCheck = null;
    target.japaneseCheck = null;
    target.clearAllCourses = null;
    target.clearCache = null;
    target.restoreFactory = null;
    target.wifiText = null;
    target.mobileDataText = null;
    target.bothText = null;
    target.wifiRadio = null;
    target.mobileRadio = null;
    target.bothRadio = null;
    target.mRecyclerLanguage = null;
    target.languageLayout = null;
  }
}
