/*
 * Assigns SpiritualOrganisation's four bound fields, and ButterKnife.bind(this) finds this class
 * through the activity's class name. The one-argument constructor searches the window's decor
 * view. Each lookup throws if its id is missing or its view has another type, so the layout must
 * keep all four ids. unbind nulls the fields once, and a second call throws IllegalStateException.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class SpiritualOrganisation_ViewBinding implements Unbinder {
  private SpiritualOrganisation target;

  public SpiritualOrganisation_ViewBinding(SpiritualOrganisation target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpiritualOrganisation_ViewBinding(SpiritualOrganisation target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noSpiritualOrganisations = Utils.findRequiredViewAsType(source, R.id.no_spiritual_organisations, "field 'noSpiritualOrganisations'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpiritualOrganisation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noSpiritualOrganisations = null;
    target.myRecyclerView = null;
    target.mainContent = null;
  }
}
