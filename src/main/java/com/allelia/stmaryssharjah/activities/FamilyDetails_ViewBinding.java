/*
 * Connects the FamilyDetails screen to its layout by looking up each view by resource id,
 * type-checking it and storing it in the activity's fields. Six of those views also get a
 * debounced click listener, and every listener forwards to the same target.onViewClicked method,
 * which has to tell the buttons apart by the view it receives. The binding keeps its own reference
 * to each clickable view so that unbind can later detach the listeners and clear every field.
 * Create it once the activity's content is in place, and call unbind once at most.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

/**
 * Holds the activity being filled in; unbind sets it to null, and that null is what marks the
 * binding as already released.
 */
public class FamilyDetails_ViewBinding implements Unbinder {
  private FamilyDetails target;

  /**
   * Each of the six View fields keeps a clickable view only so that unbind can remove its
   * listener; none of them is read anywhere else.
   */
  private View memMapView;

  private View callBtView;

  private View telephoneBtView;

  private View emailBtView;

  private View homeTelephoneBtView;

  private View whatsappBtView;

  @UiThread
  public FamilyDetails_ViewBinding(FamilyDetails target) {
    // Uses the window's decor view as the search root, so the layout must already be set, or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDetails_ViewBinding(final FamilyDetails target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw as soon as an id is missing or the view has the wrong type,
    // and the quoted description names the field in that error.
    target.famityPhoto = Utils.findRequiredViewAsType(source, R.id.famity_photo, "field 'famityPhoto'", ImageView.class);
    target.rviewFamily = Utils.findRequiredViewAsType(source, R.id.rview_family, "field 'rviewFamily'", RecyclerView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.head_name, "field 'headName'", CustomTextView.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", CustomTextView.class);
    target.familyPhone = Utils.findRequiredViewAsType(source, R.id.family_phone, "field 'familyPhone'", CustomTextView.class);
    target.familyEmail = Utils.findRequiredViewAsType(source, R.id.family_email, "field 'familyEmail'", CustomTextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    target.familyScroll = Utils.findRequiredViewAsType(source, R.id.family_scroll, "field 'familyScroll'", NestedScrollView.class);
    target.familyDetails = Utils.findRequiredViewAsType(source, R.id.family_details, "field 'familyDetails'", LinearLayout.class);
    target.familyLandline = Utils.findRequiredViewAsType(source, R.id.family_landline, "field 'familyLandline'", CustomTextView.class);
    // Views that are both stored and clicked are found first as a plain View, then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.mem_map, "field 'memMap' and method 'onViewClicked'");
    target.memMap = Utils.castView(view, R.id.mem_map, "field 'memMap'", ImageView.class);
    memMapView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap sends only one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.regId = Utils.findRequiredViewAsType(source, R.id.reg_id, "field 'regId'", CustomTextView.class);
    target.homeParish = Utils.findRequiredViewAsType(source, R.id.home_parish, "field 'homeParish'", CustomTextView.class);
    target.diocese = Utils.findRequiredViewAsType(source, R.id.diocese, "field 'diocese'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.call_bt, "field 'callBt' and method 'onViewClicked'");
    target.callBt = Utils.castView(view, R.id.call_bt, "field 'callBt'", ImageView.class);
    callBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telephone_bt, "field 'telephoneBt' and method 'onViewClicked'");
    target.telephoneBt = Utils.castView(view, R.id.telephone_bt, "field 'telephoneBt'", ImageView.class);
    telephoneBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.email_bt, "field 'emailBt' and method 'onViewClicked'");
    target.emailBt = Utils.castView(view, R.id.email_bt, "field 'emailBt'", ImageView.class);
    emailBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTelephoneNo = Utils.findRequiredViewAsType(source, R.id.home_telephone_no, "field 'homeTelephoneNo'", CustomTextView.class);
    target.churchDuesLl = Utils.findRequiredViewAsType(source, R.id.church_dues_ll, "field 'churchDuesLl'", LinearLayout.class);
    target.churchDuesDivider = Utils.findRequiredView(source, R.id.church_dues_divider, "field 'churchDuesDivider'");
    // The home telephone and WhatsApp buttons get only a listener and no field on the activity, so
    // the activity can reach them only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.home_telephone_bt, "method 'onViewClicked'");
    homeTelephoneBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_bt, "method 'onViewClicked'");
    whatsappBtView = view;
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
    // Copying to a local and nulling this.target first means a second call fails at the check
    // below instead of nulling fields that are already cleared.
    FamilyDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.famityPhoto = null;
    target.rviewFamily = null;
    target.headName = null;
    target.address1 = null;
    target.familyPhone = null;
    target.familyEmail = null;
    target.recyclerFamily = null;
    target.familyScroll = null;
    target.familyDetails = null;
    target.familyLandline = null;
    target.memMap = null;
    target.regId = null;
    target.homeParish = null;
    target.diocese = null;
    target.callBt = null;
    target.telephoneBt = null;
    target.emailBt = null;
    target.homeTelephoneNo = null;
    target.churchDuesLl = null;
    target.churchDuesDivider = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable after unbind.
    memMapView.setOnClickListener(null);
    memMapView = null;
    callBtView.setOnClickListener(null);
    callBtView = null;
    telephoneBtView.setOnClickListener(null);
    telephoneBtView = null;
    emailBtView.setOnClickListener(null);
    emailBtView = null;
    homeTelephoneBtView.setOnClickListener(null);
    homeTelephoneBtView = null;
    whatsappBtView.setOnClickListener(null);
    whatsappBtView = null;
  }
}
