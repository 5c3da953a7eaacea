/*
 * Drives the search tab on a tall phone screen (360 by 1000 dp) against the shared backend. A
 * query matching one show lists only that show and is stored as a recent suggestion. A query with
 * no match shows the empty state, and clearing the text shows the info panel without searching.
 * Both tests reach the tab through searchTab, which launches the app, clicks the bottom-bar search
 * item and settles.
 */
package com.evtetec.datg.android.abc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.widget.SearchView;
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
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h1000dp")
public class SearchFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the Activity that settle reports after the click; the tests look up the search views
     * on it.
     */
    private static Activity searchTab(AppHost host) {
        Activity main = host.launch();
        main.findViewById(R.id.bottom_nav_search).performClick();
        return host.settle();
    }

    @Test
    public void searchShowsTheMatchingShowAndRemembersTheQuery() {
        AppHost host = new AppHost(backend);
        Activity shown = searchTab(host);

        ((SearchView) shown.findViewById(R.id.searchView)).setQuery("ocean", true);
        // setQuery with submit true sends the query, and settling lets the answer arrive and fill
        // the list before its texts are read.
        host.settle();

        List<String> texts = AppHost.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Ocean Giants"));
        // Exactly one result: the list must hold only the matching show, not merely contain it
        // among others.
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.searchResultList)).getAdapter().getItemCount());
        // The recent-suggestions provider is queried at its suggestion path with "oce" as the
        // selection argument. The stored "ocean" must therefore be found by a prefix of it, as the
        // search box would ask while the user types.
        Uri suggestions = Uri.parse("content://com.evtetec.datg.android.abc.natgeotv.recentprovider/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // try-with-resources closes the cursor even when an assertion inside the block fails.
        try (Cursor cursor = shown.getContentResolver().query(suggestions, null, null, new String[] {"oce"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("ocean", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
        }
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyStateAndAnEmptyQuerySearchesNothing() {
        AppHost host = new AppHost(backend);
        Activity shown = searchTab(host);
        SearchView searchView = shown.findViewById(R.id.searchView);

        // "volcano" matches nothing in the backend's data, so the list ends empty and the
        // empty-state text is shown.
        searchView.setQuery("volcano", true);
        host.settle();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.emptyListTextView).getVisibility());
        assertEquals(0, ((RecyclerView) shown.findViewById(R.id.searchResultList)).getAdapter().getItemCount());

        // The backend finds nothing for an empty text too, so an answer to a request would bring the empty state back.
        searchView.setQuery("", false);
        // submit false only changes the text in the box; it sends no query of its own.
        host.settle();
        assertEquals(View.GONE, shown.findViewById(R.id.emptyListTextView).getVisibility());
        // The info panel is shown in place of both the results and the empty state while the text
        // is empty.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.infoContainer).getVisibility());
    }
}
