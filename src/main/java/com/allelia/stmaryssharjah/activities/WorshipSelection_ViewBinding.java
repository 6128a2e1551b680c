/*
 * Finds the two Bible buttons, stores them in WorshipSelection's fields and routes their clicks to
 * onViewClicked. Each view is also kept in a field of its own so unbind can detach its listener
 * later. The listeners are DebouncingOnClickListener instances, which drop a click that comes
 * right after another, so a quick double tap does not start two activities.
 */
package com.allelia.stmaryssharjah.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomButton;

public class WorshipSelection_ViewBinding implements Unbinder {
  private WorshipSelection target;

  private View bibleEnglishBtView;

  private View bibleMalBtView;

  public WorshipSelection_ViewBinding(WorshipSelection target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorshipSelection_ViewBinding(final WorshipSelection target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // CustomButton.
    view = Utils.findRequiredView(source, R.id.bible_english_bt, "field 'bibleEnglishBt' and method 'onViewClicked'");
    target.bibleEnglishBt = Utils.castView(view, R.id.bible_english_bt, "field 'bibleEnglishBt'", CustomButton.class);
    bibleEnglishBtView = view;
    // target is final so this anonymous listener can call back into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bible_mal_bt, "field 'bibleMalBt' and method 'onViewClicked'");
    target.bibleMalBt = Utils.castView(view, R.id.bible_mal_bt, "field 'bibleMalBt'", CustomButton.class);
    bibleMalBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorshipSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bibleEnglishBt = null;
    target.bibleMalBt = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the released activity.
    bibleEnglishBtView.setOnClickListener(null);
    bibleEnglishBtView = null;
    bibleMalBtView.setOnClickListener(null);
    bibleMalBtView = null;
  }
}
