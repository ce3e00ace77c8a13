// Stand-in for the ad SDK's splash ad: a plain full-size view that shows, then ends itself after 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    /** The stand-in's ads open nothing, so they are never of the download type. */
    private static final int INTERACTION_TYPE = 0;
    private static final long SHOW_MS = 3000;

    private final TextView view;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        Handler main = new Handler(Looper.getMainLooper());
        // onAdShow is posted at once, whether or not the view is ever shown, and onAdTimeOver 3 s
        // later; onAdSkip never fires, unlike the real SDK's skip button.
        main.post(() -> listener.onAdShow(view, INTERACTION_TYPE));
        main.postDelayed(listener::onAdTimeOver, SHOW_MS);
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
