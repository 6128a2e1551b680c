package com.allelia.stmaryssharjah.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class CommonUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The key the API and CryptLib are given: derived from the app's package, the same on every call.
     */
    public static String generateKey(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    /** The name of a month numbered 1 to 12. */
    public static String getMonth(int month) {
        return DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths()[month - 1];
    }
}
