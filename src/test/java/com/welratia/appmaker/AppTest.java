/*
 * Robolectric tests drive the app's screens end to end: the splash handing off to the main screen,
 * and the offline path through the retry screen back to the loaded web app. Connectivity is faked
 * through the shadow ConnectivityManager.
 */
package com.welratia.appmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Reads the URL last loaded into the WebView that MainActivity set as its content view.
     */
    private static String loadedUrl(MainActivity main) {
        return shadowOf((WebView) shadowOf(main).getContentView()).getLastLoadedUrl();
    }

    @Test
    public void splashOpensMainScreenShowingTheWebApp() {
        var splash = Robolectric.setupActivity(SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        // Advances the main looper ten seconds so any delayed splash hand-off has run.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(splash.isFinishing());
        var next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity consumes entries, so null here means exactly one activity was
        // started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(AppConfig.APP_URL, loadedUrl(Robolectric.buildActivity(MainActivity.class, next).setup().get()));
    }

    @Test
    public void offlineMainScreenOpensRetryThatReturnsOnlyOnceOnline() {
        var manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Keeps the default connected info to restore later; setting null makes NetworkUtil report
        // offline.
        var online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        var next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NoInternetConnectionActivity.class.getName(), next.getComponent().getClassName());
        main.pause().stop();
        var retry = Robolectric.buildActivity(NoInternetConnectionActivity.class, next).setup().get();
        var button = retry.findViewById(R.id.button_retry);
        button.performClick();
        // A retry while still offline must keep the screen open.
        assertFalse(retry.isFinishing());
        shadowOf(manager).setActiveNetworkInfo(online);
        button.performClick();
        assertTrue(retry.isFinishing());
        // Restarting main makes its lifecycle-bound observer active again, so the URL assertion
        // can see the load.
        main.start().resume();
        assertEquals(AppConfig.APP_URL, loadedUrl(main.get()));
    }
}
