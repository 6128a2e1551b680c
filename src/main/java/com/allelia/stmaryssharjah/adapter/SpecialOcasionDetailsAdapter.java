/*
 * Shows one row per reading reference using the special_occasion_row layout. It does not act on a
 * tap itself: the tapped reference string is passed to the GetVerse callback given at
 * construction, so the caller decides what to load.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;

import java.util.ArrayList;

/**
 * One row per reading of an occasion; a tap hands the reading's reference to GetVerse.
 */
public class SpecialOcasionDetailsAdapter extends RecyclerView.Adapter<SpecialOcasionDetailsAdapter.ViewHolder> {
    /**
     * The callback receives the exact string shown in the row.
     */
    public interface GetVerse {
        void GetVerse(String verse);
    }

    private final ArrayList<String> mDataset;
    private final GetVerse getVerse;

    /**
     * The context argument is not stored; only the dataset and the callback are kept.
     */
    public SpecialOcasionDetailsAdapter(Context context, ArrayList<String> dataset, GetVerse getVerse) {
        mDataset = dataset;
        this.getVerse = getVerse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.special_occasion_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String reading = mDataset.get(position);
        holder.reading.setText(reading);
        // The final local ties each listener to the reading bound at this time.
        holder.itemView.setOnClickListener(v -> getVerse.GetVerse(reading));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView reading;

        public ViewHolder(View v) {
            super(v);
            reading = v.findViewById(R.id.occasion_tv);
        }
    }
}
