/*
 * Shows contact entries as cards whose address, phone, email, fax, website and social-link
 * sections appear only when the entry has a value for them. The adapter inflates rows, and
 * onBindViewHolder toggles and fills each section from mDataset. The holder's onViewClicked turns
 * button taps into dial, browse or email actions for the row at its current position. Context and
 * dataset are static, so the static ViewHolder reads them without a reference to an adapter, and
 * the most recently constructed adapter sets them for all holders.
 */
package com.allelia.stmaryssharjah.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.model.ContactUsData;
import com.allelia.stmaryssharjah.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ViewHolder> {
    /**
     * Set by each constructor call and used by every holder to start activities.
     */
    static Context context;
    static ViewHolder vh;
    /**
     * Holds the caller's list by reference; the empty initial list is replaced as soon as an
     * adapter is constructed.
     */
    static List<ContactUsData> mDataset  = new ArrayList<>();
    public ContactUsAdapter(Context context, List<ContactUsData> dataset) {
        this.context = context;
        this.mDataset = dataset;
    }

    @NonNull
    @Override
    public ContactUsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contactus_adapter, parent, false);
        vh = new ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.category.setText(mDataset.get(position).getCategory());
        // Each optional section follows the same rule: an empty string hides its layout, and any
        // other value shows it and sets its text. Both branches are needed because recycled
        // holders keep the visibility of the row they last showed. Values must be non-null,
        // because equals is called on them.
        if(mDataset.get(position).getAddress().equals("")) {
            holder.addressLayout.setVisibility(View.GONE);
        }else{
            holder.addressLayout.setVisibility(View.VISIBLE);
            holder.addressTv.setText(mDataset.get(position).getAddress());
        }
        if(mDataset.get(position).getMobile().equals("")){
            holder.mobileLayout.setVisibility(View.GONE);
        }else{
            holder.mobileLayout.setVisibility(View.VISIBLE);
            holder.mobileNo.setText(mDataset.get(position).getMobile());
        }
        if(mDataset.get(position).getLandline().equals("")){
            holder.landlineLayout.setVisibility(View.GONE);
        }else{
            holder.landlineLayout.setVisibility(View.VISIBLE);
            holder.landlineNo.setText(mDataset.get(position).getLandline());
        }
        if(mDataset.get(position).getEmail().equals("")){
            holder.emailLayout.setVisibility(View.GONE);
        }else{
            holder.emailLayout.setVisibility(View.VISIBLE);
            holder.email.setText(mDataset.get(position).getEmail());
        }
        if(mDataset.get(position).getFax().equals("")){
            holder.faxLayout.setVisibility(View.GONE);
        }else{
            holder.faxLayout.setVisibility(View.VISIBLE);
            holder.fax.setText(mDataset.get(position).getFax());
        }
        if(mDataset.get(position).getWebsite().equals("")){
            holder.websiteLayout.setVisibility(View.GONE);
        }else{
            holder.websiteLayout.setVisibility(View.VISIBLE);
            holder.website.setText(mDataset.get(position).getWebsite());
        }
        // The social strip is hidden only when all three links are empty; otherwise each button is
        // shown or hidden on its own. For example, fb "", a map link and youtube "" show the strip
        // with just the map button.
        if(mDataset.get(position).getFb().equals("") &&
                mDataset.get(position).getMap().equals("") &&
                mDataset.get(position).getYoutube().equals("")){
            holder.socialLayout.setVisibility(View.GONE);
        }else{
            holder.socialLayout.setVisibility(View.VISIBLE);
            if(mDataset.get(position).getFb().equals("")){
                holder.fbBt.setVisibility(View.GONE);
            }else{
                holder.fbBt.setVisibility(View.VISIBLE);
            }
            if(mDataset.get(position).getMap().equals("")){
                holder.mapBt.setVisibility(View.GONE);
            }else{
                holder.mapBt.setVisibility(View.VISIBLE);
            }
            if(mDataset.get(position).getYoutube().equals("")){
                holder.youtubeBt.setVisibility(View.GONE);
            }else{
                holder.youtubeBt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.address_layout)
        LinearLayout addressLayout;
        @BindView(R.id.address_tv)
        CustomTextView addressTv;
        @BindView(R.id.mobile_no)
        CustomTextView mobileNo;
        @BindView(R.id.mobile_layout)
        LinearLayout mobileLayout;
        @BindView(R.id.landline_no)
        CustomTextView landlineNo;
        @BindView(R.id.landline_layout)
        LinearLayout landlineLayout;
        @BindView(R.id.email)
        CustomTextView email;
        @BindView(R.id.email_layout)
        LinearLayout emailLayout;
        @BindView(R.id.fax)
        CustomTextView fax;
        @BindView(R.id.fax_layout)
        LinearLayout faxLayout;
        @BindView(R.id.website)
        CustomTextView website;
        @BindView(R.id.website_layout)
        LinearLayout websiteLayout;
        @BindView(R.id.map_bt)
        ImageView mapBt;
        @BindView(R.id.fb_bt)
        ImageView fbBt;
        @BindView(R.id.youtube_bt)
        ImageView youtubeBt;
        @BindView(R.id.category)
        CustomTextView category;
        @BindView(R.id.social_layout)
        LinearLayout socialLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before Ini, which reads category and would find it unset
            // otherwise.
            ButterKnife.bind(this, itemView);
            Ini(itemView);

        }

        /**
         * Makes category bold once per holder, so binding does not need to repeat it.
         */
        private void Ini(View v){
            category.setTypeface(null, Typeface.BOLD);
        }

        /**
         * Reached through the debouncing listeners installed for these seven ids;
         * getAdapterPosition selects the entry in the shared static list.
         */
        @OnClick({R.id.mobile_bt, R.id.landline_bt, R.id.website_bt, R.id.email_bt, R.id.map_bt, R.id.fb_bt, R.id.youtube_bt})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.mobile_bt:
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataset.get(getAdapterPosition()).getMobile()));
                    context.startActivity(in);
                    break;
                case R.id.landline_bt:
                    Intent inn = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDataset.get(getAdapterPosition()).getLandline()));
                    context.startActivity(inn);
                    break;
                case R.id.website_bt:
                    actionView(mDataset.get(getAdapterPosition()).getWebsite());
                    break;
                case R.id.email_bt:
                    // Takes the address from the bound email text view, which onBindViewHolder
                    // filled from the same entry, rather than from mDataset.
                    Util.SendEmail(email.getText().toString(), context);
                    break;
                case R.id.map_bt:
                    actionView(mDataset.get(getAdapterPosition()).getMap());
                    break;
                case R.id.fb_bt:
                    actionView(mDataset.get(getAdapterPosition()).getFb());
                    break;
                case R.id.youtube_bt:
                    actionView(mDataset.get(getAdapterPosition()).getYoutube());
                    break;
            }
        }

        /**
         * Hands the stored link to whatever app handles ACTION_VIEW for its parsed URI, such as a
         * browser for web links; the website, map, fb and youtube buttons all use this.
         */
        private void actionView(String link){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(browserIntent);
        }
    }
}
