/*
 * Reads the display metrics from the context's resources and turns pixels into dp by dividing by
 * the density.
 */
package com.talrero.bestbeaty.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels and dp, for the size of the splash ad.
 */
public class ScreenUtil {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getPixelWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getPixelHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * For example, 1080 px wide at density 3.0 gives 360 dp.
     */
    public static float getDpWidth(Context context) {
        return getPixelWidth(context) / metrics(context).density;
    }

    /**
     * Converts the given pixel height, not the screen's: 1920 px at density 2.0 gives 960 dp.
     */
    public static float getDpHeight(Context context, int pixelHeight) {
        return pixelHeight / metrics(context).density;
    }
}
