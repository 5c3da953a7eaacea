/*
 * Checks, under Robolectric, where the app goes for a user who has finished onboarding but is not
 * signed in with an account. It should first show the reboarding screen with a sign-in offer, and
 * declining that offer should end on the main screen. One Backend made with Backend.start(0) is
 * shared by the class. The test builds an AppHost on it, launches, and after each tap takes the
 * Activity returned by settle as the screen now in front.
 */
package com.evtetec.datg.android.abc.reboarding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import java.util.List;
import com.evtetec.datg.android.abc.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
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
public class ReboardingActivityTest {
    /**
     * Made once in startBackend before any test runs and stopped in stopBackend after the last
     * one.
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
    public void aReturningSignedOutUserIsOfferedTheAccountSignInThenHome() {
        // The user finished the earlier onboarding on this device, and is not signed in with an account.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("PREF_ONBOARDING_DONE", true).commit();
        // The flag above is written with commit, which returns only once the value is stored, so
        // it is already in place when the host launches the app.
        AppHost host = new AppHost(backend);
        Activity shown = host.launch();
        // The class name is the failure message, so a wrong screen is named in the report instead
        // of just failing.
        assertTrue(shown.getClass().getName(), shown instanceof ReboardingActivity);
        List<String> texts = AppHost.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Welcome back") && texts.contains("Sign in"));

        // Declining the offer is the path checked here: the user is not signed in, yet the app
        // must still go on to the main screen.
        AppHost.tap(shown, "Not now");
        Activity home = host.settle();
        assertTrue(home.getClass().getName(), home instanceof MainActivity);
    }
}
