/*
 * Checks the My List of a signed-out viewer. An empty list shows the empty-list prompt on home,
 * and adding a show from its details page replaces that prompt with a My List row whose first tile
 * is the show. Accounts are turned off in the backend config before any app is launched. The test
 * goes from home to details, adds the show, and goes back, expecting the same home activity to be
 * shown again and updated.
 */
package com.evtetec.datg.android.abc.home.rows.mylist.populated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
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
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h2000dp")
public class MyListRowTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
        // Without accounts, a signed-out viewer's profile keeps its own list.
        backend.config().getAsJsonObject("oneId").addProperty("enabled", false);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aShowTheProfileAddsFillsItsMyListRowInPlaceOfTheEmptyListPrompt() {
        AppHost host = new AppHost(backend);
        Activity home = host.launch();
        assertTrue(AppHost.visibleTexts(home).toString(), AppHost.visibleTexts(home).contains("Your list is empty"));
        // Both the prompt and the missing row are asserted first, so the end state proves a swap
        // rather than a row that was there all along.
        assertEquals(null, row(home, "My List"));

        AppHost.tap(home, "Desert Nights");
        Activity details = host.settle();
        AppHost.tap(details, "Add to My List");
        host.settle();
        details.onBackPressed();
        // assertSame requires going back to return to the original home instance, so the checks
        // below read the activity that was on screen before.
        assertSame(home, host.settle());

        // row() only sees rows laid out in the home RecyclerView; the tall qualifier on the class
        // gives room for them.
        View myList = row(home, "My List");
        assertTrue(AppHost.visibleTexts(home).toString(), myList != null);
        View tile = ((RecyclerView) myList.findViewById(R.id.tilesRecyclerView)).getChildAt(0);
        assertEquals("Desert Nights", ((TextView) tile.findViewById(R.id.showTitleTextView)).getText().toString());
        // The prompt must be gone as well, so the row has not merely appeared beside it.
        assertFalse(AppHost.visibleTexts(home).contains("Your list is empty"));
    }

    /** The home row showing [title], or null. */
    private static View row(Activity home, String title) {
        // A child matches when it has a rowTitle view that is shown and holds exactly the given
        // text; returns null when none does.
        RecyclerView rows = home.findViewById(R.id.homeRowsRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowTitle = rows.getChildAt(i).findViewById(R.id.rowTitle);
            if (rowTitle != null && rowTitle.isShown() && title.contentEquals(rowTitle.getText())) return rows.getChildAt(i);
        }
        return null;
    }
}
