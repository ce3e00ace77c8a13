/*
 * Robolectric tests of the main screen. Each test starts a fresh MainActivity, taps a view, drains
 * the main looper and reads the intent that was started. Where needed, the test then feeds results
 * back in place of the system's screens. The all-files access and camera tests first refuse and
 * check that nothing is started. They then allow and check that the next screen is started. The
 * banner test counts each container's children, with ads on and then with ads closed.
 */
package com.talrero.bestbeaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;

import com.qoigfs.baibian.R;
import com.talrero.bestbeaty.activty.AddTextActivity;
import com.talrero.bestbeaty.activty.CameraActivity;
import com.talrero.bestbeaty.activty.HairStoryActivity;
import com.talrero.bestbeaty.activty.SettingActivity;
import com.talrero.bestbeaty.ad.AppConfig;
import com.talrero.bestbeaty.ad.BaseActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void open() {
        // Static settings are reset before each test, because bannersShowOnlyWhenAdsAreOn sets
        // adClosed to true and static fields can outlive a test.
        AppConfig.adClosed = false;
        // Gives the huawei channel a banner code. AppConfig.getAdCodeId returns it only when the
        // build's channel string is huawei.
        AppConfig.setHuaweiCode("887700001");
        // A zero delay makes showBannerAds request banners at once instead of waiting after
        // startTime.
        BaseActivity.adDelayMs = 0;
        // setup takes the activity through create, start and resume and makes it visible, so
        // initViews has run before any test body.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a view and returns the screen that it starts, if any. */
    public static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the main looper lets work posted by the click, such as a permission request,
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // intents; it is null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** What the user chose on the system's all-files access screen. */
    public static void allFilesAccess(boolean allowed) {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the app-op that records all-files access for this app's uid and package, which
        // Environment.isExternalStorageManager reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menusOpenTheHairstyleAndSettingsScreens() {
        // menu2 and menu3 both open HairStoryActivity and differ only in the isBoy extra.
        Intent boys = tap(main, R.id.menu2);
        assertEquals(HairStoryActivity.class.getName(), screen(boys));
        // The default passed is false, so a missing extra fails this check; girls below passes
        // true for the same reason.
        assertTrue(boys.getBooleanExtra("isBoy", false));
        Intent girls = tap(main, R.id.menu3);
        assertEquals(HairStoryActivity.class.getName(), screen(girls));
        assertFalse(girls.getBooleanExtra("isBoy", true));
        assertEquals(SettingActivity.class.getName(), screen(tap(main, R.id.btnHead)));
        // menu1 starts nothing.
        assertNull(tap(main, R.id.menu1));
    }

    @Test
    public void menu4PicksAPhotoForTheAddTextScreenOnceAllFilesAccessIsAllowed() throws Exception {
        allFilesAccess(false);
        // With access refused, the tap opens the system's all-files access settings for the app
        // instead of the photo picker.
        Intent settings = tap(main, R.id.menu4);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Coming back with access still refused starts nothing, so the flow ends there.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        settings = tap(main, R.id.menu4);
        // Access is granted while the settings screen is open. The result code on return stays
        // CANCELED, so only the app-op state decides whether the flow goes on.
        allFilesAccess(true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        File photo = File.createTempFile("photo", ".png");
        // The picked photo comes back as a file Uri, and its path is expected unchanged in the
        // imgPath extra.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent addText = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTextActivity.class.getName(), screen(addText));
        assertEquals(photo.getPath(), addText.getStringExtra("imgPath"));
    }

    /** The user's answer on the system's permission dialog that the screen asked for last. */
    private static void answerPermissions(Activity activity, Intent request, int result) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission gets the same answer.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        // These extras match what the system's permission screen returns.
        // RequestMultiplePermissions turns them into a map from each name to whether it was
        // granted.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void menu5OpensTheCameraOnlyWithTheCameraPermission() {
        Intent request = tap(main, R.id.menu5);
        // The camera permission must be the first name in the request.
        assertEquals(Manifest.permission.CAMERA, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        answerPermissions(main, request, PackageManager.PERMISSION_DENIED);
        // A denial starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        request = tap(main, R.id.menu5);
        // Grants the permission at the system level as well, so any later self-permission check
        // sees it granted, as it would after a real grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerPermissions(main, request, PackageManager.PERMISSION_GRANTED);
        assertEquals(CameraActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void bannersShowOnlyWhenAdsAreOn() {
        // Idling the main looper lets any banner callback posted to it run before the children are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // One child per container, since onBannerAdLoad clears the container before adding the
        // banner.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView2)).getChildCount());

        // With adClosed set, showBannerAds returns before any request, so this new screen gets no
        // banner; the @Before method resets the flag for other tests.
        AppConfig.adClosed = true;
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) closed.findViewById(R.id.bannerView)).getChildCount());
    }
}
