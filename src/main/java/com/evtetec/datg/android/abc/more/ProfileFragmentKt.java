/*
 * Three private string constants for the profile screen: a tag and two module titles.
 */
package com.evtetec.datg.android.abc.more;

public final class ProfileFragmentKt {
   private static final String TAG = "ProfileFragment";
   private static final String AUTH_EXPIRED_MODULE_TITLE = "ttl expired";
   private static final String SIGN_OUT_MODULE_TITLE = "sign out:";
}
