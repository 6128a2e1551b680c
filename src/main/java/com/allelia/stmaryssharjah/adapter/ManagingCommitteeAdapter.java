/*
 * Shows managing committee members in a RecyclerView, one row per CommitteeMemberData, with name,
 * position, phone, internal id and photo. A tap on the email, WhatsApp or call icon opens a
 * DynamicProgressDialog built from that member's address or number. A tap on the row opens the
 * member's family in FamilyDetails, or the Login screen when no one is signed in. The dataset and
 * context are static so the holder's click handler can reach them, and every adapter instance
 * shares whatever the latest constructor stored.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.activities.FamilyDetails;
import com.allelia.stmaryssharjah.activities.Login;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.custom.DynamicProgressDialog;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.expandrecyclerview.CommitteeMemberData;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ManagingCommitteeAdapter extends RecyclerView.Adapter<ManagingCommitteeAdapter.ViewHolder> {
    private static ArrayList<CommitteeMemberData> mDataset;
    private static Context context;
    private static final String TAG = "ManagingCommitteeAdapter";



    /**
     * Builds the single-entry list that the WhatsApp and call dialogs take; a phone of "" gives an
     * empty list. The phone must not be null, since equals is called on it.
     */
    private static ArrayList<String> getPhoneList(int position) {
        ArrayList<String> phoneName = new ArrayList<>();
        if (!mDataset.get(position).getCommittee_mem_phone().equals("")) {
            phoneName.add(mDataset.get(position).getCommittee_mem_phone());
        }
        return phoneName;
    }

    /**
     * Works like getPhoneList but uses the email address, and feeds the email dialog.
     */
    private static ArrayList<String> getEmailList(int position) {
        ArrayList<String> emailName = new ArrayList<>();
        if (!mDataset.get(position).getCommittee_mem_email().equals("")) {
            emailName.add(mDataset.get(position).getCommittee_mem_email());
        }
        return emailName;
    }

    public ManagingCommitteeAdapter(Context context, ArrayList<CommitteeMemberData> Dataset) {
        // This assigns the static field through this, so a newer adapter replaces the context used
        // by the clicks of every existing holder.
        this.context = context;
        mDataset = Dataset;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View _view = LayoutInflater.from(group.getContext()).inflate(R.layout.committee_viewholder1, group, false);

        return new ViewHolder(_view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        holder.committeeMemName.setText(mDataset.get(i).getCommittee_mem_name());
        holder.designation.setText(mDataset.get(i).getCom_cat_pos_name());
        holder.committeeMemName.setTypeface(null, Typeface.BOLD);
        // Every plus sign is removed, so "+12345" shows as "Phone:- 12345"; the phone must be
        // non-null for replace to run.
        holder.committeePhoneNo.setText("Phone:- "+ mDataset.get(i).getCommittee_mem_phone().replace("+",""));
        holder.internalId.setText(mDataset.get(i).getInternalID());

        // A null or empty URL loads the ic_person drawable directly, so a recycled holder never
        // keeps the previous member's photo. Otherwise the same icon serves as placeholder while
        // the remote photo loads.
        String photo = mDataset.get(i).getPhoto();
        if (photo != null && !photo.equals("")) {
            Picasso.get().load(photo)
                    .fit()
                    .centerCrop()
                    .placeholder(AppCompatResources.getDrawable(context, R.drawable.ic_person))
                    .into(holder.committeeMemPhoto);
        } else {
            Picasso.get().load(R.drawable.ic_person)
                    .fit()
                    .centerCrop()
                    .into(holder.committeeMemPhoto);
        }


    }

    @Override
    public int getItemCount() {
        return mDataset.size();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.committee_mem_photo)
        ImageView committeeMemPhoto;
        @BindView(R.id.designation)
        CustomTextView designation;
        @BindView(R.id.committee_mem_name)
        CustomTextView committeeMemName;
        @BindView(R.id.committee_email)
        ImageView committeeEmail;
        @BindView(R.id.committee_sms)
        ImageView committeeSms;
        @BindView(R.id.committee_phone)
        ImageView committeePhone;
        @BindView(R.id.committee_layout)
        LinearLayout committeeLayout;
        @BindView(R.id.committee_phone_no)
        CustomTextView committeePhoneNo;
        @BindView(R.id.internal_id)
        CustomTextView internalId;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick({R.id.committee_email, R.id.committee_sms, R.id.committee_phone, R.id.committee_layout})
        public void onViewClicked(View view) {
            Intent intent;
            // Each icon case passes a dialog title, the member's contact list and a mode constant;
            // the same phone list serves both WhatsApp and call.
            switch (view.getId()) {
                case R.id.committee_email:
                    new DynamicProgressDialog(context, true, "Email", getEmailList(getAdapterPosition()), DynamicProgressDialog.EMAIL, null).show();
                    break;
                case R.id.committee_sms:
                    new DynamicProgressDialog(context, true, "Whatsapp", getPhoneList(getAdapterPosition()), DynamicProgressDialog.WHATSAPP, null).show();
                    break;
                case R.id.committee_phone:
                    new DynamicProgressDialog(context, true, "Call", getPhoneList(getAdapterPosition()), DynamicProgressDialog.CALL, null).show();
                    break;
                case R.id.committee_layout:

                    // A mem_id of null, "0" or "" marks a member with no record to open, and that
                    // member gets the toast instead.
                    if (mDataset.get(getAdapterPosition()).getMem_id() != null
                            && !mDataset.get(getAdapterPosition()).getMem_id().equals("0")
                            && !mDataset.get(getAdapterPosition()).getMem_id().equals("")) {
                        if (SharedPrefsUtils.isLogin(context)) {
                            intent = new Intent(context, FamilyDetails.class);

                            // An hof_id of "-1" makes the member's own mem_id the hof_id sent to
                            // FamilyDetails.
                            if (mDataset.get(getAdapterPosition()).getHof_id().equals("-1")) {
                                intent.putExtra("hof_id", mDataset.get(getAdapterPosition()).getMem_id());
                            } else {
                                // Otherwise the local database is asked for the head member by
                                // hof_id. The "id" column of the first row is used, and the stored
                                // hof_id is kept when no row comes back; cursor and database are
                                // both closed before the activity starts.
                                Database database = new Database(context);
                                database.openToRead();
                                Cursor cursor = database.getHeadMember(mDataset.get(getAdapterPosition()).getHof_id());
                                String hof_id = mDataset.get(getAdapterPosition()).getHof_id();
                                if (cursor.moveToFirst()) {
                                    hof_id = cursor.getString(cursor.getColumnIndex("id"));
                                }
                                cursor.close();
                                database.close();
                                intent.putExtra("hof_id", hof_id);
                            }
                            context.startActivity(intent);
                        } else {
                            // Without a login, only the Login screen is started and no hof_id is
                            // passed on.
                            context.startActivity(new Intent(context, Login.class));
                        }
                    } else {
                        Toast.makeText(context, "No data found in database", Toast.LENGTH_SHORT).show();
                    }

                    break;

            }
        }


    }
}
