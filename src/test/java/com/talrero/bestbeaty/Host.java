package com.talrero.bestbeaty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.qoigfs.baibian.R;

import configserver.ConfigServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the host does for the tests and the start command: runs the main looper, starts screens, serves config. */
public final class Host {

    private Host() {
    }

    /** Runs the main looper and lets real threads work until the condition holds; false on timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        for (long waited = 0; waited <= timeoutMs; waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** Starts the screen that an intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the given one asked for last, if any. */
    public static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** The config stand-in server on the port of the app's own setting, answering from the given file. */
    public static ConfigServer configServer(File replies) throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server_url)).getPort();
        ConfigServer server = new ConfigServer(port, replies);
        server.start();
        return server;
    }
}
