/*
 * Holds one process-wide instance, created eagerly, that carries a shared list of strings.
 */
package com.allelia.stmaryssharjah.util;

import java.util.ArrayList;

public class Singleton {
    private static Singleton ourInstance = new Singleton();
    /**
     * Starts as null and is shared by every caller of getInstance().
     */
    public ArrayList<String> filterData;

    /**
     * Always returns the same instance, which is created when the class is first initialised.
     */
    public static Singleton getInstance() {
        return ourInstance;
    }

    private Singleton() {
    }
}
