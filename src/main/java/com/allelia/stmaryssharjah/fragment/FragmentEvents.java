/*
 * Shows a month calendar with event days marked, plus a bottom sheet listing the events of the
 * picked day, all read from Db. onViewCreated first runs Ini, which sets up the sheet, lists
 * today's events, configures the calendar and marks every stored event date. It then runs
 * Listners, which wires day taps to Update_List and month changes to the month label. Listners
 * must come after Ini because it uses the calendar reference that Ini assigns. Dates pass between
 * the methods as "dd-MM-yyyy" strings and are matched against each event's stored date.
 */
package com.allelia.stmaryssharjah.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.EventsAdapter;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.news_event.EventData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentEvents extends Fragment {
    private static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.prev_button)
    AppCompatImageView prevButton;
    @BindView(R.id.dob_text)
    CustomTextView dobText;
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
     * Replaced on every date selection.
     */
    public RecyclerView.Adapter mAdapter;
    CompactCalendarView compactCalendarView;
    /**
     * Must match the strings from getEvent_date(). Update_List compares with equals and addEvents
     * splits on "-". Day 5 formats as "05", so stored dates must be zero-padded too. The digits are
     * Latin in every locale, as the stored ones are.
     */
    SimpleDateFormat dateFormatForMonths = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * Gives the full month name in the device language, such as "March", for the heading above the
     * calendar.
     */
    private SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM", Locale.getDefault());
    BottomSheetBehavior behavior;
    /**
     * Peek height of the bottom sheet, filled in once the placeholder view has been laid out.
     */
    private int height = 0;

    public FragmentEvents() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_event, container, false);
        // The unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing may touch them once the view is
        // destroyed. A second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set only through newInstance; a fragment built with the bare constructor
        // has none, and this line throws.
        mPage = getArguments().getInt(ARG_PAGE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Ini(view);
        Listners();
    }

    //Setting listners on UI elements
    private void Listners() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Tapping a day rebuilds the sheet with that date's events; for example, 5 March
                // 2024 is formatted as "05-03-2024" and compared.
                Update_List(dateFormatForMonths.format(dateClicked));

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Receives the first day of the newly shown month and writes its name into the
                // heading.
                dobText.setText(dateFormatForMonth.format(firstDayOfNewMonth));

            }
        });
    }

    //Initializing required object
    private void Ini(View rootView) {
        myRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        myRecyclerView.setLayoutManager(layoutManager);
        // The recycler itself acts as the bottom sheet, so its collapsed height follows the
        // placeholder view.
        behavior = BottomSheetBehavior.from(myRecyclerView);
        View view = rootView.findViewById(R.id.view);
        // Posting defers the read until the view has been laid out; read straight away, its height
        // would still be 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                height = view.getHeight();
                behavior.setPeekHeight(height);
            }
        });
        // Lists today's events before the calendar is configured. Update_List touches only the
        // recycler, so it does not depend on the calendar setup below.
        Update_List(dateFormatForMonths.format(new Date()));
        compactCalendarView = rootView.findViewById(R.id.compactcalendar_view);
        compactCalendarView.invalidate();
        compactCalendarView.setUseThreeLetterAbbreviation(false);
        // Weeks start on Sunday, run left to right, and only the current month's days are drawn.
        compactCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        compactCalendarView.setIsRtl(false);
        compactCalendarView.displayOtherMonthDays(false);
        compactCalendarView.shouldScrollMonth(true);
        dobText.setText(dateFormatForMonth.format(compactCalendarView.getFirstDayOfCurrentMonth()));
        // The invalidate that follows redraws the calendar with every marker added here.
        addEvents(compactCalendarView);
        compactCalendarView.invalidate();
    }

    @OnClick({R.id.prev_button, R.id.next_button})
    public void onClick(View view) {
        // The arrows move the calendar one month either way; the heading follows through the
        // month-scroll listener set in Listners.
        switch (view.getId()) {
            case R.id.next_button:
                compactCalendarView.scrollRight();
                break;
            case R.id.prev_button:
                compactCalendarView.scrollLeft();
                break;
        }
    }

    //This method is updating the bottom sheet with respect to date
    private void Update_List(String selected_date) {
        // Reads every event from Db on each call and keeps only those whose date string equals
        // selected_date. When none match, the sheet shows an empty list rather than being hidden.
        List<EventData> events = Db.getInstance().getEvents(getContext());
        List<EventData> newEvents = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEvent_date().equals(selected_date)) {
                newEvents.add(events.get(i));
            }
        }
        mAdapter = new EventsAdapter(getContext(), newEvents);
        myRecyclerView.setAdapter(mAdapter);
    }

    //This method is used to mark the event dates on the calendar
    private void addEvents(CompactCalendarView compactCalendarView) {
        Calendar currentCalender = Calendar.getInstance();
        List<EventData> events = Db.getInstance().getEvents(getContext());
        for (int i = 0; i < events.size(); i++) {
            // "14-08-2023" splits into 14, 8 and 2023, and the month is set as 7 because Calendar
            // months start at 0. A date that is not three dash-separated numbers throws here. The
            // single Calendar is reused, so each marker keeps the current time of day.
            String[] newsevent = events.get(i).getEvent_date().split("-");
            int day = Integer.parseInt(newsevent[0]);
            int month = Integer.parseInt(newsevent[1]);
            int year = Integer.parseInt(newsevent[2]);
            currentCalender.set(Calendar.YEAR, year);
            currentCalender.set(Calendar.MONTH, month - 1);
            currentCalender.set(Calendar.DAY_OF_MONTH, day);
            Event ev1 = new Event(getResources().getColor(R.color.latestnews), currentCalender.getTimeInMillis());
            compactCalendarView.addEvent(ev1, false);
        }
    }


    private int mPage;

    /**
     * Stores page in the arguments bundle that onViewCreated reads back; use this instead of the
     * bare constructor.
     */
    public static FragmentEvents newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentEvents fragmentFirst = new FragmentEvents();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
}
