/*
 * ButterKnife binding for LauncherActivity: the constructor finds splash_container in the source
 * view and stores it in the target's mSplashContainer field.
 */
package com.talrero.bestbeaty.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qoigfs.baibian.R;

/**
 * Binds the container that the splash ad is shown in.
 */
public class LauncherActivity_ViewBinding implements Unbinder {
    /**
     * Throws if the id is missing or is not a FrameLayout; the quoted field name appears in that
     * error.
     */
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
