/*
 * Saves a recent search query and reads it back as a suggestion through the content provider
 * registered under BuildConfig.SEARCH_CONTENT_PROVIDER. It runs on a plain Application, so no app
 * component or backend is started. The test waits for the background save, drains the main looper,
 * then queries the suggestion URI with a prefix and expects the saved query as the first row.
 */
package com.evtetec.datg.android.abc.common.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import com.evtetec.datg.android.abc.BuildConfig;
import com.evtetec.datg.android.abc.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestionProviderTest {

    @Test
    public void savedSearchIsSuggestedThroughTheManifestProvider() {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms that the app's resources resolve under this configuration before the provider
        // is exercised.
        assertEquals("App", context.getString(R.string.app_name));

        SearchRecentSuggestions suggestions =
                new SearchRecentSuggestions(context, BuildConfig.SEARCH_CONTENT_PROVIDER, SuggestionProvider.DATABASE_MODE_QUERIES);
        suggestions.saveRecentQuery("volcanoes", null);
        // The query is saved on a thread of its own
        ReflectionHelpers.callInstanceMethod(suggestions, "waitForSave");
        ShadowLooper.idleMainLooper();

        Uri uri = Uri.parse("content://" + BuildConfig.SEARCH_CONTENT_PROVIDER + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // The selection argument "volc" is the typed prefix that "volcanoes" must match;
        // try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[] {"volc"}, null)) {
            // moveToFirst() is false when the cursor is empty, so no match fails here rather than
            // in getString.
            assertTrue(cursor.moveToFirst());
            assertEquals("volcanoes", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_QUERY)));
        }
    }
}
