package com.evtetec.datg.android.androidtv.ads.brightline

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.groot.Groot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

/**
 * Interactive ads shown over the player while an ad break plays: the ad's panel goes into the interactive ads
 * container and the captions container is hidden behind it until the ad is dismissed. No interactive ad service
 * is available, so the panel is a plain card naming the ad unit.
 */
class BrightlineInteractiveAdsManager(private val context: Context) : InteractiveAdsManager {
    private val states = PublishSubject.create<InteractiveAdState>()
    private var initialized = false
    private var adContainer: WeakReference<ViewGroup>? = null
    private var captionsContainer: WeakReference<ViewGroup>? = null
    private var panel: TextView? = null

    override fun init() {
        initialized = true
    }

    override fun isAdShowing(): Boolean = panel != null

    override fun showAd(interactiveAdsContainer: WeakReference<ViewGroup>, closedCaptionsContainer: WeakReference<ViewGroup>, adUnitId: String?) {
        val container = interactiveAdsContainer.get()
        if (!initialized || container == null || adUnitId.isNullOrEmpty() || isAdShowing()) return
        Groot.debug(TAG, "Showing interactive ad $adUnitId")
        adContainer = interactiveAdsContainer
        captionsContainer = closedCaptionsContainer
        panel = TextView(context).apply {
            text = context.getString(R.string.interactive_ad_panel, adUnitId)
            setBackgroundResource(R.drawable.tv_prompt_button)
            gravity = Gravity.CENTER
            isFocusable = true
            setOnClickListener { dismiss() }
        }.also { container.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM)) }
        closedCaptionsContainer.get()?.alpha = 0f
        states.onNext(InteractiveAdState.SHOWING)
    }

    override fun handleInteractiveAdsState(): Observable<InteractiveAdState> = states.hide()

    override fun release() {
        dismiss()
        initialized = false
    }

    private fun dismiss() {
        val shown = panel ?: return
        adContainer?.get()?.removeView(shown)
        captionsContainer?.get()?.alpha = 1f
        panel = null
        states.onNext(InteractiveAdState.DISMISSED)
    }

    private companion object {
        const val TAG = "BrightlineInteractiveAds"
    }
}
