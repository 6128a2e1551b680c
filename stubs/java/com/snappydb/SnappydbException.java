// Stand-in for SnappyDB's exception (com.snappydb), whose served AAR needs Android native libraries.
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
