/*
 * Drives the app headlessly under Robolectric. It resolves the launcher activity through the
 * package manager and starts it through Host. It then loops: it prints each screen's class and
 * polls for up to ten seconds, watching for the splash container to become visible and for the
 * screen to start another activity. It moves on to that activity when one is started. The loop
 * ends at the first screen that starts nothing within the wait. The finally block stops the server
 * whenever one was started.
 */
package com.talrero.bestbeaty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.qoigfs.baibian.R;

import configserver.ConfigServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the host starts the manifest's launcher activity with the config stand-in server
 * running, follows each screen that the app starts, and prints which screen comes up.
 * The server's replies come from -Dconfig=<file> (default stubs/config.json); -Dconfig=none runs no server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        String config = System.getProperty("config", "stubs/config.json");
        // The server is started before the launcher, so the app's first config request finds it
        // listening.
        ConfigServer server = "none".equals(config) ? null : Host.configServer(new File(config));
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Activity screen = Host.start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
            while (true) {
                System.out.println("screen: " + screen.getClass().getSimpleName());
                // A final copy of screen for the lambda, since screen is reassigned below.
                Activity from = screen;
                // A one-element array lets the lambda remember that the splash was reported, so it
                // prints once per screen.
                boolean[] splashSeen = {false};
                boolean next = Host.waitFor(() -> {
                    View splash = from.findViewById(R.id.splash_container);
                    if (!splashSeen[0] && splash != null && splash.getVisibility() == View.VISIBLE) {
                        splashSeen[0] = true;
                        System.out.println("splash ad shown in " + from.getClass().getSimpleName());
                    }
                    // peek leaves the intent queued, so startNext below can still take it.
                    return shadowOf(from).peekNextStartedActivity() != null;
                }, 10000);
                if (!next) {
                    break;
                }
                // waitFor returned true only after an intent was seen queued, so startNext finds
                // it here.
                screen = Host.startNext(from);
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
