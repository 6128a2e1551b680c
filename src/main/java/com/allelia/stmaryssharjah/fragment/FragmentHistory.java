/*
 * Shows the church history text as HTML in a WebView, loading it from Db when the view is created.
 * newInstance is the factory that places a page number in the fragment's arguments.
 */
package com.allelia.stmaryssharjah.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.church_history.History;

public class FragmentHistory extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.webview)
    WebView webview;
    private History history;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.church_history, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    //When view is created this method will be initiated
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If Db returns null, the load below is skipped and the WebView stays blank.
        history = Db.getInstance().getChurchhistory(getContext());
        if (this.history != null) {
            // The stored text is loaded as a full HTML page in UTF-8. With no base URL, any
            // relative links or images in it have nothing to resolve against.
            webview.loadDataWithBaseURL(null, history.getHistory_text(), "text/html", "utf-8", null);
        }
    }

    public static FragmentHistory newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentHistory fragmentFirst = new FragmentHistory();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
