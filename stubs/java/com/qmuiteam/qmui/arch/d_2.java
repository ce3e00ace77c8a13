// Stand-in for the UI library's activity tracker, which serves swipe-back screens. The app has none, so
// there is nothing to track: the one call the app makes does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class d_2 {

    private d_2() {
    }

    public static void d(Application app) {
    }
}
