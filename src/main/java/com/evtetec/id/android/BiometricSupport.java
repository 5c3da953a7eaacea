/*
 * Reports whether biometric use is enabled for a context, and opt-out status.
 */
package com.evtetec.id.android;

import android.content.Context;

public interface BiometricSupport {
    boolean isBiometricEnabled(Context context);

    boolean isOptedOut();
}
