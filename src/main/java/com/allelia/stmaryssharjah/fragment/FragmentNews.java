/*
 * Lists news items from Db in a vertical RecyclerView, or shows a placeholder when there are none.
 * onViewCreated reads the page argument and the screen height, then calls init, which queries Db
 * and decides which of the two views is visible.
 */
package com.allelia.stmaryssharjah.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.NewsAdapter;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.news_event.NewsEvent;

import java.util.List;

public class FragmentNews extends Fragment {
    private static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.rview_news_events)
    RecyclerView rviewNewsEvents;
    private NewsAdapter adapter;
    @BindView(R.id.no_news)
    FrameLayout noNews;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private List<NewsEvent> newsEvents;

    public FragmentNews() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.news_events, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;

    }


    //Initializing required object
    private void init() {
        // An empty list hides the recycler and shows noNews; a non-empty list does the opposite
        // and gets a new NewsAdapter. Each branch sets both visibilities, so the result does not
        // depend on the layout's defaults.
        newsEvents = Db.getInstance().getNewsEvents(getContext());
        if (newsEvents.size() > 0) {
            rviewNewsEvents.setVisibility(View.VISIBLE);
            noNews.setVisibility(View.GONE);
            // Marks the recycler's own size as independent of item changes, so updates to its
            // contents do not force the parent to lay out again.
            rviewNewsEvents.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            rviewNewsEvents.setLayoutManager(llm);
            adapter = new NewsAdapter(getContext(), newsEvents);
            rviewNewsEvents.setAdapter(adapter);
        } else {
            rviewNewsEvents.setVisibility(View.GONE);
            noNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments exist only when the fragment is made through newInstance; one built with the
        // bare constructor throws here.
        mPage = getArguments().getInt(ARG_PAGE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        total_height = displayMetrics.heightPixels;
        init();
    }


    private int mPage;

    /**
     * Puts page into the arguments bundle that onViewCreated reads back.
     */
    public static FragmentNews newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentNews fragmentFirst = new FragmentNews();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    private int total_height = 0;
}
