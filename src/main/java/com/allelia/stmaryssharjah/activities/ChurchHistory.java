/*
 * Shows the church history stored through Db as HTML in a WebView under the "Our Church" toolbar.
 */
package com.allelia.stmaryssharjah.activities;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.church_history.History;
import com.allelia.stmaryssharjah.util.BaseActivity;

public class ChurchHistory extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutResource() {
        return R.layout.church_history;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Our Church");
        // When Db returns null, the WebView is left empty and nothing is loaded.
        history = Db.getInstance().getChurchhistory(this);
        if (history !=null){
         // With a null base URL the page loads against about:blank, so relative links and images
         // in the stored HTML resolve to no site.
         webview.loadDataWithBaseURL(null, history.getHistory_text(), "text/html", "utf-8", null);
        }
    }

    private History history;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
