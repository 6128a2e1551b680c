/*
 * Feeds committee categories and their members to the bignerdranch expandable RecyclerView, which
 * flattens each parent and its children into rows. Category rows are inflated from
 * committee_viewholder2 and filled by CommitteeCategoryViewHolder.bind; member rows come from
 * committee_viewholder1 and are filled by CommitteeViewHolder.bind. The Context given at
 * construction builds the inflater and is also passed to every child holder, which needs it for
 * the placeholder drawable when loading photos.
 */
package com.allelia.stmaryssharjah.expandrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.allelia.stmaryssharjah.R;

import java.util.List;

public class CommitteeCategoryAdapter
        extends ExpandableRecyclerAdapter<CommitteeCategory, CommitteeMemberData, CommitteeCategoryViewHolder, CommitteeViewHolder>
{

    private LayoutInflater mInflater;
    private List<CommitteeCategory> committeeCategories;
    private Context context;


    public CommitteeCategoryAdapter (Context context, @NonNull List<CommitteeCategory> committeeCategories)
    {
        super(committeeCategories);
        this.committeeCategories = committeeCategories;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public CommitteeCategoryViewHolder onCreateParentViewHolder (@NonNull ViewGroup parentViewGroup,
                                                                 int viewType)
    {
        View categoryView = mInflater.inflate(R.layout.committee_viewholder2, parentViewGroup, false);
        return new CommitteeCategoryViewHolder(categoryView);
    }

    @NonNull
    @Override
    public CommitteeViewHolder onCreateChildViewHolder (@NonNull ViewGroup childViewGroup, int viewType)
    {
        View committeeView = mInflater.inflate(R.layout.committee_viewholder1, childViewGroup, false);
        return new CommitteeViewHolder(committeeView, context);
    }

    @Override
    public void onBindParentViewHolder (@NonNull CommitteeCategoryViewHolder parentViewHolder, int parentPosition, @NonNull CommitteeCategory parent)
    {
        parentViewHolder.bind(parent);
    }

    @Override
    public void onBindChildViewHolder (@NonNull CommitteeViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull CommitteeMemberData child)
    {
        childViewHolder.bind(child);
    }

    /**
     * Parents always report view type 0 and children always report 1, and this check is how the
     * base adapter tells a category row from a member row. Changing either number requires
     * changing this test as well.
     */
    @Override
    public boolean isParentViewType (int viewType)
    {
        return viewType == 0;
    }

    @Override
    public int getParentViewType (int parentPosition)
    {
        return 0;
    }

    @Override
    public int getChildViewType (int parentPosition, int childPosition)
    {
        return 1;
    }
}
