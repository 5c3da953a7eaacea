/*
 * Injects its presenter in onCreate and asks it to init once the view exists, then wires the
 * switches, the quality radio group and the clear button to presenter updates. The presenter is
 * saved and restored through the Bundle, told of page exit on back press and destroyed with the
 * fragment. Each View method looks its views up again through requireView, so it works only while
 * the view exists.
 */
package com.evtetec.datg.android.abc.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import javax.inject.Inject

/**
 * The settings screen: push notifications, Wi-Fi only playback, stream quality and search history.
 */
class SettingsFragment : NavigationItemFragment(), Settings.View {

    @Inject
    lateinit var presenter: Settings.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because restoreInstanceState and every later callback use
        // presenter.
        getApplicationComponent().plus(SettingsModule(this)).inject(this)
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // init runs after the view is inflated. The View methods it may call go through
        // requireView, which throws before then.
        presenter.init()
        // Listeners are set after the initial state, so restoring it reports no change.
        view.findViewById<CompoundButton>(R.id.settingsNotificationsSwitch)
                .setOnCheckedChangeListener { _, checked -> presenter.updatePushNotificationSettings(checked) }
        view.findViewById<CompoundButton>(R.id.settingsWifiOnlySwitch)
                .setOnCheckedChangeListener { _, checked -> presenter.updateVideoPlaybackSetting(checked) }
        // Sends the checked button's child index, e.g. the third radio button sends 2, which
        // matches setInitialState's getChildAt. If the group is cleared, checkedId is -1,
        // findViewById finds nothing and indexOfChild returns -1.
        view.findViewById<RadioGroup>(R.id.settingsQualityGroup).setOnCheckedChangeListener { group, checkedId ->
            presenter.updateQualitySetting(group.indexOfChild(group.findViewById(checkedId)))
        }
        view.findViewById<Button>(R.id.settingsClearSearchHistoryButton).setOnClickListener { presenter.clearSearchHistory() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    /**
     * Page exit is tracked before the base class handles back; its return value is passed through
     * unchanged.
     */
    override fun onBackPressed(): Boolean {
        presenter.trackPageExit()
        return super.onBackPressed()
    }

    /**
     * The presenter is destroyed before super.onDestroy, while the fragment still exists.
     */
    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    override fun setInitialState(isPushNotificationsEnabled: Boolean, pushNotifications: Boolean, wifiOnly: Boolean, quality: Int) {
        // When push notifications are unavailable the switch is hidden, but its checked value is
        // still applied.
        requireView().findViewById<CompoundButton>(R.id.settingsNotificationsSwitch).apply {
            setVisible(isPushNotificationsEnabled)
            isChecked = pushNotifications
        }
        requireView().findViewById<CompoundButton>(R.id.settingsWifiOnlySwitch).isChecked = wifiOnly
        // An index past the group's children, or a child that is not a RadioButton, checks
        // nothing, e.g. quality 5 in a three-button group.
        val qualityGroup = requireView().findViewById<RadioGroup>(R.id.settingsQualityGroup)
        (qualityGroup.getChildAt(quality) as? RadioButton)?.isChecked = true
    }

    override fun setNotificationTitle(title: String) {
        // The notifications switch is a CompoundButton, which is a TextView, so the title becomes
        // the switch's own label.
        requireView().findViewById<TextView>(R.id.settingsNotificationsSwitch).text = title
    }

    override fun setVideoStreamingTitle(title: String) {
        requireView().findViewById<TextView>(R.id.settingsVideoStreamingTitle).text = title
    }

    override fun setSearchHistoryTitle(title: String) {
        requireView().findViewById<TextView>(R.id.settingsSearchHistoryTitle).text = title
    }

    override fun dismissLoading() {
        requireView().findViewById<ProgressBar>(R.id.settingsProgressBar).setVisible(false)
    }

    override fun disableClearButton() {
        // Nothing in this fragment enables the button again, so it stays disabled for the life of
        // this view.
        requireView().findViewById<Button>(R.id.settingsClearSearchHistoryButton).isEnabled = false
    }
}
