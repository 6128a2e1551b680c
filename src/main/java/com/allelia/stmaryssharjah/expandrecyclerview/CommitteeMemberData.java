/*
 * Holds one committee member's display strings for a member row: name, phone, email, position
 * within the category, ids and a photo location. Fields are set only in the constructor and have
 * no setters, so an instance never changes after creation. No value is checked here.
 * CommitteeViewHolder.bind calls replace on the phone, so a null phone throws there, while a null
 * or empty photo falls back to the default person image.
 */
package com.allelia.stmaryssharjah.expandrecyclerview;

public class CommitteeMemberData
{

    private String committee_mem_name;
    private String committee_mem_phone;
    private String committee_mem_email;
    private String com_cat_pos_name;
    private String mem_id;
    private String hof_id;
    private String photo;
    private String internalID;

    public CommitteeMemberData (String committee_mem_name, String committee_mem_phone, String committee_mem_email, String com_cat_pos_name, String mem_id, String hof_id, String photo, String internalID)
    {
        this.committee_mem_name = committee_mem_name;
        this.committee_mem_phone = committee_mem_phone;
        this.committee_mem_email = committee_mem_email;
        this.com_cat_pos_name = com_cat_pos_name;
        this.mem_id = mem_id;
        this.hof_id = hof_id;
        this.photo = photo;
        this.internalID = internalID;
    }

    public String getInternalID ()
    {
        return internalID;
    }

    public String getPhoto ()
    {
        return photo;
    }

    public String getHof_id ()
    {
        return hof_id;
    }

    public String getCommittee_mem_phone ()
    {
        return committee_mem_phone;
    }

    public String getCommittee_mem_email ()
    {
        return committee_mem_email;
    }

    public String getMem_id ()
    {
        return mem_id;
    }

    public String getCommittee_mem_name ()
    {
        return committee_mem_name;
    }

    public String getCom_cat_pos_name ()
    {
        return com_cat_pos_name;
    }
}
