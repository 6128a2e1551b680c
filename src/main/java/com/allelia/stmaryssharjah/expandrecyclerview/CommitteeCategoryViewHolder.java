/*
 * Shows a committee category heading with an arrow that turns to reflect expansion. setExpanded
 * snaps the arrow's rotation without animation, to 180 degrees when expanded and 0 when collapsed.
 * onExpansionToggled runs a 200 ms rotation animation on top of the base class toggle handling.
 * Both steps are skipped below API level 11.
 */
package com.allelia.stmaryssharjah.expandrecyclerview;

import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.allelia.stmaryssharjah.R;
import com.allelia.stmaryssharjah.custom.CustomTextView;

public class CommitteeCategoryViewHolder extends ParentViewHolder
{

    private CustomTextView committee_cat_tv;
    private static final float INITIAL_POSITION = 0;
    private static final float ROTATED_POSITION = 180f;
    private final ImageView mArrowExpandImageView;

    public CommitteeCategoryViewHolder (@NonNull View itemView)
    {
        super(itemView);
        committee_cat_tv = itemView.findViewById(R.id.committee_cat_name);
        mArrowExpandImageView = itemView.findViewById(R.id.arrow_expand_bt);
    }

    public void bind (CommitteeCategory committeeCategory)
    {
        committee_cat_tv.setText(committeeCategory.getName());
    }

    @Override
    public void setExpanded (boolean expanded)
    {
        super.setExpanded(expanded);

        // View.setRotation exists only from API 11 (HONEYCOMB), so on older devices the arrow
        // stays unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled (boolean expanded)
    {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // Both animations pivot on the arrow's centre (0.5 of its own width and height)
                // and end at 0 degrees. When the flag is true the sweep starts at 180, otherwise
                // at -180, so the arrow turns half a circle in opposite directions.
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f,
                        RotateAnimation.RELATIVE_TO_SELF,
                        0.5f);
            }

            rotateAnimation.setDuration(200);
            // fillAfter keeps the final animated transform applied after the 200 ms run, instead
            // of snapping back to the start.
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }
}
