/*
 * Holds one family member's details as strings: relation, name, date of birth, blood group, phone
 * and landline. All are set once in the constructor and read through getters.
 */
package com.allelia.stmaryssharjah.model;

public class FamilyViewData {

    private String relation;
    private String family_mem_name;
    private String dob;
    private String phone;
    private String landline;
    private String bloodgroup;

    /**
     * Takes bloodgroup before phone and landline, an order that differs from the field
     * declarations, so callers must follow this signature.
     */
    public FamilyViewData(String relation, String family_mem_name, String dob, String bloodgroup, String phone, String landline) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;

        this.dob = dob;
        this.bloodgroup = bloodgroup;
        this.phone = phone;
        this.landline = landline;
    }

    /**
     * The getter names end in 1 although the fields do not.
     */
    public String getPhone1() {
        return phone;
    }

    public String getLandline1() {
        return landline;
    }

    public String getDob() {
        return dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }

}
