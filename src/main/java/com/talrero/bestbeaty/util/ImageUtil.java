package com.talrero.bestbeaty.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quexin.pickmedialib.MediaUtils;
import com.talrero.bestbeaty.App;

/**
 * Turns a laid-out view into a bitmap and saves bitmaps into the app's Pictures folder.
 */
public class ImageUtil {

    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String saveToGallery(Context context, Bitmap bitmap) {
        return MediaUtils.saveBitmap(context, bitmap, App.getContext().getPicturesPath());
    }
}
