/*
 * Builds one AlertDialog in the constructor and shows it on request. Picking an item, or
 * cancelling the dialog when it is cancelable, calls exactly one listener method.
 */
package com.allelia.stmaryssharjah.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for a photo source: camera, gallery or cancel, each answered through the listener.
 */
public class CustomDialog1 {
    private final AlertDialog dialog;

    public CustomDialog1(Context context, boolean cancelable, String title, final Interfaces.CustomDialogListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(new String[]{"Camera", "Gallery", "Cancel"}, (d, which) -> {
                    // which is the picked item's index, so 0 is Camera, 1 is Gallery and 2,
                    // Cancel, falls to onCancel.
                    if (which == 0) listener.onCameraClick();
                    else if (which == 1) listener.onGalleryClick();
                    else listener.onCancel();
                })
                .setOnCancelListener(d -> listener.onCancel())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
