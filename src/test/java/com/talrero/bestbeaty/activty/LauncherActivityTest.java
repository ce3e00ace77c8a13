/*
 * Tests of the launcher's remote config step. Each test serves a JSON reply from a local config
 * server. The launcher fetches it, writes closeAd, vacation and the "obj" channel entries into the
 * static AppConfig fields and BaseActivity.adDelayMs, and then either shows the splash ad, which
 * comes from the local ad SDK classes, or starts MainActivity at once. Those static fields outlive
 * each activity, so they are reset before every test, and any server is stopped after it.
 */
package com.talrero.bestbeaty.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.qoigfs.baibian.R;
import com.sun.net.httpserver.HttpServer;
import com.talrero.bestbeaty.Host;
import com.talrero.bestbeaty.MainActivity;
import com.talrero.bestbeaty.ad.AppConfig;
import com.talrero.bestbeaty.ad.BaseActivity;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /** The build's channel is huawei; ads are on and this code is known unless a test says otherwise. */
    private static final String CODE = "887700001";

    /**
     * Holds the JSON files that serve writes, so each reply gets its own file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ConfigServer server;

    /**
     * Static config from an earlier test would otherwise decide the outcome of the next one; a
     * zero delay keeps the ad flow from waiting.
     */
    @Before
    public void resetConfig() {
        AppConfig.adClosed = false;
        AppConfig.vacationMode = 0;
        AppConfig.setHuaweiCode(null);
        BaseActivity.adDelayMs = 0;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves one reply under the key that the launcher asks for. */
    private void serve(String key, String reply) throws Exception {
        // Stops the previous server so only the latest reply is served.
        if (server != null) {
            server.stop();
        }
        File file = tmp.newFile();
        // For example, serve("k", "{\"code\":200}") writes {"k":{"code":200}}.
        Files.write(file.toPath(), ("{\"" + key + "\":" + reply + "}").getBytes(StandardCharsets.UTF_8));
        server = Host.configServer(file);
    }

    /** Starts the launcher and returns the screen that it opens. */
    private static Intent launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Waits up to 15 seconds for any started activity, so a slow or failing config fetch still
        // reaches a result.
        assertTrue(Host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 15000));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** With a code known, the launcher asks for the switch flag's config; the reply's rules then apply. */
    private static void launchWith(String reply, LauncherActivityTest test) throws Exception {
        AppConfig.setHuaweiCode(CODE);
        // The key comes from AppConfig.getSwitchFlag(), so it matches what the launcher requests
        // once a code is known.
        test.serve(AppConfig.getSwitchFlag(), reply);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void startShowsTheSplashAdAndThenTheMainScreen() throws Exception {
        // The reply sits under the app's package name and carries the huawei code that the
        // launcher needs.
        serve("com.qoigfs.baibian", "{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"huawei\":\"" + CODE + "\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout container = launcher.findViewById(R.id.splash_container);

        // The splash container becomes visible with one child, the ad view, and nothing has been
        // started yet.
        assertTrue(Host.waitFor(() -> container.getVisibility() == View.VISIBLE && container.getChildCount() == 1, 5000));
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // The huawei entry from the reply becomes the ad code id.
        assertEquals(CODE, AppConfig.getAdCodeId());
        assertTrue(Host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void withoutAnEntryOrWithAdsClosedTheMainScreenComesStraightAway() throws Exception {
        // A reply with no entry under the requested key closes ads and goes straight to the main
        // screen.
        serve("other.key", "{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{}}");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(AppConfig.adClosed);

        AppConfig.adClosed = false;
        // closeAd set to 1 also closes ads, and the splash container stays hidden.
        serve("com.qoigfs.baibian", "{\"code\":200,\"closeAd\":1,\"vacation\":0,\"obj\":{\"huawei\":\"" + CODE + "\"}}");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 5000));
        assertTrue(AppConfig.adClosed);
        assertEquals(View.GONE, launcher.findViewById(R.id.splash_container).getVisibility());
    }

    @Test
    public void adSwitchRules() throws Exception {
        // status "0" with this channel at "1.1" closes ads and forces vacation mode off
        launchWith("{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}", this);
        assertTrue(AppConfig.adClosed);
        assertEquals(0, AppConfig.vacationMode);
        // for huawei and vivo closeAd decides ...
        AppConfig.adClosed = false;
        launchWith("{\"code\":200,\"closeAd\":1,\"vacation\":0,\"obj\":{\"huawei\":\"" + CODE + "\"}}", this);
        assertTrue(AppConfig.adClosed);
        // ... unless it is -1: then the channel's entry does
        launchWith("{\"code\":200,\"closeAd\":-1,\"vacation\":0,\"obj\":{\"huawei\":\"" + CODE + "\"}}", this);
        // adClosed is still true from the previous launch here, so false shows the channel entry
        // turns ads back on.
        assertFalse(AppConfig.adClosed);
    }

    @Test
    public void vacationAndDelayRules() throws Exception {
        // With status "0", meizu "2" sets vacation mode to 2 and baidu "5" sets the ad delay to 5
        // minutes, which is 300000 ms.
        launchWith("{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"status\":\"0\",\"meizu\":\"2\",\"baidu\":\"5\"}}", this);
        assertEquals(2, AppConfig.vacationMode);
        assertEquals(5 * 60 * 1000, BaseActivity.adDelayMs);

        // The meizu entry "1" wins over the top-level vacation 2; "soon" is not a number, so the
        // delay keeps the 300000 ms from the previous launch.
        launchWith("{\"code\":200,\"closeAd\":0,\"vacation\":2,\"obj\":{\"meizu\":\"1\",\"baidu\":\"soon\"}}", this);
        assertEquals(1, AppConfig.vacationMode);
        assertEquals(5 * 60 * 1000, BaseActivity.adDelayMs);
    }

    @Test
    public void aFailedOrEmptyReplyOnlyAppliesCloseAd() throws Exception {
        BaseActivity.adDelayMs = 1000;
        // With code 500, closeAd still closes ads, but vacation stays 0 and the delay stays at the
        // 1000 ms set above.
        launchWith("{\"code\":500,\"closeAd\":1,\"vacation\":1,\"obj\":{\"meizu\":\"2\",\"baidu\":\"5\"}}", this);
        assertTrue(AppConfig.adClosed);
        assertEquals(0, AppConfig.vacationMode);
        assertEquals(1000, BaseActivity.adDelayMs);

        // A null obj applies closeAd 0, which reopens ads after the previous launch, and leaves
        // vacation mode at 0.
        launchWith("{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":null}", this);
        assertFalse(AppConfig.adClosed);
        assertEquals(0, AppConfig.vacationMode);
    }

    @Test
    public void aFailingServerIsAskedThreeTimesAndTheMainScreenStillComes() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // The failing server binds the loopback port named in config_server_url, so the launcher's
        // requests reach it.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server_url)).getPort();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Status 500 with a length of -1 sends a response with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
            // Exactly three requests show the launcher tries three times before giving up and
            // still opening the main screen.
            assertEquals(3, requests.get());
        } finally {
            failing.stop(0);
        }
    }
}
