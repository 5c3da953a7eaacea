/*
 * Builds and binds an expanded detail panel for one schedule item: it fills the title, subtitle,
 * description, info and time text, loads key art and a logo through Glide, lays out the action
 * buttons, and sets up focus and accessibility behaviour. onCreateViewHolder must run before
 * onBindViewHolder, because it fetches the AccessibilityManager that the bind step registers a
 * listener with. The close button, the default close button and focus leaving the buttons all emit
 * through one shared PublishSubject, which dismissObservable exposes. Binding records lastItem and
 * lastInfo so that updateClockTime can later redraw the info line with a new currentTime.
 * onCollapse removes the registered accessibility-state listener.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.dtci.guardians.ui.schedule.R
import com.evtetec.dtci.guardians.ui.schedule.ScheduleButton
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleDrawables
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIds
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleLayouts
import com.evtetec.dtci.guardians.ui.schedule.updateClockInfo
import com.evtetec.dtci.guardians.ui.schedule.util.AccessibilityUtil
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleAccessibilityUtil
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemMetadataBuilder
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType
import com.evtetec.dtci.guardians.ui.schedule.util.*
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Both placeholderColorId and configuration have no default, so every caller must supply them.
 * buttonCountMax sets how many button slots are filled and must not exceed the number of views in
 * holder.buttons.
 */
open class ScheduleExpandAdapter(
        @LayoutRes protected val itemLayout: Int = ScheduleLayouts.ITEM_SCHEDULE_EXPANDED,
        @LayoutRes protected val buttonLayout: Int = ScheduleLayouts.BUTTON_SCHEDULE,
        @ColorRes protected val placeholderColorId: Int,
        protected val viewIds: ScheduleExpandViewIds = ScheduleExpandViewIds(),
        protected val buttonCountMax: Int = DEFAULT_BUTTON_COUNT_MAX,
        protected val configuration: ScheduleConfiguration
): ScheduleAdapterCallbacks {

    companion object {
        private const val TAG = "ScheduleExpandAdapter"
        private const val DEFAULT_BUTTON_COUNT_MAX = 3
        private const val IMAGE_TYPE_KEYART = "keyart"
        private const val MAIN_TYPE_TEXT = "main"
        private const val EXPANDED_TYPE_TEXT = "expanded"
        private const val ONE_ONE_TYPE_TEXT = "1x1"
    }

    /**
     * Subscribers to this PublishSubject only get dismiss events emitted after they subscribe;
     * earlier dismisses are not replayed.
     */
    private val dismissSubject = PublishSubject.create<Unit>()
    /**
     * Only the most recently bound panel is tracked. Binding another item replaces both
     * references, so clock updates reach only that panel.
     */
    private var lastInfo: TextView? = null
    private var lastItem: ScheduleItem? = null

    /**
     * Lazy, so the time zone is read from the default Calendar the first time a time is formatted.
     * A time-zone change after that is not picked up.
     */
    private val timeFormatter: DateFormat by lazy {
        createTimeFormatter().apply {
            timeZone = Calendar.getInstance().timeZone
        }
    }

    /**
     * Stays null until onCreateViewHolder runs. The safe cast also leaves it null if the service
     * is not an AccessibilityManager, and then no state listener is ever registered.
     */
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityListener:  AccessibilityManager.AccessibilityStateChangeListener? = null

    protected fun initializeAccessibilityManager(container: ViewGroup) {
        accessibilityManager = container.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    /**
     * Returns null by default. onBindButtons then treats this as an empty list and may add a
     * single close button.
     */
    protected open fun getButtons(scheduleItem: ScheduleItem, currentOffset: Int, focusedOffset: Int): List<ScheduleButton>? = null

    protected open fun formatDescription(scheduleItem: ScheduleItem): CharSequence? = scheduleItem.description

    /**
     * A null genericTitle becomes an empty string before it is appended. The built pair is passed
     * straight to setTextAndDescription.
     */
    protected open fun formatTitle(scheduleItem: ScheduleItem, context: Context, genericTitle: String?): Pair<CharSequence, CharSequence> =
            scheduleItem.createMetadataBuilder(context)
                    .appendTitle(genericTitle ?: "")
                    .build()

    /**
     * Uses currentTime, so the time status reflects the latest updateClockTime call, or the
     * construction time if none has happened yet.
     */
    protected open fun formatInfo(scheduleItem: ScheduleItem, context: Context): Pair<String, String> =
            scheduleItem.createMetadataBuilder(context)
                    .appendSubtitle()
                    .appendTimeStatus(currentTime)
                    .build()

    /**
     * Joins the episode info and the description with a two-space separator.
     */
    protected open fun formatSubtitle(scheduleItem: ScheduleItem, context: Context): Pair<CharSequence, CharSequence> =
            scheduleItem.createMetadataBuilder(context, "  ")
                    .appendEpisodeInfo(ScheduleItemType.STANDARD_EPISODE)
                    .appendDescription()
                    .build()

    protected open fun formatTime(scheduleItem: ScheduleItem): CharSequence?  =
            // Don't format time if it reaches the max duration
            if (scheduleItem.duration >= ScheduleItemMetadataBuilder.getMaxDurationMillis()) {
                // Returns null here, and null is then passed to setTextOrHide for the time view.
                null
            } else {
                // The start and end times are formatted separately and joined with a hyphen. For
                // example, a 10:00 start with a 30-minute duration formats 10:00 and 10:30.
                timeFormatter.format(scheduleItem.startTime).toString() +
                        "-" +
                        timeFormatter.format(scheduleItem.startTime + scheduleItem.duration)
            }

    override fun onCreateViewHolder(container: ViewGroup): ExpandModalViewHolder {

        // The manager is refetched on every view creation, so it always matches the latest
        // container's context.
        initializeAccessibilityManager(container)

        val view = LayoutInflater.from(container.context).inflate(itemLayout, container, false)
        return ExpandModalViewHolder(view, buttonLayout, viewIds, buttonCountMax)
    }

    override fun onBindViewHolder(holder: ExpandModalViewHolder,
                                  scheduleItem: ScheduleItem,
                                  currentOffset: Int,
                                  focusedOffset: Int,
                                  currentKeyCode: Int,
                                  prevFocusableView: View?,
                                  logoImageUrl: String?,
                                  logoImageFallbackText: String?,
                                  genericTitle: String?,
                                  genericSubtitle: String?,
                                  images: List<Image>?) {
        // Prepare the information panel for dynamic update
        lastItem = scheduleItem
        // holder.info may be null, and then later clock updates have no view to refresh.
        lastInfo = holder.info

        // Set title
        holder.title?.run {
            setTextAndDescription(formatTitle(scheduleItem, context, genericTitle))
        }

        // Append the item type to the title's content description
        if (!configuration.isAccessibilityEnabled()) {
            // When the configuration reports accessibility disabled, the item-type string is
            // appended after the title text, separated by a comma.
            holder.title?.contentDescription = holder.title?.text.toString() +", "+holder.title?.context?.getString(R.string.ITEM_TYPE)
        }

        when (scheduleItem.itemType) {
            // Generic programming shows the caller-supplied subtitle rather than one built from
            // the item's episode metadata.
            ScheduleItemType.GENERIC_PROGRAMMING ->
                holder.subtitle?.run { setTextOrHide(genericSubtitle)}
            else ->
                holder.subtitle?.run {
                    setTextAndDescription(formatSubtitle(scheduleItem, context))
                }
        }

        holder.description?.run {
            // The description goes through formatDescription, which subclasses can override.
            setTextOrHide(formatDescription(scheduleItem))
        }

        // Set the info (timestamp / status) now; updateClockTime refreshes it later
        holder.info?.run {
            // updateClockTime later rebuilds this same text through formatInfo.
            setTextAndDescription(formatInfo(scheduleItem, context))
        }

        // The image and logo are bound before the time and buttons. Each step writes to separate
        // views, so the order only affects when Glide requests start.
        onBindImage(holder, scheduleItem, placeholderColorId, images)
        onBindLogo(holder, logoImageUrl, logoImageFallbackText)
        holder.time?.run { setTextOrHide(formatTime(scheduleItem)) }

        // Apply the close button
        holder.close?.setOnClickListener { dismissSubject.onNext(Unit) }

        // Create the buttons, if available
        holder.buttonContainer?.run {
            // The third argument passed to getButtons is currentKeyCode.
            onBindButtons(holder, getButtons(scheduleItem, currentOffset, currentKeyCode), prevFocusableView)
            // Posting defers the announcement and the focus request until the view is laid out.
            // With a screen reader on, focus goes to the title and a focus event is sent;
            // otherwise the button container takes focus.
            post {
                AccessibilityUtil.announce(holder.buttonContainer,holder.buttonContainer.context.getString(R.string.DIALOG_OPENED))
                if(!ScheduleAccessibilityUtil.isScreenReaderEnabled(holder.buttonContainer.context)) {
                    holder.buttonContainer.requestFocus()
                }
                else {
                    holder.title?.requestFocus()
                    holder.title?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            // Keeps focus wiring in step with the accessibility state once the panel is showing.
            // When the state turns on, up goes nowhere and down points back at the button itself.
            // When it turns off, up and down return to prevFocusableView and the container takes
            // focus again.
            val listener = AccessibilityManager.AccessibilityStateChangeListener {
                for(x in 0 until holder.buttonContainer.childCount){
                    val buttonView = holder.buttonContainer.getChildAt(x)
                    if(it){
                        buttonView.nextFocusUpId = View.NO_ID
                        buttonView.nextFocusDownId = buttonView.id
                    } else {
                        buttonView.nextFocusUpId = prevFocusableView?.id ?: View.NO_ID
                        buttonView.nextFocusDownId = prevFocusableView?.id ?: View.NO_ID
                        holder.buttonContainer.requestFocus()
                    }

                }
            }
            // Removes the listener from any earlier bind before adding this one, so a rebind does
            // not leave the previous listener attached.
            onCollapse()
            accessibilityManager?.addAccessibilityStateChangeListener(listener)
            accessibilityListener = listener

        }
    }

    /**
     * Does nothing if no listener is registered. The field is cleared even when the manager is
     * null.
     */
    override fun onCollapse() {

        accessibilityListener?.let {
            accessibilityManager?.run {

                removeAccessibilityStateChangeListener(it)
            }
        }
        accessibilityListener = null
    }

    protected open fun onBindImage(holder: ExpandModalViewHolder, scheduleItem: ScheduleItem,
                          @ColorRes placeholderColorId: Int, images: List<Image>?) {
        // The fallback order is: key art from the item's own images, then the last MAIN entry, the
        // first EXPANDED entry and the last 1x1 entry from the passed list. For example, two MAIN
        // images A then B resolve to B.
        holder.image?.run {
            // Image fallback order: keyart -> MAIN -> EXPANDED -> 1x1
            val url = scheduleItem.images?.getFirstImage(IMAGE_TYPE_KEYART)?.assetUrl
                    ?: images?.findLast { it.type == MAIN_TYPE_TEXT }?.assetUrl
                    ?: images?.find { it.type == EXPANDED_TYPE_TEXT }?.assetUrl
                    ?: images?.findLast { it.type == ONE_ONE_TYPE_TEXT }?.assetUrl

            val context = holder.itemView.context
            val placeholder = ColorDrawable(ContextCompat.getColor(context, placeholderColorId))

            // The view is hidden when the URL is null or empty, but Glide is still called with the
            // placeholder.
            updateVisibility(this, url)

            Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .into(this)
        }
    }

    protected open fun onBindLogo(holder: ExpandModalViewHolder, logoUrl: String?, logoFallbackText: String?) {

        // Each bind resets the view state first. The fallback text is set but hidden, and any
        // earlier Glide request on the logo is cleared so a reused view does not show a stale
        // logo.
        holder.logoFallback?.text = logoFallbackText
        holder.logoFallback?.visibility = View.GONE

        holder.logo?.run {
            Glide.with(this).clear(this)
            visibility = View.VISIBLE
        }

        val logo = holder.logo
        // The fallback text shows when the URL is blank or there is no logo view. INVISIBLE keeps
        // the logo's space in the layout.
        if (logoUrl.isNullOrBlank() || logo == null) {
            holder.logoFallback?.visibility = View.VISIBLE
            holder.logo?.visibility = View.INVISIBLE
        } else {
            Glide.with(logo).load(logoUrl).listener(LogoLoadListener(holder)).into(logo)
        }
    }

    protected open fun onBindButtons(holder: ExpandModalViewHolder, buttons: List<ScheduleButton>?, currentFocusedView: View?) {

        val container = holder.buttonContainer ?: return
        val context = container.context

        // Extra buttons beyond buttonCountMax are only logged; the loop below never shows them.
        val buttonList = buttons?.toMutableList() ?: mutableListOf()
        if (buttonList.size > buttonCountMax) {
            Groot.warn(TAG, "Button count ${buttonList.size} exceeds max button count ($buttonCountMax)")
        }

        // A close button is added only when there are no buttons and either the layout has no
        // close view or accessibility is enabled. Clicking it returns focus to the previously
        // focused view, then emits a dismiss.
        if (buttonList.isEmpty() && (holder.close == null || configuration.isAccessibilityEnabled())) {
            buttonList.add(ScheduleButton(context.getString(R.string.schedule_view_close), false, false, View.OnClickListener {
                currentFocusedView?.requestFocus()
                dismissSubject.onNext(Unit)
            }, 0))
        }

        val currentFocusedViewId = currentFocusedView?.id ?: View.NO_ID

        // Every slot up to buttonCountMax is visited. This requires holder.buttons to hold at
        // least that many views, each castable to TextView.
        for (i in 0 until buttonCountMax) {
            val button = buttonList.getOrNull(i)
            val buttonView = holder.buttons[i] as TextView
            if (button != null) {
                val text = button.text
                val isActive = button.isActive
                val hasIcon = button.hasIcon
                val clickListener = button.onClick

                updateButtonStyle(buttonView, isActive, hasIcon)
                buttonView.visibility = View.VISIBLE
                buttonView.text = text
                buttonView.setOnClickListener(clickListener)

                if(buttonList.size > 1 && configuration.isAccessibilityEnabled()) {
                    // The position i + 1 and the list size are passed to the string resource. For
                    // example, the second of three buttons passes 2 and 3.
                    buttonView.contentDescription = context.getString(R.string.BUTTON_DESCRIPTION, i + 1, buttonList.size) + " " + buttonView.text
                }

                buttonView.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if(!hasFocus) {
                            // The check is posted so focus has settled on its new view before it
                            // runs. Moving between buttons keeps the container focused, so only
                            // leaving the container, with no screen reader, dismisses the panel.
                            buttonView.post{
                                if(!holder.buttonContainer.hasFocus() && !ScheduleAccessibilityUtil.isScreenReaderEnabled(context)){
                                    dismissSubject.onNext(Unit)
                                }
                            }
                        }
                    }

                // With a screen reader on, focus cannot move up and down stays on the button
                // itself. Otherwise both directions go back to the view that was focused before
                // the panel opened.
                if (ScheduleAccessibilityUtil.isScreenReaderEnabled(context)) {
                    buttonView.nextFocusUpId = View.NO_ID
                    buttonView.nextFocusDownId = buttonView.id
                } else {
                    buttonView.nextFocusUpId = currentFocusedViewId
                    buttonView.nextFocusDownId = currentFocusedViewId
                }

                // Left on the first button and right on the last visible button point at
                // themselves, so horizontal focus stops at the edges. With 2 buttons and a maximum
                // of 3, the last index is min(2, 3) - 1 = 1.
                buttonView.nextFocusLeftId = if (i == 0) buttonView.id else View.NO_ID
                buttonView.nextFocusRightId = if (i == Math.min(buttonList.size, buttonCountMax) - 1) buttonView.id else View.NO_ID
            } else {
                buttonView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The active look is always applied first; an inactive button then overrides the text colour
     * and background and drops the icon. hasIcon only chooses between the watched and watchlist
     * drawables.
     */
    private fun updateButtonStyle(button: TextView, isActive: Boolean, hasIcon: Boolean) {
        with(button) {
            setBackgroundResource(ScheduleDrawables.SCHEDULE_EXPAND_BUTTON_BACKGROUND_WHITE)
            setTextColor(ContextCompat.getColor(context, ScheduleIds.BUTTON_TEXT_ACTIVE))
            setCompoundDrawablesRelativeWithIntrinsicBounds(if (hasIcon) ScheduleDrawables.SCHEDULE_EXPAND_BUTTON_WATCHED else ScheduleDrawables.SCHEDULE_EXPAND_BUTTON_WATCHLIST, 0, 0, 0)

            if (!isActive) {
                setTextColor(ContextCompat.getColor(context, ScheduleIds.BUTTON_TEXT_INACTIVE))
                setBackgroundResource(ScheduleDrawables.SCHEDULE_EXPAND_BUTTON_BACKGROUND_TRANSPARENT)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    private fun updateVisibility(imageView: ImageView, imageUrl: String?) {
        // A null or empty URL gives GONE, so the image takes no layout space.
        imageView.visibility = if (imageUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot emit dismiss events
     * themselves.
     */
    override fun dismissObservable(): Observable<Unit> = dismissSubject.hide()

    /**
     * Starts at construction time and is only advanced by updateClockTime; formatInfo reads it on
     * every bind.
     */
    private var currentTime: Long = System.currentTimeMillis()
    override fun updateClockTime(date: Date) {
        this.currentTime = date.time
        // Only the most recently bound info view and item are refreshed. Both are null until the
        // first bind.
        lastInfo.updateClockInfo(lastItem) { textView, scheduleItem ->
            textView.setTextAndDescription(formatInfo(scheduleItem, textView.context))
        }
    }
}
