/*
 * Final DebugSettingsActivity subclass that adds no members, so every behaviour is inherited
 * unchanged.
 */
package com.evtetec.datg.android.abc.more.debugsettings;

public final class TabletDebugSettingsActivity extends DebugSettingsActivity {
}
