/*
 * Assigns ContactUs's toolbar, placeholder, list and root fields from its layout and nulls them
 * again in unbind; no click handlers are attached. Each lookup checks the view's type, so an id
 * bound to a different widget class fails at bind time.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class ContactUs_ViewBinding implements Unbinder {
  private ContactUs target;

  @UiThread
  public ContactUs_ViewBinding(ContactUs target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUs_ViewBinding(ContactUs target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noContactUs = Utils.findRequiredViewAsType(source, R.id.no_contact_us, "field 'noContactUs'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUs target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noContactUs = null;
    target.myRecyclerView = null;
    target.mainContent = null;
  }
}
