package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class TODOListActivity_ViewBinding implements Unbinder {
  private TODOListActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; onCreate
   * calls setContentView before ButterKnife.bind.
   */
  public TODOListActivity_ViewBinding(TODOListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TODOListActivity_ViewBinding(TODOListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoToDoList = Utils.findRequiredViewAsType(source, R.id.noToDoList, "field 'mNoToDoList'", AppCompatTextView.class);
    target.titleTodoList = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'titleTodoList'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecycleToDoList = Utils.findRequiredViewAsType(source, R.id.recycleToDoList, "field 'mRecycleToDoList'", RecyclerView.class);
    target.textSkipToDo = Utils.findRequiredViewAsType(source, R.id.tv_skip_todo, "field 'textSkipToDo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TODOListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping these references lets the activity and its views be garbage collected after unbind.
    this.target = null;

    target.toolbar = null;
    target.mNoToDoList = null;
    target.titleTodoList = null;
    target.mProgressBar = null;
    target.mRecycleToDoList = null;
    target.textSkipToDo = null;
  }
}
