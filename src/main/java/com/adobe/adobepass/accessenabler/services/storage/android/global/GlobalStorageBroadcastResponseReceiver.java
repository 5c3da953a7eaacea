/*
 * Handles the final result of each ordered URI inquiry broadcast: it reads the result data set by
 * another app's request receiver and stores the first URI whose provider is signed with this app's
 * certificate in shared preferences, then runs device setup.
 */
package com.adobe.adobepass.accessenabler.services.storage.android.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;

public class GlobalStorageBroadcastResponseReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = GlobalStorageBroadcastResponseReceiver.class.getName();

    // Flag that the result was received correctly
    private boolean resultReceived = false;

    /**
     * Callback method for the broadcast receivers
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        final String globaLDatabaseUri = getResultData();

        // One instance serves every inquiry sent by getGlobalDatabaseUri, so this flag lets only
        // the first trusted reply be stored. Later replies, and null results from apps holding no
        // URI, are ignored.
        if (!resultReceived && GlobalStorageBroadcastRequestReceiver.isTrustedDatabaseUri(context, globaLDatabaseUri)) {
            GlobalStorageManager.setGlobalDatabaseUriLocally(context, globaLDatabaseUri);
            IndividualizationService.setupDevice();
            resultReceived = true;
        }
    }
}
