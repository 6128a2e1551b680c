// Stand-in for SnappyDB's key-value store (com.snappydb), whose served AAR needs Android native
// libraries that don't load here. Each key is kept as Gson JSON in a file of the store's folder.
package com.snappydb;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DB {
    private static final Gson GSON = new Gson();
    private final File dir;

    DB(File dir) throws SnappydbException {
        this.dir = dir;
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Cannot open " + dir, null);
        }
    }

    private File file(String key) {
        // Unlike SnappyDB, which keeps each key as given, this stub maps a key to a file name:
        // every character other than letters, digits, _, . or - becomes _, so such keys can share
        // one value.
        return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_") + ".json");
    }

    public void put(String key, Object value) throws SnappydbException {
        try {
            Files.write(file(key).toPath(), GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException("Cannot write " + key, e);
        }
    }

    public void put(String key, Object[] values) throws SnappydbException {
        put(key, (Object) values);
    }

    private String read(String key) throws SnappydbException {
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SnappydbException("Key not found: " + key, e);
        }
    }

    public <T> T getObject(String key, Class<T> type) throws SnappydbException {
        return GSON.fromJson(read(key), type);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getObjectArray(String key, Class<T> type) throws SnappydbException {
        return (T[]) GSON.fromJson(read(key), Array.newInstance(type, 0).getClass());
    }

    public boolean exists(String key) throws SnappydbException {
        return file(key).exists();
    }

    public void del(String key) throws SnappydbException {
        if (!file(key).delete()) throw new SnappydbException("Cannot delete " + key, null);
    }

    public void destroy() throws SnappydbException {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
        dir.delete();
    }

    /**
     * Does nothing in this stub; SnappyDB closes its native store here.
     */
    public void close() throws SnappydbException {
    }
}
