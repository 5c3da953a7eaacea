// Stand-in for the unauthenticated-id library's helpers: app name, install id, connection type, SDK version.
package com.evtetec.dtss.unid;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

final class UnidUtils {
    static final String PREFERENCES = "dtss_unid";

    static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    static synchronized String getUnidInstallId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String installId = prefs.getString("installId", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            prefs.edit().putString("installId", installId).apply();
        }
        return installId;
    }

    static String getConnectionType(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null || !network.isConnected() ? "none" : network.getTypeName().toLowerCase(Locale.US);
    }

    static String getOneIdSdkVersion(Context context) {
        return "4.4.0";
    }

    static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
