/*
 * Declares module as the layout's only variable. The generated subclass implements setModule to
 * store it and schedule a rebind, while getModule returns the stored field, which is null until a
 * module is set.
 */
package com.dorroro.question.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorroro.question.data.InfoLeftData;

/**
 * Typed handle for item_info_right_child. It carries one bindable variable, module.
 */
public abstract class ItemInfoRightChildBinding extends ViewDataBinding {
    @Bindable
  protected InfoLeftData mModule;

  protected ItemInfoRightChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

    public abstract void setModule(@Nullable InfoLeftData module);

    @Nullable
    public InfoLeftData getModule() {
        return mModule;
    }
}
