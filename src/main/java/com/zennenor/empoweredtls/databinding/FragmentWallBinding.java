/*
 * Declares the binding for the wall screen, holding its create-feed button, feed list and
 * swipe-to-refresh container as public final fields set once in the constructor. A single loading
 * flag, nullable because it is boxed, is the only bindable value, and the subclass setter drives
 * the views' visibility from it. The static inflate and bind methods resolve against
 * R.layout.fragment_wall, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennenor.empoweredtls.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentWallBinding extends ViewDataBinding {
  /**
   * swiperefresh is found by id only, while the subclass applies bound visibility to the button
   * and list.
   */
  protected FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnCreateFeed, RecyclerView recyclerFeed, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateFeed = btnCreateFeed;
    this.recyclerFeed = recyclerFeed;
    this.swiperefresh = swiperefresh;
  }

  public final FloatingActionButton btnCreateFeed;

  public final RecyclerView recyclerFeed;

  public final SwipeRefreshLayout swiperefresh;

  /**
   * Null until setIsLoading runs; null counts as false when binding.
   */
  protected Boolean mIsLoading;

  public abstract void setIsLoading(Boolean isLoading);

  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public static FragmentWallBinding inflate(LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentWallBinding>inflateInternal(inflater, R.layout.fragment_wall, null, false, component);
  }

  public static FragmentWallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWallBinding>inflateInternal(inflater, R.layout.fragment_wall, root, attachToRoot, component);
  }

  public static FragmentWallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallBinding bind(View view, Object component) {
    return (FragmentWallBinding)bind(component, view, R.layout.fragment_wall);
  }
}
