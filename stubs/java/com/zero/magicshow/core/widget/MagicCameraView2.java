// Stand-in for the camera library's preview view: no camera device; its engine's "photo" is a plain bitmap.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

public class MagicCameraView2 extends SurfaceView {

    /** Gives the index of the filter to start with (-1: none). */
    public interface InitFilterListener {
        int initFilter();
    }

    public interface TakePhotoListener {
        void onTakePhoto(Bitmap bitmap);
    }

    private final CameraEngine2 engine = new CameraEngine2(this);
    private float ratio;
    private boolean backCamera = true;
    private InitFilterListener initFilterListener;
    TakePhotoListener takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
    }

    /** Preview height divided by width. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setIsBackCamera(boolean backCamera) {
        this.backCamera = backCamera;
    }

    public void setInitFilterListener(InitFilterListener listener) {
        initFilterListener = listener;
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        takePhotoListener = listener;
    }

    public CameraEngine2 getCameraEngine2() {
        return engine;
    }

    /** Switches between back and front camera; returns true when it is now the front one. */
    public boolean n() {
        backCamera = !backCamera;
        return !backCamera;
    }

    boolean isBackCamera() {
        return backCamera;
    }
}
