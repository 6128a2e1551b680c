/*
 * Fills the about screen from the app's own package data: the label comes from the application
 * info and the version name from the package info. Lookup failures are only logged.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.util.BaseActivity;

/**
 * Shows the app's name and version, read from the package, and who made it.
 */
public class AboutDeveloper extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("About");
        ((TextView) findViewById(R.id.about_app)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // If the package lookup throws, the version view keeps whatever text the layout gives it,
        // and the maker line below is still set.
        try {
            ((TextView) findViewById(R.id.about_version)).setText("Version " +
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.about_maker)).setText("Developed by Allelia");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.about_developer;
    }
}
