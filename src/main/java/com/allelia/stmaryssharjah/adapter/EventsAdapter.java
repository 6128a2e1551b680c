package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.SpecialOccation;
import com.allelia.stmaryssharjah.model.news_event.EventData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists event titles; tapping a row opens SpecialOccation for that event.
 */
public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    /**
     * Static and replaced by each constructor call, so holders always read the latest list passed
     * in.
     */
    static List<EventData> eventlist = new ArrayList<>();
    static Context context;
    static ViewHolder vh;




    // Provide a suitable constructor (depends on the kind of dataset)
    public EventsAdapter(Context context, List<EventData> myDataset) {
        this.context = context;
        this.eventlist = myDataset;


    }

    // Create new views (invoked by the layout manager)
    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pdf_page_adapter, parent, false);
        vh = new EventsAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(EventsAdapter.ViewHolder holder, final int position) {

        holder.title_tv.setText(eventlist.get(position).getTitle());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return eventlist.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title_tv;


        public ViewHolder(View v) {
            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }

        private void Ini(View v) {
            title_tv = v.findViewById(R.id.mTextView);
            // Bold is set once per holder, so it applies to every row that holder later binds.
            title_tv.setTypeface(null, Typeface.BOLD);
        }



        @Override
        public void onClick(View view) {
            Intent i = new Intent(EventsAdapter.context, SpecialOccation.class);
            // SpecialOccation reads the event's title as a String under the "Title" key.
            i.putExtra("Title",eventlist.get(getAdapterPosition()).getTitle());
            EventsAdapter.context.startActivity(i);

        }


    }



}
