// Stand-in for the photo picker library's file helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class MediaUtils {

    private MediaUtils() {
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.isDirectory();
    }

    /** Writes the bitmap as a PNG into a new file in dir and returns that file's path. */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        createDir(dir);
        try {
            File file = File.createTempFile("IMG_", ".png", new File(dir));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new RuntimeException("cannot save bitmap in " + dir, e);
        }
    }
}
