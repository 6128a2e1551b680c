/*
 * Text view whose only change is that each instance uses the shared cached DejaVuSans typeface.
 */
package com.allelia.stmaryssharjah.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.allelia.stmaryssharjah.util.FontCache;

/**
 * AppCompatTextView in the app's font (assets/fonts/DejaVuSans.ttf).
 */
public class CustomTextView extends AppCompatTextView {

    /**
     * Only the inflation constructor exists, so this view is made from layouts.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.getTypeface("DejaVuSans.ttf", context));
    }
}
