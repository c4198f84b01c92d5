/*
 * Typed handle on include_empty_layout: the container, its icon and its message text, taken from a
 * view tree the caller supplies or one inflated here. Each static factory resolves to
 * ViewDataBinding's inflateInternal or bind with R.layout.include_empty_layout. DataBindingUtil's
 * default component is filled in when none is passed. The mapper decides which subclass is built
 * and whether the root's tag is accepted.
 */
package com.dorroro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.R;

public abstract class IncludeEmptyLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root; IncludeEmptyLayoutBindingImpl passes its bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout depressedFaceContent;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView warnMessage;

  /**
   * Only stores the three views; finding them in the tree is done before this constructor runs.
   */
  protected IncludeEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout depressedFaceContent, ImageView ivEmptyIcon, TextView warnMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depressedFaceContent = depressedFaceContent;
    this.ivEmptyIcon = ivEmptyIcon;
    this.warnMessage = warnMessage;
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates a detached tree, and attachToRoot has effect only when root is
    // non-null.
    return ViewDataBinding.<IncludeEmptyLayoutBinding>inflateInternal(inflater, R.layout.include_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeEmptyLayoutBinding>inflateInternal(inflater, R.layout.include_empty_layout, null, false, component);
  }

  public static IncludeEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper answers this layout id with IncludeEmptyLayoutBindingImpl.
    // The view passed in must carry the tag layout/include_empty_layout_0, or the mapper throws.
    return (IncludeEmptyLayoutBinding)bind(component, view, R.layout.include_empty_layout);
  }
}
