/*
 * Shows an HTML message body passed in the launching intent, with the intent's title on the
 * toolbar, and hands any tapped link to an outside app.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.util.BaseActivity;

public class MsgDetail extends BaseActivity {

    @BindView(R.id.achans_message_content)
    WebView achansMessageContent;
    @BindView(R.id.achen_msg_detail)
    RelativeLayout achenMsgDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String msg_body = intent.getStringExtra("msg_content");
        setToolBar(intent.getStringExtra("title"));
        // The body comes from the "msg_content" extra and is rendered as UTF-8 HTML with no base
        // URL.
        achansMessageContent.loadDataWithBaseURL(null, msg_body, "text/html", "utf-8", null);

        // open links in an external viewer
        achansMessageContent.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webView.getContext().startActivity(myIntent);
                // Returning true stops the WebView from loading the page itself; each link is sent
                // as an ACTION_VIEW intent instead.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up on the toolbar acts like Back; the call still falls through to super, whose
                // result is returned.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.achen_msg_detail;
    }
}
