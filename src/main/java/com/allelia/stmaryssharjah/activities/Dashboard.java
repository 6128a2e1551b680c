/*
 * Runs the app's home screen: a grid of buttons that open the other screens, plus a side drawer
 * and a footer menu that share one item listener. It also shows badge counters read from shared
 * preferences. On create it binds views, builds the toolbar and the drawer header from the login
 * state, creates a picture folder on external storage, asks for storage permission and, when
 * online, calls fetchdata. Each resume stores fresh per-section server dates through
 * serverupdatetimes and redraws the badges. fetchdata compares the stored server date and local
 * date for the vicar's messages and downloads only when they differ, while a camera or gallery
 * pick passes through a crop step that onActivityResult routes by request code until
 * getBitmapFromData handles the result.
 */
package com.allelia.stmaryssharjah.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;
import com.allelia.stmaryssharjah.database.Database;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.RequestData;
import com.allelia.stmaryssharjah.model.achen_message.AchensMsgResponse;
import com.allelia.stmaryssharjah.model.modified.ModifiedData;
import com.allelia.stmaryssharjah.requestModel.ModifiedDateRequest;
import com.allelia.stmaryssharjah.util.BaseActivity;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.CustomDialog1;
import com.allelia.stmaryssharjah.util.Interfaces;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inherited context field is used throughout for preferences, toasts and intents.
 * getLayoutResource overrides a superclass hook that supplies the dashboard layout. The class
 * itself is the item listener for both navigation views.
 */
public class Dashboard extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.toolbar_)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;

    /**
     * One of four badge counters over the home buttons. initbadges shows each one with its stored
     * count or hides it.
     */
    @BindView(R.id.vicar_message_badge)
    TextView vicarMessageBadge;
    @BindView(R.id.news_events_badge)
    TextView newsEventsBadge;
    @BindView(R.id.service_timing_badge)
    TextView serviceTimingBadge;
    /**
     * A second menu below the main drawer. It is given the same listener in initNavigationView, so
     * its items are dispatched by the same switch in onNavigationItemSelected.
     */
    @BindView(R.id.nav_view_footer)
    NavigationView navViewFooter;
    @BindView(R.id.publication_badge)
    TextView publicationBadge;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable. A second press
     * while it is true exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Directory under external storage, created in onCreate if absent. selectImage places
     * profile.jpg inside it, so it must be set before either picture choice runs.
     */
    private File folder;
    /**
     * Target of the picture flow: the camera writes into it, and getBitmapFromData may write the
     * cropped JPEG into it. Only selectImage assigns it, so camera_capture and the crop steps need
     * that call first.
     */
    private File file;
    /**
     * Uri of the camera target or of the gallery pick, handed on to the camera or to the crop
     * step.
     */
    private Uri uriSavedImage;
    /**
     * Request codes that onActivityResult switches on. The six values are distinct, and they must
     * stay so, because two equal constant case labels in one switch do not compile.
     */
    private final int SELECT_PICTURE = 100;
    private final int SELECT_CAMERA = 104;
    private final int CROP_PIC = 105;
    private final int LOCATION_PERMISSION_CODE = 119;
    private final int REQUEST_CHECK_SETTINGS = 108;
    private final int PLACE_PICKER_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setToolBar and initNavigationView, which read the bound
        // toolbar, drawer and navigation views.
        ButterKnife.bind(this);
        setToolBar();
        initNavigationView();


        // Folder for the profile picture. The picture flow later writes profile.jpg here.
        folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/stmaryssharjah/");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        checkstoragepermission();
        // Offline, no download is tried, but onResume still calls initbadges, so the stored counts
        // are shown. fetchdata here compares against the server date saved by an earlier
        // serverupdatetimes, because onResume, which refreshes that date, runs after onCreate.
        if (CommonUtil.isNetworkAvailable(context)) {
            fetchdata();
        }


    }

    /**
     * Each of the four badges follows one rule: a stored count other than zero shows the badge
     * with that number, and zero hides it. For example, after fetchdata stores a vicar count of 1,
     * the vicar badge becomes visible with the text "1". Because the test is != 0, a negative
     * stored count would also be displayed.
     */
    private void initbadges() {
        if (SharedPrefsUtils.getVicarMsgBadge(context) != 0) {
            vicarMessageBadge.setVisibility(View.VISIBLE);
            vicarMessageBadge.setText(String.valueOf(SharedPrefsUtils.getVicarMsgBadge(context)));

        } else {
            vicarMessageBadge.setVisibility(View.GONE);

        }

        if (SharedPrefsUtils.getNewsEventBadge(context) != 0) {
            newsEventsBadge.setVisibility(View.VISIBLE);
            newsEventsBadge.setText(String.valueOf(SharedPrefsUtils.getNewsEventBadge(context)));

        } else {
            newsEventsBadge.setVisibility(View.GONE);

        }

        if (SharedPrefsUtils.getPublicationBadge(context) != 0) {
            publicationBadge.setVisibility(View.VISIBLE);
            publicationBadge.setText(String.valueOf(SharedPrefsUtils.getPublicationBadge(context)));

        } else {
            publicationBadge.setVisibility(View.GONE);

        }


        if (SharedPrefsUtils.getServiceTimingBadge(context) != 0) {
            serviceTimingBadge.setVisibility(View.VISIBLE);
            serviceTimingBadge.setText(String.valueOf(SharedPrefsUtils.getServiceTimingBadge(context)));

        } else {
            serviceTimingBadge.setVisibility(View.GONE);

        }
    }


    /**
     * Downloads the vicar's messages only when the stored server date differs from the date of the
     * copy kept locally. When the two strings are equal, no call is made and the badges are just
     * redrawn.
     */
    private void fetchdata() {
        if (!SharedPrefsUtils.get_AchansMessage_server(context).equals(SharedPrefsUtils.get_AchansMessage_date(context))) {

            // Asks for messages newer than the local date. The request carries the platform, the
            // device's ANDROID_ID and a key from CommonUtil.
            RequestData requestData = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),CommonUtil.generateKey(context),SharedPrefsUtils.get_AchansMessage_date(context));
            Call<AchensMsgResponse> data = RestManager.AchansMessage(context, requestData);
            data.enqueue(new Callback<AchensMsgResponse>() {
                @Override
                public void onResponse(Call<AchensMsgResponse> call, Response<AchensMsgResponse> response) {
                    // Only a body with status 1 counts as new data. Any other status, or a missing
                    // body, leaves storage unchanged but still redraws the badges below.
                    if (response.body() != null && response.body().getStatus() == 1) {
                        // Marks one unread item on the vicar badge, whatever the number of
                        // messages received.
                        SharedPrefsUtils.setVicarMsgBadge(context, 1);
                        // Removes the old list under this key before the new list is stored, so
                        // stale messages do not remain next to the new ones.
                        Db.getInstance().deleteKey(context, "achensmsg");
                        Db.getInstance().setAchensMsg(context, response.body().getMessages());
                        // Both dates are set to the response date, so the next comparison at the
                        // top of this method matches. No further download happens until
                        // serverupdatetimes stores a newer server date.
                        SharedPrefsUtils.set_AchansMessage_date(context, response.body().getModified_date());
                        SharedPrefsUtils.set_AchansMessage_server(context, response.body().getModified_date());

                    }
                    // Runs inside the callback because the badge count may have just changed.
                    // Calling it only after enqueue would draw the old count.
                    initbadges();

                }

                @Override
                public void onFailure(Call<AchensMsgResponse> call, Throwable t) {
                    // A failure leaves the stored messages and dates as they were, like an empty
                    // body.
                    initbadges();

                }
            });

        } else {
            initbadges();
        }


    }


    /**
     * Asks for fine location. A plain denial shows a toast. A permanent denial offers the app
     * settings screen, and on return onActivityResult calls this method again. Granting does
     * nothing here.
     */
    private void checkPermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // After a permanent denial the system dialog will not appear again, so the
                        // app settings screen is the only route left to grant the permission.
                        if (response.isPermanentlyDenied()) {
                            new AlertDialog.Builder(Dashboard.this)
                                    .setTitle("Permission Required")
                                    .setMessage("Location permission is required to get user location. Click Yes to grant permission")
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivityForResult(intent, LOCATION_PERMISSION_CODE);
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(context, "Can't get location without granting permission", Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();

                        } else {
                            Toast.makeText(context, "Can't get location without granting permission", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system dialog without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dashboard;
    }

    @Override

    protected void onResume() {
        // The server-date refresh is asynchronous, so the initbadges call below draws the counts
        // already stored. New server dates only take effect at the next fetchdata comparison, and
        // in this class fetchdata is called only from onCreate.
        super.onResume();
        if (CommonUtil.isNetworkAvailable(context)) {
            serverupdatetimes();


        }
        initbadges();
    }

    /**
     * Fetches one last-modified date per section and stores each as that section's server date.
     * These are the values that local dates are compared against, as fetchdata does for messages.
     * No badge and no local data change here.
     */
    private void serverupdatetimes() {

        ModifiedDateRequest request = new ModifiedDateRequest("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),CommonUtil.generateKey(this));
        Call<ModifiedData> modifiedDateCall = RestManager.ModifiedDate(context, request);
        modifiedDateCall.enqueue(new Callback<ModifiedData>() {
            @Override
            public void onResponse(Call<ModifiedData> call, Response<ModifiedData> response) {
                // Only a present body with status 1 updates the dates. Otherwise every stored
                // server date is kept.
                if (response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        SharedPrefsUtils.set_obituary_server(context, response.body().getModified_date().getObituary());
                        SharedPrefsUtils.set_news_event_server(context, response.body().getModified_date().getNews());
                        SharedPrefsUtils.set_Committee_server(context, response.body().getModified_date().getCommitee());
                        SharedPrefsUtils.set_AchansMessage_server(context, response.body().getModified_date().getMessage());
                        SharedPrefsUtils.set_Directory_server(context, response.body().getModified_date().getMembers());
                        SharedPrefsUtils.set_prayer_meeting_server(context, response.body().getModified_date().getMeeting());
                        SharedPrefsUtils.set_flashnews_server(context, response.body().getModified_date().getFlashnews());
                        SharedPrefsUtils.set_prayerunit_server(context, response.body().getModified_date().getPrayerunittime());
                    }
                }
            }

            @Override
            public void onFailure(Call<ModifiedData> call, Throwable t) {
                // The stored server dates stay; the next resume asks again.
            }
        });


    }


    /**
     * An open drawer consumes the first press. Otherwise leaving takes two presses within 2000 ms.
     * The first press sets the flag and shows a toast, a second press inside the window runs the
     * default back handling, and the posted Runnable clears the flag after 2000 ms. For example,
     * presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast twice.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the Runnable runs on the same thread
            // that reads the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    private void setToolBar() {
        // The icon is set before setSupportActionBar, and the click listener below opens the
        // drawer from the start edge when it is tapped.
        toolbar.setNavigationIcon(R.drawable.ic_nav_drawer);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Every handled item first closes the drawer, then posts its action 300 ms later so the
        // close animation can run before another screen starts. Returning false leaves the tapped
        // item unchecked in the menu. Ids not listed fall through and nothing is done.
        switch (menuItem.getItemId()) {
            case R.id.about: {
                drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(context, AboutDeveloper.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }, 300);
                break;

            }
            case R.id.change_pass:
                drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Changing the password needs a login, and a guest gets a toast instead.
                        if (SharedPrefsUtils.isLogin(context)) {
                            startActivity(new Intent(context, ChangePassword.class));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            Toast.makeText(Dashboard.this, "First login to change password", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, 300);

                break;

            case R.id.birthday:
                drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        startActivity(new Intent(context, BirthdayActivity.class));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }


                }, 300);

                break;

            case R.id.member_info:
                drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A logged-in user opens FamilyDetails with the head-of-family id as
                        // "hof_id", and a guest is sent to Login.
                        if (SharedPrefsUtils.isLogin(context)) {
                            Intent myProfile = new Intent(context, FamilyDetails.class);
                            // When the user is the head, the stored head id is passed directly.
                            // Otherwise the head's row is read from the local Database and its
                            // "id" column is passed. If no row matches, FamilyDetails starts
                            // without the extra.
                            if (SharedPrefsUtils.getUserHead_id(context).equals(SharedPrefsUtils.getUser_id(context))) {
                                myProfile.putExtra("hof_id", SharedPrefsUtils.getUserHead_id(context));
                            } else {
                                Database db = new Database(context);
                                db.openToRead();
                                Cursor userhead = db.getHeadMember(SharedPrefsUtils.getUserHead_id(context));
                                if (userhead.moveToFirst()) {
                                    myProfile.putExtra("hof_id", userhead.getString(userhead.getColumnIndex("id")));
                                }
                                // The cursor and the database are closed before the activity
                                // starts, whether or not a row was found.
                                userhead.close();
                                db.close();
                            }
                            startActivity(myProfile);
                        } else {
                            startActivity(new Intent(context, Login.class));
                        }
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }, 300);

                break;

            case R.id.logout:
                drawerLayout.closeDrawer(GravityCompat.START);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Logout clears every key in the default shared preferences and destroys
                        // the Db store before going to Login. A guest only gets a toast.
                        if (SharedPrefsUtils.isLogin(context)) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                            prefs.edit().clear().apply();
                            Db.getInstance().destroy(context);
                            Intent i = new Intent(context, Login.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity of the
                            // current task, so back from Login cannot return to a logged-in
                            // screen. finish then ends this activity as well.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(i);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            ((Activity) context).finish();
                        } else {

                            Toast.makeText(Dashboard.this, "Not logged in", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, 300);


                break;


        }
        return false;
    }

    /**
     * Called only from onCreate in this class, so the header and the birthday entry reflect the
     * login state at the time Dashboard was created.
     */
    private void initNavigationView() {
        navView.setNavigationItemSelectedListener(this);
        navViewFooter.setNavigationItemSelectedListener(this);

        // All header widgets come from header view 0 of the main drawer, not from the footer view.
        ImageView profileimage = navView.getHeaderView(0).findViewById(R.id.profile_image);
        CustomTextView username = navView.getHeaderView(0).findViewById(R.id.username);
        CustomTextView usermobile = navView.getHeaderView(0).findViewById(R.id.usermobile);
        CustomTextView pgname = navView.getHeaderView(0).findViewById(R.id.pg_name);
        CustomTextView loginbt = navView.getHeaderView(0).findViewById(R.id.login_bt);
        LinearLayout guest = navView.getHeaderView(0).findViewById(R.id.guest_layout);
        RelativeLayout loginlayout = navView.getHeaderView(0).findViewById(R.id.loginlayout);

        final MenuItem birthdayitem = navView.getMenu().findItem(R.id.birthday);
        // The birthday entry is shown for any user role other than 0 and hidden for role 0.
        if (SharedPrefsUtils.getUserRole(context) != 0) {
            birthdayitem.setVisible(true);
        } else {
            birthdayitem.setVisible(false);
        }

        if (SharedPrefsUtils.isLogin(context)) {

            loginlayout.setVisibility(View.VISIBLE);
            guest.setVisibility(View.GONE);
            username.setText(SharedPrefsUtils.getUsername(context));
            usermobile.setText(SharedPrefsUtils.getUserphone(context));
            pgname.setText(SharedPrefsUtils.getPrayerGroup(context));
            // loading profile image

            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_person);
            // The person icon is tinted white with SRC_IN and serves as the placeholder while
            // Picasso loads the image.
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN));
            // An empty stored picture value loads the bundled person icon instead of a remote
            // image.
            if (!SharedPrefsUtils.getProfilePic(context).equals("")) {

                Picasso.get().load(SharedPrefsUtils.getProfilePic(context))
                        .placeholder(drawable)
                        .into(profileimage);
            } else {
                Picasso.get().load(R.drawable.ic_person)
                        .placeholder(drawable)
                        .into(profileimage);
            }

        } else {
            loginlayout.setVisibility(View.GONE);
            guest.setVisibility(View.VISIBLE);

            // Login from the header finishes Dashboard, so it is removed from the back stack
            // behind Login.
            loginbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Dashboard.this, Login.class));
                    finish();
                }
            });

        }


    }

    private Intent getCropIntent(Intent intent) {
        // Adds the extras read by the system crop action: crop switched on, an aspect ratio of 0
        // by 0, and return-data true. return-data asks for the cropped bitmap in the result's
        // "data" extra, which getBitmapFromData falls back on.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        intent.putExtra("return-data", true);
        return intent;
    }


    /**
     * Same pattern as checkPermission, for storage. A permanent denial opens app settings with
     * REQUEST_CHECK_SETTINGS, whose result calls this again. A plain denial shows a toast.
     */
    private void checkstoragepermission() {
        Dexter.withActivity(this).
                withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Nothing further happens on success. onCreate already ran mkdirs before this
                // check.
                if (report.areAllPermissionsGranted()) {
                    // all permissions are granted !
                } else {
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        /**
                         * If the user select "Don't Ask Again" then this block will be execute
                         */
                        try {
                            Toast.makeText(Dashboard.this, "Please enable the camera and storage permission.", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_CHECK_SETTINGS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Dashboard.this, "Please enable the camera and storage permission.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Both choices point file at profile.jpg in folder before starting, because the camera writes
     * there and the crop result may be saved there. Cancel leaves file as it was.
     */
    private void selectImage() {
        CustomDialog1 dialog = new CustomDialog1(context, true, "Choose", new Interfaces.CustomDialogListener() {
            @Override
            public void onCameraClick() {
                file = new File(folder.getPath(), "profile.jpg");

                camera_capture();
            }

            @Override
            public void onGalleryClick() {
                file = new File(folder.getPath(), "profile.jpg");
                pickPhoto();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public void camera_capture() {
        // Passes file as EXTRA_OUTPUT, so the photo lands in profile.jpg and the SELECT_CAMERA
        // branch reads it back from file rather than from the returned intent. file must already
        // be set, as selectImage does.
        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        uriSavedImage = Uri.fromFile(file);
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
        startActivityForResult(cameraintent, SELECT_CAMERA);

    }


    public void pickPhoto() {
        // The result comes back under SELECT_PICTURE, with the picked image's Uri in the intent
        // data.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    @SuppressLint("ResourceType")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chains the picture steps. SELECT_PICTURE or SELECT_CAMERA start the crop under CROP_PIC,
        // and CROP_PIC hands its result to getBitmapFromData. Each step catches and prints its own
        // exceptions, so a failure ends the chain without leaving this method. The two settings
        // codes re-run their permission checks.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case PLACE_PICKER_REQUEST:


                break;
            case REQUEST_CHECK_SETTINGS:
                // Back from the settings screen, storage permission is checked again if it was
                // granted there; a refused one would only reopen the settings screen.
                try {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED)
                        checkstoragepermission();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case LOCATION_PERMISSION_CODE:
                try {
                    // Re-asks for location after the settings screen, whatever the resultCode. If
                    // the permission is still permanently denied, the same dialog appears again.
                    checkPermission();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SELECT_PICTURE:

                try {
                    // A cancelled pick starts no crop.
                    if (resultCode == Activity.RESULT_OK) {
                        uriSavedImage = data.getData();
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        cropIntent.setDataAndType(uriSavedImage, "image/*");
                        cropIntent = getCropIntent(cropIntent);
                        startActivityForResult(cropIntent, CROP_PIC);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SELECT_CAMERA:
                try {
                    if (resultCode == RESULT_OK) {
                        Intent cropIntent = new Intent("com.android.camera.action.CROP");
                        // The camera has already written into file, so the crop reads that file
                        // rather than the returned intent.
                        cropIntent.setDataAndType(Uri.fromFile(file), "image/*");
                        cropIntent = getCropIntent(cropIntent);
                        startActivityForResult(cropIntent, CROP_PIC);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CROP_PIC:
                try {
                    // resultCode is not checked here. Only a missing intent skips the save.
                    if (data != null) {
                        getBitmapFromData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * First decodes the file at the path of the result's Uri. If that yields no bitmap, it takes
     * the "data" extra and writes it as a JPEG at quality 90 into file, replacing profile.jpg.
     * When the path decodes, nothing is written here.
     */
    public void getBitmapFromData(Intent data) {
        Uri selectedImage = data.getData();
        Bitmap bitmap = selectedImage != null ? BitmapFactory.decodeFile(selectedImage.getPath()) : null;
        if (bitmap == null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                bitmap = (Bitmap) extras.get("data");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.service_timings_bt, R.id.vicar_message_bt, R.id.spiritual_organisation_bt, R.id.parish_directory_bt, R.id.prayer_request_bt, R.id.publications_bt, R.id.lectionary_bt, R.id.news_events_bt, R.id.prayer_units_bt, R.id.church_bt, R.id.manage_committee_bt, R.id.contactus_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.church_bt:
                startActivity(new Intent(context, ChurchHistory.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.contactus_bt:

                startActivity(new Intent(context, ContactUs.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.manage_committee_bt:


                startActivity(new Intent(context, ManagingCommittee.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                break;
            case R.id.prayer_units_bt:

                startActivity(new Intent(context, PrayerUnits.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.news_events_bt:
                startActivity(new Intent(context, NewsEventsActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;

            case R.id.lectionary_bt:
                startActivity(new Intent(context, WorshipSelection.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;

            case R.id.prayer_request_bt:
                // A guest sees a toast, and Login opens after 2000 ms so the toast can be read
                // first. The 1000 ms ticks do nothing.
                if (SharedPrefsUtils.isLogin(context)) {
                    startActivity(new Intent(context, PrayerRequest.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                } else {
                    Toast.makeText(Dashboard.this, "Only members can submit prayer requests. Please Login first", Toast.LENGTH_SHORT).show();
                    new CountDownTimer(2000, 1000) {
                        public void onFinish() {
                            startActivity(new Intent(context, Login.class));
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }

                        public void onTick(long millisUntilFinished) {
                        }
                    }.start();

                }

                break;
            case R.id.parish_directory_bt:
                // A guest goes straight to Login with no message.
                if (SharedPrefsUtils.isLogin(context)) {
                    startActivity(new Intent(context, ParishDirectory.class));

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    startActivity(new Intent(context, Login.class));

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


                break;

            case R.id.spiritual_organisation_bt:

                startActivity(new Intent(context, SpiritualOrganisation.class));

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.vicar_message_bt:

                startActivity(new Intent(context, AchanMessage.class));

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;

            case R.id.service_timings_bt:
                startActivity(new Intent(context, ServiceTimings.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                break;

            case R.id.publications_bt:

                startActivity(new Intent(context, Publications.class));

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }
}
