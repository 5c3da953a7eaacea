/*
 * Taps a show on the home screen, checks that its details page lists episodes, then adds it to My
 * List. The check is made both on the button label and on the backend's stored favorites, read
 * over HTTP from the profile URL. The screen qualifier fixes the simulated size at 360 by 1000 dp,
 * which decides which views are laid out for the text checks.
 */
package com.evtetec.datg.android.abc.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import com.evtetec.datg.nebula.config.Guardians;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class ContentDetailsActivityTest {
    /**
     * Shared by the class; the favorites written here stay on it until the class ends.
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
    public void aShowOpenedFromHomeListsItsEpisodesAndIsAddedToMyList() throws IOException {
        AppHost host = new AppHost(backend);
        AppHost.tap(host.launch(), "Desert Nights");
        Activity details = host.settle();
        assertTrue(details.getClass().getName(), details instanceof ContentDetailsActivity);
        assertTrue(AppHost.visibleTexts(details).toString(), AppHost.visibleTexts(details).contains("Episodes"));
        // The same TextView is read again after the tap, so the test expects the label to change
        // in place, not on a new page.
        TextView myList = details.findViewById(R.id.myListButtonText);
        assertEquals("Add to My List", myList.getText().toString());

        AppHost.tap(details, "Add to My List");
        // Lets the add finish before the label and the backend are checked.
        host.settle();

        assertEquals("Remove from My List", myList.getText().toString());
        // The profile id comes from the Guardians singleton, so this reads the list of the profile
        // the app is using.
        URL favorites = new URL(backend.url() + "/profile/" + Guardians.INSTANCE.getProfileId() + "/favorites");
        try (InputStream in = favorites.openStream()) {
            // The show is expected under the quoted id s2 in the raw response body.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"s2\""));
        }
    }
}
