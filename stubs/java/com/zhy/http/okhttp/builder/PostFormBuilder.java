// Stand-in for the okhttputils HTTP helper (not served): only the file part type that its form
// requests take.
package com.zhy.http.okhttp.builder;

import java.io.File;

public class PostFormBuilder {
    /** A file part of a form request: its form key, file name and file. */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
