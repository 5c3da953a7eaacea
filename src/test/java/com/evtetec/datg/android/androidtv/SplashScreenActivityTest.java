package com.evtetec.datg.android.androidtv;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        backend = Backend.start(0);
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
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Live", "Shows", "Search", "Account")));
    }

    @Test
    public void sunsetInTheConfigEndsOnTheSunsetScreen() {
        JsonObject sunsetting = backend.config().getAsJsonObject("sunsetting");
        sunsetting.addProperty("enabled", true);
        try {
            Activity shown = new TvHost(backend).launch();

            assertTrue(shown.getClass().getName(), shown instanceof SunsetMainActivity);
            assertTrue(TvHost.visibleTexts(shown).toString(), TvHost.visibleTexts(shown).contains("This app is retiring"));
        } finally {
            sunsetting.addProperty("enabled", false);
        }
    }
}
