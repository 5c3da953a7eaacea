package com.adobe.adobepass.accessenabler.services.storage.android.global;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GlobalStorageBroadcastRequestReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = GlobalStorageBroadcastRequestReceiver.class.getName();

    /**
     * Callback method on receiving broadcast requests: GLOBAL_DATABASE_URI_INQUIRY and GLOBAL_DATABASE_URI_ELECTION
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        final String intentAction = intent.getAction();

        if (null != intentAction) {

            switch (intentAction) {

                case GLOBAL_DATABASE_URI_INQUIRY_ACTION:
                    final Uri globalDatabaseURI = GlobalStorageManager.getGlobalDatabaseUriLocally(context);
                    if (globalDatabaseURI != null) {
                        setResult(Activity.RESULT_OK, globalDatabaseURI.toString(), null);
                    }
                    break;

                case GLOBAL_DATABASE_URI_ELECTION_ACTION:
                    GlobalStorageManager.setGlobalDatabaseUriLocally(context, intent.getStringExtra(GlobalStorageManager.globalDatabaseUriKey));
                    break;
            }
        }

    }

    /* Broadcast actions */
    protected final static String GLOBAL_DATABASE_URI_INQUIRY_ACTION = "com.adobe.adobepass.accessenabler.services.storage.global.GLOBAL_DATABASE_URI_INQUIRY";
    protected final static String GLOBAL_DATABASE_URI_ELECTION_ACTION = "com.adobe.adobepass.accessenabler.services.storage.global.GLOBAL_DATABASE_URI_ELECTION";

}
