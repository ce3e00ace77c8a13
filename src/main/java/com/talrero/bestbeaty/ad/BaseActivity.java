package com.talrero.bestbeaty.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views, then lets the screen set them up.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** When banners were first asked for since the launcher started; 0 until then. */
    public static long startTime;
    public static boolean splashShown;
    /** How long after startTime banners stay hidden. */
    public static long adDelayMs;

    protected BaseActivity context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        // QMUI's views (the top bars' back arrow among them) take their colours from the theme through this.
        QMUISkinManager.defaultInstance(this).register(this);
    }

    protected void performFeatureClick() {
        openSelectedFeature();
    }

    protected void openSelectedFeature() {
    }

    protected void showBannerAds(ViewGroup bannerView, ViewGroup bannerView2) {
        if (AppConfig.adClosed) {
            return;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        if (System.currentTimeMillis() - startTime < adDelayMs) {
            return;
        }
        BannerAdManager manager = BannerAdManager.getInstance();
        manager.attach(this);
        manager.show(bannerView);
        manager.show(bannerView2);
    }

    protected void showLoading(String message) {
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    protected void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onDestroy() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
