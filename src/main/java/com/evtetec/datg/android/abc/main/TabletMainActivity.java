/*
 * Declares a tablet variant of MainActivity; its body is empty, so all behaviour is inherited.
 */
package com.evtetec.datg.android.abc.main;

public final class TabletMainActivity extends MainActivity {
}
