/*
 * Validates and posts one prayer request, built from the stored user id, the fixed target
 * "parish", the trimmed text and a generated key. A progress dialog covers the call and is hidden
 * in both callbacks. A body with status 1 clears the field and closes the screen; anything else
 * shows a failure toast.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.model.ContactRequest;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the member's prayer request to the parish; success clears the field and closes the screen.
 */
public class PrayerRequest extends BaseActivity {
    @BindView(R.id.message)
    EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Prayer Request");
    }

    @OnClick(R.id.submit_bt)
    void onViewClicked(View view) {
        // The text is trimmed before both the empty check and sending, so whitespace-only input is
        // rejected and surrounding spaces are never sent.
        String text = message.getText().toString().trim();
        if (text.equals("")) {
            Toast.makeText(this, "Prayer request should not be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        ShowDialog(true);
        ContactRequest request = new ContactRequest(SharedPrefsUtils.getUser_id(this), "parish", text, CommonUtil.generateKey(this));
        RestManager.PrayerRequest(context, request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ShowDialog(false);
                // A null body counts as failure, and the typed text stays in the field so it can
                // be resent.
                if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                    Toast.makeText(context, "Prayer request sent", Toast.LENGTH_SHORT).show();
                    message.setText("");
                    finish();
                } else {
                    Toast.makeText(context, "Prayer request not sent", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ShowDialog(false);
                // Network-level failures land here, and the field keeps its text.
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.prayer_request;
    }
}
