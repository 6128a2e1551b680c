package com.allelia.stmaryssharjah.FastScrollRecycler;

import java.util.HashMap;

/**
 * An adapter that gives the fast scroller the first position of each index letter.
 */
public interface FastScrollRecyclerViewInterface {
    HashMap<String, Integer> getMapIndex();
}
