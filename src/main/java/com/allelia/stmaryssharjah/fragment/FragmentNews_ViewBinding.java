/*
 * Finds the recycler, the no-news placeholder and the swipe-refresh layout in FragmentNews's
 * inflated layout and stores them in the fragment's fields. The constructor fails if any of these
 * IDs is missing from the layout, and unbind sets all three fields back to null.
 */
package com.allelia.stmaryssharjah.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class FragmentNews_ViewBinding implements Unbinder {
  private FragmentNews target;

  @UiThread
  public FragmentNews_ViewBinding(FragmentNews target, View source) {
    this.target = target;

    target.rviewNewsEvents = Utils.findRequiredViewAsType(source, R.id.rview_news_events, "field 'rviewNewsEvents'", RecyclerView.class);
    target.noNews = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", FrameLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNews target = this.target;
    // The first unbind clears target, so any later call on this binding throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewNewsEvents = null;
    target.noNews = null;
    target.swiperefresh = null;
  }
}
