/*
 * Checks that switching environments on the debug settings screen moves the stored environment
 * from prod to QA, empties the default shared preferences and kills the process. It uses no local
 * backend. The activity is built directly with Robolectric, a preference is seeded so the clearing
 * can be seen, and the test waits for the kill before asserting.
 */
package com.evtetec.datg.android.abc.more.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Process;
import android.preference.PreferenceManager;
import com.evtetec.dtci.android.debugsettings.DebugSettings;
import com.evtetec.dtci.android.debugsettings.Environment;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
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
public class DebugSettingsActivityTest {
    @Test
    public void switchingTheEnvironmentClearsTheAppsDataAndEndsIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A known entry makes the emptiness check at the end meaningful; commit stores it before
        // the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("campaignId", "c1").commit();
        Activity screen = Robolectric.buildActivity(DebugSettingsActivity.class, DebugSettingsActivity.Companion.newIntent(app)).setup().get();
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).contains("Environment: prod"));

        AppHost.tap(screen, "Switch environment, clear data and restart");
        // The kill may come after the tap returns. The loop idles the main looper and sleeps 20 ms
        // up to 100 times (about two seconds), stopping as soon as ShadowProcess records the kill.
        for (int i = 0; i < 100 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // A fresh DebugSettings instance is asked, not the screen, so this checks the stored
        // choice.
        assertEquals(Environment.QA, new DebugSettings(app, false).environment());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
