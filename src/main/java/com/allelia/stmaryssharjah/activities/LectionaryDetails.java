/*
 * Reads every lectionary row of the requested month into string arrays before showing anything.
 * Row fields are the date, title, lessons, gospels and readings, with paired columns merged by
 * join. The cursor and database are closed before the adapter is set, so binding reads only the
 * copied rows. When the "click" extra is "false", the list jumps to the row whose date equals the
 * "day" extra.
 */
package com.allelia.stmaryssharjah.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The readings of one lectionary month ("month" extra): each day's title, lessons, gospels and
 * readings. Opened for today ("click" "false"), it scrolls to the row of the "day" extra.
 */
public class LectionaryDetails extends BaseActivity {
    /**
     * Each array has five fields in the same order as the adapter's ids array; binding relies on
     * this matching by index.
     */
    private final List<String[]> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String month = getIntent().getStringExtra("month");
        String day = getIntent().getStringExtra("day");
        setToolBar(month);
        Database database = new Database(this);
        database.openToRead();
        Cursor c = database.Get_Lectionary_Weeks(month);
        // Stays 0 when no row's date matches the day, so the scroll lands on the first row.
        int today = 0;
        if (c.moveToFirst()) {
            do {
                // The date column has numeric affinity, so a stored "05" reads back as "5".
                if (Integer.parseInt(day) == c.getInt(0)) today = rows.size();
                // Columns 2–3, 4–5 and 6–7 are merged pairwise. Column 0 plus the month name forms
                // the date label, such as "5 January".
                rows.add(new String[]{c.getString(0) + " " + month, c.getString(1),
                        join(c.getString(2), c.getString(3)), join(c.getString(4), c.getString(5)), join(c.getString(6), c.getString(7))});
            } while (c.moveToNext());
        }
        c.close();
        database.close();
        RecyclerView list = findViewById(R.id.rview_lectionary);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            final int[] ids = {R.id.lect_date, R.id.lect_title, R.id.lect_lessons, R.id.lect_gospels, R.id.lect_readings};

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lectionary_details_row, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < ids.length; i++) {
                    TextView text = holder.itemView.findViewById(ids[i]);
                    text.setText(rows.get(position)[i]);
                    // Visibility is set in both directions on every bind, so a recycled row that
                    // hid a field shows it again when the new row has text.
                    text.setVisibility(rows.get(position)[i].isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        if ("false".equals(getIntent().getStringExtra("click"))) {
            list.scrollToPosition(today);
        }
    }

    /**
     * Merges two optional parts with ", ". For example, ("Gen 1", "Ex 2") gives "Gen 1, Ex 2",
     * (null, "Mk 4") gives "Mk 4", ("Lk 1", "") gives "Lk 1", and (null, null) gives "".
     */
    private static String join(String first, String second) {
        if (first == null || first.isEmpty()) return second == null ? "" : second;
        return second == null || second.isEmpty() ? first : first + ", " + second;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lectionary_details;
    }
}
