/*
 * Supplies recent search suggestions by setting up the platform recent-suggestions provider with a
 * fixed authority and recording query text only.
 */
package com.evtetec.datg.android.abc.common.ui.search;

import android.content.SearchRecentSuggestionsProvider;

public final class SuggestionProvider extends SearchRecentSuggestionsProvider {

    public SuggestionProvider() {
        setupSuggestions("com.evtetec.datg.android.abc.natgeotv.recentprovider", DATABASE_MODE_QUERIES);
    }
}
