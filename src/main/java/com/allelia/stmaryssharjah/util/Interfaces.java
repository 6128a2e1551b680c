/*
 * Declares a nested listener interface whose implementers receive camera, gallery and cancel
 * callbacks.
 */
package com.allelia.stmaryssharjah.util;

public class Interfaces {
    public interface CustomDialogListener {
        void onCameraClick();

        void onGalleryClick();

        void onCancel();
    }
}
