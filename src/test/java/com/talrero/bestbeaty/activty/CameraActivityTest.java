/*
 * Robolectric tests for the camera screen, driven by tapping its buttons. They cover the size
 * menu, which sets the preview's aspect ratio and icon; the countdown shutter, which opens the
 * try-on screen with the saved photo; flash and camera switching; and back handling for the filter
 * panel. Several tests call open a second time within the same test to check that a choice is kept
 * by a fresh activity.
 */
package com.talrero.bestbeaty.activty;

import static com.talrero.bestbeaty.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qoigfs.baibian.R;
import com.talrero.bestbeaty.App;
import com.talrero.bestbeaty.Host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Each call builds a new activity and waits up to 5 seconds for the preview frame to hold
     * exactly one child before handing it back.
     */
    private static CameraActivity open() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        FrameLayout preview = camera.findViewById(R.id.fl_camera);
        assertTrue(Host.waitFor(() -> preview.getChildCount() == 1, 5000));
        return camera;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a ratio in the size menu. */
    private static void chooseSize(CameraActivity camera, String ratio) {
        tap(camera, R.id.qib_size);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = withText(menu.getContentView(), ratio);
        // The matched label may not carry the click listener itself, so the loop climbs to the
        // nearest ancestor that has one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Waits up to a second for the menu to close; the result is not checked.
        Host.waitFor(() -> !menu.isShowing(), 1000);
    }

    /**
     * Reads the ratio string from the preview container's ConstraintLayout params, for example
     * "3:4" after picking that item.
     */
    private static String ratio(CameraActivity camera) {
        return ((ConstraintLayout.LayoutParams) camera.findViewById(R.id.fl_camera_container).getLayoutParams()).dimensionRatio;
    }

    /**
     * Resource id that the size button's drawable was created from, read through the Robolectric
     * shadow.
     */
    private static int sizeIcon(CameraActivity camera) {
        return shadowOf(((ImageView) camera.findViewById(R.id.qib_size)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theChosenSizeReLaysThePreviewAndIsKept() {
        CameraActivity camera = open();
        chooseSize(camera, "3:4");
        assertEquals("3:4", ratio(camera));
        assertEquals(R.mipmap.ic_camera_size2, sizeIcon(camera));
        chooseSize(camera, "1:1");
        assertEquals("1:1", ratio(camera));

        // A fresh activity still shows "1:1" and its icon, so the chosen size outlives the
        // activity instance.
        CameraActivity again = open();
        assertEquals("1:1", ratio(again));
        assertEquals(R.mipmap.ic_camera_size3, sizeIcon(again));
    }

    @Test
    public void withTheCountdownOnTheShutterFiresAfterThreeSecondsAndOpensTheTryOnScreen() {
        CameraActivity camera = open();
        tap(camera, R.id.qib_countdown);
        assertEquals("3", ((TextView) camera.findViewById(R.id.countdown_view)).getText().toString());
        tap(camera, R.id.qib_take_photo);
        // No start within 2.5 seconds but one within the next second puts the shutter delay
        // between 2.5 and 3.5 seconds.
        assertFalse(Host.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null, 2500));
        assertTrue(Host.waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null, 1000));

        Intent tryOn = shadowOf(camera).getNextStartedActivity();
        assertEquals(HairDiyActivity.class.getName(), tryOn.getComponent().getClassName());
        File photo = new File(tryOn.getStringExtra("imgPath"));
        // The photo is written directly into the app's pictures folder and is not empty.
        assertEquals(new File(App.getContext().getPicturesPath()), photo.getParentFile());
        assertTrue(photo.length() > 0);
        assertTrue(camera.isFinishing());

        // The reopened screen still shows the countdown as on; tapping it again turns it off, and
        // the shutter then opens the try-on screen without the delay, as shown by tap handing back
        // the started intent.
        CameraActivity again = open();
        assertEquals("3", ((TextView) again.findViewById(R.id.countdown_view)).getText().toString());
        tap(again, R.id.qib_countdown);
        assertEquals(HairDiyActivity.class.getName(), tap(again, R.id.qib_take_photo).getComponent().getClassName());
    }

    @Test
    public void flashFollowsTheCameraAndTheSideIsKept() {
        CameraActivity camera = open();
        tap(camera, R.id.qib_flash);
        View flash = camera.findViewById(R.id.qib_flash);
        assertTrue(flash.isSelected());
        assertEquals(R.mipmap.ic_camera_flash_on, shadowOf(((ImageView) flash).getDrawable()).getCreatedFromResId());

        // Switching to the front camera clears the flash and stores false under "camera_is_back".
        tap(camera, R.id.qib_switch_camera);
        assertFalse(flash.isSelected());
        assertFalse(camera.getSharedPreferences("sp_camear", 0).getBoolean("camera_is_back", true));
        // With the front camera, tapping flash leaves it unselected.
        tap(camera, R.id.qib_flash);
        assertFalse(flash.isSelected());
    }

    @Test
    public void backClosesAnOpenFilterPanelFirst() {
        CameraActivity camera = open();
        View filters = camera.findViewById(R.id.cl_filter);
        tap(camera, R.id.qib_filter);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // The on-screen back button closes an open filter panel and leaves the activity running.
        tap(camera, R.id.qib_back);
        assertEquals(View.GONE, filters.getVisibility());
        assertFalse(camera.isFinishing());

        tap(camera, R.id.qib_filter);
        // System back behaves the same: the first press only closes the panel, and the second
        // finishes the screen.
        camera.onBackPressed();
        assertEquals(View.GONE, filters.getVisibility());
        assertFalse(camera.isFinishing());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }
}
