/*
 * Final AbcAboutActivity subclass that adds no members, so every behaviour is inherited unchanged.
 */
package com.evtetec.datg.android.abc.more.about;

public final class TabletAbcAboutActivity extends AbcAboutActivity {
}
