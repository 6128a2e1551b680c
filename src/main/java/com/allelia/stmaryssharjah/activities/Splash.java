/*
 * Runs the launch screen: it plays the alpha animation on the lin_lay layout, and a background
 * timer about two seconds later either checks the app version with the server or, with no network,
 * moves straight on. The version reply can stop the user at an update or a not-authorised dialog.
 * Otherwise, and on any failed request, NavigateToNextActivity opens Dashboard or the screen named
 * by a "screen" extra and finishes the splash. onCreate also resets the local database when the
 * stored version marker is not 1 and starts the AutoUpdate service. onDestroy interrupts the
 * timer, so the sleeping thread stops counting.
 */
package com.allelia.stmaryssharjah.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.app.App;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.requestModel.ModifiedDateRequest;
import com.allelia.stmaryssharjah.service.AutoUpdate;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends BaseActivity {

    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.company_logo)
    RelativeLayout companyLogo;
    @BindView(R.id.church_name)
    CustomTextView churchName;
    @BindView(R.id.church_place)
    CustomTextView churchPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        churchName.setTypeface(null, Typeface.BOLD);
        churchPlace.setTypeface(null, Typeface.BOLD);
        // A stored version other than 1 deletes the CHURCH.sqlite file and clears the stored
        // modified date together, then stores 1, so this runs once until the marker changes; it
        // happens before the Database below is opened.
        if (SharedPrefsUtils.getVersion(context) != 1) {
            deleteDatabase("CHURCH.sqlite");
            SharedPrefsUtils.setVersion(context, 1);
            SharedPrefsUtils.clearModifiedDate(context);
        }

        Database database = new Database(this);

        database.openToRead();
        StartAnimations();
        App.getInstance().getDefaultTracker();
        App.getInstance().trackScreenView("Splash");

        //Start Service

        startService(new Intent(getBaseContext(), AutoUpdate.class));
    }

    /**
     * Sends the platform, the device's ANDROID_ID, a key from CommonUtil and the user id. It is
     * called from the timer thread but enqueue only queues the request, and Retrofit on Android
     * delivers the callbacks on the main thread, where the dialogs are built.
     */
    private void checkVersion() {
        try {
            // Reading the app's own versionCode is what can throw NameNotFoundException; then only
            // the stack trace is printed, no request is sent and nothing navigates from here.
            final int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            RestManager.checkversion(context, new ModifiedDateRequest("android", Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID),
                    CommonUtil.generateKey(context), SharedPrefsUtils.getUser_id(context))).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only a non-null body with status 1 is examined further; its version and
                    // access fields are read only in that case.
                    if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                        // An installed version below the server's, for example 5 against 6, shows
                        // the update dialog; 6 against 6 goes on to the access check.
                        if (versionCode < response.body().get("version").getAsInt()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
                            builder.setTitle("Update App");
                            builder.setMessage("For Smooth functioning,Please update the app");
                            builder.setIcon(R.mipmap.ic_launcher);
                            // OK leaves the splash open and opens the store listing; the market:
                            // URI needs a store app, and on ActivityNotFoundException the
                            // listing's web page is opened instead.
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    final String appPackageName = getPackageName();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });
                            // CANCEL finishes the splash without navigating on, so the user does
                            // not reach the app from this dialog.
                            builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });

                            // A reply that arrives once the splash is already finishing has no
                            // window to show a dialog in, so the dialog is skipped.
                            if (!((Activity) context).isFinishing()) {
                                builder.show();
                            }
                        } else {
                            // access equal to 1 blocks with a dialog whose only button finishes
                            // the splash; any other value navigates on.
                            if (response.body().get("access").getAsInt() == 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
                                builder.setTitle("Alert");
                                builder.setMessage("You are not authorised");
                                builder.setIcon(R.mipmap.ic_launcher);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                                if (!((Activity) context).isFinishing()) {
                                    builder.show();
                                }
                            } else {
                                NavigateToNextActivity();
                            }
                        }
                    } else {
                        // An error, an empty body or another status does not block the user
                        // either.
                        NavigateToNextActivity();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network error or timeout also navigates on, as a non-success reply does.
                    NavigateToNextActivity();
                }
            });
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        // Asks for a 32-bit RGBA window surface once the window is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * reset and clearAnimation make the animation start from its beginning even if one was still
     * set on the layout.
     */
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        LinearLayout layout = findViewById(R.id.lin_lay);
        layout.clearAnimation();
        layout.startAnimation(anim);


        // Sleeps in 100 ms steps up to 3000 ms; count only takes multiples of 100, so the check
        // below matches once, on the 20th step, about two seconds in, and the last ten steps do
        // nothing more.
        timerThread = new Thread() {
            public void run() {
                try {
                    int count = 0;
                    while (count < 3000) {
                        sleep(100);
                        count += 100;
                        if (count == 2000) {
                            // Both branches run on this background thread; with a network,
                            // checkVersion only queues the request and navigation follows from its
                            // callbacks.
                            if (CommonUtil.isNetworkAvailable(context)) {
                                checkVersion();
                            } else {
                                NavigateToNextActivity();
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        };
        timerThread.start();
    }

    /**
     * Assigned in StartAnimations, which onCreate always calls, so onDestroy finds it set.
     */
    private Thread timerThread;

    @Override
    protected void onDestroy() {
        // A splash left before its time starts nothing afterwards.
        timerThread.interrupt();
        super.onDestroy();
    }

    private void NavigateToNextActivity() {
        // A "screen" extra chooses the target: "event", "prayer" and "publication" open their
        // activities with id 0, 1 and 2; any other value opens nothing and the splash still
        // finishes.
        if (getIntent().hasExtra("screen")) {
            if (getIntent().getStringExtra("screen").equals("event")) {
                startActivity(new Intent(Splash.this, NewsEventsActivity.class).putExtra("id", 0));
            } else if (getIntent().getStringExtra("screen").equals("prayer")) {
                startActivity(new Intent(Splash.this, ServiceTimings.class).putExtra("id", 1));
            } else if (getIntent().getStringExtra("screen").equals("publication")) {
                startActivity(new Intent(Splash.this, Publications.class).putExtra("id", 2));
            }
        } else {
            Intent newIntent = new Intent(Splash.this, Dashboard.class);
            startActivity(newIntent);
        }
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.splash;
    }
}
