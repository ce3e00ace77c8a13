// Stand-in for the photo picker library's picked item.
package com.quexin.pickmedialib;

public class MediaModel {

    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
