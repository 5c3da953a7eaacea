/*
 * Checks that turning off the wifi-only playback switch outlasts leaving settings and opening them
 * again. The path goes profile tab, settings entry, switch, back, and settings entry again. Each
 * step settles first, so the next findViewById runs on the screen then in front.
 */
package com.evtetec.datg.android.abc.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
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
public class SettingsFragmentTest {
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
    public void wifiOnlyPlaybackTurnedOffIsKeptForTheNextVisit() {
        AppHost host = new AppHost(backend);
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.profileSettings).performClick();
        Activity settings = host.settle();
        CompoundButton wifiOnly = settings.findViewById(R.id.settingsWifiOnlySwitch);
        // The switch starts checked, so one click turns it off. If its default changed, the click
        // would turn it on and the last assertion would fail.
        assertTrue(wifiOnly.isChecked());

        wifiOnly.performClick();
        // Back leaves settings before they are opened again, so the unchecked state read below has
        // to outlast the screen it was changed on.
        settings.onBackPressed();
        host.settle().findViewById(R.id.profileSettings).performClick();

        assertEquals(false, ((CompoundButton) host.settle().findViewById(R.id.settingsWifiOnlySwitch)).isChecked());
    }
}
