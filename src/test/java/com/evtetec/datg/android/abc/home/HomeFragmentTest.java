/*
 * Launches the app on a signed-out profile and checks the home screen: the hero title, the row
 * titles, and the first tile of the episode row. The tall 360 by 1400 dp qualifier lets the rows
 * being checked get laid out, which both visibleTexts and the getChildAt lookups depend on. The
 * second row is found by position, its title is checked, and then its first tile must carry the
 * newest episode's title with the lock icon visible.
 */
package com.evtetec.datg.android.abc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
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
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1400dp")
public class HomeFragmentTest {
    /**
     * Shared by the class; this test only reads from it.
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
    public void homeShowsTheHeroThenTheShowAndEpisodeRowsAndLocksProviderEpisodes() {
        Activity home = new AppHost(backend).launch();

        List<String> texts = AppHost.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("Ocean Summit Live"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Featured", "Desert Nights", "Latest Episodes", "Browse shows")));
        // The newest episode leads its row; it needs a TV provider, so a signed-out viewer sees it locked.
        RecyclerView rows = home.findViewById(R.id.homeRowsRecyclerView);
        // getChildAt returns laid-out children only, so index 1 is the second row on screen; its
        // title is asserted next to make sure it is the episode row.
        View episodes = rows.getChildAt(1);
        assertEquals("Latest Episodes", ((TextView) episodes.findViewById(R.id.rowTitle)).getText().toString());
        // The tiles sit in a nested RecyclerView inside the row, and child 0 is the first tile
        // shown.
        View newest = ((RecyclerView) episodes.findViewById(R.id.tilesRecyclerView)).getChildAt(0);
        assertEquals("The Long Climb", ((TextView) newest.findViewById(R.id.videoTitleTextView)).getText().toString());
        // The lock icon must be visible because the viewer has not signed in with a TV provider.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.lockIcon).getVisibility());
    }
}
