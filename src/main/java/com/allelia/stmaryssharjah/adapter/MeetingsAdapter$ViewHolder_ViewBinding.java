/*
 * Assigns the three text views of a MeetingsAdapter row to its holder's fields when
 * ButterKnife.bind runs, and clears them again in unbind, which throws if the bindings were
 * already cleared.
 */
package com.allelia.stmaryssharjah.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class MeetingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MeetingsAdapter.ViewHolder target;

    public MeetingsAdapter$ViewHolder_ViewBinding(MeetingsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the inflated row. No click listeners are attached here, so unbind
        // has only fields to null.
        target.pmGroup = Utils.findRequiredViewAsType(source, R.id.pm_group, "field 'pmGroup'", CustomTextView.class);
        target.venueTv = Utils.findRequiredViewAsType(source, R.id.venue_tv, "field 'venueTv'", CustomTextView.class);
        target.pmDatetime = Utils.findRequiredViewAsType(source, R.id.pm_datetime, "field 'pmDatetime'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        MeetingsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pmGroup = null;
        target.venueTv = null;
        target.pmDatetime = null;
    }
}
