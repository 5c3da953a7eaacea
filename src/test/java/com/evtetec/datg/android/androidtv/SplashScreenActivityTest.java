/*
 * Runs the TV app's startup through TvHost against a backend from TvAppStart.backendWithoutOneId
 * and checks where it ends. It should reach the main screen with the backend's menu, even when no
 * menu item is marked selected. Sunsetting in the config should lead to the sunset screen, and a
 * required newer version to an update prompt that back cannot get past. A link should open the
 * shows section. Tests that change the backend's content or config do so in place and restore it
 * in finally, because the backend is shared by the whole class.
 */
package com.evtetec.datg.android.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.evtetec.datg.android.androidtv.main.NavigationBar;
import com.evtetec.datg.nebula.backend.Backend;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The launcher runs the startup flow against the backend and ends on the screen the flow leads to. */
@RunWith(TvTestRunner.class)
public class SplashScreenActivityTest {
    /** Started before the application, whose HTTP client then goes through its address routing. */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = TvAppStart.backendWithoutOneId();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherEndsOnTheMainScreenWithTheBackendsMenu() {
        Activity shown = new TvHost(backend).launch();

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        List<String> texts = TvHost.visibleTexts(shown);
        // The five menu labels come from the backend's mainMenu. containsAll ignores their order
        // and any other texts on the screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Live", "Shows", "Search", "Account")));
    }

    @Test
    public void aMenuWithNoItemSelectedEndsOnTheMainScreen() {
        // The first mainMenu entry is the one the finally block puts back as selected. Clearing
        // its flag runs startup with no item selected.
        JsonObject home = backend.content().getAsJsonArray("mainMenu").get(0).getAsJsonObject();
        home.addProperty("selected", false);
        try {
            Activity shown = new TvHost(backend).launch();

            assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        } finally {
            // Put back to true so later tests see the menu as it was.
            home.addProperty("selected", true);
        }
    }

    @Test
    public void sunsetInTheConfigEndsOnTheSunsetScreen() {
        JsonObject sunsetting = backend.config().getAsJsonObject("sunsetting");
        // Turning sunsetting on must send startup to its own screen instead of the main one; the
        // finally block turns it off again.
        sunsetting.addProperty("enabled", true);
        try {
            Activity shown = new TvHost(backend).launch();

            assertTrue(shown.getClass().getName(), shown instanceof SunsetMainActivity);
            assertTrue(TvHost.visibleTexts(shown).toString(), TvHost.visibleTexts(shown).contains("This app is retiring"));
        } finally {
            sunsetting.addProperty("enabled", false);
        }
    }

    @Test
    public void forcedUpdateInTheConfigStopsOnTheUpdatePrompt() {
        JsonObject appVersion = backend.config().getAsJsonObject("appVersion");
        String required = appVersion.get("required").getAsString();
        // As in the phone test, requiring 99.0 is expected to stop startup on the splash screen,
        // here showing the update prompt.
        appVersion.addProperty("required", "99.0");
        try {
            Activity shown = new TvHost(backend).launch();

            assertTrue(shown.getClass().getName(), shown instanceof SplashScreenActivity);
            assertTrue(TvHost.visibleTexts(shown).toString(), TvHost.visibleTexts(shown).containsAll(
                    Arrays.asList("Update the app to keep watching.", "Update")));
            // Back leaves the app: there is no way past the prompt.
            shown.onBackPressed();
            // isFinishing right after onBackPressed shows that back closed the splash screen
            // instead of passing on to the main screen.
            assertTrue(shown.isFinishing());
        } finally {
            appVersion.addProperty("required", required);
        }
    }

    @Test
    public void deepLinkOpensItsSectionOfTheMainScreen() {
        Activity shown = new TvHost(backend).open("videoapp://shows");

        assertTrue(shown.getClass().getName(), shown instanceof MainActivity);
        // The selected section is read from the buttons' selected state, not from visible texts,
        // since every menu label is shown at once.
        NavigationBar bar = shown.findViewById(R.id.mainNavigationBar);
        String selected = null;
        // Each Pair's second is the button view. If more than one is selected the last one wins,
        // and if none is, selected stays null and the assertEquals fails.
        for (kotlin.Pair<?, View> button : bar.getAllButtons()) if (button.getSecond().isSelected()) selected = ((TextView) button.getSecond()).getText().toString();
        assertEquals("Shows", selected);
    }
}
