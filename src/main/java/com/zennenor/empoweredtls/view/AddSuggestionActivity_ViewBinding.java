/*
 * Connects the fields of AddSuggestionActivity to the views in its layout and clears them again.
 * The one-argument constructor searches from the window's decor view; the two-argument constructor
 * searches any given root. Each lookup is required, so a missing ID or a view of another type
 * makes binding throw.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AddSuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AddSuggestionActivity target;

  public AddSuggestionActivity_ViewBinding(AddSuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSuggestionActivity_ViewBinding(AddSuggestionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSuggestionEditText = Utils.findRequiredViewAsType(source, R.id.suggestionEditText, "field 'mSuggestionEditText'", AppCompatEditText.class);
    target.mDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.descriptionEditText, "field 'mDescriptionEditText'", AppCompatEditText.class);
    target.mAreaOfBusinessSpinner = Utils.findRequiredViewAsType(source, R.id.areaOfBusinessSpinner, "field 'mAreaOfBusinessSpinner'", AppCompatSpinner.class);
    target.mSuggestionMedia = Utils.findRequiredViewAsType(source, R.id.suggestionMedia, "field 'mSuggestionMedia'", AppCompatImageView.class);
    target.mSuggestionMediaRecycle = Utils.findRequiredViewAsType(source, R.id.suggestionMediaRecycle, "field 'mSuggestionMediaRecycle'", RecyclerView.class);
    target.mSaveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'mSaveButton'", AppCompatButton.class);
  }

    @Override
  public void unbind() {
    AddSuggestionActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view reference so the activity no longer holds its views after unbinding.
    target.toolbar = null;
    target.mSuggestionEditText = null;
    target.mDescriptionEditText = null;
    target.mAreaOfBusinessSpinner = null;
    target.mSuggestionMedia = null;
    target.mSuggestionMediaRecycle = null;
    target.mSaveButton = null;
  }
}
