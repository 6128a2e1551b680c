/*
 * Connects each ManagingCommitteeAdapter.ViewHolder field to its view in an inflated row and
 * routes clicks on four of those views to the holder's onViewClicked. ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs the constructor once per holder.
 * unbind undoes every field assignment and listener, and it may run only once after that.
 */
package com.allelia.stmaryssharjah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class ManagingCommitteeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ManagingCommitteeAdapter.ViewHolder target;

    /**
     * These four View fields keep the clickable views found in the constructor, so unbind can
     * detach their listeners after the holder's fields are cleared.
     */
    private View view7f09009d;

    private View view7f0900a4;

    private View view7f0900a2;

    private View view7f09009e;

    public ManagingCommitteeAdapter$ViewHolder_ViewBinding(final ManagingCommitteeAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist in source; the quoted text names the field, and
        // where present the method, in the error ButterKnife raises when the id is missing.
        target.committeeMemPhoto = Utils.findRequiredViewAsType(source, R.id.committee_mem_photo, "field 'committeeMemPhoto'", ImageView.class);
        target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", CustomTextView.class);
        target.committeeMemName = Utils.findRequiredViewAsType(source, R.id.committee_mem_name, "field 'committeeMemName'", CustomTextView.class);
        // The email, SMS, phone and layout views are each looked up once and reused for the typed
        // field, the stored View and the listener, so all three refer to the same view object.
        view = Utils.findRequiredView(source, R.id.committee_email, "field 'committeeEmail' and method 'onViewClicked'");
        target.committeeEmail = Utils.castView(view, R.id.committee_email, "field 'committeeEmail'", ImageView.class);
        view7f09009d = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so one tap starts
        // one dialog or activity; all four listeners pass the clicked view to onViewClicked, which
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.committee_sms, "field 'committeeSms' and method 'onViewClicked'");
        target.committeeSms = Utils.castView(view, R.id.committee_sms, "field 'committeeSms'", ImageView.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.committee_phone, "field 'committeePhone' and method 'onViewClicked'");
        target.committeePhone = Utils.castView(view, R.id.committee_phone, "field 'committeePhone'", ImageView.class);
        view7f0900a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.committee_layout, "field 'committeeLayout' and method 'onViewClicked'");
        target.committeeLayout = Utils.castView(view, R.id.committee_layout, "field 'committeeLayout'", LinearLayout.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.committeePhoneNo = Utils.findRequiredViewAsType(source, R.id.committee_phone_no, "field 'committeePhoneNo'", CustomTextView.class);
        target.internalId = Utils.findRequiredViewAsType(source, R.id.internal_id, "field 'internalId'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        ManagingCommitteeAdapter.ViewHolder target = this.target;
        // Setting target to null first makes a second unbind throw here instead of working on a
        // holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.committeeMemPhoto = null;
        target.designation = null;
        target.committeeMemName = null;
        target.committeeEmail = null;
        target.committeeSms = null;
        target.committeePhone = null;
        target.committeeLayout = null;
        target.committeePhoneNo = null;
        target.internalId = null;

        // Listeners are removed as well as references, because each anonymous listener captures
        // target and would otherwise keep the holder reachable through its views.
        view7f09009d.setOnClickListener(null);
        view7f09009d = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f0900a2.setOnClickListener(null);
        view7f0900a2 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
    }
}
