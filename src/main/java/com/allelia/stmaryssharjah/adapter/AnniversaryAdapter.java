/*
 * Binds a list of anniversary entries to rows and turns row taps into navigation, messaging or
 * calling. The adapter inflates each row in onCreateViewHolder and fills it in onBindViewHolder
 * from the shared mDataset. Each holder's onClick reads the same list at the holder's current
 * adapter position. Phone numbers reach the message and call dialogs through getPhoneList, which
 * both click paths call again on every tap.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.custom.DynamicProgressDialog;
import com.allelia.stmaryssharjah.model.AnniversaryViewData;
import com.allelia.stmaryssharjah.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists anniversary entries, each with a name, a rounded photo, a prayer group and buttons to open
 * the family, message or call. Each ViewHolder is an inner class, so it reaches its own adapter's
 * context and dataset.
 */
public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {
    /**
     * Used by the holders' click handlers to start activities and to build dialogs and toasts.
     */
    Context context;
    /**
     * Kept by reference, so changes to the caller's list show up only after the caller notifies
     * the adapter.
     */
    private ArrayList<AnniversaryViewData> mDataset;
    /**
     * Holds only the most recently created holder; each row's callbacks use the holder passed to
     * them or the holder itself.
     */
    ViewHolder vh;
    public AnniversaryAdapter(Context context, ArrayList<AnniversaryViewData> mDataset) {
        this.context = context;
        this.mDataset = mDataset;
    }

    @NonNull
    @Override
    public AnniversaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.anniversary_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.Name_tv.setText(mDataset.get(position).getName());
        String image = mDataset.get(position).getImage();
        // An empty image string falls back to the bundled person drawable. Any other value is
        // loaded as a path or URL, with that drawable as the placeholder. The string must not be
        // null, since equals is called on it.
        if(image.equals("")){
            Picasso.get().load(R.drawable.ic_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into(holder.Profile_iv);
        }else{
            Picasso.get().load(image).placeholder(R.drawable.ic_person)
                    .transform(new RoundedTransformation(10, 4))
                    .resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
                    .centerCrop()
                    .into(holder.Profile_iv);
        }
        holder.prayer_group.setText(mDataset.get(position).getPrayer_group());
        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // left; an entry with an empty phone1 hides the call button.
        if(!mDataset.get(position).getPhone1().equals("")){
            holder.phone_bt.setVisibility(View.VISIBLE);
        }else{
            holder.phone_bt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView Name_tv;
        public LinearLayout Root_Ll;
        public TextView prayer_group;
        ImageView Profile_iv;
        ImageView message_bt;
        ImageView phone_bt;
        /**
         * Rebuilt from the row's current position on every message or call tap.
         */
        private ArrayList<String> phone;

        public ViewHolder(View itemView) {
            super(itemView);
            Ini(itemView);
            // Registers the row view too; onClick acts only when the tapped view's id matches one
            // of its cases.
            itemView.setOnClickListener(this);

        }

        /**
         * Looks up the child views once per holder and routes message, phone and layout taps to
         * this holder's onClick.
         */
        private void Ini(View v) {
            Name_tv = v.findViewById(R.id.member_adapter_txt);
            Root_Ll = v.findViewById(R.id.anniversary_layout);
            prayer_group = v.findViewById(R.id.ann_day_prayer_group);
            Profile_iv = v.findViewById(R.id.member_profile_image);
            phone_bt = v.findViewById(R.id.anniversary_phone);
            message_bt = v.findViewById(R.id.anniversary_msg);
            message_bt.setOnClickListener(this);
            phone_bt.setOnClickListener(this);
            Root_Ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A row being removed or rebound has no position, so its tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (id){
                case R.id.anniversary_layout:
                    Intent i = new Intent(context, FamilyDetails.class);
                    // A hof_id of "-1" sends the entry's own id instead. For example, hof_id "-1"
                    // with id "42" sends "42", while hof_id "7" sends "7" whatever the id is.
                    if(mDataset.get(getAdapterPosition()).getHof_id().equals("-1")) {
                        i.putExtra("hof_id", mDataset.get(getAdapterPosition()).getId());
                    }else{
                        i.putExtra("hof_id", mDataset.get(getAdapterPosition()).getHof_id());
                    }
                    context.startActivity(i);
                    break;
                case R.id.anniversary_msg:
                    phone= getPhoneList(getAdapterPosition());
                    // An empty list means phone1 was empty, so a toast is shown instead of the
                    // dialog.
                    if(phone.size() != 0) {
                        new DynamicProgressDialog(context, true, "Whatsapp", phone, DynamicProgressDialog.WHATSAPP, null).show();
                    }else{
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.anniversary_phone:
                    phone= getPhoneList(getAdapterPosition());
                    if(phone.size() != 0) {
                        new DynamicProgressDialog(context, true, "Call", phone, DynamicProgressDialog.CALL, null).show();
                    }else{
                        Toast.makeText(context, "No Phone number Found", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        /**
         * Collects the numbers for a row: only phone1, and only when it is non-empty, so the list
         * holds zero or one entry.
         */
        private ArrayList<String> getPhoneList(int pos) {
            ArrayList<String> phoneNumberArray = new ArrayList<>();
            if(!mDataset.get(pos).getPhone1().equals("")) {
                phoneNumberArray.add(mDataset.get(pos).getPhone1());
            }
            return phoneNumberArray;
        }

    }
}
