/*
 * Typed binding for item_info_left_type, holding its root RelativeLayout and one bindable
 * variable, an InfoLeftData named module. Subclasses supply setModule, while getModule returns
 * mModule as it stands. As in the sibling bindings, the inflate overloads and bind funnel into
 * ViewDataBinding with R.layout.item_info_left_type. They use the default component when none is
 * given.
 */
package com.dorroro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.R;
import com.dorroro.question.data.InfoLeftData;

public abstract class ItemInfoLeftTypeBinding extends ViewDataBinding {
    @Bindable
  protected InfoLeftData mModule;

    @NonNull
  public final RelativeLayout categoryTypeRela;

  protected ItemInfoLeftTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout categoryTypeRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTypeRela = categoryTypeRela;
  }

    public abstract void setModule(@Nullable InfoLeftData module);

    /**
     * Returns null before any module has been stored, since nothing here initializes mModule.
     */
    @Nullable
    public InfoLeftData getModule() {
        return mModule;
    }

  @NonNull
  public static ItemInfoLeftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoLeftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInfoLeftTypeBinding>inflateInternal(inflater, R.layout.item_info_left_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoLeftTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInfoLeftTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInfoLeftTypeBinding>inflateInternal(inflater, R.layout.item_info_left_type, null, false, component);
  }

  public static ItemInfoLeftTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoLeftTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper answers this layout id with ItemInfoLeftTypeBindingImpl, so the cast holds for a
    // view tagged layout/item_info_left_type_0; any other tag throws there.
    return (ItemInfoLeftTypeBinding)bind(component, view, R.layout.item_info_left_type);
  }
}
