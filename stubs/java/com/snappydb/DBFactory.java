// Stand-in for SnappyDB's DBFactory (com.snappydb): opens the file-backed store of this folder.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {
    public static DB open(Context context) throws SnappydbException {
        return new DB(new File(context.getFilesDir(), "snappydb"));
    }
}
