/*
 * Renders one committee member row and turns taps on it into events. bind copies the member's
 * strings into the text views and loads the photo with Picasso. The constructor registers this
 * holder as click listener on the row layout and on the phone, SMS and email buttons. onClick does
 * not act itself: it posts a CommitteeClicked on the default EventBus, carrying the parent and
 * child adapter positions plus an action code, and leaves the action to whatever subscribes.
 */
package com.allelia.stmaryssharjah.expandrecyclerview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.model.CommitteeClicked;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class CommitteeViewHolder extends ChildViewHolder implements View.OnClickListener
{

    private CustomTextView member_name_tv, designation, phone_no, internalid;
    private Context context;
    private ImageView phone_bt, email_bt, sms_bt, photo;
    private LinearLayout committee_layout;

    public CommitteeViewHolder (@NonNull View itemView, Context context)
    {
        super(itemView);
        this.context = context;
        member_name_tv = itemView.findViewById(R.id.committee_mem_name);
        designation = itemView.findViewById(R.id.designation);
        internalid = itemView.findViewById(R.id.internal_id);
        phone_no = itemView.findViewById(R.id.committee_phone_no);
        photo = itemView.findViewById(R.id.committee_mem_photo);
        phone_bt = itemView.findViewById(R.id.committee_phone);
        email_bt = itemView.findViewById(R.id.committee_email);
        email_bt.setOnClickListener(this);
        committee_layout = itemView.findViewById(R.id.committee_layout);
        sms_bt = itemView.findViewById(R.id.committee_sms);

        sms_bt.setOnClickListener(this);
        phone_bt.setOnClickListener(this);
        committee_layout.setOnClickListener(this);
    }

    public void bind (CommitteeMemberData memberData)
    {
        member_name_tv.setText(memberData.getCommittee_mem_name());
        designation.setText(memberData.getCom_cat_pos_name());
        // Every '+' is removed for display, so "+123 45" shows as "123 45". The phone must not be
        // null, or this call throws.
        phone_no.setText(memberData.getCommittee_mem_phone().replace("+", ""));
        internalid.setText(memberData.getInternalID());

        String path = memberData.getPhoto();
        // A non-empty path is loaded with the person icon as placeholder while it fetches. A null
        // or empty path skips that load and shows the icon directly, fitted and cropped the same
        // way.
        if (path != null && !path.equals("")) {
            Picasso.get()
                    .load(path)
                    .fit()
                    .centerCrop()
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_person))
                    .into(photo);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_person)
                    .fit()
                    .centerCrop()
                    .into(photo);
        }
    }

    @Override
    public void onClick (View v)
    {
        // Action codes are 0 for a row tap, 1 for phone, 2 for SMS and 3 for email. The positions
        // are read when the click happens, not stored at bind time.
        switch (v.getId()) {
            case R.id.committee_layout :
                EventBus.getDefault()
                        .post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 0));
                break;
            case R.id.committee_phone :
                EventBus.getDefault()
                        .post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 1));
                break;
            case R.id.committee_sms :
                EventBus.getDefault()
                        .post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 2));
                break;
            case R.id.committee_email :
                EventBus.getDefault()
                        .post(new CommitteeClicked(getParentAdapterPosition(), getChildAdapterPosition(), 3));
                break;
        }
    }
}
