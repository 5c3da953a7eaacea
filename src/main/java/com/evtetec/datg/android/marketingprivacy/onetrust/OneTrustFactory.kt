/*
 * Builds a new OneTrust headless SDK instance bound to the given Android context.
 */
package com.evtetec.datg.android.marketingprivacy.onetrust

import android.content.Context
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

object OneTrustFactory {
    fun newInstance(context: Context): OTPublishersHeadlessSDK =
        OTPublishersHeadlessSDK(context)
}
