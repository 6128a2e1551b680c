// Stand-in for the file loader's request (com.krishna.fileloader), not served here: what to fetch
// and where to keep it.
package com.krishna.fileloader.request;

import java.io.File;

public class FileLoadRequest {
    private final String uri;
    private final File directory;

    public FileLoadRequest(String uri, File directory) {
        this.uri = uri;
        this.directory = directory;
    }

    public String getUri() {
        return uri;
    }

    public File getDirectory() {
        return directory;
    }
}
