/*
 * Fills the four view fields of PrayerUnits from a source view and clears them again in unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which checks that the id is present and
 * that the view has the expected type. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class PrayerUnits_ViewBinding implements Unbinder {
  private PrayerUnits target;

  public PrayerUnits_ViewBinding(PrayerUnits target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerUnits_ViewBinding(PrayerUnits target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noSpiritualOrganisations = Utils.findRequiredViewAsType(source, R.id.no_spiritual_organisations, "field 'noSpiritualOrganisations'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrayerUnits target = this.target;
    // A second unbind throws, because the first sets target to null before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noSpiritualOrganisations = null;
    target.myRecyclerView = null;
    target.mainContent = null;
  }
}
