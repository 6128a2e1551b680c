/*
 * Holds one anniversary row for display: two ids, a name, an image, a prayer group and a phone
 * number. All are set once in the constructor and read through getters, with no setters.
 */
package com.allelia.stmaryssharjah.model;

public class AnniversaryViewData {

    private String hof_id;
    private String id;
    private String name;
    private String prayer_group;
    private String image;
    private String phone1;



    /**
     * Takes id before hof_id, the reverse of the field order, so callers must follow this
     * signature.
     */
    public AnniversaryViewData(String id, String hof_id, String name, String image, String prayer_group, String phone1) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image= image;
        // A null prayer group is stored as an empty string, so getPrayer_group never returns null;
        // the other fields keep whatever value is passed, null included.
        if (prayer_group==null){
            this.prayer_group = "";
        }else{
            this.prayer_group = prayer_group;
        }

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

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getImage() {
        return image;
    }

    public String getPhone1() {
        return phone1;
    }
}
