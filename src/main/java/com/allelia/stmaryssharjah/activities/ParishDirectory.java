/*
 * Loads every family from the local database once, in onCreate. For each head it runs a second
 * query for the family's member names and ids, builds the first-letter index and collects the
 * distinct prayer groups. Later filtering never re-queries: showFamilies re-derives the visible
 * list from the in-memory families whenever the search text changes or a group-filter event
 * arrives. The filter events come through EventBus only while the screen is started.
 */
package com.allelia.stmaryssharjah.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.FilterAdapter;
import com.allelia.stmaryssharjah.adapter.MyAdapter;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.model.ParishMemberData;
import com.allelia.stmaryssharjah.model.PrayerGroupData;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The parish's families, one row per head of family, with a prayer-group filter (FilterAdapter
 * posts the ticked group ids) and a search by name.
 */
public class ParishDirectory extends BaseActivity {
    /**
     * Full, unfiltered list in cursor order; it is the source for every filter pass and is never
     * changed after onCreate.
     */
    private final ArrayList<ParishMemberData> families = new ArrayList<>();
    /**
     * Empty means no group filter. The list is replaced by each filter event, not copied.
     */
    private ArrayList<String> groupFilter = new ArrayList<>();
    private MyAdapter adapter;
    private EditText search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("Parish Directory");
        // The shared filterData is reset to a new empty list each time this screen is created.
        Singleton.getInstance().filterData = new ArrayList<>();
        HashMap<String, Integer> mapIndex = new HashMap<>();
        ArrayList<PrayerGroupData> groups = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        Cursor heads = database.getallMembers();
        if (heads.moveToFirst()) {
            do {
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                // One query per head, keyed by the head's internalID, collects that family's
                // member names and ids into parallel lists.
                Cursor family = database.get_allFamily(heads.getString(heads.getColumnIndex("internalID")));
                if (family.moveToFirst()) {
                    do {
                        names.add(family.getString(family.getColumnIndex("member_name")));
                        ids.add(family.getString(family.getColumnIndex("id")));
                    } while (family.moveToNext());
                }
                family.close();
                String name = heads.getString(heads.getColumnIndex("member_name"));
                // The index maps each upper-cased first letter to the position of the first head
                // starting with it. For example, heads "anna", "Abel", "ben" give A→0 and B→2. An
                // empty name is stored under the key "".
                String letter = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
                if (!mapIndex.containsKey(letter)) mapIndex.put(letter, families.size());
                families.add(new ParishMemberData(heads.getString(heads.getColumnIndex("id")), name,
                        heads.getString(heads.getColumnIndex("member_photo")), heads.getString(heads.getColumnIndex("prayer_group")),
                        heads.getString(heads.getColumnIndex("prayer_group_id")), names, ids,
                        heads.getString(heads.getColumnIndex("member_address")), heads.getString(heads.getColumnIndex("internalID")),
                        heads.getString(heads.getColumnIndex("member_phone")), heads.getString(heads.getColumnIndex("member_area"))));
            } while (heads.moveToNext());
        }
        heads.close();
        Cursor groupCursor = database.getDistinctPrayerGroup();
        if (groupCursor.moveToFirst()) {
            do {
                groups.add(new PrayerGroupData(groupCursor.getString(0), groupCursor.getString(1)));
            } while (groupCursor.moveToNext());
        }
        groupCursor.close();
        database.close();

        RecyclerView directory = findViewById(R.id.rview_directory);
        directory.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given a copy, so the list it holds is a separate object from families.
        adapter = new MyAdapter(this, new ArrayList<>(families), mapIndex, groups);
        directory.setAdapter(adapter);

        final RecyclerView filter = findViewById(R.id.rview_filter);
        filter.setLayoutManager(new LinearLayoutManager(this));
        filter.setAdapter(new FilterAdapter(this, groups));
        // Tapping the button toggles the filter list between visible and gone.
        findViewById(R.id.filter_bt).setOnClickListener(v ->
                filter.setVisibility(filter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the whole filter pass, so the group filter and the search
                // always apply together.
                showFamilies();
            }
        });
    }

    /** Families of the ticked prayer groups (all when none is ticked) whose head or a member matches the search. */
    private void showFamilies() {
        // An empty query is contained in every string, so with no search text all families that
        // pass the group filter are shown.
        String query = search.getText().toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<ParishMemberData> shown = new ArrayList<>();
        for (ParishMemberData family : families) {
            // Only the head's prayer_group_id is checked. For example, with ["3"] ticked, a family
            // whose head is in group "5" is skipped even if its name matches.
            if (!groupFilter.isEmpty() && !groupFilter.contains(family.getPrayer_group_id())) continue;
            boolean matches = family.getName().toLowerCase(Locale.ROOT).contains(query);
            // A family is kept when the head's name or any member's name contains the query,
            // without regard to case.
            for (String name : family.getNames()) matches |= name.toLowerCase(Locale.ROOT).contains(query);
            if (matches) shown.add(family);
        }
        adapter.setFilter(shown);
    }

    @Subscribe
    public void onFilterChanged(ArrayList<String> prayerGroupIds) {
        groupFilter = prayerGroupIds;
        showFamilies();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // After this point, filter events posted while the screen is stopped are not received.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.parish_directory;
    }
}
