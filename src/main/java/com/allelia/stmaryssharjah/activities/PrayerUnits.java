/*
 * Shows family prayer units as an expandable list of committees, each holding its members, and
 * reacts to clicks on those members that arrive as CommitteeClicked events. onCreate builds the
 * category list once, from Db.getInstance().getPrayerUnit and the local Database, then hands it to
 * a CommitteeCategoryAdapter. The activity listens for events from onResume until onStop. The
 * clicked handler finds the member through the parent and child positions in the event. It then
 * opens family details, which needs a login, or a call, WhatsApp or email dialog built from that
 * member's phone or email.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.DynamicProgressDialog;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.expandrecyclerview.CommitteeCategory;
import com.allelia.stmaryssharjah.expandrecyclerview.CommitteeCategoryAdapter;
import com.allelia.stmaryssharjah.expandrecyclerview.CommitteeMemberData;
import com.allelia.stmaryssharjah.model.CommitteeClicked;
import com.allelia.stmaryssharjah.model.committee.Commitee;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrayerUnits extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_spiritual_organisations)
    LinearLayout noSpiritualOrganisations;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Built once in onCreate, and the same list is given to the adapter; clicked, getPhoneList and
     * getEmailList read it by the parent and child positions carried in each event.
     */
    private ArrayList<CommitteeCategory> categories;
    @Override
    protected int getLayoutResource() {
        return R.layout.spiritual_organisations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before myRecyclerView is touched, since the bound fields stay null until then.
        ButterKnife.bind(this);

        setToolBar("Family Prayer Units");

        myRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // specify an adapter
        categories = getArrayList();

        final CommitteeCategoryAdapter adapter = new CommitteeCategoryAdapter(
                PrayerUnits.this,categories);
        adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {

            }

            @Override
            public void onParentCollapsed(int parentPosition) {

            }
        });
        myRecyclerView.setAdapter(adapter);

        myRecyclerView.setLayoutManager(mLayoutManager);

    }


    @Override
    public void onStop() {//unregister from the event bus while the activity is not visible
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop in between, and EventBus refuses
        // to register the same subscriber twice, so the check prevents that error.
        if (!EventBus.getDefault().isRegistered(this))//return true if subscriber has been registered to it
            EventBus.getDefault().register(this);//register the activity to able to use eventbus, signup
    }

    @Subscribe
    public void clicked(CommitteeClicked committeeClicked){
        if (committeeClicked.getFlag() ==0){

            // A user who is not logged in is sent to Login instead of to the details screen.
            if (SharedPrefsUtils.isLogin(context)) {
                // The member id must be non-null and neither "0" nor "". For example, a member
                // stored with id "0" gets the "No data found in database" toast rather than
                // FamilyDetails.
                if (categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getMem_id()!=null&&(!categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getMem_id().equals("0")&&!categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getMem_id().equals(""))) {
                    Intent intent = new Intent(context, FamilyDetails.class);

                    // A head-of-family id of "-1" means the member's own id is sent as hof_id; any
                    // other value is looked up as a head member first.
                    if (categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getHof_id().equals("-1")){
                        intent.putExtra("hof_id", categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getMem_id());
                    }else {
                        Database database = new Database(context);
                        database.openToRead();
                        // If the lookup finds a row, its "id" column replaces hof_id; if it finds
                        // none, the raw head id from the list is sent. The cursor and database are
                        // closed before the activity starts.
                        Cursor cursor = database.getHeadMember(categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getHof_id());
                        String hof_id =  categories.get(committeeClicked.getParent()).getChildList().get(committeeClicked.getChild()).getHof_id();
                        if (cursor.moveToFirst())
                        {
                            hof_id=cursor.getString(cursor.getColumnIndex("id"));
                        }
                        cursor.close();
                        database.close();
                        intent.putExtra("hof_id",hof_id);
                    }
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context,"No data found in database",Toast.LENGTH_SHORT).show();
                }
            }
            else {
                context.startActivity(new Intent(context, Login.class));
            }


        }
        else if (committeeClicked.getFlag() ==1) {//call

            // Call and WhatsApp use the same phone list; only the dialog action differs (CALL or
            // WHATSAPP).
            new DynamicProgressDialog(context, true, "Call", getPhoneList(committeeClicked.getParent(),committeeClicked.getChild()), DynamicProgressDialog.CALL, null).show();

        }
        else if (committeeClicked.getFlag() ==2) {//whatsapp

            new DynamicProgressDialog(context, true, "Whatsapp", getPhoneList(committeeClicked.getParent(),committeeClicked.getChild()), DynamicProgressDialog.WHATSAPP, null).show();

        }
        else {//Email

            new DynamicProgressDialog(context, true, "Email", getEmailList(committeeClicked.getParent(),committeeClicked.getChild()), DynamicProgressDialog.EMAIL, null).show();


        }
    }


    /**
     * Returns a list of zero or one numbers: an empty phone string gives an empty list, so the
     * dialog then has nothing to offer.
     */
    private ArrayList<String> getPhoneList(int parent , int child) {

        ArrayList<String> categoriesList = new ArrayList<>();
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_phone().equals("")) {
            categoriesList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_phone());
        }

        return categoriesList;
    }

    /**
     * Same shape as getPhoneList, for the member's email: "" gives an empty list, and any other
     * value gives a one-item list.
     */
    private ArrayList<String> getEmailList(int parent ,int child) {

        ArrayList<String> categoriesList = new ArrayList<>();
        if (!categories.get(parent).getChildList().get(child).getCommittee_mem_email().equals("")) {
            categoriesList.add(categories.get(parent).getChildList().get(child).getCommittee_mem_email());
        }

        return categoriesList;
    }

//Prepare Array list
    private ArrayList<CommitteeCategory> getArrayList() {
        // Makes one category per committee, in the order getPrayerUnit returns them. Each category
        // holds that committee's members flattened across its positions in position order, and
        // each member carries its position name.
        ArrayList<CommitteeCategory> categories= new ArrayList<>();

        List<Commitee> committees = Db.getInstance().getPrayerUnit(context);
        Database database=new Database(context);
        // One read connection serves every member lookup in the nested loops and is closed after
        // them.
        database.openToRead();
        for (int i = 0; i <committees.size() ; i++) {
            ArrayList<CommitteeMemberData> memberData=new ArrayList<>();
            for (int j = 0; j <committees.get(i).getPositions().size() ; j++) {
                for (int k = 0; k <committees.get(i).getPositions().get(j).getMember().size() ; k++) {
                    // When the local Database has a row for the member id, name, phone, email and
                    // photo come from that row; otherwise they come from the committee data. The
                    // id, head id, position name and internal ID always come from the committee
                    // data.
                    Cursor cursor = database.getMember(committees.get(i).getPositions().get(j).getMember().get(k).getId());
                    if (cursor.moveToFirst())
                    {
                        memberData.add(new CommitteeMemberData(cursor.getString(cursor.getColumnIndex("member_name")), cursor.getString(cursor.getColumnIndex("member_phone")), cursor.getString(cursor.getColumnIndex("member_email")), committees.get(i).getPositions().get(j).getName(), committees.get(i).getPositions().get(j).getMember().get(k).getId(), committees.get(i).getPositions().get(j).getMember().get(k).getHeadid(),cursor.getString(cursor.getColumnIndex("member_photo")),committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));
                    }
                    else {
                        memberData.add(new CommitteeMemberData(committees.get(i).getPositions().get(j).getMember().get(k).getName(), committees.get(i).getPositions().get(j).getMember().get(k).getPhone1(), committees.get(i).getPositions().get(j).getMember().get(k).getEmail1(), committees.get(i).getPositions().get(j).getName(), committees.get(i).getPositions().get(j).getMember().get(k).getId(), committees.get(i).getPositions().get(j).getMember().get(k).getHeadid(),committees.get(i).getPositions().get(j).getMember().get(k).getPhoto(),committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));

                    }
                    // Closed on every pass, found or not, so one cursor stays open at most at a
                    // time.
                    cursor.close();

                }

            }
            // Only the first category gets true and every later one false, even if the first has
            // no members. With three committees the flags are true, false, false.
            if (categories.size()==0)
                categories.add(new CommitteeCategory(committees.get(i).getName(), memberData,true));

            else
                categories.add(new CommitteeCategory(committees.get(i).getName(), memberData,false));
        }
        database.close();
        return categories;
    }
}
