/*
 * Taps a show on the home screen, taps About on its details page, and expects
 * ContentDetailsAboutActivity to show the heading and description built from the show. The 360 by
 * 1000 dp qualifier fixes which views get laid out for the text checks.
 */
package com.evtetec.datg.android.abc.details.about;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class ContentDetailsAboutActivityTest {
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
    public void theAboutButtonOfAShowOpensItsDescription() {
        AppHost host = new AppHost(backend);
        AppHost.tap(host.launch(), "Desert Nights");
        // "About" is matched by its visible text on the details page that settle() returned.
        AppHost.tap(host.settle(), "About");
        Activity about = host.settle();

        assertTrue(about.getClass().getName(), about instanceof ContentDetailsAboutActivity);
        List<String> texts = AppHost.visibleTexts(about);
        // Both the title-based heading and the show's description must be among the visible texts;
        // a failure prints all of them.
        assertTrue(texts.toString(), texts.contains("About Desert Nights"));
        assertTrue(texts.toString(), texts.contains("What moves in the desert after dark."));
    }
}
