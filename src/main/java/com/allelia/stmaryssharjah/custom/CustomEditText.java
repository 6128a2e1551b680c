/*
 * Edit text whose only change is that each instance uses the shared cached DejaVuSans typeface.
 */
package com.allelia.stmaryssharjah.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.allelia.stmaryssharjah.util.FontCache;

/**
 * AppCompatEditText in the app's font (assets/fonts/DejaVuSans.ttf).
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Only the inflation constructor exists, so this field is made from layouts.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.getTypeface("DejaVuSans.ttf", context));
    }
}
