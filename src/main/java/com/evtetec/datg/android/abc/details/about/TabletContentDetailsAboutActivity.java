/*
 * Tablet form of the about-details activity that adds nothing, so all behaviour and injected
 * fields come from ContentDetailsAboutActivity.
 */
package com.evtetec.datg.android.abc.details.about;

public final class TabletContentDetailsAboutActivity extends ContentDetailsAboutActivity {
}
