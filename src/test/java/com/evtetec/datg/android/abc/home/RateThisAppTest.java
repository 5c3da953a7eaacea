/*
 * Drives the app end to end under Robolectric to check when the rate prompt appears and where its
 * Rate button leads. The class backend's init config turns rateThisAppEnabled on before any test
 * runs. The single test seeds launch and watch counts in shared preferences and registers a fake
 * store activity. It then confirms that a signed-out viewer gets no prompt, signs in through the
 * provider's web page, returns home and taps Rate.
 */
package com.evtetec.datg.android.abc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.webkit.WebView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.BuildConfig;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class RateThisAppTest {
    /**
     * Shared by every test in the class: set in startBackend before the first test and stopped in
     * stopBackend after the last.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
        // The flag goes into the config object of this backend before any AppHost is built from
        // it; without it the home screen assertions below would not find the prompt.
        backend.config().getAsJsonObject("init").addProperty("rateThisAppEnabled", true);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSignedInViewerWhoCameBackAndWatchedEpisodesIsAskedToRateTheAppAndSentToTheStore() {
        Application app = RuntimeEnvironment.getApplication();
        // The device has a store, and the viewer opened the app three times before and watched two episodes to the end.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailsActivity");
        // The filter (VIEW action, default category, market scheme) and the activity added below
        // let a VIEW intent for a market: URI resolve to the fake store activity on the shadow
        // package manager.
        IntentFilter storeLinks = new IntentFilter(Intent.ACTION_VIEW);
        storeLinks.addCategory(Intent.CATEGORY_DEFAULT);
        storeLinks.addDataScheme("market");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, storeLinks);
        // commit writes synchronously, so the seeded history of 3 earlier launches and 2 finished
        // episodes is stored before the app is launched.
        app.getSharedPreferences("android_starlord_user_config_file", Context.MODE_PRIVATE).edit()
                .putInt("android_starlord_soft_launch_number", 3).putInt("android_starlord_full_episodes_watched_number", 2).commit();
        AppHost host = new AppHost(backend);
        Activity main = host.launch();
        // Only a viewer signed in with a TV provider is asked.
        assertFalse(AppHost.visibleTexts(main).contains("Do you enjoy the app?"));

        // Sign-in path: profile tab, link a TV provider, pick the provider, then the provider's
        // web page.
        main.findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.linkTvProvider).performClick();
        AppHost.tap(host.settle(), "SkyWave TV");
        WebView page = host.settle().findViewById(R.id.providerWebView);
        // The provider page is loaded as a base64 data URL; stripping the prefix and decoding
        // gives its HTML. The regex then takes the redirect URL up to the next single quote.
        String html = new String(Base64.decode(shadowOf(page).getLastLoadedUrl().replaceFirst("^data:text/html;base64,", ""), 0), StandardCharsets.UTF_8);
        Matcher redirect = Pattern.compile("adobepass://[^']*").matcher(html);
        assertTrue(html, redirect.find());
        // The page's HTML is not run here, so the test reports the redirect URL to the page's
        // WebViewClient as a started page to complete the provider sign-in.
        shadowOf(page).getWebViewClient().onPageStarted(page, redirect.group(), null);
        host.settle().findViewById(R.id.signInSuccessButton).performClick();
        host.settle().findViewById(R.id.bottom_nav_home).performClick();
        Activity home = host.settle();

        // The visible texts are passed as the assertion message, so a failure prints what the
        // screen actually held.
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("Do you enjoy the app?"));
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains(home.getString(R.string.rate_this_app_title)));
        AppHost.tap(home, "Rate");
        host.settle();
        // host.leftTheApp() must hold exactly one intent, and its data string must be the store's
        // details URI built from BuildConfig.APPLICATION_ID.
        assertEquals(1, host.leftTheApp().size());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, host.leftTheApp().get(0).getDataString());
    }
}
