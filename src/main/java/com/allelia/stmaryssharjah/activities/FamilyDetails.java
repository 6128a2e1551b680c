/*
 * Shows one family's record from the local Database, found by the "hof_id" intent extra. It reads
 * the head-of-family row into the contact, photo, home-parish and location views, then lists the
 * head and every member returned for the head's internalID in a RecyclerView. Buttons and the
 * options menu act on the text shown: dialing, WhatsApp, email, map navigation and adding a
 * contact. Numbers are shown without "+", and onViewClicked puts it back before dialing. Between
 * onResume and onStop the activity is registered on the default EventBus and turns posted strings
 * into a Call/Whatsapp choice.
 */
package com.allelia.stmaryssharjah.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.FamilyMemberAdapter;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.model.FamilyViewData;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FamilyDetails extends BaseActivity {
    @BindView(R.id.family_phone)
    CustomTextView familyPhone;
    @BindView(R.id.family_email)
    CustomTextView familyEmail;
    @BindView(R.id.family_landline)
    CustomTextView familyLandline;
    @BindView(R.id.address1)
    CustomTextView address1;
    @BindView(R.id.family_scroll)
    NestedScrollView familyScroll;
    @BindView(R.id.famity_photo)
    ImageView famityPhoto;
    @BindView(R.id.family_details)
    LinearLayout familyDetails;
    @BindView(R.id.rview_family)
    RecyclerView rviewFamily;
    @BindView(R.id.head_name)
    CustomTextView headName;
    @BindView(R.id.reg_id)
    CustomTextView regId;
    @BindView(R.id.recycler_family)
    RecyclerView recyclerFamily;
    @BindView(R.id.home_parish)
    CustomTextView homeParish;
    @BindView(R.id.diocese)
    CustomTextView diocese;
    @BindView(R.id.home_telephone_no)
    CustomTextView homeTelephoneNo;
    @BindView(R.id.mem_map)
    ImageView memMap;
    @BindView(R.id.church_dues_ll)
    LinearLayout churchDuesLl;
    @BindView(R.id.church_dues_divider)
    View churchDuesDivider;

    /**
     * Adapter rows: the head of family first, then the members in the order the family cursor
     * returns them.
     */
    private ArrayList<FamilyViewData> mDataset;
    private String hof_id;
    /**
     * Set only when the member row has a non-empty "lat". The mem_map click checks both this and
     * haslocation.
     */
    private LatLng coordinates;
    private boolean haslocation=false;

    /**
     * Dialog labels. showDialog matches the clicked label by its exact text, so renaming one needs
     * the same change there.
     */
    final String[] actions = new String[]{"Call", "Whatsapp"};
    @BindView(R.id.telephone_bt)
    ImageView telephoneBt;
    @BindView(R.id.email_bt)
    ImageView emailBt;
    @BindView(R.id.call_bt)
    ImageView callBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here, before any bound view is touched below.
        ButterKnife.bind(this);
        setToolBar("Member Details");
        // The church dues row and its divider are always hidden on this screen.
        churchDuesDivider.setVisibility(View.GONE);
        churchDuesLl.setVisibility(View.GONE);

        hof_id = getIntent().getStringExtra("hof_id");

        mDataset = new ArrayList<>();

        // All database work shares one try, so an exception stops filling at that point. The list
        // below is still set up with whatever rows mDataset already holds.
        try {
            Database database = new Database(context);
            database.openToRead();

            // This local shadows the field. It starts empty and becomes the head's internalID only
            // if the member row exists, so with no row the family query gets "".
            String hof_id = "";
            Cursor member = database.getMember(this.hof_id);

            if (member.moveToFirst()) {
                headName.setText(member.getString(member.getColumnIndex("member_name")));
                regId.setText(member.getString(member.getColumnIndex("internalID")));
                address1.setText(member.getString(member.getColumnIndex("member_address")));

                // Hides the button only for an empty string. A null phone leaves it visible but
                // unset, and the click handler then sees empty text and does nothing.
                if (member.getString(member.getColumnIndex("member_phone")) != null && member.getString(member.getColumnIndex("member_phone")).equals("")) {
                    callBt.setVisibility(View.GONE);
                }
                if (member.getString(member.getColumnIndex("member_phone")) != null) {
                    // Strips "+" for display. For example, "+15550100" shows as "15550100", and
                    // call_bt dials "+15550100".
                    familyPhone.setText(member.getString(member.getColumnIndex("member_phone")).replace("+", ""));
                }


                // The landline also has "+" removed, and onViewClicked adds it back before dialing.
                if (member.getString(member.getColumnIndex("member_landline")) != null && member.getString(member.getColumnIndex("member_landline")).equals("")) {
                    telephoneBt.setVisibility(View.GONE);
                }
                if (member.getString(member.getColumnIndex("member_landline")) != null) {
                    familyLandline.setText(member.getString(member.getColumnIndex("member_landline")).replace("+", ""));
                }

                // As with phone, only an empty string hides the email button. The email text is
                // set next whether or not it is null.
                if (member.getString(member.getColumnIndex("member_email")) != null && member.getString(member.getColumnIndex("member_email")).equals("")) {
                    emailBt.setVisibility(View.GONE);
                }
                familyEmail.setText(member.getString(member.getColumnIndex("member_email")));

                // Loads the photo only for a non-empty URL. The family drawable shows until the
                // download finishes, and fit() scales the image to the view's measured size.
                if (member.getString(member.getColumnIndex("member_family_photo"))!=null && !member.getString(member.getColumnIndex("member_family_photo")).equals("")) {
                    Picasso.get()
                            .load(member.getString(member.getColumnIndex("member_family_photo")))
                            .fit()
                            .placeholder(R.drawable.family)
                            .into(famityPhoto);
                }

                // The home-parish, diocese and home-phone views keep their layout text unless the
                // row has a non-empty value.
                if (member.getString(member.getColumnIndex("member_home_parish"))!=null && !member.getString(member.getColumnIndex("member_home_parish")).equals("")) {
                    homeParish.setText(member.getString(member.getColumnIndex("member_home_parish")));
                }
                if (member.getString(member.getColumnIndex("member_diocese"))!=null && !member.getString(member.getColumnIndex("member_diocese")).equals("")) {
                    diocese.setText(member.getString(member.getColumnIndex("member_diocese")));
                }
                if (member.getString(member.getColumnIndex("member_home_country_tel"))!=null && !member.getString(member.getColumnIndex("member_home_country_tel")).equals("")) {
                    homeTelephoneNo.setText((member.getString(member.getColumnIndex("member_home_country_tel"))).replace("+", ""));
                }

                // Only "lat" is tested for emptiness, and "lon" is read as a double with no check.
                // The coordinates and the flag are set together.
                if (member.getString(member.getColumnIndex("lat"))!=null &&!member.getString(member.getColumnIndex("lat")).equals("")){
                    coordinates =new LatLng(member.getDouble(member.getColumnIndex("lat")),member.getDouble(member.getColumnIndex("lon")));
                    haslocation=true;
                }
                // The head's internalID is the key for the family query below.
                hof_id=member.getString(member.getColumnIndex("internalID"));

                // The head's row uses "Head of Family" where member rows carry their relationship.
                FamilyViewData family_members = new FamilyViewData("Head of Family", member.getString(member.getColumnIndex("member_name")), member.getString(member.getColumnIndex("member_birthday")), member.getString(member.getColumnIndex("member_blood_group")), member.getString(member.getColumnIndex("member_phone")), member.getString(member.getColumnIndex("member_landline")));
                mDataset.add(family_members);
            }

            // Runs the family query while the member cursor is still open, then closes that
            // cursor.
            Cursor cursor = database.get_allFamily(hof_id);
            member.close();
            if (cursor.moveToFirst()) {
                // moveToFirst has already confirmed a first row, so the do-while adds every row,
                // including a single one.
                do {
                    FamilyViewData family_mem = new FamilyViewData(cursor.getString(cursor.getColumnIndex("relationship")), cursor.getString(cursor.getColumnIndex("member_name")), cursor.getString(cursor.getColumnIndex("member_birthday")), cursor.getString(cursor.getColumnIndex("member_blood_group")), cursor.getString(cursor.getColumnIndex("member_phone")), cursor.getString(cursor.getColumnIndex("member_landline")));
                    mDataset.add(family_mem);
                } while (cursor.moveToNext());
            }
            // These closes run only on success. An exception above skips them.
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerFamily.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerFamily.setLayoutManager(linearLayoutManager);
        // The adapter is built once from the finished list. Nothing later changes mDataset.
        FamilyMemberAdapter familyMemberAdapter = new FamilyMemberAdapter(FamilyDetails.this, mDataset);
        recyclerFamily.setAdapter(familyMemberAdapter);


    }

    private void showDialog(final String phoneNumber) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Action");
        // which is the tapped label's index into actions, so "Call" is 0 and "Whatsapp" is 1.
        builder.setItems(actions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("Call".equals(actions[which])) {
                    call(phoneNumber);

                } else if ("Whatsapp".equals(actions[which])) {
                    whatsapp(phoneNumber);
                }

            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is absent, and that case shows a
     * toast. Otherwise an smsto: URI tied to that package opens a chat with the number.
     */
    private void whatsapp(String phoneNumber) {

        PackageManager packageManager = context.getPackageManager();

        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Uri uri = Uri.parse("smsto:" + phoneNumber);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.setPackage("com.whatsapp");
            context.startActivity(i);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in. It does not place the call.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * Builds a mailto: address and lets the user pick the email app through a chooser.
     */
    private void sendEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));

        context.startActivity(Intent.createChooser(emailIntent, "Send Email"));

    }

    /**
     * A single handler for all six ids, chosen by the clicked view's id.
     */
    @OnClick({R.id.call_bt, R.id.telephone_bt, R.id.whatsapp_bt, R.id.email_bt, R.id.home_telephone_bt,R.id.mem_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_bt:
                // Dials only when text is shown, adding back the "+" that onCreate removed.
                if (!familyPhone.getText().toString().equals("")) {
                    call("+" + familyPhone.getText().toString());
                }
                break;
            case R.id.telephone_bt:
                if (!familyLandline.getText().toString().equals("")) {
                    call("+" + familyLandline.getText().toString());
                }
                break;
            case R.id.email_bt:
                // Runs even with empty text, which gives a mailto: with no address.
                sendEmail(familyEmail.getText().toString());
                break;

            case R.id.whatsapp_bt:
                if (!familyPhone.getText().toString().equals("")) {

                    whatsapp("+" + familyPhone.getText().toString());
                }
                break;
            case R.id.home_telephone_bt:
                if (!homeTelephoneNo.getText().toString().equals("")) {
                    call("+" + homeTelephoneNo.getText().toString());
                }
                break;
            case R.id.mem_map:
                if(haslocation&& coordinates!=null){
                    // With coordinates 25.3 and 55.4, for example, this builds
                    // "google.navigation:q=25.3,55.4" for Google Maps navigation.
                    String uri = "google.navigation:q=" + coordinates.latitude + "," + coordinates.longitude;
                    Uri gmmIntentUri = Uri.parse(uri);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // When no activity resolves, for example because Maps is absent, the tap does
                    // nothing.
                    if (mapIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }else{
                    Toast.makeText(this, "No location data found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.family_details;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Tints the first menu item's icon white. mutate() keeps the filter off other users of the
        // same drawable.
        Drawable icon = menu.getItem(0).getIcon();
        icon.mutate();
        icon.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume runs many times, and EventBus throws when the same subscriber registers
            // twice, so registration is checked first.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here pairs with onResume. Strings posted while the activity is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus while registered. An empty string gives a
     * toast instead of the dialog.
     */
    @Subscribe
    public void ondataReceived(String phoneNumber) {
        if (!phoneNumber.equals("")) {
            showDialog(phoneNumber);
        } else {
            Toast.makeText(context, "No phone number found", Toast.LENGTH_SHORT).show();
        }
    }

    public void Add_Contact() {
        // Needs at least one of phone or landline. PHONE is set even when it is empty and only the
        // landline exists.
        if (familyPhone.getText().toString().equals("") && familyLandline.getText().toString().equals("")) {
            Toast.makeText(context, "No phone number", Toast.LENGTH_SHORT).show();
        } else {
            Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
            contactIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            contactIntent.putExtra(ContactsContract.Intents.Insert.NAME, headName.getText().toString());
            contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, familyPhone.getText().toString());
            if (!familyLandline.getText().toString().equals("")) {
                contactIntent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, familyLandline.getText().toString());
            }
            if (!familyEmail.getText().toString().equals("")) {
                contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, familyEmail.getText().toString());
            }
            startActivity(contactIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_settings item opens the add-contact screen rather than any settings screen.
        if (item.getItemId() == R.id.action_settings) {
            Add_Contact();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
