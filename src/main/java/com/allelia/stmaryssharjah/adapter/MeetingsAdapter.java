/*
 * Lists prayer meetings, filling each row with the meeting's group name, date and venue from the
 * Meeting list handed to the constructor.
 */
package com.allelia.stmaryssharjah.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.model.prayer_meeting.Meeting;

import java.util.ArrayList;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.ViewHolder> {

    /**
     * The list is static, so creating another MeetingsAdapter replaces the list that every
     * existing instance reads in onBindViewHolder and getItemCount.
     */
    private static ArrayList<Meeting> mDataset;

    public MeetingsAdapter(ArrayList<Meeting> meetings) {
        mDataset = meetings;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.prayer_meeting_adapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.pmGroup.setText(mDataset.get(position).getGroupname());
        // The date string is shown exactly as the model returns it, with no parsing or formatting.
        holder.pmDatetime.setText(mDataset.get(position).getMeeting_date());
        holder.venueTv.setText(mDataset.get(position).getVenue());

    }


    @Override
    public int getItemCount() {
        return mDataset.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pm_group)
        CustomTextView pmGroup;
        @BindView(R.id.venue_tv)
        CustomTextView venueTv;
        @BindView(R.id.pm_datetime)
        CustomTextView pmDatetime;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Bold is set once per holder rather than on every bind, since recycled holders keep
            // their typeface and every row uses the same style.
            pmGroup.setTypeface(null, Typeface.BOLD);

        }

    }

}
