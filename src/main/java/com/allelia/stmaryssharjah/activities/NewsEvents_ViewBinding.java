/*
 * Fills the toolbar, news list, empty-state frame and swipe-to-refresh fields of a NewsEvents
 * instance with views looked up by id under a root view. Lookup uses ButterKnife's required-view
 * helper, which fails with the quoted field name when a view is missing or has the wrong type.
 * unbind nulls those fields and may be called only once.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;

public class NewsEvents_ViewBinding implements Unbinder {
    private NewsEvents target;

    public NewsEvents_ViewBinding(NewsEvents target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public NewsEvents_ViewBinding(NewsEvents target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rviewNewsEvents = Utils.findRequiredViewAsType(source, R.id.rview_news_events, "field 'rviewNewsEvents'", RecyclerView.class);
        target.noNews = Utils.findRequiredViewAsType(source, R.id.no_news, "field 'noNews'", FrameLayout.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsEvents target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rviewNewsEvents = null;
        target.noNews = null;
        target.swiperefresh = null;
    }
}
