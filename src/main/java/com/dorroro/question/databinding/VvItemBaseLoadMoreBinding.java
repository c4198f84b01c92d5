/*
 * Keeps the footer's ProgressBar in a public final field that the subclass fills from its mapped
 * views, so callers reach the spinner without findViewById.
 */
package com.dorroro.question.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle for vv_item_base_load_more, the load-more footer with its spinner.
 */
public abstract class VvItemBaseLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected VvItemBaseLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
