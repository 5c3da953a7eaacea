/*
 * Renders the live screen's controls over the playing channel and carries out the view side of
 * Live.ViewController. onAttach injects the dependencies, onViewCreated looks up the panels and
 * wires the captions button, the PIN reset and the "on now" row, and initialize then binds the
 * controller and subscribes to its featured-channels state. updateSchedules rebuilds the guide
 * grid whole, its pagination asks the controller for more pages, and those pages come back through
 * addSchedulePage and widen scheduleEndMs. Whether the controls show is read from the content view
 * and published through a BehaviorSubject, and onDestroyView drops the subscriptions, the channel
 * observers and the grid.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.isVisible
import com.evtetec.datg.android.androidtv.live.LiveContentChangeObserver
import com.evtetec.datg.android.androidtv.live.LiveMetadata
import com.evtetec.datg.android.androidtv.live.featuredchannels.FeaturedChannelsView
import com.evtetec.datg.android.androidtv.live.onnowrow.OnNowRowTile
import com.evtetec.datg.android.androidtv.live.onnowrow.OnNowRowViewHolder
import com.evtetec.datg.android.androidtv.live.schedule.CustomScheduleTimeAdapter
import com.evtetec.datg.android.androidtv.live.schedule.GuideData
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewListAdapter
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper
import com.evtetec.dtci.guardians.ui.schedule.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import com.evtetec.datg.android.androidtv.live.schedule.legacy.GuideData as LegacyGuideData

/**
 * The live controls over the playing channel: what airs now with its watch button, the featured channels or "on
 * now" row, the guide, and the error and parental PIN panels. The controller drives it through [LiveControlsView].
 * This one shows the schedule grid; [LiveControlsFragmentLegacy] shows the legacy guide.
 */
open class LiveControlsFragment : Fragment(), LiveControlsView {

    /**
     * Builds the expand adapter that updateSchedules hands to the grid adapter as its callbacks.
     */
    @Inject
    lateinit var scheduleViewExpandAdapterFactory: ScheduleViewExpandAdapter.Factory
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository
    /**
     * Passed to the expand adapter factory on each grid rebuild.
     */
    @Inject
    lateinit var earlyAuthCheck: EarlyAuthCheck

    /**
     * Readable from outside but only assigned in onViewCreated; showBackground fills or clears it.
     */
    var liveControlsBackground: ImageView? = null
        private set

    /**
     * Null until initialize. Every use goes through ?., so a call that comes earlier does nothing:
     * the PIN reset click is dropped and the "on now" tiles bind nothing.
     */
    protected var controller: Live.ViewController? = null
    protected var scheduleContainer: FrameLayout? = null
    /**
     * Time window of the current grid. updateSchedules sets both ends from the guide data, and
     * addSchedulePage only ever moves the end later.
     */
    protected var scheduleStartMs = 0L
    protected var scheduleEndMs = 0L

    private var content: View? = null
    private var scrollView: View? = null
    private var channelOverlay: ImageView? = null
    private var channelText: TextView? = null
    private var contentRating: ImageView? = null
    private var metadataTitle: TextView? = null
    private var metadataInfo: TextView? = null
    private var metadataDescription: TextView? = null
    private var overlayInfo: TextView? = null
    private var userAccessMessage: TextView? = null
    private var metadataButton: Button? = null
    private var captionsButton: Button? = null
    private var onNowTitle: TextView? = null
    private var onNowRow: RecyclerView? = null
    private var featuredChannelsView: FeaturedChannelsView? = null
    private var errorPanel: View? = null
    private var errorTitle: TextView? = null
    private var errorMessage: TextView? = null
    private var errorOkButton: Button? = null
    private var errorDetailsButton: Button? = null
    private var pinPanel: View? = null
    private var pinMessage: TextView? = null
    private var pinInput: EditText? = null
    private var scheduleView: ScheduleView? = null
    private var scheduleAdapter: ScheduleViewListAdapter? = null
    /**
     * Kept apart from the composite so that a grid rebuild can take out the old pagination
     * subscription alone.
     */
    private var paginationDisposable: Disposable? = null

    private val onNowAdapter = OnNowRowAdapter()
    /**
     * Starts at true, and a new subscriber gets the last value at once, so an observer always
     * learns the current state first.
     */
    private val visibility = BehaviorSubject.createDefault(true)
    /**
     * One observer per channel passed to initializeChannelObservers, replaced as a set on each
     * call.
     */
    private val channelObservers = mutableListOf<LiveContentChangeObserver>()
    /**
     * Holds the featured-channels and grid pagination subscriptions. initialize and onDestroyView
     * clear it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Injecting here runs before onCreateView, so the lateinit fields are set before any view code
     * reads them. Reading one earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /**
     * Kotlin picks the inject overload by the static type of this, so a subclass overrides this
     * method to be injected as its own type.
     */
    protected open fun inject() {
        AndroidTvApplication.get(requireContext()).applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_live_controls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveControlsBackground = view.findViewById(R.id.liveControlsBackground)
        content = view.findViewById(R.id.liveControlsContent)
        scrollView = view.findViewById(R.id.liveControlsScroll)
        channelOverlay = view.findViewById(R.id.liveChannelOverlay)
        channelText = view.findViewById(R.id.liveChannelText)
        contentRating = view.findViewById(R.id.liveContentRating)
        metadataTitle = view.findViewById(R.id.liveMetadataTitle)
        metadataInfo = view.findViewById(R.id.liveMetadataInfo)
        metadataDescription = view.findViewById(R.id.liveMetadataDescription)
        overlayInfo = view.findViewById(R.id.liveOverlayInfo)
        userAccessMessage = view.findViewById(R.id.liveUserAccessMessage)
        metadataButton = view.findViewById(R.id.liveMetadataButton)
        // The on-screen button and the captions remote key (onKeyUp) both end in
        // toggleClosedCaptions.
        captionsButton = view.findViewById<Button>(R.id.liveCaptionsButton).apply { setOnClickListener { toggleClosedCaptions() } }
        onNowTitle = view.findViewById(R.id.liveOnNowTitle)
        // The horizontal layout manager makes the row scroll sideways with one tile per item.
        onNowRow = view.findViewById<RecyclerView>(R.id.liveOnNowRow).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = onNowAdapter
        }
        scheduleContainer = view.findViewById(R.id.liveScheduleContainer)
        errorPanel = view.findViewById(R.id.liveErrorPanel)
        errorTitle = view.findViewById(R.id.liveErrorTitle)
        errorMessage = view.findViewById(R.id.liveErrorMessage)
        errorOkButton = view.findViewById(R.id.liveErrorOkButton)
        errorDetailsButton = view.findViewById(R.id.liveErrorDetailsButton)
        pinPanel = view.findViewById(R.id.liveParentalPinPanel)
        pinMessage = view.findViewById(R.id.liveParentalPinMessage)
        pinInput = view.findViewById(R.id.liveParentalPinInput)
        // Does nothing until initialize has set the controller.
        view.findViewById<View>(R.id.liveParentalPinReset).setOnClickListener { controller?.resetParentalPin() }
        // The view is built in code, added to its container and kept hidden until the controller's
        // state brings tiles.
        featuredChannelsView = FeaturedChannelsView(requireContext()).also {
            view.findViewById<ViewGroup>(R.id.liveFeaturedChannelsContainer).addView(it)
            it.isVisible = false
        }
    }

    /**
     * A tile click becomes a channel change at the ON_NOW module position, with the tile's index
     * in the row. Calling initialize again replaces both callbacks.
     */
    override fun initialize(liveController: Live.ViewController, controlsHasFocus: Boolean) {
        controller = liveController
        featuredChannelsView?.setOnFeaturedChannelTileClickCallback { tile, position ->
            liveController.handleChannelIdChange(tile.channelId, Live.LiveModuleType.ON_NOW.modulePosition, position)
        }
        featuredChannelsView?.setOnFeaturedChannelTileScrolledCallback { liveController.trackFeaturedChannelListScrolled(it) }
        // Disposes everything added to the composite so far, so a repeated initialize keeps a
        // single featured-channels subscription.
        disposables.clear()
        // The state may be emitted off the main thread. The views are only touched after observeOn
        // moves delivery to it.
        disposables.add(liveController.featuredChannelsState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                featuredChannelsView?.isVisible = state.isVisible
                // A null title becomes an empty string.
                featuredChannelsView?.setTiles(state.tiles, state.title.orEmpty())
            })
        // requestFocus(true) also sets isShowing, so focused controls are shown as well.
        if (controlsHasFocus) requestFocus(true)
    }

    override fun hideContentRating() {
        contentRating?.isVisible = false
    }

    /**
     * The parameter is a drawable resource id and shadows the field, which is why the field is
     * reached through this.
     */
    override fun showContentRating(contentRating: Int) {
        this.contentRating?.run {
            setImageResource(contentRating)
            isVisible = true
        }
    }

    override fun setCaptionsButtonVisible(isVisible: Boolean) {
        captionsButton?.isVisible = isVisible
    }

    /** Keys go to the focused view; the controls take none for themselves. */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = false

    /**
     * Only the captions key is consumed. Returning false for every other key leaves it to the rest
     * of the key handling.
     */
    override fun onKeyUp(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_CAPTIONS) {
            toggleClosedCaptions()
            return true
        }
        return false
    }

    /**
     * The early returns drop the guide data if the view or the controller is not there yet. Each
     * call builds a new ScheduleView and does not update the old one.
     */
    override fun updateSchedules(guideData: GuideData) {
        val container = scheduleContainer ?: return
        val liveController = controller ?: return
        scheduleStartMs = guideData.startTimeMs
        scheduleEndMs = guideData.endTimeMs
        // Columns are SLOT_MINUTES (30-minute) slots of the dimension's width, spanning the
        // guide's start and end.
        val configuration = ScheduleConfiguration(guideData.startTimeMs, guideData.endTimeMs,
            resources.getDimension(R.dimen.live_schedule_slot_width), SLOT_MINUTES, false)
        val view = ScheduleView(requireContext())
        // The old grid is cleaned up before it is detached and replaced.
        scheduleView?.cleanup()
        // CompositeDisposable.remove also disposes, so the old grid stops asking for pages.
        paginationDisposable?.let { disposables.remove(it) }
        container.removeAllViews()
        container.addView(view)
        view.columnHeaderAdapter = CustomScheduleTimeAdapter(configuration, R.layout.schedule_timeline_item)
        val expandAdapter = scheduleViewExpandAdapterFactory.newInstance(requireContext(), liveController,
            resources.getDimensionPixelSize(R.dimen.live_controls_schedule_item_expanded_height), configuration, false, earlyAuthCheck)
        // toMutableList copies the rows, so pages added later grow the adapter's list and leave
        // guideData.rows alone.
        val adapter = ScheduleViewListAdapter(liveController, view, guideData.rows.toMutableList(), configuration, Glide.with(this),
            callbacks = expandAdapter)
        view.scheduleAdapter = adapter
        view.initialize(TextView(requireContext()).apply { text = getString(R.string.live_schedule_title) }, configuration, null, false, 0,
            CLOCK_REFRESH_SECONDS)
        // Each pagination event asks the controller for a page, passing this guide's start time.
        // The subscription sits in the composite and is also kept so the next rebuild can remove
        // it.
        paginationDisposable = view.observePagination(PAGINATION_WINDOW_MS, true)
            .subscribe { liveController.requestGuidePage(it, guideData.startTimeMs) }.also { disposables.add(it) }
        scheduleView = view
        scheduleAdapter = adapter
    }

    /**
     * Only the first ScheduleItemListRow sets the new end, and maxOf keeps the end from moving
     * back. For example, an end of 14:00 and a row ending at 16:00 give the adapter the range
     * 14:00 to 16:00. With no such row, both bounds stay equal.
     */
    override fun addSchedulePage(scheduleData: List<ScheduleHelper>) {
        val previousEnd = scheduleEndMs
        scheduleData.filterIsInstance<com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow>().firstOrNull()?.let {
            scheduleEndMs = maxOf(scheduleEndMs, it.endTime)
        }
        scheduleAdapter?.addItems(scheduleData, previousEnd, scheduleEndMs)
    }

    /** Each channel's metadata follows it: the controller hears when what the channel airs changes. */
    override fun initializeChannelObservers(selectedChannel: List<Channel>) {
        // The old observers are disposed first, so channels from an earlier list stop calling
        // refreshChannel.
        channelObservers.forEach { it.dispose() }
        channelObservers.clear()
        selectedChannel.forEach { channel ->
            channelObservers += LiveContentChangeObserver().apply { observeContent(channel) { controller?.refreshChannel(it) } }
        }
    }

    /**
     * The controls are only ever shown here, never hidden. Focus goes to the PIN input first, then
     * the error OK button, then the metadata button.
     */
    override fun requestFocus(isShowing: Boolean) {
        if (isShowing) this.isShowing = true
        val target = when {
            pinPanel?.isVisible == true -> pinInput
            errorPanel?.isVisible == true -> errorOkButton
            else -> metadataButton
        }
        target?.requestFocus()
    }

    override fun isErrorOrParentalControlVisible(): Boolean = errorPanel?.isVisible == true || pinPanel?.isVisible == true

    override fun errorResetPinRequest() {
        pinMessage?.text = getString(R.string.parental_pin_reset_error)
    }

    /**
     * After the toggle, the button's activated state is read back from the controller. With no
     * controller it ends up not activated.
     */
    override fun toggleClosedCaptions() {
        controller?.toggleClosedCaptionsEnabled()
        captionsButton?.isActivated = controller?.isClosedCaptionEnabled() == true
    }

    override fun notifyItemRangeInserted(start: Int, count: Int) {
        onNowAdapter.notifyItemRangeInserted(start, count)
    }

    /**
     * Returns true only when an expanded grid item was collapsed, so the caller knows the event
     * was used. With no grid or nothing expanded it returns false.
     */
    override fun collapseSchedule(): Boolean {
        val view = scheduleView ?: return false
        if (!view.expanded) return false
        scheduleAdapter?.collapseItem(true)
        return true
    }

    /**
     * Reads false before the view exists. Setting it also tells the controller whether to show the
     * navigation bar and pushes the value to the visibility stream.
     */
    override var isShowing: Boolean
        get() = content?.isVisible == true
        set(value) {
            scrollView?.isVisible = value
            content?.isVisible = value
            controller?.showNavigationBar(value)
            visibility.onNext(value)
        }

    override fun showResetPinSentConfirmation() {
        pinMessage?.text = getString(R.string.parental_pin_reset_sent)
    }

    /** [show] marks a PIN that was refused; the entered PIN goes to [pinEntered]. */
    override fun showParentalPin(show: Boolean, pinEntered: (String) -> Unit) {
        // Hiding the error first means the error and PIN panels never show together.
        hideError()
        pinMessage?.text = getString(if (show) R.string.parental_pin_invalid else R.string.parental_pin_required)
        pinInput?.setText("")
        // The listener is replaced on each call, so only the latest pinEntered is called. An empty
        // PIN is ignored and the panel stays open.
        view?.findViewById<View>(R.id.liveParentalPinSubmit)?.setOnClickListener {
            val pin = pinInput?.text?.toString().orEmpty()
            if (pin.isNotEmpty()) {
                // Hiding comes before the callback, so a callback that calls showParentalPin again
                // leaves the panel showing.
                hideParentalPin()
                pinEntered(pin)
            }
        }
        pinPanel?.isVisible = true
        pinInput?.requestFocus()
    }

    override fun hideParentalPin() {
        pinPanel?.isVisible = false
    }

    /**
     * The position is not used. The whole row rebinds.
     */
    override fun updateEqualizers(position: Int) {
        onNowAdapter.notifyDataSetChanged()
    }

    override fun hideError() {
        errorPanel?.isVisible = false
    }

    override fun showError(
        title: String,
        message: String?,
        messageAction: String?,
        closeButtonText: String?,
        errorDetail: String?,
        backCallback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        // The PIN panel is hidden first, so only the error panel stays up.
        hideParentalPin()
        errorTitle?.text = title
        // Null parts are dropped before joining. A message "Unavailable" with a null detail shows
        // just "Unavailable", and with both set they appear on two lines.
        errorMessage?.text = listOfNotNull(message, errorDetail).joinToString("\n")
        errorOkButton?.run {
            text = messageAction ?: getString(R.string.ok_error)
            setOnClickListener {
                hideError()
                backCallback()
            }
        }
        // The second button shows only when closeButtonText is non-empty. Both buttons hide the
        // panel before calling their callback.
        errorDetailsButton?.run {
            isVisible = !closeButtonText.isNullOrEmpty()
            text = closeButtonText
            setOnClickListener {
                hideError()
                cancelCallback()
            }
        }
        errorPanel?.isVisible = true
        errorOkButton?.requestFocus()
    }

    /**
     * The controls stay up while an error or PIN panel is visible or a grid item is expanded.
     */
    override fun shouldHide(): Boolean = !isErrorOrParentalControlVisible() && scheduleView?.expanded != true

    override fun scrollToTop() {
        scrollView?.scrollTo(0, 0)
    }

    override fun applyControlsChange() {
        isShowing = true
        requestFocus(true)
    }

    /**
     * Setting tiles notifies the adapter. The title and the row hide when there are no tiles.
     */
    override fun initializeOnNowRow(channels: List<Channel>, onNowTiles: List<OnNowRowTile>, listTitle: String) {
        onNowAdapter.tiles = onNowTiles.toMutableList()
        onNowTitle?.text = listTitle
        onNowTitle?.isVisible = onNowTiles.isNotEmpty()
        onNowRow?.isVisible = onNowTiles.isNotEmpty()
    }

    /**
     * Tiles are matched by channel id. An update for a channel not in the row is ignored.
     */
    override fun updateOnNowRow(channel: Channel, onNowTile: OnNowRowTile) {
        val index = onNowAdapter.tiles.indexOfFirst { it.channelId == channel.id }
        if (index < 0) return
        onNowAdapter.tiles[index] = onNowTile
        onNowAdapter.notifyItemChanged(index)
    }

    override fun displayLiveMetadata(metadata: LiveMetadata, title: String?, rating: String?, channelOverlay: String?,
                                     channelText: String, overlayInfo: String?) {
        // The metadata's own title wins, and the passed title is used only when it is null.
        metadataTitle?.text = metadata.title ?: title
        metadataDescription?.text = metadata.description
        this.channelText?.text = channelText
        this.overlayInfo?.run {
            text = overlayInfo
            isVisible = !overlayInfo.isNullOrEmpty()
        }
        // With no overlay URL, nothing is loaded and the image view keeps whatever it showed
        // before.
        this.channelOverlay?.let { if (!channelOverlay.isNullOrEmpty()) Glide.with(this).load(channelOverlay).into(it) }
        controller?.setupRatingInfo(rating, false)
    }

    override fun getControlsInFocus(): Boolean = view?.hasFocus() == true

    override fun updateLiveMetadataInfo(update: Pair<String?, String?>) {
        metadataInfo?.text = update.first
        metadataInfo?.contentDescription = update.second
    }

    /**
     * Because the subject is a BehaviorSubject, subscribers get the current value first and then
     * only real changes.
     */
    override fun getVisibilityChangedObservable(): Observable<Boolean> = visibility.distinctUntilChanged()

    /** A background with an error (a locked or unavailable channel) shows the image behind the controls. */
    override fun showBackground(imageUrl: String?, hasError: Boolean) {
        val background = liveControlsBackground ?: return
        // With no error the image is hidden and cleared. With an error but no URL, the previous
        // image is shown again as it was.
        background.isVisible = hasError
        if (hasError && !imageUrl.isNullOrEmpty()) {
            Glide.with(this).load(imageUrl).into(backgroundTarget(background))
        } else if (!hasError) {
            background.setImageDrawable(null)
        }
    }

    /**
     * Open so a subclass can supply its own Glide target for the background.
     */
    protected open fun backgroundTarget(background: ImageView): com.bumptech.glide.request.target.DrawableImageViewTarget =
        LiveControlsBackgroundTarget(background, this)

    /**
     * Each call replaces the text, the enabled state and the click action.
     */
    override fun setMetadataButton(title: String, isEnabled: Boolean, onClickAction: () -> Unit) {
        metadataButton?.run {
            text = title
            this.isEnabled = isEnabled
            setOnClickListener { onClickAction() }
        }
    }

    override fun displayUserAccessMessaging(message: String) {
        userAccessMessage?.text = message
        userAccessMessage?.isVisible = true
    }

    override fun hideUserAccessMessaging() {
        userAccessMessage?.isVisible = false
    }

    /**
     * The legacy guide methods do nothing here; LiveControlsFragmentLegacy overrides them.
     */
    override fun addSchedulePageLegacy(scheduleData: List<ScheduleRow>) = Unit

    override fun updateSchedulesLegacy(guideData: LegacyGuideData) = Unit

    /**
     * Subscriptions, channel observers and the grid are released before the view is destroyed.
     */
    override fun onDestroyView() {
        disposables.clear()
        channelObservers.forEach { it.dispose() }
        channelObservers.clear()
        scheduleView?.cleanup()
        super.onDestroyView()
    }

    /** The "on now" row: one tile per channel, the playing one marked by the controller. */
    private inner class OnNowRowAdapter : RecyclerView.Adapter<OnNowRowViewHolder>() {
        /**
         * Assigning a list notifies a full change. updateOnNowRow edits the list in place instead,
         * which skips this setter and notifies one item.
         */
        var tiles = mutableListOf<OnNowRowTile>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            OnNowRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tv_live_on_now_tile, parent, false))

        override fun onBindViewHolder(holder: OnNowRowViewHolder, position: Int) {
            // While the controller is null, the holder is left unbound.
            controller?.let { holder.bind(tiles[position], it, position) }
        }

        override fun getItemCount() = tiles.size
    }

    /**
     * Protected so that LiveControlsFragmentLegacy shares the slot length, the clock refresh and
     * the two-hour pagination window.
     */
    protected companion object {
        const val SLOT_MINUTES = 30
        const val CLOCK_REFRESH_SECONDS = 30L
        val PAGINATION_WINDOW_MS = java.util.concurrent.TimeUnit.HOURS.toMillis(2)
    }
}
