/*
 * Lists the members of the committee whose id is "1" in a vertical RecyclerView, each with the
 * name of the position they hold. getArrayList walks that committee's positions and members,
 * taking contact details from the local member database when a row exists and falling back to the
 * committee record's own fields. The list is built once in onCreate and handed to the adapter;
 * nothing here reloads it later.
 */
package com.allelia.stmaryssharjah.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.ManagingCommitteeAdapter;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.expandrecyclerview.CommitteeMemberData;
import com.allelia.stmaryssharjah.model.committee.Commitee;
import com.allelia.stmaryssharjah.model.committee.Position;
import com.allelia.stmaryssharjah.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ManagingCommittee extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_managing_committee)
    LinearLayout noManagingCommittee;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.main_content)
    LinearLayout mainContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Managing Committee");
        // The whole list is built before the adapter is created and is not refreshed while the
        // screen is open.
        ArrayList<CommitteeMemberData> members = getArrayList();
        myRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ManagingCommittee.this);
        myRecyclerView.setLayoutManager(layoutManager);

        ManagingCommitteeAdapter listAdapter = new ManagingCommitteeAdapter(this, members);
        myRecyclerView.setAdapter(listAdapter);
    }

    private ArrayList<CommitteeMemberData> getArrayList() {
        ArrayList<CommitteeMemberData> groupItem = new ArrayList<>();
        // Committee structure comes from Db while member details come from Database; the second is
        // opened for reading before the loop and closed after it.
        List<Commitee> committees = Db.getInstance().getCommittee(context);
        Database db = new Database(context);
        db.openToRead();
        for (int i = 0; i < committees.size(); i++) {
            // Only the first committee with id "1" is used; the break below ends the scan there.
            // If none matches, the list stays empty.
            if (committees.get(i).getId().equals("1")) {
                for (int j = 0; j < committees.get(i).getPositions().size(); j++) {
                    for (int k = 0; k < committees.get(i).getPositions().get(j).getMember().size(); k++) {

                        // Queried by the member id taken from the committee record.
                        Cursor cursor = db.getMember(committees.get(i).getPositions().get(j).getMember().get(k).getId());

                        // prefer the locally stored member details when available
                        if (cursor.moveToFirst()) {
                            // A local row supplies name, phone, email and photo; position name,
                            // id, head id and internal id always come from the committee record.
                            // With no row, every field comes from the committee record, so a
                            // member absent locally still appears with phone1 and email1.
                            groupItem.add(new CommitteeMemberData(cursor.getString(cursor.getColumnIndex("member_name")),
                                    cursor.getString(cursor.getColumnIndex("member_phone")),
                                    cursor.getString(cursor.getColumnIndex("member_email")),
                                    committees.get(i).getPositions().get(j).getName(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getId(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getHeadid(),
                                    cursor.getString(cursor.getColumnIndex("member_photo")),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));
                        } else {
                            groupItem.add(new CommitteeMemberData(committees.get(i).getPositions().get(j).getMember().get(k).getName(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getPhone1(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getEmail1(),
                                    committees.get(i).getPositions().get(j).getName(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getId(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getHeadid(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getPhoto(),
                                    committees.get(i).getPositions().get(j).getMember().get(k).getInternalID()));
                        }

                        // Closed inside the loop so each member's cursor is released before the
                        // next query.
                        cursor.close();


                    }

                }
                break;
            }
        }
        // Closed only after every member has been read and its cursor closed.
        db.close();
        return groupItem;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.managing_committee;
    }
}
