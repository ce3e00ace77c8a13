/*
 * Home screen whose menu buttons open the app's features. A click only records the view in
 * clickedView and calls the inherited performFeatureClick. openSelectedFeature, an override of a
 * BaseActivity hook, later reads that field and routes by view id. Some routes first ask for
 * runtime permissions. The gallery route goes through an image picker registered in initViews,
 * whose result opens AddTextActivity with the first picked path. Banner ads and the ad permission
 * request run at setup unless ads are turned off in AppConfig.
 */
package com.talrero.bestbeaty;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrero.bestbeaty.activty.AddTextActivity;
import com.talrero.bestbeaty.activty.CameraActivity;
import com.talrero.bestbeaty.activty.HairStoryActivity;
import com.talrero.bestbeaty.activty.SettingActivity;
import com.talrero.bestbeaty.ad.AdSdkHelper;
import com.talrero.bestbeaty.ad.AppConfig;
import com.talrero.bestbeaty.ad.BannerAdManager;
import com.talrero.bestbeaty.ad.BaseActivity;
import com.talrero.bestbeaty.util.PermissionUtil;
import com.qoigfs.baibian.R;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Holds the last clicked menu view. It is never cleared, so it always names the most recent
     * click.
     */
    private View clickedView;
    private androidx.activity.result.ActivityResultLauncher<PickerMediaParameter> imagePickerLauncher;


    @OnClick({
            R.id.menu1,
            R.id.menu2,
            R.id.menu3,
            R.id.menu4,
            R.id.menu5,
            R.id.btnHead
    })
    void onViewClick(View view) {
        clickedView = view;
        performFeatureClick();
    }


    @BindView(R.id.bannerView)
    FrameLayout bannerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initAdsAndPermission();
        // The Activity Result API needs registration before the activity reaches STARTED, so this
        // cannot move into the click path.
        imagePickerLauncher =
                registerForActivityResult(
                        new PickerMediaContract(), new androidx.activity.result.ActivityResultCallback<PickerMediaResult>() {
                            @Override
                            public void onActivityResult(PickerMediaResult result) {
                                // Request code 1 matches the one set when launching the picker. A
                                // successful result is taken to hold at least one item, since
                                // get(0) is read directly.
                                if (result.isSuccess() && result.getRequestCode() == 1) {
                                    List<MediaModel> list = result.getResultData();
                                    AddTextActivity.Companion.start(context, list.get(0).getPath());
                                }
                            }
                        });
    }

    /**
     * When adClosed is true, no ad permission is requested and the banner containers are left
     * empty.
     */
    private void initAdsAndPermission() {
        if (AppConfig.adClosed) {
            return;
        }
        AdSdkHelper.getAdManager().requestPermissionIfNecessary(this);
        BannerAdManager adManager = BannerAdManager.getInstance();
        adManager.attach(this);
        adManager.setAutoShow(false);
        // The banner is shown through the inherited helper, which gets both containers.
        showBannerAds(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void openSelectedFeature() {
        // Posting defers the routing to the UI thread's queue, so clickedView is read when the
        // runnable runs, not when the hook was called.
        bannerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (clickedView == null) {
                            return;
                        }
                        // Ids with no case here, such as menu1, reach default and do nothing.
                        switch (clickedView.getId()) {
                            // menu2 and menu3 open the same screen and differ only in the boolean
                            // passed.
                            case R.id.menu2:
                                HairStoryActivity.start(context, true);
                                break;
                            case R.id.menu3:
                                HairStoryActivity.start(context, false);
                                break;
                            case R.id.menu4:
                                // The picker only launches after the permission is granted, so a
                                // denial leaves the screen unchanged.
                                PermissionUtil.requestPermission(
                                        context,
                                        new PermissionUtil.PermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                PickerMediaParameter options = new PickerMediaParameter();
                                                options.image();
                                                options.setRequestCode(1);
                                                imagePickerLauncher.launch(options);
                                            }
                                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                break;
                            case R.id.menu5:
                                // The camera screen needs both the camera and the storage
                                // permission before it starts.
                                PermissionUtil.requestPermission(
                                        context,
                                        new PermissionUtil.PermissionCallback() {
                                            @Override
                                            public void onGranted() {
                                                startActivity(new Intent(context, CameraActivity.class));
                                            }
                                        }, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
                                break;
                            case R.id.btnHead:
                                SettingActivity.start(context);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
