/*
 * Contract for the About screen. The view forwards lifecycle events and clicks to the presenter,
 * and the presenter pushes the app name, version, publish text and CCPA link back through View.
 */
package com.evtetec.datg.android.abc.about

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView

interface About {

    interface Presenter : PagePresenter {
        fun init()
        fun goToLink(url: String, title: String)
        fun gotToNielsenLink()
        fun destroy()
    }

    interface View : PageView {
        fun updateAppInfo(appName: String, version: String)
        fun updateCopyrightYear(aboutPublishText: String)
        fun updateCcpaPrivacyPolicy(title: String, url: String)
        fun onDataSetChanged()
    }
}
