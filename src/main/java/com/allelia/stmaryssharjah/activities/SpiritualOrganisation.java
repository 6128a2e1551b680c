/*
 * Shows the church's committees as an expandable list and acts on taps that reach it as
 * CommitteeClicked events over EventBus. getArrayList runs once in onCreate. It reads committees
 * from Db, skips the one with id "1", and builds one CommitteeCategory per committee whose
 * children take name, phone, email and photo from the local Database row when one exists. The same
 * list goes to the adapter and stays in categories, so an event's parent and child positions index
 * it directly. Flag 0 opens family details or the login screen, and other flags open a call,
 * WhatsApp or email dialog. Events are handled only while the activity is registered, from
 * onResume to onStop.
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

public class SpiritualOrganisation extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_spiritual_organisations)
    LinearLayout noSpiritualOrganisations;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * Same instance handed to the adapter in onCreate; clicked, getPhoneList and getEmailList read
     * members by parent and child position in it, so it has to stay in step with what the adapter
     * shows.
     */
    private ArrayList<CommitteeCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Spiritual Organisations");
        myRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Built before the adapter because the adapter receives this list; the member lookups
        // inside it run synchronously in onCreate on the main thread.
        categories = getArrayList();
        CommitteeCategoryAdapter categoryAdapter = new CommitteeCategoryAdapter(this, categories);
        // Both callbacks are empty, so expanding or collapsing a committee triggers nothing beyond
        // the adapter's own handling.
        categoryAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int parentPosition) {
            }

            @Override
            public void onParentCollapsed(int parentPosition) {
            }
        });
        myRecyclerView.setAdapter(categoryAdapter);
        myRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onResume; after this, events posted while the activity is
        // stopped are not delivered to clicked.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after a pause that never reached onStop, when the activity is still
        // registered; EventBus throws on a second register of the same subscriber, so the check is
        // required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event; parent
     * and child are positions in categories and in that category's child list.
     */
    @Subscribe
    public void clicked(CommitteeClicked response) {
        if (response.getFlag() == 0) {
            if (SharedPrefsUtils.isLogin(context)) {
                // A member id that is null, "0" or empty gets the "No data found" toast instead of
                // opening FamilyDetails.
                if (categories.get(response.getParent()).getChildList().get(response.getChild()).getMem_id() != null &&
                        (!categories.get(response.getParent()).getChildList().get(response.getChild()).getMem_id().equals("0") &&
                                !categories.get(response.getParent()).getChildList().get(response.getChild()).getMem_id().equals(""))) {
                    Intent intent = new Intent(context, FamilyDetails.class);
                    // A hof_id of "-1" sends the member's own id as hof_id, for example mem_id
                    // "42" with hof_id "-1" passes "42".
                    if (categories.get(response.getParent()).getChildList().get(response.getChild()).getHof_id().equals("-1")) {
                        intent.putExtra("hof_id", categories.get(response.getParent()).getChildList().get(response.getChild()).getMem_id());
                    } else {
                        Database database = new Database(context);
                        database.openToRead();
                        // Otherwise the head member is looked up by hof_id: if the cursor has a
                        // row its "id" column is sent, else the hof_id from the committee data is
                        // sent unchanged; cursor and database are closed before the activity
                        // starts.
                        Cursor cursor = database.getHeadMember(categories.get(response.getParent()).getChildList().get(response.getChild()).getHof_id());
                        String hof_id = categories.get(response.getParent()).getChildList().get(response.getChild()).getHof_id();
                        intent.putExtra("hof_id", cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("id")) : hof_id);
                        cursor.close();
                        database.close();
                    }
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "No data found in database", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Without a login, any tap with flag 0 opens Login instead of member details.
                context.startActivity(new Intent(context, Login.class));
            }
        } else if (response.getFlag() == 1) {
            // The dialog action does not follow the flag order: flag 1 is CALL, 2 WHATSAPP and 3
            // EMAIL.
            new DynamicProgressDialog(context, true, "Call", getPhoneList(response.getParent(), response.getChild()), DynamicProgressDialog.CALL, null).show();
        } else if (response.getFlag() == 2) {
            new DynamicProgressDialog(context, true, "Whatsapp", getPhoneList(response.getParent(), response.getChild()), DynamicProgressDialog.WHATSAPP, null).show();
        } else {
            // Every flag other than 0, 1 or 2 reaches this branch, so an unknown flag also opens
            // the email dialog.
            new DynamicProgressDialog(context, true, "Email", getEmailList(response.getParent(), response.getChild()), DynamicProgressDialog.EMAIL, null).show();
        }
    }

    /**
     * Returns zero or one number; an empty phone string is left out, so the dialog then receives
     * an empty list rather than a blank entry.
     */
    private ArrayList<String> getPhoneList(int group, int child) {
        ArrayList<String> phoneList = new ArrayList<>();
        if (!categories.get(group).getChildList().get(child).getCommittee_mem_phone().equals("")) {
            phoneList.add(categories.get(group).getChildList().get(child).getCommittee_mem_phone());
        }
        return phoneList;
    }

    /**
     * Same shape as getPhoneList: an empty email string yields an empty list.
     */
    private ArrayList<String> getEmailList(int group, int child) {
        ArrayList<String> emailList = new ArrayList<>();
        if (!categories.get(group).getChildList().get(child).getCommittee_mem_email().equals("")) {
            emailList.add(categories.get(group).getChildList().get(child).getCommittee_mem_email());
        }
        return emailList;
    }

    /**
     * Walks committee, then position, then member. Each member is looked up in the local Database
     * by member id. If a row is found it supplies name, phone, email and photo; otherwise those
     * come from the committee data itself. Position name, member id, head id and internal id
     * always come from the committee data. One Database connection serves every lookup and is
     * closed after the loop, while each cursor is closed right after its member is added.
     */
    private ArrayList<CommitteeCategory> getArrayList() {
        ArrayList<CommitteeCategory> categories = new ArrayList<>();
        ArrayList<CommitteeMemberData> arrayList;
        List<Commitee> committees = Db.getInstance().getCommittee(context);
        Database database = new Database(context);
        database.openToRead();
        for (int i = 0; i < committees.size(); i++) {
            // Committee id "1" never appears in the list; for committees "1", "2", "3" the result
            // holds "2" then "3".
            if (!committees.get(i).getId().equals("1")) {
                // A fresh child list per committee; a committee with no positions or members still
                // gets a category, with an empty child list.
                arrayList = new ArrayList<>();
                for (int j = 0; j < committees.get(i).getPositions().size(); j++) {
                    for (int k = 0; k < committees.get(i).getPositions().get(j).getMember().size(); k++) {
                        Cursor cursor = database.getMember(committees.get(i).getPositions().get(j).getMember().get(k).getId());
                        if (cursor.moveToFirst()) {
                            arrayList.add(new CommitteeMemberData(cursor.getString(cursor.getColumnIndex("member_name")),
                                    cursor.getString(cursor.getColumnIndex("member_phone")),
                                    cursor.getString(cursor.getColumnIndex("member_email")),
                                    committees.get(i).getPositions().get(j).getName(), committees.get(i).getPositions()
                                    .get(j).getMember().get(k).getId(), committees.get(i).getPositions().get(j).getMember()
                                    .get(k).getHeadid(), cursor.getString(cursor.getColumnIndex("member_photo")),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));
                        } else {
                            arrayList.add(new CommitteeMemberData(committees.get(i).getPositions().get(j).getMember().get(k).getName(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getPhone1(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getEmail1(),
                                    committees.get(i).getPositions().get(j).getName(), committees.get(i).getPositions()
                                    .get(j).getMember().get(k).getId(), committees.get(i).getPositions().get(j).getMember()
                                    .get(k).getHeadid(), committees.get(i).getPositions().get(j).getMember().get(k)
                                    .getPhoto(), committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));
                        }
                        cursor.close();
                    }
                }
                // Only the first category starts expanded
                if (categories.size() == 0) {
                    // The test is on the list size rather than on i, so the expanded flag lands on
                    // the first category actually added even when the skipped committee comes
                    // first.
                    categories.add(new CommitteeCategory(committees.get(i).getName(), arrayList, true));
                } else {
                    categories.add(new CommitteeCategory(committees.get(i).getName(), arrayList, false));
                }

            }
        }
        database.close();
        return categories;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.spiritual_organisations;
    }
}
