package com.evtetec.datg.android.abc.about

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.getYearOnly
import com.evtetec.datg.android.abc.common.extensions.isCcpaPrivacyPolicyEnabled
import com.evtetec.datg.android.abc.common.extensions.stripBuildNumber
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.Nielsen
import com.evtetec.datg.nebula.config.Guardians

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AboutPresenter(
    private val contentManager: Content.Manager,
    private val navigator: Navigator,
    override val view: About.View,
    private val context: Context,
    private val appVersion: String,
    private val appName: String,
    override val analyticsTracker: AnalyticsTracker,
    private val geoStatusRepository: GeoStatusRepository,
    private val messagesManager: Messages.Manager,
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : About.Presenter {

    companion object {
        const val TAG = "AboutPresenter"
        private const val SCREEN_NAME = "about"
    }

    override var shouldTrackPageView = true

    private fun getAppInfo() {
        trackPageView()

        view.updateAppInfo(appName, appVersion.stripBuildNumber())
        view.updateCopyrightYear(context.getString(R.string.copyright_publish_text,
            geoStatusRepository.serverTime.getYearOnly()))
    }

    private fun setupCcpaPrivacyPolicy() {
        // When the flag is off, nothing is sent, so the view keeps whatever it shows by default.
        if (Guardians.isCcpaPrivacyPolicyEnabled) {
            view.updateCcpaPrivacyPolicy(messagesManager.ccpaPrivacyPolicyTitle, messagesManager.ccpaPrivacyPolicyLink)
        }
    }

    override fun goToLink(url: String, title: String) {
        navigator.goToWebView(url, title)
        analyticsTracker.trackSimpleScreenClick(SCREEN_NAME, title)
    }

    override fun gotToNielsenLink() {
        // The click is recorded first, so it is counted even when no page opens below.
        analyticsTracker.trackSimpleScreenClick(SCREEN_NAME, "Nielsen Measurements")

        // A null or empty opt-out URL leads to no navigation, and the user gets no feedback.
        Nielsen.getOptOutUrl()?.also {
            Groot.debug(TAG, "NielsenOptOutUrl = $it")
            if (it.isNotEmpty()) {
                navigator.goToNielsenWebView(it, "Nielsen Measurements")
            }
        }
    }

    /**
     * App info, including page-view tracking, runs before the CCPA setup.
     */
    override fun init() {
        getAppInfo()
        setupCcpaPrivacyPolicy()
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSimplePageView(SCREEN_NAME)
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSimplePageExit(SCREEN_NAME)
    }

    override fun destroy() {

    }
}
