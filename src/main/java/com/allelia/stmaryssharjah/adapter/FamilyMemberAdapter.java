/*
 * Lists every family member after the first dataset row, showing relation and name, and posts a
 * tapped member's phone number on the default EventBus. Binding and clicks both add one to the
 * position and getItemCount subtracts one, so visible position 0 shows dataset row 1. The dataset
 * and context are static, so the latest constructor call sets them for every holder.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.model.FamilyViewData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.ViewHolder> {

    private static ArrayList<FamilyViewData> mDataset;
    private static ArrayList<String> data;
    private static Context context;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyViewData> familyViewDataSet) {
        this.context = context;
        this.mDataset = familyViewDataSet;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public FamilyMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.family_members_view, parent, false);
        ViewHolder vh = new FamilyMemberAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(FamilyMemberAdapter.ViewHolder holder, int position) {

        //for showing family members starting from next hof
        holder.relation.setText(mDataset.get(position + 1).getRelation());
        holder.family_mem_name.setText(mDataset.get(position + 1).getFamily_mem_name());


    }

    @Override
    public int getItemCount() {
        // The first row is never shown; an empty dataset yields -1 here.
        return mDataset.size() - 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView relation, family_mem_name;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.relation = itemView.findViewById(R.id.family_relation);
            this.family_mem_name = itemView.findViewById(R.id.family_mem_name);
            this.layout = itemView.findViewById(R.id.member_layout);
            // Only the member_layout view gets this listener, so onClick sees no other id.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int id = view.getId();

            switch (id) {

                case R.id.member_layout:


                    // The number stays an empty string when phone1 is null or empty, so
                    // subscribers always receive a String and must treat "" as no number.
                    String number = "";
                    if (mDataset.get(getAdapterPosition() + 1).getPhone1() != null) {
                        if (!mDataset.get(getAdapterPosition() + 1).getPhone1().equals("")) {
                            number = mDataset.get(getAdapterPosition() + 1).getPhone1();
                        }
                    }
                    EventBus.getDefault().post(number);
                    break;


            }

        }
    }
}
