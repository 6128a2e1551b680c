/*
 * Fetches publications from a remote call and shows them in a list, or shows an empty-state layout
 * when there are none. onCreate binds the views, sets a linear layout manager and starts
 * fetchdata. The request carries "android", the device's ANDROID_ID and a key from
 * CommonUtil.generateKey. Success and failure both close the progress dialog and call setAdapter,
 * which picks the list or the empty state from mdataset.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.PublicationAdapter;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.publications.PublicationData;
import com.allelia.stmaryssharjah.model.publications.PublicationResponse;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Publications extends BaseActivity {
    /**
     * Stays null unless a reply has a body with status 1. setAdapter treats null and an empty list
     * the same way.
     */
    ArrayList<PublicationData> mdataset;
    @BindView(R.id.rview_publication)
    RecyclerView rviewPublication;
    @BindView(R.id.no_publications)
    LinearLayout noPublications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Publications");
        rviewPublication.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rviewPublication.setLayoutManager(mLayoutManager);

        fetchdata();
    }

    private void fetchdata() {
        ShowDialog(true);
        RequestData requestData = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(context));

        Call<PublicationResponse> call = RestManager.Publications(context, requestData);
        // Enqueue it
        call.enqueue(new Callback<PublicationResponse>() {
            @Override
            public void onResponse(Call<PublicationResponse> call, Response<PublicationResponse> response) {
                ShowDialog(false);

                // A missing body or any status other than 1 leaves mdataset as it was, so the
                // empty state is shown.
                if (response.body() != null && response.body().getStatus() == 1) {
                    mdataset = response.body().getPublications();
                }

                setAdapter();
            }

            @Override
            public void onFailure(Call<PublicationResponse> call, Throwable t)
            {
                // A network failure closes the dialog and shows what is loaded, as a reply
                // without publications does.
                ShowDialog(false);
                setAdapter();
            }
        });
    }

    private void setAdapter() {
        // For example, null or zero items hides the recycler and shows no_publications; one or
        // more items does the reverse and attaches a new adapter.
        if (mdataset != null && mdataset.size() > 0) {
            rviewPublication.setVisibility(View.VISIBLE);
            noPublications.setVisibility(View.GONE);
            PublicationAdapter publicationAdapter = new PublicationAdapter(context, mdataset);
            rviewPublication.setAdapter(publicationAdapter);
        } else {
            rviewPublication.setVisibility(View.GONE);
            noPublications.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.publications;
    }
}
