// Stand-in for the file loader (com.krishna.fileloader), not served here: downloads a URL into the
// given folder on a background thread and answers onLoad or onError on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class FileLoader {
    private String uri;
    private File directory;

    public static FileLoader with(Context context) {
        return new FileLoader();
    }

    public FileLoader load(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * The stub ignores directoryType and uses directory as a full path. In the library, the type
     * picks the base folder that the name is placed under.
     */
    public FileLoader fromDirectory(String directory, int directoryType) {
        this.directory = new File(directory);
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri, directory);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String name = Uri.parse(uri).getLastPathSegment();
                File file = new File(directory, name == null ? "download" : name);
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + uri);
                }
                directory.mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                    in.transferTo(out);
                }
                main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (Exception e) {
                main.post(() -> listener.onError(request, e));
            }
        }).start();
    }
}
