/*
 * Points ChurchHistory's webview field at the layout's WebView and clears it again on unbind.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class ChurchHistory_ViewBinding implements Unbinder {
  private ChurchHistory target;

  @UiThread
  public ChurchHistory_ViewBinding(ChurchHistory target) {
    // Looks the view up from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChurchHistory_ViewBinding(ChurchHistory target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChurchHistory target = this.target;
    // Guards against a second unbind, which throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
