/*
 * Callbacks for logout and for token refresh outcomes, including PPU lists.
 */
package com.evtetec.id.android;

import java.util.List;

public interface OneIDListener {
    void onLogout();

    void onTokenRefreshFailure();

    void onTokenRefreshPPU(List<? extends PPU> list);

    void onTokenRefreshSuccess();
}
