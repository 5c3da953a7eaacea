/*
 * Subclasses SignInSuccessActivity without adding or overriding anything, and is final.
 */
package com.evtetec.datg.android.abc.signin;

public final class TabletSignInSuccessActivity extends SignInSuccessActivity {
}
