/*
 * Tablet subtype of the country selection screen; it adds no members.
 */
package com.evtetec.datg.android.abc.signin.country;

public final class TabletCountrySelectionActivity extends CountrySelectionActivity {
}
