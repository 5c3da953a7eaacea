/*
 * Checks that progress saved on the backend for a half-watched episode shows on home as a Continue
 * Watching tile, with the tile's progress bar at half and the time left in minutes. The test posts
 * the progress over HTTP, switches tabs away from home and back, and then reads the tile. The tall
 * screen qualifier gives the home RecyclerView room to lay out more rows as children, which is all
 * that row() can search.
 */
package com.evtetec.datg.android.abc.home.rows.historylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import com.evtetec.datg.nebula.config.Guardians;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h2000dp")
public class HistoryListTest {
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
    public void aHalfWatchedEpisodeShowsItsTimeLeftInContinueWatching() throws IOException {
        AppHost host = new AppHost(backend);
        Activity home = host.launch();
        // The row is absent before any progress exists, so finding it later shows that the save
        // added it.
        assertEquals(null, row(home, "Continue Watching"));

        // The viewer left the first episode (44 minutes) halfway, on another device; progress is kept in seconds.
        HttpURLConnection save = (HttpURLConnection) new URL(backend.url() + "/videoprogress/" + Guardians.INSTANCE.getProfileId()).openConnection();
        // setDoOutput(true) makes HttpURLConnection send the body as a POST.
        save.setDoOutput(true);
        save.getOutputStream().write(("{\"id\": \"v1\", \"progress\": 1320, \"finished\": false, \"updatedAt\": "
                + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request and waits for the answer; 200 shows the
        // backend accepted the progress before the app is made to show it.
        assertEquals(200, save.getResponseCode());
        // The test relies on this round trip through the Shows tab to have home show the newly
        // saved progress.
        home.findViewById(R.id.bottom_nav_shows).performClick();
        host.settle();
        home.findViewById(R.id.bottom_nav_home).performClick();
        host.settle();

        View row = row(home, "Continue Watching");
        assertTrue(AppHost.visibleTexts(home).toString(), row != null);
        View tile = ((RecyclerView) row.findViewById(R.id.tilesRecyclerView)).getChildAt(0);
        String episode = ((TextView) tile.findViewById(R.id.videoDescriptionTextView)).getText().toString();
        assertTrue(episode, episode.endsWith("Whales of the North"));
        ProgressBar bar = tile.findViewById(R.id.videoProgress);
        // Half of the bar's max, whatever scale it uses: 1320 of 2640 seconds.
        assertEquals(bar.getMax() / 2, bar.getProgress());
        // 2640 − 1320 = 1320 s, which is 22 minutes left, shown after the rating.
        assertEquals("TV-PG | 22 min left", ((TextView) tile.findViewById(R.id.ratingTimeRemaining)).getText().toString());
    }

    /** The home row showing [title], or null. */
    private static View row(Activity home, String title) {
        // Only children currently attached to the RecyclerView are checked, so a row not laid out
        // reads as absent. A child is skipped if it has no rowTitle view or if its title is
        // hidden; contentEquals compares text content only.
        RecyclerView rows = home.findViewById(R.id.homeRowsRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowTitle = rows.getChildAt(i).findViewById(R.id.rowTitle);
            if (rowTitle != null && rowTitle.isShown() && title.contentEquals(rowTitle.getText())) return rows.getChildAt(i);
        }
        return null;
    }
}
