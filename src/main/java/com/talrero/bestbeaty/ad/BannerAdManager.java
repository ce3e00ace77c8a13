/*
 * A single shared instance loads one banner per show call. It builds an ad slot from AppConfig's
 * code for the build's channel and asks the SDK for a native loader created for the attached
 * activity. On success it puts the banner into the container. attach has to come before show,
 * because the loader is made from the activity field.
 */
package com.talrero.bestbeaty.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Loads banner ads from the ad SDK into the containers that a screen gives.
 */
public class BannerAdManager {
    private static final BannerAdManager instance = new BannerAdManager();
    /**
     * Overwritten by each attach, so it holds the screen that asked for banners last.
     */
    private Activity activity;
    private boolean autoShow = true;

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void show(final ViewGroup container) {
        // A screen without that container passes null, and nothing is requested.
        if (container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(AppConfig.getAdCodeId()).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadBannerAd(slot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(View bannerView) {
                // Clearing first keeps a single banner in a container when show runs again for it.
                container.removeAllViews();
                container.addView(bannerView);
            }
        });
    }
}
