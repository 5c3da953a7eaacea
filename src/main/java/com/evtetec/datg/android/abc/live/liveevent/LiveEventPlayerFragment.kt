/*
 * Fragment that shows the live event player. It reads its settings from the arguments set in
 * newInstance and builds its presenter through LiveEventPlayerModule. Two flags gate the work.
 * hasInitialized lets state updates reach the presenter only between onResume and onPause.
 * shouldShowControls lets the showingControls setter act only between enterPlaybackState and
 * exitPlaybackState. Controls, scrim and toolbar are shown and hidden by fading views. On tablets
 * the activity's metadata panel also fades, and the row container is hidden in full screen.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.extensions.withBundle
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.live.BaseLivePlayerFragment
import com.evtetec.datg.android.uicomponents.extentions.setVisible
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject

class LiveEventPlayerFragment : BaseLivePlayerFragment(), EventPlayer.View {

    companion object {
        private const val KEY_LAYOUT = "key_layout"
        private const val KEY_PLAY_TYPE = "playType"
        private const val KEY_INITIAL_STATE = "key_initial_state"
        private const val KEY_IS_AUTHENTICATED = "key_is_authenticated"

        /**
         * playType and initialState must be Serializable and layout must be Parcelable. inject()
         * repeats the video start source key as a literal, so both places must change together.
         */
        @JvmStatic
        fun newInstance(playType: PlayType, videoStartSource: String?, initialState: State, isAuthenticated: Boolean, layout: Layout?): LiveEventPlayerFragment {
            return LiveEventPlayerFragment().withBundle(Bundle().apply {
                putSerializable(KEY_PLAY_TYPE, playType)
                putString("com.evtetec.datg.android.abc.details.VideoStartSource", videoStartSource)
                putSerializable(KEY_INITIAL_STATE, initialState)
                putBoolean(KEY_IS_AUTHENTICATED, isAuthenticated)
                putParcelable(KEY_LAYOUT, layout)
            })
        }
    }

    @Inject
    override lateinit var presenter: EventPlayer.Presenter

    private var liveEventMetadata: View? = null
    private var liveEventRowContainer: View? = null
    private var hasInitialized = false
    private var shouldShowControls = false

    /**
     * requireContext() throws if the fragment is not attached. The module gets this fragment as
     * its view, plus the start source and layout read back from the arguments. presenter is only
     * set once inject(this) returns.
     */
    override fun inject() {
        getApplicationComponent().plus(LiveEventPlayerModule(requireContext(),
                this,
                arguments?.getString("com.evtetec.datg.android.abc.details.VideoStartSource"),
                arguments?.getParcelable(KEY_LAYOUT))
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both views are looked up in the activity's layout, not this fragment's, so they stay
        // null when the host activity lacks those ids. Every later use goes through ?.
        liveEventMetadata = activity?.findViewById(R.id.liveEventMetadata)
        liveEventRowContainer = activity?.findViewById<FrameLayout>(R.id.liveEventRowContainer)
    }

    /**
     * Null when any other activity hosts the fragment, so toolbar lookups then return null.
     */
    private val liveEventActivity: LiveEventActivity?
        get() = activity as? LiveEventActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_event_player, container, false)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        resumeFragment()
        // This must be set before the updateState call below, which drops states while it is
        // false.
        hasInitialized = true
        // Has an effect only if shouldShowControls is already true, because the setter ignores
        // calls otherwise.
        showingControls = false

        // This is a plain cast, so a missing initial state argument makes it throw; the fragment
        // must be created through newInstance. The initial state is replayed on every resume, not
        // only the first.
        val initialState = arguments?.getSerializable(KEY_INITIAL_STATE) as State
        updateState(initialState, arguments?.getBoolean(KEY_IS_AUTHENTICATED) ?: false)
    }

    override fun onPause() {
        pauseFragment()
        // Updates that arrive while paused are dropped, not queued. The next onResume replays only
        // the initial argument state.
        hasInitialized = false
        super.onPause()
    }

    override fun updateState(state: State?, isAuthenticated: Boolean) {
        // Passes the state on only when it is non-null and the fragment is resumed. For example, a
        // call made before the first onResume does nothing.
        if (hasInitialized && state != null) {
            presenter.updateState(state, isAuthenticated)
        }
    }

    override fun dismissAreYouStillWatchingPromptAndNavigateBack() {}
    override fun showAreYouStillWatchingPrompt() {}

    override fun enterPlaybackState() {
        // Safe cast, so a missing argument sends null to init.
        val playType = arguments?.get(KEY_PLAY_TYPE) as? PlayType
        presenter.init(playType, null)
        // From here on, the showingControls setter takes effect.
        shouldShowControls = true
    }

    override fun exitPlaybackState() {
        // Order matters: the hide must run while shouldShowControls is still true, or the setter
        // would ignore it. The toolbar is shown after it, with any fade-out of it cleared first.
        showingControls = false
        shouldShowControls = false
        liveEventActivity?.findViewById<Toolbar>(R.id.liveEventToolbar)?.clearAnimation()
        showToolbar = true

        // On tablets the metadata panel fades together with the controls. Its animation is cleared
        // and it is shown again, because the controls are now locked off.
        if (isTablet(context)) {
            liveEventMetadata?.clearAnimation()
            liveEventMetadata?.setVisible(true)
        }
    }

    override fun enterFullScreen() {
        super.enterFullScreen()
        // Tablets only: the row container is hidden in full screen and restored when full screen
        // ends.
        if (isTablet(context)) liveEventRowContainer?.setVisible(false)
    }

    override fun exitFullScreen() {
        super.exitFullScreen()
        if (isTablet(context)) liveEventRowContainer?.setVisible(true)
    }

    /**
     * On a tablet outside full screen, the getter reports the metadata panel's visibility, or true
     * when that panel is missing. Otherwise it reports the controls overlay's visibility, which
     * needs the fragment view; view!! throws before onCreateView.
     */
    override var showingControls: Boolean
        get() = if (isTablet(context) && !isFullScreen) liveEventMetadata?.visible ?: true else view!!.findViewById<ConstraintLayout>(R.id.liveControlsOverlay).visible
        set(value) {
            // Ignored until enterPlaybackState. Once active, the toolbar is shown or hidden along
            // with the controls.
            if (shouldShowControls) {
                toggleControlsVisibility(value)
                adjustPlayerControlsContentDescription(value)
                showToolbar = value
            }
        }

    override var showToolbar: Boolean = false
        set(value) {
            // The field is stored even when no LiveEventActivity hosts the fragment; in that case
            // fade receives null for the toolbar.
            field = value
            fade(field, liveEventActivity?.findViewById<Toolbar>(R.id.liveEventToolbar))
        }

    /**
     * Tablets fade the player overlay, the controls overlay and the activity's metadata panel.
     * Phones fade the scrim and the controls overlay. Both branches read the fragment view with
     * view!!.
     */
    private fun toggleControlsVisibility(show: Boolean) {
        if (isTablet(context)) {
            fade(show,
                    view!!.findViewById<View>(R.id.playerOverlay),
                    view!!.findViewById<ConstraintLayout>(R.id.liveControlsOverlay),
                    liveEventMetadata)
        } else {
            fade(show,
                    view!!.findViewById<View>(R.id.scrimView),
                    view!!.findViewById<ConstraintLayout>(R.id.liveControlsOverlay))
        }
    }
}
