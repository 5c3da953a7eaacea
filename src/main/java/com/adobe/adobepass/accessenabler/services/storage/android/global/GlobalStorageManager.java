package com.adobe.adobepass.accessenabler.services.storage.android.global;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class GlobalStorageManager {

    private static final String LOG_TAG = "com.adobe.adobepass.accessenabler.services.storage.android.global.GlobalStorageManager";

    private static final String sharedPreferencesFile = "com.adobe.adobepass.accessenabler.services.storage.SharedPreferencesFile";
    static final String globalDatabaseUriKey = "globalDatabaseUriKey";

    /**
     * Intent Broadcast message to be responded by participating apps requesting the global database URI
     * @param context calling Context
     */
    public static void getGlobalDatabaseUri(Context context) {

        // Set up the intent for request broadcast
        final GlobalStorageBroadcastResponseReceiver responseReceiver = new GlobalStorageBroadcastResponseReceiver();
        final Intent commonRequestIntent = new Intent();
        commonRequestIntent.setAction(GlobalStorageBroadcastRequestReceiver.GLOBAL_DATABASE_URI_INQUIRY_ACTION);

        // Perform the communication with each application
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfo = packageManager.queryBroadcastReceivers(commonRequestIntent, 0);

        for (ResolveInfo info : resolveInfo) {
            // Ignore own package
            if (!info.activityInfo.applicationInfo.packageName.equals(context.getPackageName())) {
                // Set up the receiver for this application
                ComponentName cmp = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                // Set up the intent
                Intent individualIntent = new Intent(commonRequestIntent);
                individualIntent.setComponent(cmp);
                // Broadcast the intent
                context.sendOrderedBroadcast(individualIntent, null, responseReceiver, null, Activity.RESULT_OK, null, null);
            }
        }
    }

    /**
     * Get the local database URI stored
     * @param context calling Context
     * @return a URI representing the local database
     */
    public static Uri getGlobalDatabaseUriLocally(Context context) {

        // Retrieve the global database path
        final String globalDatabasePath = context
                .getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE)
                .getString(globalDatabaseUriKey, null);

        return (null != globalDatabasePath) ? Uri.parse(globalDatabasePath) : null;
    }

    /**
     * Store locally the global database path to enable intra application communication
     * @param context      calling Context
     * @param databasePath global database path
     */
    public static void setGlobalDatabaseUriLocally(Context context, String databasePath) {
        // Store the global database path
        final SharedPreferences globalSharedPreferences = context.getSharedPreferences(sharedPreferencesFile, Context.MODE_PRIVATE);
        final SharedPreferences.Editor globalPreEditor = globalSharedPreferences.edit();
        globalPreEditor.putString(globalDatabaseUriKey, databasePath);
        globalPreEditor.apply();
    }


    /**
     * Broadcast the global database URI to all the applications
     * @param context calling Context
     */
    public static void setLocalDatabaseUriGlobally(Context context) {
        setGlobalDatabaseUriLocally(context, GlobalStorageProvider.localDatabaseURI.toString());
        final Intent commonRequestIntent = new Intent();
        commonRequestIntent.setAction(GlobalStorageBroadcastRequestReceiver.GLOBAL_DATABASE_URI_ELECTION_ACTION);
        commonRequestIntent.putExtra(globalDatabaseUriKey, GlobalStorageProvider.localDatabaseURI.toString());
        // Retrieve all applications implementing this protocol
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> resolveInfo = packageManager.queryBroadcastReceivers(commonRequestIntent, 0);

        // Perform the communication with each application
        for (ResolveInfo info : resolveInfo) {
            // Ignore own package
            if (!info.activityInfo.applicationInfo.packageName.equals(context.getPackageName())) {
                // Set up the receiver for this application
                ComponentName cmp = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                // Set up the intent
                Intent individualIntent = new Intent(commonRequestIntent);
                individualIntent.setComponent(cmp);
                // Broadcast the intent
                context.sendBroadcast(individualIntent);
            }
        }
    }

}
