/*
 * Binds ChangePassword's two password fields to their CustomEditText views and sends clicks on the
 * submit_pass view to onViewClicked through a debouncing listener. The submit view gets no field
 * of its own; only view7f09021b keeps it, so unbind can detach the listener after nulling the two
 * fields.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomEditText;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  private View view7f09021b;

  @UiThread
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    target.newpass = Utils.findRequiredViewAsType(source, R.id.newpass, "field 'newpass'", CustomEditText.class);
    target.confirmpass = Utils.findRequiredViewAsType(source, R.id.confirmpass, "field 'confirmpass'", CustomEditText.class);
    // The description names only the method because no field receives this view; the lookup fails
    // at bind time if the id is absent.
    view = Utils.findRequiredView(source, R.id.submit_pass, "method 'onViewClicked'");
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newpass = null;
    target.confirmpass = null;

    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
  }
}
