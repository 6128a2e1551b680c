/*
 * Lists news items, showing each title beside a day, a short month name and a year cut from the
 * item's date string. Tapping a row opens MsgDetail with the item's content and title. The dataset
 * and context are kept in static fields so the static ViewHolder can read them on click, which
 * makes every NewsAdapter share the values last passed to a constructor.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.MsgDetail;
import com.allelia.stmaryssharjah.model.news_event.NewsEvent;

import java.text.SimpleDateFormat;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    static Context context;
    private static List<NewsEvent> mDataset;
    static ViewHolder vh;

    // Turns a two-digit month number into its short name, or "" if it can't be parsed
    private String getFormattedMonth(String imonth) {
        try {
            return new SimpleDateFormat("MMM")
                    .format(
                            new SimpleDateFormat("MM")
                                    .parse(imonth));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public NewsAdapter(Context context1, List<NewsEvent> Dataset) {
        this.context = context1;
        mDataset = Dataset;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.news_adapter, parent, false);
        vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.news_title.setText(mDataset.get(position).getTitle());
        // The date must be at least ten characters in a "dd-MM-yyyy"-style layout: day at 0–1,
        // month at 3–4 and year at 6–9. A shorter string makes substring throw.
        holder.news_day.setText(mDataset.get(position).getDate().substring(0, 2));

        holder.news_month.setText(getFormattedMonth(mDataset.get(position).getDate().substring(3, 5)));
        holder.news_year.setText(mDataset.get(position).getDate().substring(6, 10));
    }


    @Override
    public int getItemCount() {
        return mDataset.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView news_title;
        private TextView news_day;
        private TextView news_month;
        private TextView news_year;

        private LinearLayout newsadapter;

        public ViewHolder(View v) {
            super(v);
            news_title = v.findViewById(R.id.news_title);
            news_day = v.findViewById(R.id.news_day);
            news_month = v.findViewById(R.id.news_month);
            news_year = v.findViewById(R.id.news_year);
            newsadapter = v.findViewById(R.id.news_layout);
            newsadapter.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.news_layout) {
                Intent intent = new Intent(context, MsgDetail.class);
                // The detail screen receives only text, and both content and title come from the
                // row's adapter position at the time of the click.
                intent.putExtra("msg_content", mDataset.get(getAdapterPosition()).getContent());
                intent.putExtra("title", mDataset.get(getAdapterPosition()).getTitle());
                context.startActivity(intent);
            }
        }
    }
}
