/*
 * Connectivity contract: a current-state query plus listeners told of connects and disconnects.
 */
package com.evtetec.id.android;

public interface Connectivity {

    interface Listener {

        void onConnected();

        void onDisconnected();
    }

    void addListener(Listener listener);

    boolean isConnected();

    void removeListener(Listener listener);
}
