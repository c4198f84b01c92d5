/*
 * Typed access to the four views of include_error_layout: its container, image, message and
 * button. The static inflate and bind methods all end in ViewDataBinding's inflateInternal or bind
 * with R.layout.include_error_layout. The shorter forms supply DataBindingUtil's default
 * component. The mapper picks the concrete class, IncludeErrorLayoutBindingImpl, once the root's
 * tag matches layout/include_error_layout_0.
 */
package com.dorroro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.R;

public abstract class IncludeErrorLayoutBinding extends ViewDataBinding {
  /**
   * The root view, received as bindings[0] from the subclass.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final Button neterrorBtn;

  @NonNull
  public final ImageView neterrorImg;

  @NonNull
  public final TextView neterrorMessage;

  /**
   * The argument order is container, button, image, message, which differs from the slot order 0,
   * 3, 1, 2 the subclass reads them in.
   */
  protected IncludeErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorContainer, Button neterrorBtn, ImageView neterrorImg,
      TextView neterrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.neterrorBtn = neterrorBtn;
    this.neterrorImg = neterrorImg;
    this.neterrorMessage = neterrorMessage;
  }

  @NonNull
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout parameters are used for the inflated tree, and the tree is
    // added to it only if attachToRoot is true.
    return ViewDataBinding.<IncludeErrorLayoutBinding>inflateInternal(inflater, R.layout.include_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeErrorLayoutBinding>inflateInternal(inflater, R.layout.include_error_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the view must be the one tagged
   * layout/include_error_layout_0, or the mapper throws.
   */
  public static IncludeErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeErrorLayoutBinding)bind(component, view, R.layout.include_error_layout);
  }
}
