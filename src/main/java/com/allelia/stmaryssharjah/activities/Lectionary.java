/*
 * Builds the lectionary home screen, with one tappable row per month read from the local database
 * and a button that shows the special occasions in a bottom sheet. Ini fills the static months
 * list and adds the rows in the same order, so a tapped row's position in Root_ll gives its month.
 * When the month being shown on the device matches a stored month, Ini opens LectionaryDetails for
 * today's day straight away. The special-occasion titles are loaded into the static mAdapter
 * before the click listener that shows them is set.
 */
package com.allelia.stmaryssharjah.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.SpecialOcationAdapter;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Lectionary extends BaseActivity {
    LinearLayout Root_ll;
    private CardView SpecialOccasion_Bt;
    /**
     * Static, so its contents last beyond this activity instance; Ini clears and refills it only
     * when the month query returns at least one row.
     */
    public static ArrayList<String> months = new ArrayList<>();
    public static RecyclerView.Adapter mAdapter;

    static {
        // Runs once when the class loads and switches on vector drawable loading from resources
        // for the whole app process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lectionary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolBar("Lectionary");


        // Ini must run before Listners, because Listners uses SpecialOccasion_Bt, which Ini
        // assigns.
        Ini();

        SetupSpecialOccation();

        Listners();


    }

    private void SetupSpecialOccation() {
        ArrayList<String> myDataset = new ArrayList<>();
        Database database = new Database(this);
        database.openToRead();
        Cursor cursor = database.get_specialoccasions();
        // When the query returns no rows, the adapter is built over an empty list and the sheet
        // shows nothing.
        if (cursor.moveToFirst()) {
            do {
                // retrieve data from cursor and show in the adapter
                myDataset.add(cursor.getString(cursor.getColumnIndex("tittle")));

            } while (cursor.moveToNext());

        }
        cursor.close();
        database.close();

        mAdapter = new SpecialOcationAdapter(this, myDataset);

    }

    private void Listners() {

        SpecialOccasion_Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inflates a new sheet and RecyclerView but attaches the same shared
                // mAdapter. A grid with one span lays the titles out as a single column.
                View viewSheet = getLayoutInflater().inflate(R.layout.specialocationsheet, null);
                RecyclerView mRecyclerView = viewSheet.findViewById(R.id.my_recycler_view);
                mRecyclerView.setHasFixedSize(true);
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(Lectionary.this, 1);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(mAdapter);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Lectionary.this);
                mBottomSheetDialog.setContentView(viewSheet);
                mBottomSheetDialog.show();

            }

        });

    }


    private void Ini() {
        SpecialOccasion_Bt = findViewById(R.id.specialocation_cv);
        Root_ll = findViewById(R.id.lectionary_root);
        Database database = new Database(Lectionary.this);
        database.openToRead();
        Cursor cursor = database.Get_Lectionary_Month();

        if (cursor.moveToFirst()) {

            // Clearing inside the non-empty branch means an empty result leaves the earlier months
            // in place.
            months.clear();
            do {
                months.add(cursor.getString(0));
                LayoutInflater inflater = (LayoutInflater) Lectionary.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View monthView = inflater.inflate(R.layout.lectionary_inflater, null);
                TextView textView = monthView.findViewById(R.id.textView);
                textView.setText(cursor.getString(0));
                monthView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Lectionary.this, LectionaryDetails.class);
                        // indexOfChild assumes Root_ll holds only these month rows, in the order
                        // they were added, so that a row's index equals its month's index in
                        // months.
                        intent.putExtra("month", months.get(Root_ll.indexOfChild(v)));
                        intent.putExtra("click", "true");
                        // A manual tap sends the fixed day value "32" and click "true", not
                        // today's day. The automatic open below sends the real day and "false".
                        intent.putExtra("day", "32");
                        Lectionary.this.startActivity(intent);

                    }
                });

                Root_ll.addView(monthView);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        Date date = new Date();

        // The formatted text uses the full month name and year in the device locale, so it matches
        // only when the stored month strings are in that same form and language.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat smt = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String formatedMonth = smt.format(date);

        if (months.size() != 0) {
            if (months.indexOf(formatedMonth) != -1) {
                Intent intent = new Intent(Lectionary.this, LectionaryDetails.class);
                intent.putExtra("month", months.get(months.indexOf(formatedMonth)));
                intent.putExtra("click", "false");
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
                // "dd" gives a two-digit day, so the seventh of the month is sent as "07".
                String date_n = dateFormat.format(date);
                intent.putExtra("day", date_n);
                // Opens on top of this screen during onCreate, so the month list sits underneath
                // and appears when the user goes back.
                startActivity(intent);
            }
        }
    }
}
