/*
 * Connects CentralLibraryActivity's eight view fields to the views in its layout, and disconnects
 * them again. The one-argument constructor uses the activity window's decor view as the search
 * root and delegates to the two-argument one, which looks up each view by id and assigns it to the
 * activity. The activity's content must therefore be set before the binding is created, or the
 * required lookups fail. unbind() clears the target reference first and then nulls every field, so
 * it may be called only once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class CentralLibraryActivity_ViewBinding implements Unbinder {
  private CentralLibraryActivity target;

  @UiThread
  public CentralLibraryActivity_ViewBinding(CentralLibraryActivity target) {
    // getDecorView() is the window's top view, so every view set as content lies below it and can
    // be found from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CentralLibraryActivity_ViewBinding(CentralLibraryActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws at once, naming the
    // field, before any later field is assigned.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoCentralLibrary = Utils.findRequiredViewAsType(source, R.id.noCentralLibrary, "field 'mNoCentralLibrary'", AppCompatTextView.class);
    target.mRecycleCentralLibrary = Utils.findRequiredViewAsType(source, R.id.recycleCentralLibrary, "field 'mRecycleCentralLibrary'", RecyclerView.class);
    target.spinnerLibraryBookNames = Utils.findRequiredViewAsType(source, R.id.spinnerSelectLibraryBook, "field 'spinnerLibraryBookNames'", AppCompatSpinner.class);
    target.mEditSearchBook = Utils.findRequiredViewAsType(source, R.id.searchCentralBook, "field 'mEditSearchBook'", AppCompatEditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CentralLibraryActivity target = this.target;
    // @CallSuper means a subclass that overrides unbind must still call this version, or its
    // fields stay set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoCentralLibrary = null;
    target.mRecycleCentralLibrary = null;
    target.spinnerLibraryBookNames = null;
    target.mEditSearchBook = null;
    target.textTitle = null;
  }
}
