/*
 * Lists family members who have a date of birth, showing each name and the birthday as a day with
 * an HTML superscript ordinal followed by a month name. getItemCount rebuilds the index list of
 * dataset rows whose dob is non-empty, and onBindViewHolder maps each visible position through
 * that list, so binding relies on getItemCount having run since the dataset last changed.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.model.FamilyViewData;
import com.allelia.stmaryssharjah.util.CommonUtil;

import java.util.ArrayList;

public class FamilyBirthdayAdapter extends RecyclerView.Adapter<FamilyBirthdayAdapter.ViewHolder> {

    private ArrayList<FamilyViewData> mDataset;
    private static Context context;
    /**
     * Maps each visible position to a dataset row whose dob is not empty; it is filled anew in
     * getItemCount.
     */
    private ArrayList<Integer> index;

    public FamilyBirthdayAdapter(Context context, ArrayList<FamilyViewData> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
        this.index = new ArrayList<>();

    }

    // Create new views (invoked by the layout manager)
    @Override
    public FamilyBirthdayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_custom_view, parent, false);
        ViewHolder vh = new FamilyBirthdayAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(FamilyBirthdayAdapter.ViewHolder holder, int position) {

        holder.family_mem_name.setText(mDataset.get(index.get(position)).getFamily_mem_name());
        // The dob is split on "/" with the month in the first part and the day in the second, e.g.
        // "3/22/1990" gives day 22, suffix "nd" and getMonth(3); a dob without "/" or with a
        // non-numeric day or month throws here.
        String[] date = mDataset.get(index.get(position)).getDob().split("/");
        holder.family_birthday.setText(Html.fromHtml(date[1]+getDayNumberSuffix(Integer.parseInt(date[1]))+" "+ CommonUtil.getMonth(Integer.parseInt(date[0]))));


    }

    /**
     * 11, 12 and 13 take "th" before the last-digit check, so 12 gives 12th while 22 gives 22nd
     * and 31 gives 31st.
     */
    private String getDayNumberSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "<small><sup>th</sup></small>";
        }
        switch (day % 10) {
            case 1:
                return "<small><sup>st</sup></small>";
            case 2:
                return "<small><sup>nd</sup></small>";
            case 3:
                return "<small><sup>rd</sup></small>";
            default:
                return "<small><sup>th</sup></small>";
        }
    }




    @Override
    public int getItemCount() {
        // Starts from the full size and subtracts one for each empty dob, so the count equals the
        // number of indices added.
        int count= mDataset.size();
        index.clear();

        for(int i=0;i<mDataset.size();i++){
            if (mDataset.get(i).getDob().equals("")){
                count--;
            }else {
                index.add(i);
            }
        }

        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView family_birthday,family_mem_name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.family_birthday = itemView.findViewById(R.id.family_mem_name);
            this.family_mem_name = itemView.findViewById(R.id.family_relation);
        }
    }
}
