/*
 * Opens the system chooser for apps that handle a mailto: address for the given email, with no
 * subject or body.
 */
package com.allelia.stmaryssharjah.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Util {

    public static void SendEmail(String email, Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:" + email));
        context.startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }
}
