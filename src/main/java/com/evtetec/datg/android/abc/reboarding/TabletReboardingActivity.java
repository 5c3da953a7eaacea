/*
 * Declares a ReboardingActivity subclass with no members, so all its behaviour is inherited.
 */
package com.evtetec.datg.android.abc.reboarding;

public final class TabletReboardingActivity extends ReboardingActivity {
}
