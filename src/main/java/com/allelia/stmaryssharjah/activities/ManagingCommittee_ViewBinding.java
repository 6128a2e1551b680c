/*
 * Binds the toolbar, empty-state layout, recycler view and main content layout of the committee
 * screen to the activity's fields by id, and sets them back to null on unbind.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class ManagingCommittee_ViewBinding implements Unbinder {
  private ManagingCommittee target;

  public ManagingCommittee_ViewBinding(ManagingCommittee target) {
    // Searches under the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManagingCommittee_ViewBinding(ManagingCommittee target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noManagingCommittee = Utils.findRequiredViewAsType(source, R.id.no_managing_committee, "field 'noManagingCommittee'", LinearLayout.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagingCommittee target = this.target;
    // Guards against a second unbind; target is cleared on the first call, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.noManagingCommittee = null;
    target.myRecyclerView = null;
    target.mainContent = null;
  }
}
