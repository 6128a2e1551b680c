/*
 * Groups committee members under one heading for the expandable list. The adapter reads
 * getChildList for the member rows and isInitiallyExpanded to decide whether the group starts
 * open. The list passed in is kept, not copied, and getCommittee indexes it directly, so an
 * out-of-range position throws.
 */
package com.allelia.stmaryssharjah.expandrecyclerview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class CommitteeCategory implements Parent<CommitteeMemberData>
{

    private List<CommitteeMemberData> memberDatas;
    private String mName;
    private boolean expanded;

    public CommitteeCategory (String mName, List<CommitteeMemberData> memberDatas, boolean expanded)
    {
        this.mName = mName;
        this.memberDatas = memberDatas;
        this.expanded = expanded;
    }

    public String getName ()
    {
        return mName;
    }

    @Override
    public List<CommitteeMemberData> getChildList ()
    {
        return memberDatas;
    }

    @Override
    public boolean isInitiallyExpanded ()
    {
        return expanded;
    }

    public CommitteeMemberData getCommittee (int pos)
    {
        return memberDatas.get(pos);
    }
}
