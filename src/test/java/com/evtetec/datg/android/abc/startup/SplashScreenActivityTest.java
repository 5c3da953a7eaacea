/*
 * Runs the phone app's startup against the backend on a tall phone screen and checks where it
 * ends. From the launcher it should reach home with the backend's rows, and a custom-scheme link
 * should reach the shows tab. A web link should open a show's details, with back leading home. A
 * signed-out link to a gated video should end on provider selection, and a required newer version
 * on the update page. The last test checks that a picked tab survives recreation. Config changes
 * are made in place on the shared backend inside try/finally, so later tests get the old value
 * back even when an assertion fails.
 */
package com.evtetec.datg.android.abc.startup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity;
import com.evtetec.datg.nebula.backend.Backend;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class SplashScreenActivityTest {
    /** Started before the application, whose HTTP client then goes through its address routing. */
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
    public void launcherEndsOnHomeWithTheBackendsRows() {
        Activity shown = new AppHost(backend).launch();

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        List<String> texts = AppHost.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Featured"));
        assertTrue(texts.toString(), texts.contains("Ocean Giants"));
    }

    @Test
    public void deepLinkEndsOnItsScreen() {
        Activity shown = new AppHost(backend).open("videoapp://shows");

        // The link ends on the main screen itself, with its shows tab showing, rather than on a
        // separate screen.
        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("All Shows"));
    }

    @Test
    public void universalLinkToAShowOpensItsDetailsAndBackGoesHome() {
        AppHost host = new AppHost(backend);
        Activity shown = host.open("https://example.com/shows/s1");

        assertTrue(shown.getClass().getName(), shown instanceof ContentDetailsActivity);
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("Ocean Giants"));
        // Back from details opened by a link must land on a live main screen rather than close the
        // app. The isFinishing check keeps a main screen that is already on its way out from
        // passing.
        shown.onBackPressed();
        Activity back = host.settle();
        assertTrue(back.getClass().getName(), back instanceof MainActivity && !back.isFinishing());
    }

    @Test
    public void signedOutDeepLinkToProviderGatedVideoEndsOnProviderSignIn() {
        // v2 is "authenticated" content in the backend's data
        Activity shown = new AppHost(backend).open("videoapp://show/s1/video/v2");

        // Without a provider sign-in, the gated video is not shown; startup ends on provider
        // selection instead.
        assertTrue(shown.getClass().getName(), shown instanceof ProviderSelectionActivity);
    }

    @Test
    public void forcedUpdateInTheConfigEndsOnTheUpdatePage() {
        // The object is part of the backend's config, and the launch below is expected to see
        // changes made to it. The current required value is kept so it can be put back.
        JsonObject appVersion = backend.config().getAsJsonObject("appVersion");
        String required = appVersion.get("required").getAsString();
        // Requiring 99.0 makes the check expect an update, so startup is expected to stop on the
        // splash screen.
        appVersion.addProperty("required", "99.0");
        try {
            Activity shown = new AppHost(backend).launch();

            assertTrue(shown.getClass().getName(), shown instanceof SplashScreenActivity);
            // The expected text is built from the config's forceUpdateLink, so with a link L the
            // screen must show "[page L]", whatever L the backend serves.
            String page = backend.config().getAsJsonObject("init").get("forceUpdateLink").getAsString();
            assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("[page " + page + "]"));
        } finally {
            // Restored in finally so the shared config is as before for the next test, whether or
            // not the assertions held.
            appVersion.addProperty("required", required);
        }
    }

    @Test
    public void theTabAUserPickedStaysWhenTheMainScreenIsRecreated() {
        // The launch runs startup once. The main screen is then built on its own, so the test
        // holds its controller and can recreate it.
        new AppHost(backend).launch();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.bottom_nav_shows).performClick();
        // until waits for the tab's title to appear, with the label as its failure message, since
        // the tab's content may arrive after the click.
        AppHost.until("the shows tab", () -> AppHost.visibleTexts(main.get()).contains("All Shows"));

        // A configuration change (e.g. a rotation) saves the screen's state and makes it anew from it.
        main.recreate();
        // After recreate, main.get() returns the new Activity, so the check runs on the remade
        // screen. That screen must reopen the shows tab from its saved state instead of the
        // default tab.
        AppHost.until("the shows tab after recreation", () -> AppHost.visibleTexts(main.get()).contains("All Shows"));
    }
}
