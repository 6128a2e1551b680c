/*
 * Assigns Splash's four bound views, and ButterKnife.bind(this) finds this class through the
 * activity's class name. Lookups run in the decor view unless another root is given. Each one
 * throws if its id is missing or its view has another type, so the layout must keep all four ids.
 * unbind clears the fields once and throws IllegalStateException if called again.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  public Splash_ViewBinding(Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", RelativeLayout.class);
    target.churchName = Utils.findRequiredViewAsType(source, R.id.church_name, "field 'churchName'", CustomTextView.class);
    target.churchPlace = Utils.findRequiredViewAsType(source, R.id.church_place, "field 'churchPlace'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    Splash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLogo = null;
    target.companyLogo = null;
    target.churchName = null;
    target.churchPlace = null;
  }
}
