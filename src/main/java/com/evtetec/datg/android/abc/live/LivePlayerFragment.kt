/*
 * Hosts the live video player screen and its overlays: controls, metadata, content rating, a
 * fallback image, a user-access message and the are-you-still-watching prompt. A presenter
 * injected through LivePlayerModule drives the screen. onViewCreated starts it with the play type
 * from the fragment arguments, and it then calls the View methods here to show or hide each part.
 * What fades depends on device and screen mode, and fading out the main overlay reports back
 * through onFadeOutAnimationEnded. The controls bar is padded to stay clear of the schedule bottom
 * sheet, which lives in the activity, and the surface callback is registered only between onStart
 * and onStop.
 */
package com.evtetec.datg.android.abc.live

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.fadeIn
import com.evtetec.datg.android.abc.common.extensions.fadeOut
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getVisible
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.loadImage
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.extensions.withBundle
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.dtci.guardians.ui.schedule.util.AccessibilityUtil
import javax.inject.Inject

class LivePlayerFragment : BaseLivePlayerFragment(), LivePlayer.View {

    companion object {
        /**
         * Packs the play type and video start source into the argument bundle. The start-source
         * key is repeated as a literal in inject(), so both places must change together. A null
         * source is stored as null and reaches the module as null.
         */
        fun newInstance(playType: PlayType, videoStartSource: String?): LivePlayerFragment {
            val arguments = Bundle()
            arguments.putSerializable("playType", playType)
            arguments.putString("com.evtetec.datg.android.abc.details.VideoStartSource", videoStartSource)
            return LivePlayerFragment().withBundle(arguments)
        }
    }

    /**
     * Set only by inject(). onExitNavigationItem and onUserInteraction check isInitialized, so
     * calls that arrive before injection do nothing instead of throwing.
     */
    @Inject override lateinit var presenter: LivePlayer.Presenter

    /**
     * Finds the icon nested inside the rating category view. It is resolved on first access, which
     * needs the fragment view to exist, and the same reference is reused after that.
     */
    val iconRating: AppCompatImageView by lazy {
        requireView().findViewById<View>(R.id.liveMetadataViewRatingCategory).findViewById<AppCompatImageView>(R.id.ratingCategoryIcon)
    }

    /**
     * fadeView and bottomNav belong to the activity layout, not the fragment's. They stay null if
     * the activity lacks them, and every use is null-safe.
     */
    private var fadeView: View? = null
    private var bottomNav: View? = null

    /**
     * Builds a subcomponent from the application component, with a module that receives the
     * context, this fragment as the view and the start source read back from the arguments.
     */
    override fun inject() {
        getApplicationComponent()
            .plus(LivePlayerModule(requireContext(), this, arguments?.getString("com.evtetec.datg.android.abc.details.VideoStartSource")))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_live_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast gives null when the argument is missing or is not a PlayType, and the
        // presenter is then started with null.
        val playType: PlayType? = arguments?.get("playType") as? PlayType
        presenter.init(playType, null)

        fadeView = activity?.findViewById<View>(R.id.liveFade)
        bottomNav = activity?.findViewById<View>(R.id.bottom_nav)

        // Yes hides the prompt locally before telling the presenter. No leaves the prompt to the
        // presenter.
        requireView().findViewById<Button>(R.id.ayswDialogYesButton).setOnClickListener { userIsStillWatching() }
        requireView().findViewById<Button>(R.id.ayswDialogNoButton).setOnClickListener { presenter.userNoLongerWatching() }
    }

    fun onExitNavigationItem() {
        if (this::presenter.isInitialized) {
            presenter.onDestroy()
        }
    }

    fun onUserInteraction() {
        if (this::presenter.isInitialized) {
            presenter.resetAreYouStillWatchingCountdown()
        }
    }

    /**
     * Reports the visibility of the same overlay that toggleControlsVisibility fades for the
     * current mode: the metadata overlay on a windowed tablet, the controls overlay otherwise. The
     * setter fades first, then updates the content descriptions.
     */
    override var showingControls: Boolean
        get() {
            return if (isTablet(context) && !isFullScreen) {
                requireView().findViewById<View>(R.id.videoMetadataOverlay).getVisible()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.liveControlsOverlay).getVisible()
            }
        }
        set(visible) {
            toggleControlsVisibility(visible)
            adjustPlayerControlsContentDescription(visible)
        }

    /**
     * The slide offset is used directly as alpha, so a sheet at offset 0.5 leaves the fade view
     * half opaque. The bar is then re-padded because the sheet's top has moved.
     */
    fun onBottomSheetSlide(slideOffset: Float) {
        fadeView?.alpha = slideOffset
        updateControlsPosition()
    }

    /**
     * A null view is skipped, and then no end callback fires. Only the fade-out path notifies the
     * presenter, once its animation finishes.
     */
    private fun fadeAndTriggerAnimationEndedForFadeOut(visible: Boolean, view: View?) {
        if (view == null) {
            return
        }
        if (visible) {
            view.fadeIn()
        } else {
            view.fadeOut { presenter.onFadeOutAnimationEnded() }
        }
    }

    /**
     * Fades the controls and metadata overlays in or out.
     */
    private fun toggleControlsVisibility(visible: Boolean) {
        // On a windowed tablet the controls overlay is forced visible, and only the scrim and
        // metadata fade. A full-screen tablet fades the player overlay, the scrim and the controls
        // together, with the metadata overlay carrying the end callback. On phones the controls
        // overlay carries the callback and the metadata overlay is not touched.
        if (isTablet(context) && !isFullScreen) {
            val liveControlsOverlay = requireView().findViewById<ConstraintLayout>(R.id.liveControlsOverlay)
            liveControlsOverlay.setVisible(true)
            fade(visible, requireView().findViewById<View>(R.id.scrimView))
            fadeAndTriggerAnimationEndedForFadeOut(visible, requireView().findViewById(R.id.videoMetadataOverlay))
        } else if (isTablet(context)) {
            fade(visible,
                requireView().findViewById<View>(R.id.playerOverlay),
                requireView().findViewById<View>(R.id.scrimView),
                requireView().findViewById<ConstraintLayout>(R.id.liveControlsOverlay))
            fadeAndTriggerAnimationEndedForFadeOut(visible, requireView().findViewById(R.id.videoMetadataOverlay))
        } else {
            fade(visible, requireView().findViewById<View>(R.id.scrimView))
            fadeAndTriggerAnimationEndedForFadeOut(visible, requireView().findViewById<ConstraintLayout>(R.id.liveControlsOverlay))
        }
    }

    /**
     * Full screen hides the activity's bottom navigation and schedule sheet, then recomputes the
     * bar padding for the new layout.
     */
    override fun setupScreenMode(forceFullScreen: Boolean) {
        super.setupScreenMode(forceFullScreen)

        bottomNav?.setVisible(!forceFullScreen)
        getScheduleView()?.setVisible(!forceFullScreen)
        updateControlsPosition()
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop before super, so the callback is only attached while
        // the fragment is started.
        surfaceHolder.addCallback(surfaceViewUpdater)
    }

    override fun onStop() {
        surfaceHolder.removeCallback(surfaceViewUpdater)
        super.onStop()
    }

    override fun onLayoutChange() {
        super.onLayoutChange()
        updateControlsPosition()
    }

    override fun showSystemBarsAndControls() {
        super.showSystemBarsAndControls()
        updateControlsPosition()
    }

    /**
     * Pads the controls bar so that it stays above the schedule bottom sheet.
     */
    private fun updateControlsPosition() {
        // Full screen clears the padding. Otherwise the padding is how far the bar's bottom
        // reaches below the schedule's top, both in screen coordinates. For example, a bar at
        // y=900 with height 120 ends at 1020; a schedule top of 960 gives 60, and a top of 1100
        // gives max(0, -80) = 0. With no schedule view, the padding stays as it was.
        if (isFullScreen) {
            val liveControlsOverlay = requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar)
            liveControlsOverlay.setBottomPadding(0)
        } else {
            getScheduleView()?.locationOnScreen()?.let {
                val scheduleTop = it.y
                requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar).run {
                    val controlsBottom = locationOnScreen().y + requireView().findViewById<ViewGroup>(R.id.liveControlsBar).height
                    val padding = Math.max(0, controlsBottom - scheduleTop)
                    requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar).setBottomPadding(padding)
                }
            }
        }
    }

    override fun updatePlayer(playType: PlayType) {
        // Returns early once the view is gone, since requireView would throw.
        if (view == null) {
            return
        }
        // Undoes what showFallback set up, hiding the fallback image and showing the controls bar
        // again, before the base class updates the player.
        requireView().findViewById<ImageView>(R.id.livePlayerFallback)?.setVisible(false)
        requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar)?.setVisible(true)
        super.updatePlayer(playType)
    }

    override fun showAreYouStillWatchingPrompt() {
        // Does nothing if the layout lacks the prompt. The Yes button width comes from one of two
        // dimensions, depending on whether it stands alone.
        requireView().findViewById<ConstraintLayout>(R.id.ayswLiveLayout)?.let { aysw ->
            aysw.setVisible(true)
            // Phones outside full screen only offer the Yes button.
            if (isPhone(context) && !isFullScreen) {
                requireView().findViewById<Button>(R.id.ayswDialogNoButton).setVisible(false)
                requireView().findViewById<Button>(R.id.ayswDialogYesButton).run {
                    // Assigning layoutParams back after changing the width makes the button lay
                    // itself out again with the new size.
                    layoutParams = layoutParams.also { params ->
                        params.width = resources.getDimensionPixelSize(R.dimen.aysw_dialog_button_width_live_single)
                    }
                }
            } else {
                requireView().findViewById<Button>(R.id.ayswDialogNoButton).setVisible(true)
                requireView().findViewById<Button>(R.id.ayswDialogYesButton).run {
                    layoutParams = layoutParams.also { params ->
                        params.width = resources.getDimensionPixelSize(R.dimen.aysw_dialog_button_width_live)
                    }
                }
            }
        }
    }

    /**
     * Hides the prompt and tells the presenter that the user is still watching.
     */
    private fun userIsStillWatching() {
        requireView().findViewById<ConstraintLayout>(R.id.ayswLiveLayout)?.setVisible(false)
        presenter.userIsStillWatching()
    }

    override fun dismissAreYouStillWatchingPromptAndNavigateBack() {
        // navigateBack is posted to the prompt view's queue, so it runs later on the UI thread
        // rather than inside this call.
        requireView().findViewById<ConstraintLayout>(R.id.ayswLiveLayout)?.post {
            navigateBack()
        }
    }

    override fun parentalControlPin(pin: String) {
        presenter.retryPinPlayback(pin)
    }

    override fun restartChannel() {
        // Delegates to the presenter of the first LiveFragment found among the activity's
        // fragments. It does nothing if the activity is null or no such fragment exists.
        activity?.supportFragmentManager
            ?.fragments
            ?.find { fragment -> fragment is LiveFragment }
            ?.let { (it as LiveFragment).presenter.restartChannel() }
    }

    override fun dismissUserAccessMessaging() {
        requireView().findViewById<TextView>(R.id.liveUserAccessMessagingText)?.fadeOut()
    }

    override fun displayUserAccessMessaging(message: String) {
        requireView().findViewById<TextView>(R.id.liveUserAccessMessagingText)?.run {
            fadeIn()
            text = message
            // The content description wraps the message in a formatted string, and the view is
            // then announced to accessibility services.
            contentDescription = context?.getString(R.string.live_nrf_user_access_alert_announce, message)
            AccessibilityUtil.announce(this)
        }
    }

    override fun onPause() {
        // The fragment is paused before the base class handles onPause.
        pauseFragment()
        super.onPause()
    }

    override fun hideContentRating() {
        val metadataView = requireView().findViewById<View>(R.id.liveMetadataViewRatingCategory)
        metadataView.visibility = View.GONE
    }

    override fun showContentRating(ratingDrawable: Int) {
        val metadataView = requireView().findViewById<View>(R.id.liveMetadataViewRatingCategory)
        metadataView.visibility = View.VISIBLE
        // ratingDrawable is a drawable resource id, set on the lazily found icon once the category
        // view is visible.
        iconRating.setImageDrawable(resources.getDrawable(ratingDrawable))
    }

    override fun showFallback(channelFallbackUrl: String) {
        // Clears the player state, shows the fallback image, disables the live controls and loads
        // the channel image with the live background as placeholder. updatePlayer reverses the
        // image and bar visibility.
        setupNoPlayerState()
        requireView().findViewById<ImageView>(R.id.livePlayerFallback).setVisible(true)
        updateLiveControlsEnabled(false)
        requireView().findViewById<ImageView>(R.id.livePlayerFallback).loadImage(
            imageUrl = channelFallbackUrl,
            placeholderResId = R.drawable.live_background
        )
    }

    /**
     * Shows the video metadata overlay.
     */
    override fun showVideoMetadata(
        lockIconVisible: Boolean,
        informativeFlag: String?,
        logoUrl: String?,
        networkTitle: String?,
        title: String?,
        subtitle: Pair<CharSequence, CharSequence?>?,
        description: String?,
        info: Pair<CharSequence, CharSequence>?,
        networkName: String?,
        buttonText: String?,
        buttonAction: () -> Unit,
        rating: String?,
        ratingAdvisory: String?
    ) {
        requireView().findViewById<View>(R.id.videoMetadataOverlay).setVisible(true)
        // While the fallback image is showing, the scrim is hidden and the controls bar is made
        // INVISIBLE, so it keeps its layout space.
        if (requireView().findViewById<ImageView>(R.id.livePlayerFallback).getVisible()) {
            requireView().findViewById<View>(R.id.scrimView).setVisible(false)
            requireView().findViewById<ConstraintLayout>(R.id.liveControlsBar).visibility = View.INVISIBLE
        }

        // The logo is made important for accessibility and given a description only when a network
        // name is present.
        if (!networkName.isNullOrEmpty()) {
            requireView().findViewById<ImageView>(R.id.liveMetadataNetworkLogo).apply {
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
                contentDescription = getString(R.string.live_on_description, networkName)
            }
        }
        // The network title shows first and the logo stays hidden. The Glide target swaps them
        // only when the logo loads, so a failed or null URL leaves the title in place.
        requireView().findViewById<TextView>(R.id.liveMetadataNetworkTitle).text = networkTitle
        requireView().findViewById<TextView>(R.id.liveMetadataNetworkTitle).setVisible(true)
        requireView().findViewById<ImageView>(R.id.liveMetadataNetworkLogo).setVisible(false)

        Glide.with(this)
            .load(logoUrl)
            .into(object : DrawableImageViewTarget(requireView().findViewById(R.id.liveMetadataNetworkLogo)) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    requireView().findViewById<TextView>(R.id.liveMetadataNetworkTitle).setVisible(false)
                    requireView().findViewById<ImageView>(R.id.liveMetadataNetworkLogo).setVisible(true)
                }
            })

        requireView().findViewById<TextView>(R.id.liveMetadataTitle).updateTextOrHide(title)
        requireView().findViewById<TextView>(R.id.liveMetadataSubtitle).updateTextOrHide(subtitle)
        requireView().findViewById<TextView>(R.id.liveMetadataDescription).updateTextOrHide(description)
        requireView().findViewById<TextView>(R.id.liveMetadataInfo).updateTextOrHide(info)
        // The button group appears only when buttonText is non-null, and each call replaces the
        // click listener with the new action.
        if (buttonText != null) {
            requireView().findViewById<Group>(R.id.liveMetadataButtonGroup).setVisible(true)

            requireView().findViewById<ImageView>(R.id.liveMetadataButtonLockIcon).setVisible(lockIconVisible)
            requireView().findViewById<TextView>(R.id.liveMetadataButtonText).updateTextOrHide(buttonText)
            requireView().findViewById<LinearLayout>(R.id.liveMetadataButton).setOnClickListener { buttonAction() }
        } else {
            requireView().findViewById<Group>(R.id.liveMetadataButtonGroup).setVisible(false)
        }
        requireView().findViewById<TextView>(R.id.liveMetadataInformativeFlag).updateTextOrHide(informativeFlag)
        // The presenter receives the rating, the advisory and the boolean resource flag together.
        val displayRating = resources.getBoolean(R.bool.displayRating)
        presenter.setupRatingInfo(rating, ratingAdvisory, displayRating)
    }

    /**
     * Replaces all four paddings, so the left, top and right paddings become zero.
     */
    private fun View.setBottomPadding(bottomPadding: Int) {
        setPadding(0, 0, 0, bottomPadding)
    }

    private fun getScheduleView(): View? = (activity?.findViewById<View>(R.id.scheduleViewBottomSheet))

    /**
     * getLocationOnScreen fills x then y, which are wrapped into a Point.
     */
    private fun View.locationOnScreen(): Point {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
