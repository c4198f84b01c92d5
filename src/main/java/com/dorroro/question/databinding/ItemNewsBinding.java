package com.dorroro.question.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for item_news, which has no variables and no views with ids.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {
  protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
