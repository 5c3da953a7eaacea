/*
 * Subclasses supply both the presenter and the injection. onCreate injects before any view exists,
 * onViewCreated wires the mute, captions and volume controls and then asks the presenter to fill
 * the views, onResume tracks a page view, and onDestroy tears the presenter down. The presenter
 * calls back through the CastController.View methods, each of which looks up its widget in the
 * fragment's view. Header and closing requests go to the hosting activity only when it is a
 * CastExpandedControllerActivity.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.showParentalControlDialog

/**
 * The expanded cast controls that the VOD and live screens share: the device, title, volume, mute
 * and captions, driven by the presenter that [inject] supplies. Closing goes back to the player
 * through [CastExpandedControllerActivity] with a result.
 */
abstract class CastControllerFragment : Fragment(), CastController.View {

    /**
     * Called from lifecycle callbacks and click listeners, so it must return the presenter that
     * inject() set up.
     */
    abstract fun getBasePresenter(): CastController.Presenter

    abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which is the first place getBasePresenter() is used.
        inject()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Runs after the listeners are attached, so controls the presenter fills in already
        // respond to input.
        getBasePresenter().initializeViews()
    }

    override fun onResume() {
        super.onResume()
        getBasePresenter().trackPageView()
    }

    override fun onDestroy() {
        // The presenter is destroyed before super.onDestroy, while the fragment is still in its
        // destroy callback.
        getBasePresenter().destroy()
        super.onDestroy()
    }

    open fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.castMuteButton).setOnClickListener { getBasePresenter().toggleMute() }
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).setOnClickListener { getBasePresenter().toggleClosedCaptioning() }
        requireView().findViewById<SeekBar>(R.id.castVolumeSeekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags reach the presenter; progress set by updateVolume arrives with
                // fromUser false and so is not echoed back. The position becomes a 0..1 fraction:
                // progress 30 of max 100 gives 0.3.
                if (fromUser) getBasePresenter().setVolume(progress / seekBar.max.toDouble())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun updateCastingTo(deviceName: String) {
        // Each update looks its view up again, and requireView throws if the presenter calls in
        // before onCreateView or after onDestroyView.
        requireView().findViewById<TextView>(R.id.castingToTextView).text = getString(R.string.cast_casting_to, deviceName)
    }

    override fun updateMetaData(header: String, subheader: String) {
        (activity as? CastExpandedControllerActivity)?.updateToolbarTitle(header)
        requireView().findViewById<TextView>(R.id.castSubtitleTextView).text = subheader
    }

    override fun updateCaptioningButton(isAvailable: Boolean) {
        // The activated state switches the icon's look: here it marks caption availability, and in
        // updateVolumeButton it marks mute.
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).isActivated = isAvailable
    }

    override fun updateVolume(percentage: Double) {
        // This is the inverse of the listener's mapping: 0.45 with max 100 sets progress 45, and
        // toInt truncates, so 0.456 also gives 45.
        requireView().findViewById<SeekBar>(R.id.castVolumeSeekBar).apply { progress = (percentage * max).toInt() }
    }

    override fun updateVolumeButton(isMuted: Boolean) {
        requireView().findViewById<ImageView>(R.id.castMuteButton).isActivated = isMuted
    }

    override fun setCaptioningVisibility(activated: Boolean) {
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).setVisible(activated)
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as false.
     */
    override fun getCaptioningVisibility(): Boolean =
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).visibility == android.view.View.VISIBLE

    override fun updateProgressIndicator(isVisible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.castProgressBar).setVisible(isVisible)
    }

    /** [result] is the position the local player resumes at, where the result code asks for one. */
    override fun finishActivity(resultCode: Int, result: Int) {
        (activity as? CastExpandedControllerActivity)?.finishActivityWithAnimation(resultCode, result)
    }

    override fun parentalControlPin(pin: String) {
        // This is the callback for the dialog that showParentalControlInput opens with this
        // fragment as its first argument.
        getBasePresenter().retryPinPlayback(pin)
    }

    override fun showParentalControlInput(showInvalidPinError: Boolean, navigator: Navigator) {
        // Uses parentFragmentManager, the manager that holds this fragment, to show the PIN
        // dialog.
        parentFragmentManager.showParentalControlDialog(this, showInvalidPinError, navigator)
    }

    override fun showErrorDialog(message: String) {
        requireContext().showErrorDialog(message)
    }
}
