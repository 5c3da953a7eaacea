/*
 * Subclasses MoreProvidersActivity without adding or overriding anything, and is final.
 */
package com.evtetec.datg.android.abc.signin;

public final class TabletMoreProvidersActivity extends MoreProvidersActivity {
}
