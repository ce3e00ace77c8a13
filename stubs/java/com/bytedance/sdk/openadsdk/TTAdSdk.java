// Stand-in for the ad SDK's entry point: no ad network; init always succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initDone;

    private TTAdSdk() {
    }

    public static boolean isInitSuccess() {
        return initDone;
    }

    /**
     * Always reports success and ignores the context, while the SDK can report failure through
     * fail.
     */
    public static void init(Context context, InitCallback callback) {
        initDone = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
