/*
 * Shows a month calendar that marks each member's birthday read from the local Database, with a
 * bottom-sheet list below it of members born on a chosen day and month. onCreate binds the views
 * first. Ini then sets up the list and the calendar, loads today's list and adds the birthday
 * events, and Listners hooks the calendar so a day tap reloads the list and a month scroll renames
 * the header. Update_List and addEvents each open their own Database for reading and close it,
 * with their cursors, before returning. The arrow buttons scroll the calendar, which then fires
 * the month-scroll callback.
 */
package com.allelia.stmaryssharjah.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.Dob_Adapter;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.model.BirthdayViewData;
import com.allelia.stmaryssharjah.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BirthdayActivity extends BaseActivity {

    @BindView(R.id.prev_button)
    AppCompatImageView prevButton;
    @BindView(R.id.dob_text)
    TextView dobText;
    @BindView(R.id.next_button)
    AppCompatImageView nextButton;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactcalendarView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    /**
     * Keys the list filter by day and month with a trailing slash and no year, so 7 March gives
     * "07/03/" in every year, with Latin digits in every locale as in the stored dates.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd/MM/", Locale.ENGLISH);
    /**
     * Gives only the month name, in the device language, for the header; a date in March gives
     * "March" under an English locale.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    /**
     * Peek height of the bottom sheet, set once the placeholder view has been laid out; it stays 0
     * until then.
     */
    private int height = 0;
    public RecyclerView.Adapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_birthday;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before Ini and Listners, because both use the bound views.
        ButterKnife.bind(this);
        setToolBar("Birthday");
        Ini(view);
        Listners();
    }

    private void Listners() {
        compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                Update_List(dateFormatForMonths.format(dateClicked));
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));
            }
        });
    }

    private void Ini(View v) {

        // A one-column grid lays the birthday rows out as a single vertical list.
        myRecyclerView.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        myRecyclerView.setLayoutManager(mLayoutManager);


        // The recycler view itself is the bottom sheet; BottomSheetBehavior.from throws if the
        // view's layout parameters carry no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(myRecyclerView);


        final View rt = v.findViewById(R.id.view);
        // Posting delays the height read until the view has been laid out, because during onCreate
        // getHeight still returns 0; the sheet then peeks to exactly that height.
        rt.post(new Runnable() {
            @Override
            public void run() {
                height = rt.getHeight();
                behavior.setPeekHeight(height);
            }
        });
        // Starts with today's birthdays, using the same dd/MM/ key as a day tap.
        Update_List(dateFormatForMonths.format(new Date()));

        compactcalendarView.invalidate();
        compactcalendarView.setUseThreeLetterAbbreviation(false);
        compactcalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        compactcalendarView.setIsRtl(false);
        compactcalendarView.displayOtherMonthDays(false);
        compactcalendarView.shouldScrollMonth(true);
        // The header is set once here because onMonthScroll only fires on later month changes.
        dobText.setText(dateFormatForMonth.format(compactcalendarView.getFirstDayOfCurrentMonth()));
        addEvents(compactcalendarView);
        // Redraws the calendar after all events have been added.
        compactcalendarView.invalidate();

    }

    BottomSheetBehavior behavior;

    @OnClick({R.id.next_button, R.id.prev_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_button:
                compactcalendarView.scrollRight();
                break;
            case R.id.prev_button:
                compactcalendarView.scrollLeft();
                break;
        }
    }

    /**
     * Rebuilds the list for one dd/MM/ key from queue_by_date. For each row whose headid is not
     * "-1", the head member's name is looked up with a second cursor; otherwise headname stays
     * empty. Columns are read by name, so a column absent from the cursor makes getColumnIndex
     * return -1.
     */
    private void Update_List(String filter) {

        Database database = new Database(context);
        database.openToRead();

        Cursor queue = database.queue_by_date(filter);

        ArrayList<BirthdayViewData> queueViewData =
                new ArrayList<>();

        if (queue.moveToFirst()) {
            do {
                String headname = "";
                if (!queue.getString(queue.getColumnIndex("headid")).equals("-1")) {

                    Cursor head = database.getHeadMember(queue.getString(queue.getColumnIndex("headid")));
                    if (head.moveToFirst()) {
                        headname = head.getString(head.getColumnIndex("member_name"));
                    }
                    // Each head cursor is closed inside the loop, so only the outer cursor stays
                    // open across rows.
                    head.close();
                }

                queueViewData.add(new BirthdayViewData(
                        queue.getString(queue.getColumnIndex("id")),
                        queue.getString(queue.getColumnIndex("headid")),
                        queue.getString(queue.getColumnIndex("member_name")),
                        queue.getString(queue.getColumnIndex("member_photo")),
                        queue.getString(queue.getColumnIndex("relationship")),
                        headname,
                        queue.getString(queue.getColumnIndex("member_phone"))
                ));
            } while (queue.moveToNext());
        }
        queue.close();
        database.close();
        // The adapter is replaced on every filter change, so it always holds the latest list.
        mAdapter = new Dob_Adapter(context, queueViewData);
        myRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Marks birthdays around the current year. Column 1 of qet_mem_dob is split on "/" and its
     * first two parts are read as day and month, with the month made 0-based, so "07/03/1990" sets
     * 7 March of this year. The Calendar is lenient, so "29/02" in a non-leap year rolls over to 1
     * March.
     */
    private void addEvents(CompactCalendarView compactCalendarView) {
        Calendar currentCalender = Calendar.getInstance();
        long now = currentCalender.getTimeInMillis();
        int year = currentCalender.get(Calendar.YEAR);
        Database database = new Database(context);
        database.openToRead();
        Cursor cc = database.qet_mem_dob();
        if (cc.moveToFirst()) {
            do {
                String[] dd = cc.getString(1).split("/");
                // The year is reset on each row because a previous row's else branch moved it
                // forward by one.
                currentCalender.set(Calendar.YEAR, year);
                currentCalender.set(Calendar.MONTH, Integer.parseInt(dd[1]) - 1);
                currentCalender.set(Calendar.DATE, Integer.parseInt(dd[0]));
                // Only year, month and date change, so the current time of day is kept. A birthday
                // falling today gives exactly now and goes to the else branch.
                if (currentCalender.getTimeInMillis() > now)
                    compactCalendarView.addEvent(new Event(getResources().getColor(R.color.latestnews), currentCalender.getTimeInMillis()), false);
                else {
                    // birthday already passed this year: also mark next year's date
                    compactCalendarView.addEvent(new Event(getResources().getColor(R.color.latestnews), currentCalender.getTimeInMillis()), false);
                    currentCalender.add(Calendar.YEAR, 1);
                    compactCalendarView.addEvent(new Event(getResources().getColor(R.color.latestnews), currentCalender.getTimeInMillis()), false);
                }

            } while (cc.moveToNext());
        }
        cc.close();
        database.close();
    }

}
