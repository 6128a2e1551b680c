/*
 * Signs a member in with a mobile number and password and, on success, stores the returned profile
 * and opens the dashboard. A tap on the login button runs local checks, then sends an asynchronous
 * login request with this activity as the Retrofit callback. The loading dialog is shown when the
 * request is queued and hidden in both onResponse and onFailure. A successful response writes each
 * profile field to shared preferences, starts the AutoUpdate service and replaces the task with
 * Dashboard; a rejected one shows the server message in a dialog. Screen-view and event hits go to
 * Google Analytics when the activity is created.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.app.App;
import com.allelia.stmaryssharjah.custom.CustomButton;
import com.allelia.stmaryssharjah.custom.CustomEditText;
import com.allelia.stmaryssharjah.model.login.LoginData;
import com.allelia.stmaryssharjah.model.login.LoginRequestData;
import com.allelia.stmaryssharjah.service.AutoUpdate;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends BaseActivity implements Callback<LoginData>, View.OnClickListener {
    @BindView(R.id.login_mobile)
    CustomEditText loginMobile;
    @BindView(R.id.login_bt)
    CustomButton loginBt;
    @BindView(R.id.login_pass)
    CustomEditText loginPass;
    private Tracker mTracker;

    /**
     * Holds the number read by Authentication; it is reassigned on every login attempt.
     */
    private String mobile_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, because init attaches the click listener to loginBt.
        ButterKnife.bind(this);
        init();

        // Google Analytics
        // Obtain the shared Tracker instance.
        App application = (App) getApplication();
        // Fetched from the App object rather than created here; the screen name set next is
        // attached to the hits sent after it.
        mTracker = application.getDefaultTracker();

        mTracker.setScreenName("Login");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Activity")
                .setAction("Login")
                .build());
    }


    @Override
    public void onStart() {
        super.onStart();

    }


    private void init() {
        loginBt.setOnClickListener(this);
    }



    @Override
    public void onResponse(Call<LoginData> call, Response<LoginData> response) {
        ShowDialog(false);
        try {
            // Status is compared as text, so it passes only when it prints as "1". Any exception
            // while reading the body, including a null body or null data, is caught below and
            // shown as a toast.
            if (response.body().getStatus().toString().equals("1")) {
                SharedPrefsUtils.setLogin(this, true);
                SharedPrefsUtils.setUser_id(context, response.body().getData().getId());
                SharedPrefsUtils.setUserHead_id(context, response.body().getData().getHeadid());
                SharedPrefsUtils.setUsername(context, response.body().getData().getName());
                SharedPrefsUtils.setUserphone(context, response.body().getData().getPhone());
                SharedPrefsUtils.setPrayerGroup(context, response.body().getData().getPrayer_group_name());
                SharedPrefsUtils.setPrayerGroupId(context, response.body().getData().getPrayer_group());
                SharedPrefsUtils.setProfile_pic(context, response.body().getData().getProfile_pic());
                SharedPrefsUtils.setChurchDues(context, response.body().getData().getChurch_dues());
                SharedPrefsUtils.setFamily_pic(context, response.body().getData().getFamily_photo());
                SharedPrefsUtils.setUserRole(context, response.body().getData().getRole());
                // Runs only after every profile field is stored, so anything started here finds
                // the preferences already filled.
                startService(new Intent(getBaseContext(), AutoUpdate.class));
                Intent dashboard = new Intent(this, Dashboard.class);
                // CLEAR_TASK with NEW_TASK drops this screen and anything below it, so Back from
                // the dashboard does not return here; finish also ends this instance.
                dashboard.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dashboard);
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                // The server's message is shown as given; the OK handler is empty, so pressing it
                // only closes the dialog.
                builder.setMessage(response.body().getMsg());
                builder.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Exception" + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<LoginData> call, Throwable t) {
        // Called when the request cannot complete; hides the loading dialog so the user can try
        // again.
        ShowDialog(false);
        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
    }

    private void Authentication() {
        // Checks run in order and the first failure shows its toast and stops: empty number,
        // length outside 8 to 13 characters inclusive, empty password, then no network. For
        // example "12345" (5 characters) is rejected as invalid, while a 10-digit number moves on
        // to the password check.
        mobile_number = loginMobile.getText().toString();

        if (mobile_number.equals("")) {
            Toast.makeText(this, "Mobile number should not be empty", Toast.LENGTH_SHORT).show();

        } else if (mobile_number.length() < 8 || mobile_number.length() > 13) {
            Toast.makeText(this, "Enter a Valid Mobile Number", Toast.LENGTH_SHORT).show();

        } else if (loginPass.getText().toString().equals("")) {
            Toast.makeText(this, "Password should not be empty", Toast.LENGTH_SHORT).show();
        } else if (CommonUtil.isNetworkAvailable(this)) {
            // Carries the platform tag, the device id, a key from CommonUtil, the mobile and
            // password text read again from the views, and the Firebase token.
            LoginRequestData loginRequest = new LoginRequestData("android",
                    DeviceUtils.getUniqueDeviceId(),
                    CommonUtil.generateKey(this),
                    loginMobile.getText().toString(),
                    FirebaseInstanceId.getInstance().getToken(),
                    loginPass.getText().toString());
            Call<LoginData> user = RestManager.Loginrequest(context, loginRequest);
            user.enqueue(this);
            // Shown after enqueue; the response arrives in a later callback, which hides it again.
            ShowDialog(true);

        } else
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();

    }



    @Override
    protected int getLayoutResource() {
        return R.layout.login;
    }

    @Override
    public void onClick(View v) {
        // Only the login button is handled; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.login_bt:
                Authentication();
                break;
        }
    }
}
