/*
 * Binds a PrayerRequest's message field and its submit button click to views found under a source
 * view, and undoes both in unbind. The one-argument constructor uses the window's decor view as
 * the source. Clicks pass through a DebouncingOnClickListener before reaching
 * target.onViewClicked.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class PrayerRequest_ViewBinding implements Unbinder {
  private PrayerRequest target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f09021a;

  public PrayerRequest_ViewBinding(PrayerRequest target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerRequest_ViewBinding(final PrayerRequest target, View source) {
    this.target = target;

    View view;
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "method 'onViewClicked'");
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrayerRequest target = this.target;
    // Bindings can be cleared only once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
  }
}
