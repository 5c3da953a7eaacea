/*
 * Final AbcSettingsActivity subclass that adds no members, so every behaviour is inherited
 * unchanged.
 */
package com.evtetec.datg.android.abc.more.settings;

public final class TabletAbcSettingsActivity extends AbcSettingsActivity {

}
