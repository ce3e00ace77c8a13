/*
 * Splash screen that decides whether ads are shown, then either plays a splash ad or opens
 * MainActivity. initViews picks one of two remote config requests. Each callback writes the static
 * AppConfig switches (adClosed, vacationMode) and BaseActivity.adDelayMs, counting retries in one
 * shared retryCount, and ends in scheduleSplash once an answer arrives or retries run out.
 * scheduleSplash posts checkAdAndShowSplash 500 ms later, which starts analytics and the ad SDK
 * only when ads stay enabled and otherwise goes straight to goToMain. loadSplashAd requests a
 * full-screen splash; error, timeout, skip, countdown end, or a missing view all lead to goToMain.
 */
package com.talrero.bestbeaty.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.talrero.bestbeaty.MainActivity;
import com.talrero.bestbeaty.ad.AdSdkHelper;
import com.talrero.bestbeaty.ad.AppConfig;
import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.ad.ScreenUtil;
import com.talrero.bestbeaty.base.BaseTopBarActivity;
import com.talrero.bestbeaty.entity.AdConfigModel;
import com.qoigfs.baibian.R;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import k.f.i.p;

public class LauncherActivity extends BaseTopBarActivity {

    /**
     * Attempt counter shared by both config requests, starting at 1. Failures at counts 1 and 2
     * retry and the failure at count 3 gives up, so there are at most three tries per launch.
     */
    private int retryCount = 1;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;
    private final Handler handler = new Handler();
    private boolean shrinkAdSize = false; // 是否等比例缩小广告位，默认否。

    /**
     * Leaves the splash for MainActivity and finishes this screen, so Back from MainActivity does
     * not return here. The finish override below suppresses the exit animation.
     */
    private void goToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Config request keyed by AppConfig.getSwitchFlag(). It is used only when that flag is not "1"
     * and an ad code id exists.
     */
    private void fetchAdConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key", AppConfig.getSwitchFlag());
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new g.a.a.g.a<AdConfigModel>() {

            @Override
            public void a() {
            }

            @Override
            public void f(AdConfigModel model) {
                // A non-200 code still uses the closeAd field: 1 closes ads, and any other value
                // leaves them on.
                if (model.getCode() != 200) {
                    AppConfig.adClosed = model.getCloseAd() == 1;
                } else {
                    Map<String, String> channels = model.getObj();
                    if (channels != null) {
                        String status = channels.get("status");
                        // Ads are closed outright when status is "0" and the entry for this
                        // build's channel equals "1.1", compared case-insensitively.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(channels.get(
                                getString(R.string.channel)))) {
                            AppConfig.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // Otherwise the channel entry decides, unless closeAd is not -1 and
                            // the channel is one of the two named ones. For example, closeAd -1
                            // with entry "1.1" closes ads, while closeAd 0 on a named channel
                            // keeps them on whatever the entry says.
                            if (model.getCloseAd() == -1 || (!"huawei".equals(channel)
                                    && !"vivo".equals(channel))) {
                                AppConfig.adClosed = "1.1".equalsIgnoreCase(channels.get(
                                        getString(R.string.channel)));
                            } else {
                                AppConfig.adClosed = model.getCloseAd() == 1;
                            }
                        }
                        // Vacation mode starts from the model and is forced to 0 by status "0". A
                        // "1" or "2" under the next key then overrides it, even after status "0".
                        AppConfig.vacationMode = model.getVacation();
                        if ("0".equals(status)) AppConfig.vacationMode = 0;
                        String meizu = channels.get("meizu");
                        if ("1".equals(meizu)) AppConfig.vacationMode = 1;
                        else if ("2".equals(meizu)) AppConfig.vacationMode = 2;

                        String baidu = channels.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                // The value is minutes converted to milliseconds; for example, "5"
                                // gives 300000. A non-number leaves adDelayMs unchanged, and
                                // values above 35791 exceed the int range and wrap.
                                BaseActivity.adDelayMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }
                }
                // Reached for every response code, so any config answer moves on to the splash
                // step.
                scheduleSplash();
            }

            @Override
            public void onError(Throwable throwable) {
                // Retrying re-sends the whole request; retryCount sets the limit.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    private void initAnalytics() {
        // Runs only from checkAdAndShowSplash while ads are enabled, and passes the build's
        // channel string as the channel.
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void checkAdAndShowSplash() {
        // adClosed may have been set by the config callbacks, or by scheduleSplash when no ad code
        // id exists.
        if (!AppConfig.adClosed) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            // Skips SDK initialisation when an earlier start already completed it.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHelper.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK start switches ads off through the static flag for the rest
                        // of the process, then continues to the main screen.
                        AppConfig.adClosed = true;
                        goToMain();
                    }
                });
            }
        } else {
            goToMain();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void loadSplashAd() {
        //获取屏幕宽高
        //创建广告请求参数AdSlot
        float expressViewWidth = ScreenUtil.getDpWidth(this);
        // The image size is requested in pixels and the express size in dp. Both describe the full
        // screen unless shrinkAdSize scales the heights.
        int IMG_ACCEPTED_WIDTH = ScreenUtil.getPixelWidth(this);
        int IMG_ACCEPTED_HEIGHT = ScreenUtil.getPixelHeight(this);
        float expressViewHeight = ScreenUtil.getDpHeight(this, IMG_ACCEPTED_HEIGHT);
        if (shrinkAdSize) {
            // Scales both heights to four fifths and keeps the width; for example, 2400 px becomes
            // 1920 px.
            expressViewHeight = expressViewHeight * 4 / 5.f;
            IMG_ACCEPTED_HEIGHT = (int) (IMG_ACCEPTED_HEIGHT * 4 / 5.f);
        }
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getAdCodeId())
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(IMG_ACCEPTED_WIDTH, IMG_ACCEPTED_HEIGHT)
                .build();

        // The third argument, 3000, is the load timeout in milliseconds. Exceeding it calls
        // onTimeout, which opens the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMain();
            }

            @Override
            public void onTimeout() {
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns here without navigating and without setting any listener.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the activity is not finishing. Otherwise the app
                // moves on to the main screen, though the listeners below are still set on the ad.
                if (view != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // If adClosed is true at this point, the ad is still shown, but its view and
                    // container are made non-clickable and disabled.
                    if (AppConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMain();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skip and countdown end both leave for MainActivity; clicks and impressions
                    // are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMain();
                    }
                });

                //下载类广告，设置下载监听
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    // Only download-type ads get this listener, and it only records the first
                    // progress callback in started.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String filename, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content is set, so the title removal and
        // fullscreen flags are applied before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending splash check, and removes the ad view so the container no longer holds it
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward. This instance
        // closes at once so the config requests and splash do not run again.
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets BaseActivity's static startTime and marks the splash as shown before any request
        // starts.
        BaseActivity.startTime = 0L;
        BaseActivity.splashShown = true;
        // A switch flag of "1" or an empty ad code id selects the request that also fills in the
        // per-channel ad codes.
        if ("1".equals(AppConfig.getSwitchFlag()) || TextUtils.isEmpty(AppConfig
                .getAdCodeId())) {
            fetchChannelConfig();
        } else {
            fetchAdConfig();
        }
    }

    /**
     * 拉取应用配置及各渠道广告位
     */
    private void fetchChannelConfig() {
        // Keyed by a fixed string rather than the switch flag. On success it also stores the app
        // name and five channel codes in AppConfig before applying the ad-closing rules.
        p request = p.n("api/queryConfigByKey");
        request.d("key", "com.qoigfs.baibian");
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new g.a.a.g.a<AdConfigModel>() {

            @Override
            public void a() {
            }

            @Override
            public void f(AdConfigModel model) {
                if (model.getCode() != 200) {
                    AppConfig.adClosed = model.getCloseAd() == 1;
                } else {
                    Map<String, String> channels = model.getObj();
                    if (channels != null) {
                        AppConfig.setAppName(channels.get("appName"));
                        AppConfig.setHuaweiCode(channels.get("huawei"));
                        AppConfig.setVivoCode(channels.get("vivo"));
                        AppConfig.setXiaomiCode(channels.get("xiaomi"));
                        AppConfig.setOppoCode(channels.get("oppo"));
                        AppConfig.setThreeCode(channels.get("three"));
                        String channel = getString(R.string.channel);
                        // Unlike fetchAdConfig, this path has no status "0" shortcut. A channel
                        // entry equal to "1.1" closes ads unless closeAd is not -1 and the channel
                        // is one of the two named ones.
                        if (model.getCloseAd() == -1 || (!"huawei".equals(channel)
                                && !"vivo".equals(channel))) {
                            AppConfig.adClosed = "1.1".equalsIgnoreCase(channels.get(
                                    getString(R.string.channel)));
                        } else {
                            AppConfig.adClosed = model.getCloseAd() == 1;
                        }
                        AppConfig.vacationMode = model.getVacation();
                        // Here status "0" affects only vacation mode, not adClosed.
                        if ("0".equals(channels.get("status"))) AppConfig.vacationMode = 0;
                        String meizu = channels.get("meizu");
                        if ("1".equals(meizu)) AppConfig.vacationMode = 1;
                        else if ("2".equals(meizu)) AppConfig.vacationMode = 2;
                        String baidu = channels.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                BaseActivity.adDelayMs = Integer.parseInt(baidu) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }
                }
                scheduleSplash();
            }

            @Override
            public void onError(Throwable throwable) {
                // Shares retryCount with fetchAdConfig. After the third failure it proceeds with
                // whatever AppConfig values are already set.
                if (retryCount > 2) {
                    scheduleSplash();
                } else {
                    retryCount++;
                    fetchChannelConfig();
                }
            }
        });
    }

    private void scheduleSplash() {
        // Without an ad code id no splash can be requested, so ads are forced off before the
        // delayed check.
        if (TextUtils.isEmpty(AppConfig.getAdCodeId())) {
            AppConfig.adClosed = true;
        }
        // Runs on the main thread's Handler 500 ms later, because the Handler is created on the UI
        // thread; onDestroy cancels it.
        handler.postDelayed(this::checkAdAndShowSplash, 500);
    }
}
