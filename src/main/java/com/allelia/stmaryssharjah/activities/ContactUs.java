/*
 * Lists contact entries in a RecyclerView, or shows the no_contact_us placeholder when there are
 * none. With a network connection, onCreate calls fetchdata, which sends a RequestData to
 * RestManager.ContactUs; a status-1 reply replaces the cached "contactus" entries in Db, and
 * loaddata redraws the screen from that cache. Without a network, or when the call fails, loaddata
 * shows whatever Db already holds. The progress dialog opened by fetchdata is closed in both
 * callbacks.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.adapter.ContactUsAdapter;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.ContactUsData;
import com.allelia.stmaryssharjah.model.ContactUsResponse;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends BaseActivity {


    /**
     * Holds the last list shown; loaddata always reloads it from Db, so the copy set in onResponse
     * is replaced straight away.
     */
    private List<ContactUsData> dataList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_contact_us)
    LinearLayout noContactUs;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.contactus_layout;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Contact Us");

        if (CommonUtil.isNetworkAvailable(context)) {
            fetchdata();
        } else {
            loaddata();
        }
    }

    /**
     * Visibility is set both ways, so a repeat call, as after a fetch, switches correctly between
     * the list and the placeholder. An empty list from Db shows only the placeholder.
     */
    private void loaddata() {
        dataList = Db.getInstance().getContactUs(context);
        if (dataList.size() > 0) {
            myRecyclerView.setVisibility(View.VISIBLE);
            noContactUs.setVisibility(View.GONE);
            myRecyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(this);
            myRecyclerView.setLayoutManager(mLayoutManager);
            ContactUsAdapter mAdapter = new ContactUsAdapter( this, dataList);
            myRecyclerView.setAdapter(mAdapter);
        } else {
            myRecyclerView.setVisibility(View.GONE);
            noContactUs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchdata() {
        ShowDialog(true);
        // The device's ANDROID_ID, a key from CommonUtil.generateKey and a date from
        // SharedPrefsUtils all go into the request body.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        RequestData requestData = new RequestData("android", android_id, CommonUtil.generateKey(context), SharedPrefsUtils.get_AchansMessage_date(context));
        Call<ContactUsResponse> call = RestManager.ContactUs(context, requestData);
        call.enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                ShowDialog(false);
                if (response.body() != null && response.body().getStatus() == 1) {
                    dataList =response.body().getContact_data();
                    Db db = Db.getInstance();
                    // Old cached rows are deleted before the new ones are written, so the cache
                    // holds only the latest reply.
                    db.deleteKey(context,"contactus");
                    db.setContactUs(context, response.body().getContact_data());
                    loaddata();
                }
            }
            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                ShowDialog(false);
                // On failure the cached copy is shown, so the screen is not left blank.
                loaddata();
            }
        });
    }

}
