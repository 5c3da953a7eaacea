/*
 * Opens web links inside the app. It looks for an installed handler of the URL that also offers a
 * Custom Tabs service, then launches a themed Custom Tab in it. When no handler is found it falls
 * back to the Router's web view. Blank URLs are reported to analytics and not opened.
 */
package com.evtetec.datg.android.abc.common.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Router
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class InAppLinkManager @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context,
    private val router: Router
) {
    /**
     * Returns the package of a URL handler that also resolves the Custom Tabs connection service,
     * or null if none qualifies. Among several, the first one found is kept unless the Chrome
     * package appears, in which case Chrome wins.
     */
    private fun getChromeCustomTabsHandlerPackage(url: String): String? {
        val packageManager = context.packageManager
        val webLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val activityList = packageManager.queryIntentActivities(webLinkIntent, 0)

        var chromePackage: String? = null

        for (info in activityList) {
            val serviceIntent = Intent()
            serviceIntent.action = CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                // Example: handlers A, com.android.chrome and B, all offering the service, give
                // com.android.chrome; A and B alone give A.
                if (info.activityInfo.packageName == "com.android.chrome" || chromePackage == null) {
                    chromePackage = info.activityInfo.packageName
                }
            }
        }

        return chromePackage
    }

    fun goToInAppLink(url: String) {
        // An empty or whitespace-only URL is tracked as a page error and nothing is opened.
        if (url.isBlank()) {
            analyticsTracker.trackPageError(Throwable("In-app Error: Url is null or blank"))
            return
        }

        val chromePackageName = getChromeCustomTabsHandlerPackage(url)
        if (chromePackageName != null) {
            // The back-arrow bitmap is decoded through the instrumentation wrapper and becomes the
            // tab's close button.
            val backButton = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.icon_arrow_back_light)
            val customTabsIntent = CustomTabsIntent.Builder()
                .setCloseButtonIcon(backButton)
                .setToolbarColor(context.getColorCompat(R.color.colorPrimaryDark))
                .enableUrlBarHiding()
                .build()
            // Assigning the flags replaces any the builder set. The new-task flag allows starting
            // the activity from a Context that may not be an Activity.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Pinning the package makes the tab open in the handler chosen above rather than the
            // system default.
            customTabsIntent.intent.setPackage(chromePackageName)
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            // Without a Custom Tabs handler, the link opens in the app's own web view.
            router.webView(url)
        }
    }
}
