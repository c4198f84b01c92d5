/*
 * Gives typed access to the views of home_header_search_layout, plus static factories that inflate
 * that layout or bind a view already inflated from it. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The shorter forms add the default component from
 * DataBindingUtil. The concrete object comes from the mapper, which builds
 * HomeHeaderSearchLayoutBindingImpl after checking the root's tag.
 */
package com.dorroro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.R;

public abstract class HomeHeaderSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdapterViewFlipper homeSearchFlipperView;

  @NonNull
  public final AppCompatImageView searchIcon;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observed
   * fields, passed on to ViewDataBinding.
   */
  protected HomeHeaderSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdapterViewFlipper homeSearchFlipperView,
      AppCompatImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeSearchFlipperView = homeSearchFlipperView;
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static HomeHeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderSearchLayoutBinding>inflateInternal(inflater, R.layout.home_header_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<HomeHeaderSearchLayoutBinding>inflateInternal(inflater, R.layout.home_header_search_layout, null, false, component);
  }

  public static HomeHeaderSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning HomeHeaderSearchLayoutBindingImpl for this id; a
    // view whose tag is not layout/home_header_search_layout_0 makes the mapper throw instead.
    return (HomeHeaderSearchLayoutBinding)bind(component, view, R.layout.home_header_search_layout);
  }
}
