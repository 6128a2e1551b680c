/*
 * Binds the message WebView and its container layout to the activity by id, and clears both on
 * unbind.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class MsgDetail_ViewBinding implements Unbinder {
  private MsgDetail target;

  public MsgDetail_ViewBinding(MsgDetail target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDetail_ViewBinding(MsgDetail target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the view is absent or of another type.
    target.achansMessageContent = Utils.findRequiredViewAsType(source, R.id.achans_message_content, "field 'achansMessageContent'", WebView.class);
    target.achenMsgDetail = Utils.findRequiredViewAsType(source, R.id.achen_msg_detail, "field 'achenMsgDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MsgDetail target = this.target;
    // A repeated unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.achansMessageContent = null;
    target.achenMsgDetail = null;
  }
}
