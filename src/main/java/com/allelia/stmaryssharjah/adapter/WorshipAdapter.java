/*
 * Shows a read-only list of worship times. Each row shows the entry's title, day and time in three
 * text views found once per holder. Rows have no click handling.
 */
package com.allelia.stmaryssharjah.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.model.worshiptime.Workshiptime;

import java.util.List;

/**
 * One row per worship time: the service, its day and its time.
 */
public class WorshipAdapter extends RecyclerView.Adapter<WorshipAdapter.ViewHolder> {
    /**
     * The list is stored as given and not copied, so changes made by its owner show up only after
     * the adapter is notified.
     */
    private final List<Workshiptime> mDataset;

    public WorshipAdapter(List<Workshiptime> dataset) {
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.worship_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Workshiptime worship = mDataset.get(position);
        holder.title.setText(worship.getTitle());
        // Day and time are shown as the strings the model returns, with no formatting here.
        holder.day.setText(worship.getDay());
        holder.time.setText(worship.getTime());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView day;
        private final TextView time;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.worship_title);
            day = v.findViewById(R.id.worship_day);
            time = v.findViewById(R.id.worship_time);
        }
    }
}
