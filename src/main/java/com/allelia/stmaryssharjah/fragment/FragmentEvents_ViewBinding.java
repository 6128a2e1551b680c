/*
 * Connects a FragmentEvents instance to its inflated layout. The constructor finds each view by
 * ID, casts it to the field's type and stores it in the fragment, and it routes clicks on both
 * arrow buttons to the fragment's onClick. unbind reverses all of this and may be called only once
 * per binding.
 */
package com.allelia.stmaryssharjah.fragment;

import android.view.View;
import android.widget.LinearLayout;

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
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class FragmentEvents_ViewBinding implements Unbinder {
  private FragmentEvents target;

  private View view7f0901b7;

  private View view7f09018a;

  @UiThread
  public FragmentEvents_ViewBinding(final FragmentEvents target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this ID, findRequiredView fails with the quoted description, so the
    // fragment never receives a missing view as null.
    view = Utils.findRequiredView(source, R.id.prev_button, "field 'prevButton' and method 'onClick'");
    target.prevButton = Utils.castView(view, R.id.prev_button, "field 'prevButton'", AppCompatImageView.class);
    // The button is also kept in view7f0901b7 so that unbind can remove its listener later.
    view7f0901b7 = view;
    // DebouncingOnClickListener ignores a click that follows another almost at once, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dobText = Utils.findRequiredViewAsType(source, R.id.dob_text, "field 'dobText'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", AppCompatImageView.class);
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    FragmentEvents target = this.target;
    // The first unbind sets target to null, so any later call throws here instead of clearing the
    // fragment again.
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

    // Removing the listeners drops their reference to the fragment, so the buttons no longer reach
    // it once its view is gone.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
  }
}
