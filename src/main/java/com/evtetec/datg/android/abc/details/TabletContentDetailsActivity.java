/*
 * Reuses ContentDetailsActivity unchanged as a separate final activity class, with no overrides.
 */
package com.evtetec.datg.android.abc.details;

public final class TabletContentDetailsActivity
        extends ContentDetailsActivity {

}
