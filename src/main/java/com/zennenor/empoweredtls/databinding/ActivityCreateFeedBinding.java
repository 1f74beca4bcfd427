/*
 * Gives typed access to the activity_create_feed layout, whose one exposed view is the FrameLayout
 * createFeedContainer, held in a final field. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view tree that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityCreateFeedBindingImpl supplies the view lookup
 * and the rebinding.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateFeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout createFeedContainer;

  protected ActivityCreateFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout createFeedContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createFeedContainer = createFeedContainer;
  }

  @NonNull
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<ActivityCreateFeedBinding>inflateInternal(inflater,
        com.zennenor.empoweredtls.R.layout.activity_create_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFeedBinding>inflateInternal(inflater,
        com.zennenor.empoweredtls.R.layout.activity_create_feed, null, false, component);
  }

  public static ActivityCreateFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_create_feed, because the binding is
    // looked up by that layout id.
    return (ActivityCreateFeedBinding)bind(component, view, com.zennenor.empoweredtls.R.layout.activity_create_feed);
  }
}
