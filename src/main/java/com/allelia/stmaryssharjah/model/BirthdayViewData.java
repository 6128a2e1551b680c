/*
 * Holds one birthday row for display: two ids, a name, an image, a relation, a hof_name and a
 * phone number. All are set once in the constructor and read through getters.
 */
package com.allelia.stmaryssharjah.model;

public class BirthdayViewData {
    private String hof_id;
    private String id;
    private String name;
    private String relation;
    private String image;
    private String hof_name;
    private String phone1;


    /**
     * Takes id before hof_id, and, unlike AnniversaryViewData, stores every argument as given, so
     * any field can be null.
     */
    public BirthdayViewData(String id, String hof_id, String name, String image, String relation, String hof_name, String phone1) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image=image;
        this.relation=relation;
        this.hof_name=hof_name;
        this.phone1 = phone1;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getImage() {
        return image;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getPhone1() {
        return phone1;
    }
}
