/*
 * Shows one row per occasion title using the special_occasion_row layout. A tap starts
 * SpecialOccation with the tapped title under the extra key "Title", with a capital T. That key is
 * the only data the next screen receives from this list.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.SpecialOccation;

import java.util.ArrayList;

/**
 * One row per special occasion title; a tap opens SpecialOccation with that "Title".
 */
public class SpecialOcationAdapter extends RecyclerView.Adapter<SpecialOcationAdapter.ViewHolder> {
    /**
     * The context is kept for starting the activity from row taps.
     */
    private final Context context;
    private final ArrayList<String> mDataset;

    public SpecialOcationAdapter(Context context, ArrayList<String> dataset) {
        this.context = context;
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.special_occasion_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String title = mDataset.get(position);
        holder.title.setText(title);
        // The title captured here is the one bound to this row; a rebind replaces the listener
        // with the new title.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, SpecialOccation.class).putExtra("Title", title)));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.occasion_tv);
        }
    }
}
