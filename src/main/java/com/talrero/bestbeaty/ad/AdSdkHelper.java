package com.talrero.bestbeaty.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talrero.bestbeaty.App;

/**
 * Starts the ad SDK and hands out its manager.
 */
public class AdSdkHelper {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }
}
