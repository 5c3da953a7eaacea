/*
 * Shows a live-TV screen with a player area on top and a program guide in a bottom sheet, acting
 * as the view that an injected Live.Presenter drives. onCreate injects dependencies and restores
 * presenter state, and onViewCreated wires the bottom sheet and system-UI listener before calling
 * presenter.init. The presenter then calls back into view methods that swap the player container
 * between the live player, casting and prompt fragments, and that show or hide the progress,
 * fallback and guide views. The guide is built once in populateGuide, whose Rx subscriptions feed
 * expand, date and pagination events back to the presenter. A location-permission flow uses two
 * request codes so the presenter can tell a first request from one made after the rationale
 * dialog.
 */
@file:JvmName("LiveFragmentViews")
package com.evtetec.datg.android.abc.live

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.isPhone
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.ui.GlobalSearchHandler
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.live.datedialog.DayPickerDialogFragment
import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter
import com.evtetec.datg.android.abc.live.promptdialog.PromptDialogFragment
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.guardians.ui.schedule.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow
import com.evtetec.dtci.guardians.ui.schedule.addHeaderView
import com.evtetec.dtci.guardians.ui.schedule.dateChanges
import com.evtetec.dtci.guardians.ui.schedule.initPagination
import com.evtetec.dtci.guardians.ui.schedule.resetData
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleColumnHeaderAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable


import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
/**
 * Each of these extensions calls findViewById on every access and caches nothing; requireView
 * throws IllegalStateException if used before onCreateView or after onDestroyView.
 */
private val LiveFragment.constraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)
private val LiveFragment.mainScheduleView get() = requireView().findViewById<com.evtetec.dtci.guardians.ui.schedule.ScheduleView>(R.id.mainScheduleView)
private val LiveFragment.preLiveProgress get() = requireView().findViewById<View>(R.id.preLiveProgress)
private val LiveFragment.liveLandingFallback get() = requireView().findViewById<android.widget.TextView>(R.id.liveLandingFallback)
private val LiveFragment.liveFragmentActionBar get() = requireView().findViewById<View>(R.id.liveFragmentActionBar)
private val LiveFragment.scheduleViewBottomSheet get() = requireView().findViewById<ConstraintLayout>(R.id.scheduleViewBottomSheet)
private val LiveFragment.progressBarContainer get() = requireView().findViewById<View>(R.id.progressBarContainer)
private val LiveFragment.loadingIndicator get() = requireView().findViewById<View>(R.id.loadingIndicator)

class LiveFragment : NavigationItemFragment(), Live.View, GlobalSearchHandler {

    // Set only by showLivePlayer and cleared by removePlayer; used to forward lifecycle,
    // back-press, interaction and bottom-sheet slide events to the player.
    private var livePlayerFragment: LivePlayerFragment? = null
    // Becomes true at the end of the first populateGuide that finds a context; from then on
    // populateGuide only resets the data.
    private var scheduleViewInitialized = false
    private var headerView: HeaderScheduleView? = null

    // Kept so that a repeated showLocationSettingsDialog dismisses the dialog still showing before
    // building a new one.
    private var locationDialog: AlertDialog? = null

    // Holds the date-change and pagination subscriptions; they are disposed in onDestroy, not in
    // onDestroyView.
    private val disposables = CompositeDisposable()

    private var scheduleAdapter: HeaderScheduleListAdapter? = null
    // Held apart from disposables so it can be dropped on its own when the adapter is rebuilt or
    // the schedule reloads.
    private var expandAdapterDisposable: Disposable? = null

    @Inject lateinit var liveScheduleExpandAdapterFactory: LiveScheduleExpandAdapter.Factory

    @Inject
    lateinit var presenter: Live.Presenter

    @Inject
    lateinit var navigator: Navigator

    // Stays null when the layout has no bottom-sheet view, so every state change on it below is
    // skipped in that case.
    private var scheduleViewBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any presenter use, because presenter is a lateinit field filled here and
        // reading it earlier throws UninitializedPropertyAccessException.
        inject()
        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before presenter.init so that a schedule requested through the arguments is already
        // expanded and slide events reach the player.
        setupScheduleViewBehavior()

        activity?.let {
            it.window?.let {
                // A visibility of 0 means no system-UI flags are set, so bars are shown and the
                // portrait constraints apply; any other value switches to the full-screen
                // constraints.
                it.decorView?.setOnSystemUiVisibilityChangeListener { visibility ->
                    activity?.let {
                        // The layout is found through the activity, and the listener is removed in
                        // onDestroyView.
                        it.findViewById<ConstraintLayout>(R.id.constraintLayout)?.let { layout ->
                            if (visibility == 0) getPortraitConstraintSet().applyTo(layout)
                            else getFullScreenConstraintSet().applyTo(layout)
                        }
                    }
                }
            }
        }
        presenter.init()
        context?.let {
            // The toolbar is coloured and installed only while a context is attached.
            val statusBarColor = it.getColorCompat(R.color.defaultBackgroundColor)
            view.findViewById<Toolbar>(R.id.abcToolbar).setBackgroundColor(statusBarColor)
            setupCustomActionBar(view.findViewById<Toolbar>(R.id.abcToolbar), false)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the decor view stops calling a lambda that looks up this
        // fragment's views.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is torn down first, then both the expand subscription and the shared
        // disposables.
        presenter.onDestroy()
        disposeExpandAdapterObserver()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onExitNavigationItem() {
        super.onExitNavigationItem()
        // The child player gets the exit first, then the page exit is tracked.
        livePlayerFragment?.let {
            it.onExitNavigationItem()
        }
        presenter.trackPageExit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        livePlayerFragment?.onUserInteraction()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Phones switch the player between the portrait and full-screen layouts
        if (context.isPhone) {
            val constraints = when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> getFullScreenConstraintSet()
                else -> getPortraitConstraintSet()
            }
            constraints.applyTo(constraintLayout)
        }
    }

    // Disposes and clears the field only while the subscription is still live; later calls do
    // nothing.
    private fun disposeExpandAdapterObserver() {
        if (expandAdapterDisposable?.isDisposed == false) {
            expandAdapterDisposable?.dispose()
            expandAdapterDisposable = null
        }
    }

    // Clones the current constraints, drops the player's aspect ratio and pins its bottom to the
    // parent's bottom, so its height follows the layout's other edges instead of its width.
    private fun getFullScreenConstraintSet(): ConstraintSet {
        return ConstraintSet().apply {
            clone(constraintLayout)
            setDimensionRatio(R.id.livePlayerContainer, null)
            connect(R.id.livePlayerContainer, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM, 0)
        }
    }

    // Clones the current constraints, restores the player's ratio from a string resource and
    // clears its bottom link, so height is again derived from width.
    private fun getPortraitConstraintSet(): ConstraintSet {
        return ConstraintSet().apply {
            clone(constraintLayout)
            setDimensionRatio(R.id.livePlayerContainer, getString(R.string.video_aspect_ratio_default))
            clear(R.id.livePlayerContainer, ConstraintSet.BOTTOM)
        }
    }

    private fun inject() {
        // LiveModule gets both the fragment and its activity; the resulting component fills
        // presenter, navigator and liveScheduleExpandAdapterFactory.
        getApplicationComponent().plus(LiveModule(this, requireActivity()))
            .inject(this)
    }

    private fun showDayPickerDialog() {
        // The picker opens on the guide's current time, falling back to now, and the chosen day is
        // passed to presenter.reloadGuideToAnotherStartDate.
        val calendar = Calendar.getInstance()
        val timeInMillis = mainScheduleView?.currentTime
            ?: Calendar.getInstance().timeInMillis
        calendar.timeInMillis = timeInMillis

        val dateFragment: DayPickerDialogFragment = DayPickerDialogFragment.newInstance(calendar.time)
        dateFragment.selectionAction = presenter::reloadGuideToAnotherStartDate
        dateFragment.show(childFragmentManager, "DatePicker")
    }

    override fun removePlayer() {
        // Does nothing unless a LivePlayerFragment is tracked; the commit is asynchronous, so the
        // fragment leaves the container on the next frame.
        livePlayerFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
            livePlayerFragment = null
        }
    }

    // Back handling goes in order: leave player full screen, collapse an expanded guide item, and
    // only then track the exit and defer to the parent; returning true consumes the press.
    override fun onBackPressed(): Boolean {
        livePlayerFragment?.let {
            if (it.isFullScreen) {
                it.exitFullScreen()
                return true
            }
        }

        val scheduleView = mainScheduleView

        if (scheduleView.expanded) {
            scheduleAdapter?.collapseItem()
            return true
        }

        presenter.trackPageExit()
        return super.onBackPressed()
    }

    override fun showLivePlayer(playType: PlayType) {
        // An existing player is updated in place and the method returns before the overlays are
        // touched again.
        livePlayerFragment?.let {
            it.updatePlayer(playType)
            return
        }

        val arguments = arguments
        // Read under the same key that newInstance writes.
        val videoStartSource = arguments?.getString("com.evtetec.datg.android.abc.details.VideoStartSource")

        livePlayerFragment = LivePlayerFragment.newInstance(playType, videoStartSource).also {
            childFragmentManager.beginTransaction()
                .replace(R.id.livePlayerContainer, it).commit()
        }

        // The pre-live progress, fallback text and placeholder action bar are hidden once the
        // player fragment is committed.
        preLiveProgress.setVisible(false)
        liveLandingFallback.setVisible(false)
        liveFragmentActionBar?.setVisible(false)
    }

    override fun showCasting(deviceName: String?) {
        // Swaps the casting screen into the player container and hides the pre-live views.
        childFragmentManager.beginTransaction()
            .replace(R.id.livePlayerContainer, LiveCastingFragment.newInstance(deviceName)).commit()
        preLiveProgress.setVisible(false)
        liveFragmentActionBar?.setVisible(false)
    }

    private fun setupScheduleViewBehavior() {
        // Every slide offset of the bottom sheet is forwarded to the current player, if any.
        scheduleViewBehavior = scheduleViewBottomSheet
            ?.let { scheduleViewBottomSheet ->
                onSlide(
                    BottomSheetBehavior.from(scheduleViewBottomSheet)
                ) { slideOffset ->
                    livePlayerFragment?.onBottomSheetSlide(slideOffset)
                }
            }

        // The argument is removed after use; fragment arguments survive recreation, so leaving it
        // would re-expand the sheet on every new view.
        if (arguments?.getBoolean(extraShowSchedule) == true) {
            scheduleViewBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            arguments?.remove(extraShowSchedule)
        }
    }

    private fun onSlide(behavior: BottomSheetBehavior<ConstraintLayout>, function: (Float) -> Unit): BottomSheetBehavior<ConstraintLayout> {
        // setBottomSheetCallback replaces any earlier callback; state changes are ignored and only
        // slide offsets go to function. The same behavior is returned for assignment.
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                function(slideOffset)
            }
        })
        return behavior
    }

    override fun hideLandingPage() {
        // Shows the progress container; showLandingPage below hides it.
        progressBarContainer.setVisible(true)
    }

    override fun showLandingPage() {
        progressBarContainer.setVisible(false)
    }

    override fun showGenericErrorDialog() {
        // Both error screens hide every progress view and show the fallback text in place of the
        // player, differing only in the message.
        liveLandingFallback.text = getString(R.string.live_landing_unavailable)
        preLiveProgress.setVisible(false)
        progressBarContainer.setVisible(false)
        liveLandingFallback.setVisible(true)
    }

    override fun showNoInternetConnectionError() {
        liveLandingFallback.text = getString(R.string.no_internet_connection_error_message)
        preLiveProgress.setVisible(false)
        progressBarContainer.setVisible(false)
        liveLandingFallback.setVisible(true)
    }

    override fun showDistributorNotAvailableError(distributor: String) {
        // The message is formatted with the distributor name, and the dialog reports each pressed
        // button label to presenter.trackClick.
        getString(R.string.distributor_no_longer_available_error_message, distributor).let {
            context?.showErrorDialog(
                    it,
                    trackingCallback = { button ->
                presenter.trackClick(button)
            }) }
    }

    override fun showErrorDialog(title: String?, message: String?) {
        // A null message becomes an empty string, while the title is passed through unchanged.
        context?.showErrorDialog(message.orEmpty(), title)
    }

    override fun showLoading() {
        loadingIndicator.setVisible(true)
    }

    override fun hideLoading() {
        loadingIndicator.setVisible(false)
    }

    override fun addGuidePage(scheduleRows: List<ScheduleRow>) {
        // Pages arrive after the guide exists; an empty page is ignored, and rows are dropped
        // while scheduleAdapter is still null.
        if (scheduleRows.isEmpty()) return
        (scheduleRows[0] as ScheduleItemListRow).let { scheduleAdapter?.addItems(scheduleRows, it.startTime, it.endTime) }
    }

    override fun prepareReloadSchedule() {
        // Pairs with resetGuide: the old expand subscription is dropped and the guide is hidden
        // behind the progress container until new data arrives.
        disposeExpandAdapterObserver()
        progressBarContainer.setVisible(true)
        mainScheduleView.setVisible(false)
    }

    override fun resetGuide(scheduleRows: List<ScheduleRow>, time: Long) {
        // Replaces the guide rows and positions the guide at time before showing it again.
        mainScheduleView.resetData(scheduleRows, time)
        progressBarContainer.setVisible(false)
        mainScheduleView.setVisible(true)
    }

    override fun populateGuide(scheduleRows: List<ScheduleRow>, startTime: Long, endTime: Long, watchButtonText: String, restartButtonText: String, moreButtonText: String) {
        progressBarContainer.setVisible(false)
        mainScheduleView.setVisible(true)
        // After the first build, later calls only reset rows at the guide's current time; their
        // start, end and button texts are ignored.
        if (scheduleViewInitialized) {
            resetGuide(scheduleRows, mainScheduleView.currentTime)
            return
        }

        context?.let {
            // The rating flag is read from a resource and passed to the expand adapter.
            val displayRating = resources.getBoolean(R.bool.displayRating)
            val scheduleConfiguration = ScheduleConfiguration(
                    startTime,
                    endTime,
                    it.resources?.getDimension(R.dimen.schedule_item_30_minute_width) ?: 0f,
                    30,
                    false)

            val scheduleViewHeaderAdapter = liveScheduleExpandAdapterFactory.newInstance(presenter, watchButtonText, restartButtonText, moreButtonText, scheduleConfiguration, displayRatingFeatureFlag = displayRating)

            // Collapses any item expanded in an adapter left from an earlier call before it is
            // replaced.
            scheduleAdapter?.collapseItem()

            // The mini controller is looked up in the activity and may be null.
            val miniControllerView = activity?.findViewById<View>(R.id.miniControllerStubInflated)

            // The phone flag selects list mode, and channel clicks forward the channel id to
            // presenter.changeChannel.
            scheduleAdapter = HeaderScheduleListAdapter(mainScheduleView, scheduleRows
                    .toMutableList(), scheduleConfiguration, Glide.with(it),
            rowLayout = R.layout.schedule_view_row,
            channelLayout = R.layout.schedule_view_item,
            scheduleViewHeaderAdapter = scheduleViewHeaderAdapter,
            isListView = it.isPhone,
            channelClick = { channelId ->
                presenter.changeChannel(channelId)
            })

            // The previous expand subscription is dropped before the new one is stored, so only
            // the current adapter reports expansion.
            disposeExpandAdapterObserver()
            scheduleAdapter?.expandObservable()
                    ?.subscribe({ expanded ->
                        if (expanded) presenter.scheduleExpanded()
                        else presenter.scheduleCollapsed()
                        // While casting, the mini controller is hidden for as long as a guide item
                        // is expanded.
                        if (presenter.isCastModeOn()) miniControllerView?.setVisible(!expanded)
                    }, { error ->
                        presenter.trackPageError(error)
                        // An error ends the stream, so expansion events stop until the guide is
                        // rebuilt.
                        Groot.error("It wasn't possible to expand the live schedule item", error)
                    })
                    ?.let { expandAdapterDisposable = it }

            // The column header adapter is configured from the same ScheduleConfiguration as the
            // rows, so time columns and items line up.
            mainScheduleView.columnHeaderAdapter = ScheduleColumnHeaderAdapter(scheduleConfiguration, R.layout.schedule_view_time_item)
            mainScheduleView.scheduleAdapter = scheduleAdapter

            // The header above the guide shows the date in view, and tapping it opens the day
            // picker.
            headerView = HeaderScheduleView(it).also { scheduleHeaderView ->
                mainScheduleView.addHeaderView(
                    scheduleHeaderView,
                    scheduleConfiguration,
                    it.resources.getDimensionPixelSize(R.dimen.schedule_view_vertical_offset),
                    30L)
                scheduleHeaderView.setOnClickListener {
                    showDayPickerDialog()
                }

                // The default language from the geo status repository is turned into the Locale
                // used to format header dates.
                val geoInfo = getApplicationComponent().geoStatusRepository().getDefaultLanguageLocale()
                val locale = Locale(geoInfo)
                mainScheduleView
                    .dateChanges()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        scheduleHeaderView.setDate(it, locale)
                    }, { error ->
                        presenter.trackLiveGenericError("Live schedule date change error", error)
                    }).let { disposables += it }

                // HOURS is 10, so 36,000,000 ms are passed to initPagination.
                val scheduleWithoutHeaderDuration = TimeUnit.HOURS.toMillis(HOURS)

                // Nothing moves this stream onto the main thread, so requestGuidePage runs on the
                // thread that emits.
                mainScheduleView
                    .initPagination(scheduleWithoutHeaderDuration, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({
                        // A page at or before the configured start is fetched one day earlier:
                        // with startTime T and an emitted time T, the request is for T −
                        // 86,400,000 ms.
                        if (it.time <= scheduleConfiguration.startTime) {
                            presenter.requestGuidePage(Date(it.time - TimeUnit.DAYS.toMillis(1)), scheduleConfiguration.startTime)
                        } else {
                            presenter.requestGuidePage(it, scheduleConfiguration.startTime)
                        }
                    }, { error ->
                        presenter.trackLiveGenericError("Live schedule pagination error", error)
                    }).let { disposables += it }
            }

            // Set only inside the context block, so a call without a context leaves the guide
            // unbuilt and a later call tries again.
            scheduleViewInitialized = true
        }
    }

    override fun updateNowPlaying(id: Int) {
        scheduleAdapter?.updateNowPlaying(id)
    }

    override fun clearNowPlaying() {
        // -1 is passed as the id that clears the now-playing mark.
        scheduleAdapter?.updateNowPlaying(-1)
    }

    override fun dismissSchedule() {
        // Collapses the bottom sheet; this does nothing while no bottom-sheet behavior was found.
        scheduleViewBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showPromptDialog(payload: Int, rating: String?, requirements: String?, channel: String?, description: String?, messageSubhead: String?, primaryAction: () -> Unit, secondaryAction: () -> Unit, backAction: () -> Unit) {
        progressBarContainer.setVisible(false)
        // The prompt gets the tablet peek height as a pixel offset; its three actions are attached
        // before the commit that replaces the player container.
        val height = resources.getDimensionPixelOffset(R.dimen.live_view_schedule_tablet_peek)
        val fragment = PromptDialogFragment.newInstance(payload, rating, requirements, channel, description, messageSubhead, height).also {
            it.setPrimaryAction(primaryAction)
            it.setSecondaryAction(secondaryAction)
            it.setBackAction(backAction)
        }
        childFragmentManager.beginTransaction().replace(R.id.livePlayerContainer, fragment).commit()
        preLiveProgress.setVisible(false)
    }

    override fun requestPermission() {
        requestPermission(PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both request codes reach the presenter, flagged by whether the request came from the
            // rationale dialog; empty arrays, which Android delivers when the request is
            // interrupted, are ignored.
            PERMISSION_REQUEST_CODE, PERMISSION_SETTINGS_REQUEST_CODE -> {
                if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                    val isFromSettings = requestCode == PERMISSION_SETTINGS_REQUEST_CODE
                    presenter.handlePermissionChange(isFromSettings)
                }
            }
        }
    }

    override fun showPermissionRationale() {
        // Confirming or cancelling the rationale both ask again under the settings code, so
        // onRequestPermissionsResult reports isFromSettings as true.
        activity?.let { activity ->
            CustomAlertDialogBuilder(activity)
                .setTitle(R.string.location_permission_rationale_title)
                .setMessage(R.string.location_permission_rationale_text)
                .setPositiveButton(R.string.location_permission_rationale_button) { _, _ ->
                    presenter.trackClick(getString(R.string.location_permission_rationale_button))
                    requestPermission(PERMISSION_SETTINGS_REQUEST_CODE)
                }
                .setOnCancelListener {
                    requestPermission(PERMISSION_SETTINGS_REQUEST_CODE)
                }
                .create()
                .show()
        }
    }

    override fun showPermissionSettingsDialog() {
        // Only the positive button leads anywhere, through presenter.goToPermissionSettings; the
        // negative button is only tracked.
        activity?.let { activity ->
            CustomAlertDialogBuilder(activity)
                .setTitle(R.string.location_permission_rationale_title)
                .setMessage(R.string.location_permission_rationale_text)
                .setPositiveButton(R.string.location_permission_settings_positive_button) { _, _ ->
                    presenter.trackClick(getString(R.string.location_permission_settings_positive_button))
                    presenter.goToPermissionSettings()
                }
                .setNegativeButton(R.string.location_permission_settings_negative_button) { _, _ ->
                    presenter.trackClick(getString(R.string.location_permission_settings_negative_button))
                }
                .create()
                .show()
        }
    }

    override fun showLocationSettingsDialog() {
        activity?.let { activity ->
            if (locationDialog?.isShowing == true) {
                locationDialog?.dismiss()
            }
            locationDialog = CustomAlertDialogBuilder(activity)
                .setTitle(R.string.location_rationale_title)
                .setMessage(R.string.location_rationale_text)
                .setPositiveButton(R.string.location_settings_positive_button) { _, _ ->
                    presenter.trackClick(getString(R.string.location_settings_positive_button))
                    presenter.goToLocationSettings()
                }
                .setNegativeButton(R.string.location_settings_negative_button) { _, _ ->
                    presenter.trackClick(getString(R.string.location_settings_negative_button))
                }
                .create()

            locationDialog?.show()
        }
    }

    override fun showToastMessage(message: String) {
        // Uses the fragment's current context and shows the message for the short duration.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Reports false while the fragment is detached from a context.
    override fun isTablet(): Boolean = context?.isTablet ?: false

    private fun requestPermission(code: Int) {
        // Only fine location is requested; code tells the result handler which path made the
        // request.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), code)
    }

    companion object {
        /**
         * The two codes let onRequestPermissionsResult tell a first request from one made after
         * the rationale dialog.
         */
        private const val PERMISSION_REQUEST_CODE = 1
        private const val PERMISSION_SETTINGS_REQUEST_CODE = 2
        private const val extraShowSchedule = "extra_show_schedule"
        private const val HOURS = 10L

        /**
         * showSchedule is read once by setupScheduleViewBehavior and videoStartSource by
         * showLivePlayer, both from these arguments.
         */
        fun newInstance(showSchedule: Boolean = false, videoStartSource: String? = null): Fragment {
            return LiveFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(extraShowSchedule, showSchedule)
                    putString("com.evtetec.datg.android.abc.details.VideoStartSource", videoStartSource)
                }
            }
        }
    }
}
