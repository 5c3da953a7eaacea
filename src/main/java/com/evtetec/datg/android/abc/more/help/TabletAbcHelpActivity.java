/*
 * Final AbcHelpActivity subclass that adds no members, so every behaviour is inherited unchanged.
 */
package com.evtetec.datg.android.abc.more.help;

public final class TabletAbcHelpActivity extends AbcHelpActivity {
}
