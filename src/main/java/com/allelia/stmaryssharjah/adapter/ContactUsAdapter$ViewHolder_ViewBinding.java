/*
 * Connects a ContactUsAdapter.ViewHolder to the views in its row and later disconnects it. The
 * constructor looks up each needed view in source by id and assigns it to the matching holder
 * field. It also wraps clicks on seven ids in debouncing listeners, and every one of them calls
 * the holder's onViewClicked. It keeps its own reference to each clickable view so unbind can
 * remove those listeners and then clear the holder fields. The constructor must run on the UI
 * thread before any holder field is read, and unbind may run only once.
 */
package com.allelia.stmaryssharjah.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class ContactUsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ContactUsAdapter.ViewHolder target;

  /**
   * Each ...ClickView field keeps the view whose click listener was set, so unbind can detach it
   * even when the holder has no field for that view.
   */
  private View mapClickView;

  private View fbClickView;

  private View youtubeClickView;

  private View mobileClickView;

  private View landlineClickView;

  private View websiteClickView;

  private View emailClickView;

  @UiThread
  public ContactUsAdapter$ViewHolder_ViewBinding(ContactUsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileNo'", CustomTextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobileLayout'", LinearLayout.class);
    target.landlineNo = Utils.findRequiredViewAsType(source, R.id.landline_no, "field 'landlineNo'", CustomTextView.class);
    target.landlineLayout = Utils.findRequiredViewAsType(source, R.id.landline_layout, "field 'landlineLayout'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CustomTextView.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", LinearLayout.class);
    target.fax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'fax'", CustomTextView.class);
    target.faxLayout = Utils.findRequiredViewAsType(source, R.id.fax_layout, "field 'faxLayout'", LinearLayout.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", CustomTextView.class);
    target.websiteLayout = Utils.findRequiredViewAsType(source, R.id.website_layout, "field 'websiteLayout'", LinearLayout.class);
    target.socialLayout = Utils.findRequiredViewAsType(source, R.id.social_layout, "field 'socialLayout'", LinearLayout.class);
    // The map button is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.map_bt, "field 'mapBt' and method 'onViewClicked'");
    target.mapBt = Utils.castView(view, R.id.map_bt, "field 'mapBt'", ImageView.class);
    mapClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_bt, "field 'fbBt' and method 'onViewClicked'");
    target.fbBt = Utils.castView(view, R.id.fb_bt, "field 'fbBt'", ImageView.class);
    fbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_bt, "field 'youtubeBt' and method 'onViewClicked'");
    target.youtubeBt = Utils.castView(view, R.id.youtube_bt, "field 'youtubeBt'", ImageView.class);
    youtubeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", CustomTextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", CustomTextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    // The mobile, landline, website and email buttons have no holder field; they are looked up
    // only so their clicks reach onViewClicked, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.mobile_bt, "method 'onViewClicked'");
    mobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.landline_bt, "method 'onViewClicked'");
    landlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.website_bt, "method 'onViewClicked'");
    websiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_bt, "method 'onViewClicked'");
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the holder even
    // though the local copy is still used below.
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.mobileNo = null;
    target.mobileLayout = null;
    target.landlineNo = null;
    target.landlineLayout = null;
    target.email = null;
    target.emailLayout = null;
    target.fax = null;
    target.faxLayout = null;
    target.website = null;
    target.websiteLayout = null;
    target.socialLayout = null;
    target.mapBt = null;
    target.fbBt = null;
    target.youtubeBt = null;
    target.category = null;
    target.addressTv = null;
    target.addressLayout = null;

    // The anonymous listeners capture target, so removing each listener breaks the path from the
    // views back to the holder; the view references are then dropped.
    mapClickView.setOnClickListener(null);
    mapClickView = null;
    fbClickView.setOnClickListener(null);
    fbClickView = null;
    youtubeClickView.setOnClickListener(null);
    youtubeClickView = null;
    mobileClickView.setOnClickListener(null);
    mobileClickView = null;
    landlineClickView.setOnClickListener(null);
    landlineClickView = null;
    websiteClickView.setOnClickListener(null);
    websiteClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
  }
}
