package com.adobe.adobepass.accessenabler.services.storage.android.global;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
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
                    final String electedDatabaseUri = intent.getStringExtra(GlobalStorageManager.globalDatabaseUriKey);
                    if (isTrustedDatabaseUri(context, electedDatabaseUri)) {
                        GlobalStorageManager.setGlobalDatabaseUriLocally(context, electedDatabaseUri);
                    }
                    break;
            }
        }

    }

    /**
     * A database URI is trusted only when its provider belongs to an app signed with the same certificate as this one
     * @param context     calling Context
     * @param databaseUri database URI received from another app
     * @return true if the URI may be stored as the global database URI
     */
    static boolean isTrustedDatabaseUri(Context context, String databaseUri) {
        final String authority = (null != databaseUri) ? Uri.parse(databaseUri).getAuthority() : null;
        final ProviderInfo provider = (null != authority) ? context.getPackageManager().resolveContentProvider(authority, 0) : null;
        return null != provider
                && context.getPackageManager().checkSignatures(context.getPackageName(), provider.packageName) == PackageManager.SIGNATURE_MATCH;
    }

    /* Broadcast actions */
    protected final static String GLOBAL_DATABASE_URI_INQUIRY_ACTION = "com.adobe.adobepass.accessenabler.services.storage.global.GLOBAL_DATABASE_URI_INQUIRY";
    protected final static String GLOBAL_DATABASE_URI_ELECTION_ACTION = "com.adobe.adobepass.accessenabler.services.storage.global.GLOBAL_DATABASE_URI_ELECTION";

}
