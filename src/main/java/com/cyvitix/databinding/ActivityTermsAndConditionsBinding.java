/*
 * Abstract base binding for the terms screen. ViewDataBinding keeps the component, root and local
 * field count, and the finish button and the AdvancedWebView are final public fields that a
 * subclass passes in through the protected constructor.
 */
package com.cyvitix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * Holds the finish button and the web view, each set once.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button finishButton;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Argument order is the button, then the web view.
   */
  protected ActivityTermsAndConditionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button finishButton, AdvancedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishButton = finishButton;
    this.webView = webView;
  }
}
