/*
 * Button whose only change is that each instance uses the shared cached DejaVuSans typeface.
 */
package com.allelia.stmaryssharjah.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.allelia.stmaryssharjah.util.FontCache;

/**
 * AppCompatButton in the app's font (assets/fonts/DejaVuSans.ttf).
 */
public class CustomButton extends AppCompatButton {

    /**
     * Only the inflation constructor exists, so this button is made from layouts.
     */
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.getTypeface("DejaVuSans.ttf", context));
    }
}
