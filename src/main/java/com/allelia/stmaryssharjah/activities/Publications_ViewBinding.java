/*
 * Fills the two view fields of Publications from a source view, defaulting to the window's decor
 * view. Each lookup is required and type-checked, and the fields are cleared in unbind.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class Publications_ViewBinding implements Unbinder {
  private Publications target;

  public Publications_ViewBinding(Publications target) {
    this(target, target.getWindow().getDecorView());
  }

  public Publications_ViewBinding(Publications target, View source) {
    this.target = target;

    target.noPublications = Utils.findRequiredViewAsType(source, R.id.no_publications, "field 'noPublications'", LinearLayout.class);
    target.rviewPublication = Utils.findRequiredViewAsType(source, R.id.rview_publication, "field 'rviewPublication'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Publications target = this.target;
    // Repeating unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPublications = null;
    target.rviewPublication = null;
  }
}
