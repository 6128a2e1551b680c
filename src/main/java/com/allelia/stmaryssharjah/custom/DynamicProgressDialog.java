/*
 * Builds an alert dialog that lists contact strings. Picking one runs the chosen action: opening
 * the dialer, handing the item to the email helper, or sending it to a messaging app after
 * checking that its package is installed. Building the dialog does not display it; show must be
 * called afterwards. An empty list gets a message with an OK button instead of items.
 */
package com.allelia.stmaryssharjah.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.allelia.stmaryssharjah.util.Util;

import java.util.ArrayList;

/**
 * Lists a member's numbers or addresses under the given title; picking one dials it (action 0),
 * sends it an e-mail (1) or opens WhatsApp with it (2).
 */
public class DynamicProgressDialog {
    /**
     * The action codes are compared by value in act. Any other int builds a list whose taps do
     * nothing.
     */
    public static final int CALL = 0;
    public static final int EMAIL = 1;
    public static final int WHATSAPP = 2;

    private final AlertDialog dialog;

    public DynamicProgressDialog(final Context context, boolean cancelable, String title, final ArrayList<String> items,
                                 final int action, DialogInterface.OnDismissListener onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setCancelable(cancelable)
                .setOnDismissListener(onDismiss);
        // With no items the dialog shows a message instead of an empty list, and OK just dismisses
        // it.
        if (items.isEmpty()) {
            builder.setMessage("Nothing to contact").setPositiveButton("OK", null);
        } else {
            // The tapped index maps straight into items. For example, tapping the second of
            // ["050…", "055…"] acts on items.get(1).
            builder.setItems(items.toArray(new String[0]), (d, which) -> act(context, action, items.get(which)));
        }
        dialog = builder.create();
    }

    private static void act(Context context, int action, String item) {
        if (action == CALL) {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item)));
        } else if (action == EMAIL) {
            Util.SendEmail(item, context);
        } else if (action == WHATSAPP) {
            try {
                // The package lookup serves as the installed check: a missing package throws
                // NameNotFoundException, which the catch turns into a toast.
                context.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item));
                i.setPackage("com.whatsapp");
                context.startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(context, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Must be called after construction; the constructor only builds the dialog.
     */
    public void show() {
        dialog.show();
    }
}
