package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.model.PrayerGroupData;
import com.allelia.stmaryssharjah.util.Singleton;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists prayer groups with checkboxes; checking one adds its id to the shared filter list, and the
 * list is then posted.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    /**
     * Static so the holder's click handler can read it.
     */
    private static ArrayList<PrayerGroupData> mDataset;
    private Context context;
    String[] allColors;


    public FilterAdapter(Context context, ArrayList<PrayerGroupData> myDataset) {
        this.mDataset = myDataset;
        this.context = context;
        allColors = context.getResources().getStringArray(R.array.textcolor);

    }

    // Create new views (invoked by the layout manager)
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_prayer_view, parent, false);
        ViewHolder vh = new FilterAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {

        // prayer_group_id must parse as an int within the bounds of the textcolor array. That
        // entry must be a colour string Color.parseColor accepts, such as "#FF0000".
        String color = allColors[Integer.parseInt(mDataset.get(position).getPrayer_group_id())];
        holder.prayer_group.setTextColor(Color.parseColor(color));
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // A recycled row takes this group's ticked state, not the previous group's.
        holder.checkbox.setChecked(Singleton.getInstance().filterData.contains(mDataset.get(position).getPrayer_group_id()));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView prayer_group;
        private CheckBox checkbox;


        public ViewHolder(View v) {
            super(v);
            prayer_group = v.findViewById(R.id.prayer_group_name);
            checkbox = v.findViewById(R.id.prayer_group_check);
            checkbox.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();


            switch (id) {
                case R.id.prayer_group_check:

                    // The checkbox has already toggled when its click listener runs, so unchecked
                    // means the user just cleared it.
                    if (!checkbox.isChecked()) {
                        for (int i = 0; i < Singleton.getInstance().filterData.size(); i++) {
                            if (Singleton.getInstance().filterData.get(i).equals(mDataset.get(getAdapterPosition()).getPrayer_group_id())) {
                                // Only the first matching id is removed.
                                Singleton.getInstance().filterData.remove(i);
                                break;
                            }
                        }
                    }else {
                        Singleton.getInstance().filterData.add(mDataset.get(getAdapterPosition()).getPrayer_group_id());

                    }

                    // The whole shared list is posted after each change, so subscribers receive
                    // the full current selection.
                    EventBus.getDefault().post(Singleton.getInstance().filterData);

                    break;
            }
        }
    }
}
