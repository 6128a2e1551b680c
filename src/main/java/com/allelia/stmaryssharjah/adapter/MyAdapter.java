/*
 * Lists parish members as rows showing name, registration id, mobile number, area with prayer
 * group, and a rounded photo; tapping a row opens FamilyDetails with the member's hof_id. The
 * prayer group text is coloured by finding the member's group in groupDatas and using that index
 * into the textcolor string array. The adapter also gives the fast-scroll index map to
 * FastScrollRecyclerViewInterface. setFilter and refresh swap the static list and redraw all rows.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.FastScrollRecycler.FastScrollRecyclerViewInterface;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.model.ParishMemberData;
import com.allelia.stmaryssharjah.model.PrayerGroupData;
import com.allelia.stmaryssharjah.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> implements FastScrollRecyclerViewInterface {
    /**
     * The list is static, like context, so the ViewHolder's click handler can read it; every
     * MyAdapter instance therefore shares the list last set by a constructor, setFilter or
     * refresh.
     */
    private static ArrayList<ParishMemberData> mDataset;
    private static Context context;
    /**
     * This map is handed unchanged to the fast-scroll view through getMapIndex, and the adapter
     * itself never updates it when setFilter or refresh replaces the list.
     */
    private HashMap<String, Integer> mMapIndex;
    private ArrayList<PrayerGroupData> groupDatas;
    String[] allColors;

    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public MyAdapter(Context context1, ArrayList<ParishMemberData> Dataset, HashMap<String, Integer> mapIndex, ArrayList<PrayerGroupData> groupdatas) {
        mDataset = Dataset;
        context = context1;
        groupDatas = groupdatas;
        mMapIndex = mapIndex;
        // The colour strings are indexed by prayer group position. The array needs one more entry
        // than groupDatas, so that a member with no matching group still gets a colour.
        allColors = context1.getResources().getStringArray(R.array.textcolor);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.hof_view_list, parent, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.member_name.setText(mDataset.get(position).getName());
        holder.member_name.setTypeface(null, Typeface.BOLD);
        holder.reg_id.setText(mDataset.get(position).getInternalId());
        // With groups whose ids are "1" and "2", a member in group "2" gets allColors[1] and a
        // member in an unknown group gets allColors[2]. Color.parseColor requires each entry to be
        // a colour string such as "#RRGGBB".
        String text_color = allColors[prayer_group(mDataset.get(position).getPrayer_group_id())];
        holder.prayer_group.setTextColor(Color.parseColor(text_color));
        // Visibility is set on both branches because a recycled holder may still carry the
        // previous row's state.
        if (mDataset.get(position).getMobile() == null || mDataset.get(position).getMobile().equals("")) {
            holder.mob_no.setVisibility(View.GONE);
        } else {
            holder.mob_no.setVisibility(View.VISIBLE);
        }
        // A null mobile shows as empty text; otherwise plus signs are removed, so "+12345" shows
        // as "12345".
        holder.mob_no.setText(mDataset.get(position).getMobile() == null ? "" : mDataset.get(position).getMobile().replace("+", ""));
        // getArea must not be null. An empty area drops the leading "area, " part and shows the
        // group name alone.
        if (!mDataset.get(position).getArea().equals("")) {
            holder.prayer_group.setText(mDataset.get(position).getArea() + ", " + mDataset.get(position).getPrayer_group());
        } else {
            holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        }
        // An empty photo URL loads nothing and shows the person icon in place of a recycled row's photo.
        if (!(mDataset.get(position).getPhoto_url().equals(""))) {
            Picasso.get().load(mDataset.get(position).getPhoto_url())
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_person))
                    .transform(new RoundedTransformation(10, 4))
                    .fit()
                    .centerCrop()
                    .into(holder.member_photo);
        } else {
            // Cancelling first stops an earlier load for this holder from replacing the icon when
            // that load finishes.
            Picasso.get().cancelRequest(holder.member_photo);
            holder.member_photo.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_person));
        }
    }

    // Index of the member's prayer group, or the group count if none matches
    private int prayer_group(String prayer_Group_id) {
        int i = 0;
        // The scan compares ids with equals, so prayer_Group_id must not be null.
        while (i < groupDatas.size() && !prayer_Group_id.equals(groupDatas.get(i).getPrayer_group_id())) {
            i++;
        }
        return i;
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

        private TextView member_name;
        private TextView reg_id;
        private TextView mob_no;
        private ImageView member_photo;
        private TextView prayer_group;

        private LinearLayout view_layout;


        public ViewHolder(View v) {
            super(v);
            member_name = v.findViewById(R.id.hof_name);
            member_photo = v.findViewById(R.id.hof_photo3);
            prayer_group = v.findViewById(R.id.prayer_group_name);
            reg_id = v.findViewById(R.id.member_reg_id);
            mob_no = v.findViewById(R.id.hof_mobno);
            view_layout = v.findViewById(R.id.hof_view_layout);
            // The row layout is the only view given this listener; getAdapterPosition supplies the
            // row's current position at the moment of the click.
            view_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.hof_view_layout) {
                Intent intent = new Intent(context, FamilyDetails.class);
                intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                context.startActivity(intent);

            }
        }
    }

    public void setFilter(ArrayList<ParishMemberData> data) {
        // A null list is ignored and the current rows stay; refresh has no such check.
        if (data != null) {
            mDataset = data;
            notifyDataSetChanged();
        }
    }

    public void refresh(ArrayList<ParishMemberData> data) {
        mDataset = data;
        notifyDataSetChanged();
    }
}
