/*
 * Checks the two password fields locally, then sends a change request. That request carries the
 * platform string, the device's ANDROID_ID, a generated key, the new password and the stored user
 * id. The progress dialog is shown before the call and hidden in both callbacks. Only a body whose
 * status is 1 counts as success.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomEditText;
import com.allelia.stmaryssharjah.model.ChangePassRequest;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets a new password for the logged-in user. Both fields must be filled and equal; the server's
 * status decides the toast, and success closes the screen.
 */
public class ChangePassword extends BaseActivity {
    @BindView(R.id.newpass)
    CustomEditText newpass;
    @BindView(R.id.confirmpass)
    CustomEditText confirmpass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Change Password");
    }

    @OnClick(R.id.submit_pass)
    void onViewClicked(View view) {
        // The text is compared untrimmed, so spaces count as characters and "abc " does not match
        // "abc".
        String password = newpass.getText().toString();
        // The empty check runs before the match check, so two empty fields get the "enter twice"
        // message rather than "match".
        if (password.equals("") || confirmpass.getText().toString().equals("")) {
            Toast.makeText(this, "Enter the new password twice", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmpass.getText().toString())) {
            Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog stays up until onResponse or onFailure hides it, which keeps it covering
            // the screen while the request is in flight.
            ShowDialog(true);
            ChangePassRequest request = new ChangePassRequest("android", Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID), CommonUtil.generateKey(this), password, SharedPrefsUtils.getUser_id(this));
            RestManager.ChangePass(context, request).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    ShowDialog(false);
                    // A null body, such as one from an error response, falls through to the
                    // failure toast instead of being treated as success.
                    if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                        Toast.makeText(context, "Password changed", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // The server's "msg" text is preferred when the body has one; otherwise a
                        // fixed fallback message is shown.
                        Toast.makeText(context, response.body() != null && response.body().has("msg")
                                ? response.body().get("msg").getAsString() : "Password not changed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ShowDialog(false);
                    // onFailure covers transport failures such as no network. A server error
                    // response arrives in onResponse instead.
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.change_password;
    }
}
