/*
 * Shows one live event and switches the screen among pre-event, live and post-event states. Each
 * state toggles the background image, the metadata block, the actions area and the player
 * container, then forwards the state to the player fragment. newIntent chooses the phone or tablet
 * activity. onCreate builds the injected presenter from the layout and tile id in the intent, and
 * the lifecycle callbacks are forwarded to it. On tablets a bottom sheet of related events fades
 * the toolbar and moves the metadata as it slides. System UI visibility changes swap the player
 * between full-screen and portrait constraint sets.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.concatenateWithSeparator
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.loadImage
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.updatePaddingRelative
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem
import com.evtetec.datg.android.uicomponents.countdown.CountdownView
import com.evtetec.datg.android.uicomponents.extentions.setInvisible
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import javax.inject.Provider

/**
 * The class is open because newIntent routes tablets to TabletLiveEventActivity. Many lookups use
 * safe calls, so views missing from the inflated layout are skipped instead of failing.
 */
open class LiveEventActivity : BaseActivity(), LiveEvent.View {

    @Inject
    lateinit var presenter: LiveEvent.Presenter

    @Inject
    lateinit var eventListAdapterItemProvider: Provider<EventListAdapterItem>

    /**
     * Set only on tablets, and only when liveEventRowContainer exists in the layout; otherwise it
     * stays null.
     */
    private var relatedRowViewBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Read from the intent in onCreate. It is passed on to both the player fragment and the
     * related events adapter.
     */
    private var videoStartSource: String? = null
    /**
     * Null until showLivePlayer runs. Until then, the state setters update only the views and skip
     * the player.
     */
    private var livePlayerFragment: LiveEventPlayerFragment? = null

    companion object {
        private const val TILE_ID_EXTRA = "tile_id_extra"
        private const val LAYOUT_EXTRA = "layout_extra"
        private const val VIDEO_START_SOURCE_EXTRA = "video_start_source_extra"
        /**
         * Maximum drawable alpha. A slide offset of 0.5 gives a toolbar alpha of (0.5 *
         * 255).toInt() = 127.
         */
        private const val FULL_OPAQUE = 255
        private const val TILE_ID_PREFIX = "event"

        /**
         * Tablets get TabletLiveEventActivity and phones get this class. The tile id is stored
         * with the prefix, so tileId "42" is stored as "event.42".
         */
        fun newIntent(context: Context, layout: Layout, tileId: String?, videoStartSource: String?): Intent {
            val activityClass = if (context.isTablet()) {
                TabletLiveEventActivity::class.java
            } else {
                LiveEventActivity::class.java
            }

            return Intent(context, activityClass).apply {
                putExtra(LAYOUT_EXTRA, layout)
                putExtra(VIDEO_START_SOURCE_EXTRA, videoStartSource)
                val concatenatedTileId = String.format("%s.%s", TILE_ID_PREFIX, tileId)
                putExtra(TILE_ID_EXTRA, concatenatedTileId)
            }
        }
    }

    /**
     * Creates a subcomponent from the application component, using a module built from this
     * activity, the layout and the prefixed tile id read back from the intent. It fills presenter
     * and eventListAdapterItemProvider, so it must run before anything touches them.
     */
    private fun inject(curatedRowLayout: Layout?) {
        applicationComponent.plus(LiveEventModule(
                this,
                this,
                curatedRowLayout,
                intent.extras?.getString(TILE_ID_EXTRA)
        )).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoStartSource = intent.extras?.getString(VIDEO_START_SOURCE_EXTRA)

        setContentView(R.layout.activity_live_event)

        setUpToolbar()

        // Injection comes after setContentView and the toolbar setup, and before the listeners and
        // views that call the presenter.
        inject(intent?.getParcelableExtra(LAYOUT_EXTRA))

        setupRecyclerViewBehavior()
        setupListeners()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        // init runs on every resume, not only on the first one.
        presenter.init()
    }

    override fun onStop() {
        // The presenter is notified before super, so it stops while the activity is still in its
        // started state.
        presenter.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the presenter's current layout under the same key the intent uses for its layout.
        outState.putParcelable(LAYOUT_EXTRA, presenter.layout)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Tablet only. The sheet callback ties the slide offset to the fade overlay alpha, the toolbar
     * background alpha and the metadata bottom padding.
     */
    private fun setupRecyclerViewBehavior() {
        if (isTablet()) {
            val liveEventRecyclerView = findViewById<FrameLayout?>(R.id.liveEventRowContainer)

            relatedRowViewBehavior = liveEventRecyclerView?.let {
                val dragRelatedContainerBehavior = BottomSheetBehavior.from(it)
                dragRelatedContainerBehavior.onSlide { offset ->
                    findViewById<FrameLayout>(R.id.liveEventFade)?.alpha = offset
                    findViewById<Toolbar>(R.id.liveEventToolbar)?.background?.alpha = (offset * FULL_OPAQUE).toInt()
                    // peekHeight is read again on every slide event, so the padding follows the
                    // current peek height.
                    updateMetadataPosition(dragRelatedContainerBehavior.peekHeight)
                }

                dragRelatedContainerBehavior
            }
        }
    }

    /**
     * Wraps setBottomSheetCallback, so any earlier callback is replaced. Only onSlide is
     * forwarded, and the receiver is returned so calls can be chained.
     */
    private fun BottomSheetBehavior<FrameLayout>.onSlide(function: (Float) -> Unit): BottomSheetBehavior<FrameLayout> {
        setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                function.invoke(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // unneeded function
            }
        })
        return this
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.liveEventMetadataButton).setOnClickListener {
            presenter.checkAuthenticationAndPlay()
        }
    }

    private fun setupViews() {
        val eventContainer = findViewById<ConstraintLayout>(R.id.liveEventContainer)

        // This allows us to get notified when the user tries to enter full screen mode OR when he leaves it
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            eventContainer?.let {

                // Any non-zero visibility flag, such as hidden navigation or full screen, is
                // treated as full screen. A return to VISIBLE restores the portrait constraints.
                if (visibility != View.VISIBLE) {
                    getFullScreenConstraintSet().applyTo(it)
                } else {
                    getPortraitConstraintSet().applyTo(it)
                }

            }
        }

        // On tablets, removes the END constraints of the countdown message and the countdown
        // inside the states-actions container, so they are no longer pinned to its end.
        if (isTablet() && eventContainer != null) {
            val container = eventContainer.findViewById<ConstraintLayout>(R.id.liveEventStatesActions)
            if (container != null) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(container)
                constraintSet.clear(R.id.liveEventCountdownMessage, ConstraintSet.END)
                constraintSet.clear(R.id.liveEventCountdown, ConstraintSet.END)
                constraintSet.applyTo(container)
            }
        }
    }

    /**
     * Drops the aspect ratio and pins the player's bottom to the container's bottom, so the player
     * takes the container's full height.
     */
    private fun getFullScreenConstraintSet() = ConstraintSet().apply {
        clone(findViewById<ConstraintLayout>(R.id.liveEventContainer))
        setDimensionRatio(R.id.liveEventPlayerContainer, null)
        connect(R.id.liveEventPlayerContainer,
                ConstraintSet.BOTTOM,
                findViewById<ConstraintLayout>(R.id.liveEventContainer).id,
                ConstraintSet.BOTTOM,
                0)
    }


    /**
     * Clones the current container constraints, so only the player's ratio and bottom change.
     */
    private fun getPortraitConstraintSet() = ConstraintSet().apply {
        if (isTablet()) {
            clone(findViewById<ConstraintLayout>(R.id.liveEventContainer))
            // We need to clear any bottom intersections that may have been there before. In this case,
            // we were connecting the player with the whole container from a tablet perspective.
            clear(R.id.liveEventPlayerContainer, ConstraintSet.BOTTOM)
            setDimensionRatio(R.id.liveEventPlayerContainer, null)
            // On tablets the player's bottom is tied to the horizontal guideline, with no aspect
            // ratio.
            connect(R.id.liveEventPlayerContainer,
                    ConstraintSet.BOTTOM,
                    findViewById<Guideline>(R.id.horizontalGuideline).id,
                    ConstraintSet.BOTTOM,
                    0)
        } else {
            clone(findViewById<ConstraintLayout>(R.id.liveEventContainer))
            // On phones the default video ratio comes back and the bottom constraint is cleared,
            // so the height follows the ratio.
            setDimensionRatio(R.id.liveEventPlayerContainer, getString(R.string.video_aspect_ratio_default))
            clear(R.id.liveEventPlayerContainer, ConstraintSet.BOTTOM)
        }
    }

    /**
     * With a window height of 2000, a peek of 600 and the sheet top at y 1200, the gap is 200. The
     * padding is then max(min dimen, 200). If the sheet container is missing, y is taken as 0.
     */
    internal fun updateMetadataPosition(peekHeight: Int) {
        // get the amount of margin between the recycler view and the status bar
        val containerYCoordinate = findViewById<FrameLayout>(R.id.liveEventRowContainer)?.let { getLocationOnScreen(it) }?.y ?: 0
        // get the height of the window
        val containerHeight = window.decorView.height
        // by relating the window height, the peek height and the container position we're able to get the
        // space between the metadata and the top of the recycler view
        val heightBetweenRecycler = containerHeight - peekHeight - containerYCoordinate
        // minimum padding, used to keep some space if the recycler grows too much
        val metadataBottomPadding = resources.getDimension(R.dimen.live_event_related_container_padding_top).toInt()

        findViewById<LinearLayout>(R.id.metadataContainer)?.updatePaddingRelative(
                bottom = Math.max(metadataBottomPadding, heightBetweenRecycler))
    }

    /**
     * Hides the background and the actions area and reveals the player container. The player is
     * then told it is LIVE with the flag set to true.
     */
    override fun setupAuthenticatedLiveState() {
        hideBackgroundImage()
        findViewById<View>(R.id.liveEventStatesActions).setVisibility(View.GONE)
        findViewById<FrameLayout>(R.id.liveEventPlayerContainer)?.setInvisible(false)
        livePlayerFragment?.updateState(State.LIVE, true)
    }

    /**
     * Shows the background and tells the player it is LIVE with the flag set to false. The
     * visibility of the actions area and the player container is left unchanged.
     */
    override fun setupUnauthorizedLiveState() {
        showBackgroundImage()
        livePlayerFragment?.updateState(State.LIVE, false)
    }

    override fun setupPreCountdown(duration: Long) {
        showMetadataStateAndImage()
        // The value returned by startCounter is handed to the presenter so it can react when the
        // countdown ends.
        presenter.watchCountdownEnd(
                findViewById<CountdownView>(R.id.liveEventCountdown).startCounter(duration))
        livePlayerFragment?.updateState(State.PRE)
    }

    override fun setupPreWithoutCountdown() {
        showMetadataStateAndImage()
        findViewById<CountdownView>(R.id.liveEventCountdown).clear()
        livePlayerFragment?.updateState(State.PRE)
    }

    override fun setupPostState() {
        showMetadataStateAndImage()
        livePlayerFragment?.updateState(State.POST)
    }

    /**
     * The countdown message and the counter share a single flag, so they are always shown or
     * hidden together.
     */
    override fun handleEventState(metadataMessageVisible: Boolean, buttonVisible: Boolean, countdownVisible: Boolean) {
        findViewById<Button>(R.id.liveEventMetadataButton).setVisible(buttonVisible)
        findViewById<TextView>(R.id.liveEventMetadataMessage).setVisible(metadataMessageVisible)
        findViewById<TextView>(R.id.liveEventCountdownMessage).setVisible(countdownVisible)
        findViewById<CountdownView>(R.id.liveEventCountdown).setVisible(countdownVisible)
    }

    private fun showBackgroundImage() {
        // When there is no url, nothing changes and the image keeps whatever visibility it had
        // before.
        presenter.backgroundImageUrl?.let {
            val backgroundImage = findViewById<ImageView>(R.id.liveEventBackgroundImage)
            backgroundImage.visibility = View.VISIBLE
            backgroundImage.loadImage(it)
        }
    }

    private fun showMetadataStateAndImage() {
        findViewById<View>(R.id.liveEventStatesActions).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.liveEventMetadata).setVisibility(View.VISIBLE)
        findViewById<FrameLayout>(R.id.liveEventPlayerContainer)?.setInvisible(true)
        showBackgroundImage()
    }

    private fun hideBackgroundImage() {
        val backgroundImage = findViewById<ImageView>(R.id.liveEventBackgroundImage)
        backgroundImage.visibility = View.GONE
    }

    private fun setUpToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.liveEventToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Fills a two-element array with the view's screen x and y and returns them as a Point.
     */
    private fun getLocationOnScreen(view: View) = IntArray(2).let {
        view.getLocationOnScreen(it)
        Point(it[0], it[1])
    }

    // Hides the image view when there is no url to load
    private fun ImageView.loadImageOrHide(imageUrl: String?) {
        // A null or blank url hides the view. Any non-null url is still passed to loadImage.
        visibility = if (imageUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        imageUrl?.let { loadImage(it) }
    }

    override fun showEventMetadata(networkLogoUrl: String?,
                                          title: String?,
                                          competitionName: String?,
                                          competitionDate: String?,
                                          description: String?) {

        findViewById<ImageView>(R.id.eventMetadataNetworkLogo).loadImageOrHide(networkLogoUrl)
        findViewById<TextView>(R.id.eventMetadataTitle).updateTextOrHide(title)
        findViewById<TextView>(R.id.eventMetadataDescription).updateTextOrHide(description)

        // Tablets combine the competition name and date in one text view. Phones fill two separate
        // views.
        if (isTablet()) {
            findViewById<TextView>(R.id.eventMetadataInfo)?.concatenateWithSeparator(competitionName,
                    competitionDate)
        } else {
            findViewById<TextView>(R.id.eventMetadataCompetitionName)?.updateTextOrHide(competitionName)
            findViewById<TextView>(R.id.eventMetadataCompetitionDate)?.updateTextOrHide(competitionDate)
        }
    }

    override fun showLivePlayer(playType: PlayType, state: State, layout: Layout?) {
        // Replaces any fragment already in the player container. The field is assigned through
        // also before commit, so it refers to the new fragment right away, even though the
        // transaction runs later.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.liveEventPlayerContainer, LiveEventPlayerFragment.newInstance(
                    playType,
                    videoStartSource,
                    state,
                    presenter.hasAccessAuthN,
                    layout).also { livePlayerFragment = it })
        }.commit()
    }

    override fun showEventRow(layout: Layout) {
        // The adapter is created only once, so later calls are ignored. Refreshes of the row go
        // through updateEventRow.
        if (findViewById<RecyclerView>(R.id.liveEventRow).adapter != null) return
        findViewById<RecyclerView>(R.id.liveEventRow).adapter = RelatedEventsRowAdapter(
                eventListAdapterItemProvider.get(),
                layout, videoStartSource)
    }

    override fun updateEventRow(tileGroup: TileGroup) {
        // Precondition: showEventRow must already have set the adapter, because the cast fails on
        // a null or different adapter.
        with(findViewById<RecyclerView>(R.id.liveEventRow).adapter as RelatedEventsRowAdapter) {
            refreshRow(tileGroup)
        }
    }

}
