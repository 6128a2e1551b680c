/*
 * Binds a Dashboard activity's views to its fields and sends clicks from twelve buttons to the one
 * method target.onViewClicked. The constructor does all the lookups and listener setup. It fails
 * as soon as a required view is missing or has the wrong type. unbind undoes this work: it clears
 * the target's fields, then detaches each listener through the button kept in its own view field.
 * unbind may run only once per binding, because a second call throws.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.allelia.stmaryssharjah.R;

public class Dashboard_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and unbind uses
   * null here to mean the bindings are already cleared.
   */
  private Dashboard target;

  /**
   * Each view field like this one keeps one button found in the constructor, so unbind can remove
   * that button's listener later. The constructor shows which button goes into which field.
   */
  private View view7f08007f;

  private View view7f080080;

  private View view7f080081;

  private View view7f080082;

  private View view7f080083;

  private View view7f080084;

  private View view7f080085;

  private View view7f080086;

  private View view7f080087;

  private View view7f080088;

  private View view7f080089;

  private View view7f08008a;

  /**
   * Searches from the window's decor view. The activity's content must already be set, or every
   * required lookup below fails.
   */
  public Dashboard_ViewBinding(Dashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills the target's fields first, then attaches the click listeners. Any failed lookup throws
   * before the remaining views are bound.
   */
  public Dashboard_ViewBinding(final Dashboard target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // NavigationView. The quoted text names the field in that error.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.navViewFooter = Utils.findRequiredViewAsType(source, R.id.nav_view_footer, "field 'navViewFooter'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_, "field 'toolbar'", Toolbar.class);
    target.vicarMessageBadge = Utils.findRequiredViewAsType(source, R.id.vicar_message_badge, "field 'vicarMessageBadge'", TextView.class);
    target.serviceTimingBadge = Utils.findRequiredViewAsType(source, R.id.service_timing_badge, "field 'serviceTimingBadge'", TextView.class);
    target.newsEventsBadge = Utils.findRequiredViewAsType(source, R.id.news_events_badge, "field 'newsEventsBadge'", TextView.class);
    target.publicationBadge = Utils.findRequiredViewAsType(source, R.id.publication_badge, "field 'publicationBadge'", TextView.class);
    // The button only has to exist, since no field is typed for it. The quoted text names
    // onViewClicked as the member that needs it.
    view = Utils.findRequiredView(source, R.id.vicar_message_bt, "method 'onViewClicked'");
    view7f08007f = view;
    // A DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can branch on its id. All twelve
        // buttons share this handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_committee_bt, "method 'onViewClicked'");
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spiritual_organisation_bt, "method 'onViewClicked'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parish_directory_bt, "method 'onViewClicked'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_timings_bt, "method 'onViewClicked'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_events_bt, "method 'onViewClicked'");
    view7f080083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prayer_units_bt, "method 'onViewClicked'");
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prayer_request_bt, "method 'onViewClicked'");
    view7f080086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lectionary_bt, "method 'onViewClicked'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publications_bt, "method 'onViewClicked'");
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactus_bt, "method 'onViewClicked'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.church_bt, "method 'onViewClicked'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and nulls the field before anything else, so a repeat call hits the
    // IllegalStateException instead of working on views that are already cleared.
    Dashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.navView = null;
    target.navViewFooter = null;
    target.drawerLayout = null;
    target.toolbar = null;
    target.vicarMessageBadge = null;
    target.serviceTimingBadge = null;
    target.newsEventsBadge = null;
    target.publicationBadge = null;

    // Removing the listener releases the anonymous listener, which holds the target. The field
    // must be read before it is nulled, or the next unbind step would throw a
    // NullPointerException.
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
    view7f080086.setOnClickListener(null);
    view7f080086 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
