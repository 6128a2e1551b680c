/*
 * Carries three ints, parent, child and flag. They are fixed at construction and exposed through
 * getters, with no setters.
 */
package com.allelia.stmaryssharjah.model;

public class CommitteeClicked {

    private int parent;
    private int child;
    private int flag;

    public CommitteeClicked(int parent, int child, int flag) {
        this.parent = parent;
        this.child = child;
        this.flag = flag;
    }

    public int getParent() {
        return parent;
    }

    public int getFlag() {
        return flag;
    }

    public int getChild() {
        return child;
    }
}
