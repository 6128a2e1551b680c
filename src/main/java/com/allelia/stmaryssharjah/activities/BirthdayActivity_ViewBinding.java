/*
 * Connects BirthdayActivity's annotated fields to the views of its layout and routes clicks on the
 * prev and next buttons to its onClick. The one-argument constructor looks views up in the
 * window's decor view, so the content view must already be set. unbind reverses every assignment
 * and may run only once.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.allelia.stmaryssharjah.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  private BirthdayActivity target;

  /**
   * Kept only so unbind can remove the prev button's click listener; view7f09018a does the same
   * for the next button.
   */
  private View view7f0901b7;

  private View view7f09018a;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a missing view is reported at bind time.
    view = Utils.findRequiredView(source, R.id.prev_button, "field 'prevButton' and method 'onClick'");
    target.prevButton = Utils.castView(view, R.id.prev_button, "field 'prevButton'", AppCompatImageView.class);
    view7f0901b7 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a rapid double
    // tap usually scrolls just one month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", AppCompatImageView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.compactcalendarView = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactcalendarView'", CompactCalendarView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayActivity target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevButton = null;
    target.dobText = null;
    target.nextButton = null;
    target.root = null;
    target.compactcalendarView = null;
    target.view = null;
    target.myRecyclerView = null;
    target.mainContent = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
