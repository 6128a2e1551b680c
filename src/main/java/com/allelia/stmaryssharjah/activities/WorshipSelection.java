/*
 * Offers the Bible choices. Two bound buttons open the English or the Malayalam Bible, and a
 * third, wired by hand in onCreate, opens the lectionary. All three routes use the same
 * slide-in-from-right transition. ButterKnife.bind must run before the typeface calls because it
 * fills the button fields they use.
 */
package com.allelia.stmaryssharjah.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomButton;
import com.allelia.stmaryssharjah.util.BaseActivity;

public class WorshipSelection extends BaseActivity {
    @BindView(R.id.bible_english_bt)
    CustomButton bibleEnglishBt;
    @BindView(R.id.bible_mal_bt)
    CustomButton bibleMalBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Bible");
        bibleEnglishBt.setTypeface(null, Typeface.BOLD);
        bibleMalBt.setTypeface(null, Typeface.BOLD);
        // The dashboard's lectionary tile leads here, so the lectionary opens from this screen.
        findViewById(R.id.lectionary_open_bt).setOnClickListener(v -> {
            // This button has a plain listener set with findViewById, so it lacks the debounce the
            // two bound buttons get from their binding.
            startActivity(new Intent(context, Lectionary.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
    }

    @OnClick({R.id.bible_english_bt, R.id.bible_mal_bt})
    public void onViewClicked(View view) {
        // Only the two bound ids are routed here; any other id would fall through the switch and
        // do nothing.
        switch (view.getId()) {
            case R.id.bible_english_bt:
                startActivity(new Intent(context, Bible.class));
                // overridePendingTransition is called right after startActivity so the slide
                // applies to this transition.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.bible_mal_bt:
                startActivity(new Intent(context, Bible_Malayalam.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.worship_selection;
    }
}
