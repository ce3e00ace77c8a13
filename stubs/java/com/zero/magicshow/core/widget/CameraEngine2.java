// Stand-in for the camera library's engine: focus, flash and capture without a camera device.
package com.zero.magicshow.core.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import f.e.a.g.a.a.f_2;

public class CameraEngine2 {

    private final MagicCameraView2 view;

    CameraEngine2(MagicCameraView2 view) {
        this.view = view;
    }

    /** Focuses at the point; there is no lens, so focus is done at once. */
    public void j(float x, float y, f_2 callback) {
        new Handler(Looper.getMainLooper()).post(callback::a);
    }

    /** Sets the flash; returns whether it is now on (the front camera has none). */
    public boolean v(boolean on) {
        return on && view.isBackCamera();
    }

    /** Takes a picture: a plain bitmap of the view's size, handed to the take-photo listener. */
    public void w() {
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        view.takePhotoListener.onTakePhoto(bitmap);
    }
}
