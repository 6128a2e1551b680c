/*
 * Binds the four views of ServiceTimings by id, and Utils.findRequiredViewAsType fails at once if
 * a view is missing or has another type. The one-argument constructor uses the activity window's
 * decor view as the place to search. unbind nulls the same four fields and the stored target, so
 * it may run only once.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class ServiceTimings_ViewBinding implements Unbinder {
    private ServiceTimings target;

    public ServiceTimings_ViewBinding(ServiceTimings target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceTimings_ViewBinding(ServiceTimings target, View source) {
        this.target = target;

        target.rviewWorship = Utils.findRequiredViewAsType(source, R.id.rview_worship, "field 'rviewWorship'", RecyclerView.class);
        target.serviceTiming = Utils.findRequiredViewAsType(source, R.id.service_timing, "field 'serviceTiming'", CustomTextView.class);
        target.prayerMeetingLbl = Utils.findRequiredViewAsType(source, R.id.prayer_meeting_lbl, "field 'prayerMeetingLbl'", CustomTextView.class);
        target.rviewMeeting = Utils.findRequiredViewAsType(source, R.id.rview_meeting, "field 'rviewMeeting'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceTimings target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rviewWorship = null;
        target.serviceTiming = null;
        target.prayerMeetingLbl = null;
        target.rviewMeeting = null;
    }
}
