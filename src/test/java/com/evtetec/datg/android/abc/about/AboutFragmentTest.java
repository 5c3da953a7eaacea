/*
 * Checks two paths through the About page, driving the app against a backend that is started once
 * and shared by both tests. Each test builds its own AppHost, clicks a view, and calls settle()
 * before the next click, using the activity it returns. The first test follows the privacy link
 * into WebViewActivity and compares the URL its WebView loaded with the URL in the backend's
 * config. The second test recreates the About page and counts the AboutFragment instances that
 * remain.
 */
package com.evtetec.datg.android.abc.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import android.webkit.WebView;
import com.evtetec.datg.android.abc.common.ui.WebViewActivity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class AboutFragmentTest {
    /**
     * One backend for the whole class, started before the first test and stopped after the last,
     * so both tests see the same backend state.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePrivacyPolicyOpensInTheWebView() {
        AppHost host = new AppHost(backend);
        // Each click is made on the activity that settle() returned, so it lands only after the
        // previous navigation has taken effect.
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.profileAbout).performClick();
        host.settle().findViewById(R.id.aboutPrivacyTextView).performClick();

        Activity page = host.settle();
        // The assertion message is the class name of the activity actually shown, so a failure
        // says where the tap led.
        assertTrue(page.getClass().getName(), page instanceof WebViewActivity);
        // The expected URL is read from the backend's config under common.privacyPolicy rather
        // than written here, so the test follows whatever the backend serves.
        String privacyPolicy = backend.config().getAsJsonObject("common").get("privacyPolicy").getAsString();
        assertEquals(privacyPolicy, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void turningTheDeviceKeepsOneAboutPage() {
        AppHost host = new AppHost(backend);
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.profileAbout).performClick();
        // recreate() tears the activity down and builds it again, as a configuration change such
        // as rotation would, restoring its fragments on the way.
        host.settle().recreate();

        FragmentActivity page = (FragmentActivity) host.settle();
        // If recreation added a new AboutFragment on top of the restored one, this count would be
        // 2.
        long aboutPages = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AboutFragment).count();
        assertEquals(1, aboutPages);
    }
}
