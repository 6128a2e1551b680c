/*
 * Shows a list of birthday rows, each with a name, a round-cropped profile picture loaded by
 * Picasso, a relation line and a phone button, and turns taps into calls, WhatsApp messages or a
 * family details screen. The constructor stores the dataset and context in static fields, so every
 * ViewHolder's click handler reads whichever list and context the most recently built adapter
 * supplied. onBindViewHolder fills the views for each position, while the nested ViewHolder
 * listens for clicks and dispatches by view id to a DynamicProgressDialog, a Toast or a
 * FamilyDetails launch. getPhoneList builds the number list that both dialog paths use.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.custom.DynamicProgressDialog;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.model.BirthdayViewData;
import com.allelia.stmaryssharjah.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Dob_Adapter extends RecyclerView.Adapter<Dob_Adapter.ViewHolder> {

    /**
     * Static so the nested static ViewHolder can reach rows through getAdapterPosition; building a
     * second adapter replaces it for all existing holders as well.
     */
    private static ArrayList<BirthdayViewData> mDataset;
    static ViewHolder vh;
    static Context context;



    // Provide a suitable constructor (depends on the kind of dataset)
    public Dob_Adapter(Context context, ArrayList<BirthdayViewData> myDataset) {
        Dob_Adapter.context = context;
        mDataset = myDataset;


    }

    // Create new views (invoked by the layout manager)
    @Override
    public Dob_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dob_layout, parent, false);
        // Only the most recently created holder is kept here; each holder is still returned to
        // RecyclerView.
        vh = new Dob_Adapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(Dob_Adapter.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.Name_tv.setText(mDataset.get(position).getName());

        // An empty image string falls back to the bundled person icon; otherwise the string is
        // loaded as a URL, with that icon shown while it loads.
        String familyImage = mDataset.get(position).getImage();
        if (familyImage.equals("")) {
            Picasso.get().
                    load(R.drawable.ic_person).
                    transform(new RoundedTransformation(10, 4))
                    .fit().centerCrop()
                    .into(holder.Profile_iv);
        } else {
            Picasso.get().
                    load(familyImage)
                    .placeholder(R.drawable.ic_person)
                    .transform(new RoundedTransformation(10, 4))
                    .fit().centerCrop()
                    .into(holder.Profile_iv);
        }

        // An empty relation marks the head of the family; any other value is joined with the
        // head's name, e.g. relation Son and head name A gives "Son of A".
        if(mDataset.get(position).getRelation().equals("")){
            holder.relation.setText("Head Of Family");
        }else {
            holder.relation.setText(mDataset.get(position).getRelation()+" of "+mDataset.get(position).getHof_name());
        }
        // The phone button is visible only for rows with a non-empty first phone number.
        if(! mDataset.get(position).getPhone1().equals("")){
            holder.phone_bt.setVisibility(View.VISIBLE);
        }else{
            holder.phone_bt.setVisibility(View.GONE);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView Name_tv,relation;
        public LinearLayout Root_Ll;
        ImageView Profile_iv,message_bt,phone_bt;
        private ArrayList<String> phone;

        /**
         * The holder listens on its whole item view as well as on the message button, phone button
         * and root layout set in Ini; onClick tells them apart by view id, so a tap on the item
         * view matches no case unless its id is one of those.
         */
        public ViewHolder(View v) {
            super(v);
            Ini(v);
            v.setOnClickListener(this);
        }


        private void Ini(View v){
            Name_tv = v.findViewById(R.id.bishop_adapter_txt);
            Root_Ll = v.findViewById(R.id.bishop_root);
            relation = v.findViewById(R.id.bday_relation);
            Profile_iv = v.findViewById(R.id.bishop_profile_image);
            message_bt = v.findViewById(R.id.birthday_msg);
            message_bt.setOnClickListener(this);
            phone_bt = v.findViewById(R.id.dob_phone);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            Intent i;

            int id = view.getId();

            String dbdayMsg = mDataset.get(getAdapterPosition()).getPhone1();

            switch (id){
                // Both dialog paths build the number list first and show a Toast instead when it
                // is empty, which happens whenever phone1 is an empty string.
                case R.id.
                        dob_phone:
                    phone = getPhoneList(getAdapterPosition());

                    if(phone.size() != 0){
                        new DynamicProgressDialog(context,true,"Call",phone,DynamicProgressDialog.CALL,null).show();
                    }else {
                        Toast.makeText(context,"No Phone number Found", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.birthday_msg:
                    phone = getPhoneList(getAdapterPosition());

                    if(phone.size() != 0){
                        new DynamicProgressDialog(context,true,"Whatsapp",phone,DynamicProgressDialog.WHATSAPP,null).show();
                    }else {
                        Toast.makeText(context,"No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // A hof_id of "-1" marks a row that is itself a head of family, so its own id is
                // sent; otherwise the head's row is read from the local database and its id column
                // is sent, and if that query returns no row the activity starts without a hof_id
                // extra.
                case R.id.bishop_root:
                    i = new Intent(Dob_Adapter.context, FamilyDetails.class);
                    if(mDataset.get(getAdapterPosition()).getHof_id().equals("-1")){
                        i.putExtra("hof_id",mDataset.get(getAdapterPosition()).getId());
                    }else {

                        //Getting Head of family details

                        Database db = new Database(context);
                        db.openToRead();
                        Cursor c = db.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                        if (c.moveToFirst()) {
                            i.putExtra("hof_id", c.getString(c.getColumnIndex("id")));
                        }
                        // The cursor and database are closed before the activity starts, whether
                        // or not a row was found.
                        c.close();
                        db.close();
                    }
                    Dob_Adapter.context.startActivity(i);

                    break;
            }


        }

        /**
         * Returns a new list holding phone1 when it is non-empty, so the result has zero or one
         * entries.
         */
        private ArrayList<String> getPhoneList(int position) {
            ArrayList<String> parentPhoneNumbers = new ArrayList<>();
            String phone = mDataset.get(position).getPhone1();

            if (!phone.equals("")) {
                parentPhoneNumbers.add(phone);
            }

            return parentPhoneNumbers;

        }
    }
}
