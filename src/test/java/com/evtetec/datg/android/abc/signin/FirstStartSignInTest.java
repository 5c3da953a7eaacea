/*
 * Signs in from the longer provider list with a provider that carries only one channel. It checks
 * that the success screen names that channel and that its button returns to the profile with the
 * link-provider entry hidden. The test takes the same path as the other sign-in tests, through
 * openSignIn and signInOnTheProviderPage of ProviderSelectionActivityTest, which are
 * package-visible for this use.
 */
package com.evtetec.datg.android.abc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A sign-in on the first start of the app's process (its own test class, so its own JVM: the configuration loads for the first time). */
@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class FirstStartSignInTest {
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
    public void aProviderCarryingOnlyChannelTwoSignsIn() {
        AppHost host = new AppHost(backend);
        // The more-providers label is read from the app's string resource rather than typed in, so
        // the tap follows the text the selection screen shows in any locale.
        AppHost.tap(ProviderSelectionActivityTest.openSignIn(host), host.current().getString(R.string.more_providers));
        AppHost.tap(host.settle(), "Riverside Broadband");
        ProviderSelectionActivityTest.signInOnTheProviderPage(host.settle());

        Activity success = host.settle();
        // A provider carrying one channel stops on the success screen, which lists the channel,
        // instead of closing the flow straight away.
        assertTrue(success.getClass().getName(), success instanceof SignInSuccessActivity);
        assertTrue(AppHost.visibleTexts(success).toString(), AppHost.visibleTexts(success).contains("Channel Two"));
        success.findViewById(R.id.signInSuccessButton).performClick();
        Activity profile = host.settle();
        assertTrue(profile.getClass().getName(), profile instanceof MainActivity);
        // GONE means the profile no longer offers linking a provider, which is how the test tells
        // that the sign-in took hold.
        assertEquals(View.GONE, profile.findViewById(R.id.linkTvProvider).getVisibility());
    }
}
