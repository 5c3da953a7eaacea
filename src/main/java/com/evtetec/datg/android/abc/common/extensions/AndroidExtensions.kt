/*
 * Top-level Kotlin extensions over Android framework and AndroidX types. They cover device and
 * orientation checks read from resources and system services, typeface and type-ramp styling read
 * from styled attributes, error and warning dialogs, and action bar setup. They also cover view
 * visibility, layout and accessibility helpers, image loading through Glide, and RxJava bridges
 * for clicks and broadcasts. The helpers keep no shared mutable state; each reads or writes only
 * the Context, View, Fragment or Activity it receives, and many properties have @JvmName-annotated
 * function twins so Java callers get distinct names.
 */
package com.evtetec.datg.android.abc.common.extensions

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.style.TypefaceSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.res.TypedArray

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evtetec.datg.android.abc.BaseApplication
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.di.BaseApplicationComponent
import com.evtetec.datg.android.abc.common.ui.CustomTypefaceSpan
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.valueOrNone

import androidx.core.content.ContextCompat

import io.github.inflationx.calligraphy3.CalligraphyUtils
import io.github.inflationx.calligraphy3.TypefaceUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Tag passed to Groot when setAspectRatio reports how a laid-out view's measured ratio compares
 * with its target.
 */
const val ASPECT_TAG = "VideoAspect"
/**
 * Absolute tolerance on the width/height ratio: a target of 1.78 accepts measured ratios from 1.68
 * to 1.88.
 */
const val ASPECT_THRESHOLD = 0.10f

/**
 * Negative direction for canScrollVertically, meaning "toward the top".
 */
private const val scrollUpDirection = -1

/**
 * A null context makes isTablet return false, so a null context counts as a phone here.
 */
fun isPhone(context: Context?): Boolean = !isTablet(context)

fun isTablet(context: Context?): Boolean {
    // The answer comes from a boolean resource, so it follows whatever resource qualifiers define
    // R.bool.isTablet; a null context or missing resources give false.
    return context?.resources?.getBoolean(R.bool.isTablet) ?: false
}

fun isLandscape(context: Context?): Boolean {
    // Orientations other than landscape, and a null context, give false.
    return context?.resources?.configuration?.orientation == ORIENTATION_LANDSCAPE
}

/**
 * An extension function compiles to a static method taking the receiver as its first parameter,
 * which would clash with the top-level isTablet(Context), so each twin below needs its own JVM
 * name.
 */
@JvmName("isTabletExt") fun Context?.isTablet() = isTablet(this)
@JvmName("isPhoneExt") fun Context?.isPhone() = isPhone(this)
@JvmName("isLandscapeExt") fun Context?.isLandscape() = isLandscape(this)
val Context?.isTablet @JvmName("isTabletProp") get() = isTablet(this)
val Context?.isPhone @JvmName("isPhoneProp") get() = isPhone(this)
val Context?.isLandscape @JvmName("isLandscapeProp") get() = isLandscape(this)

/**
 * The safe cast means a missing telephony service passes null into valueOrNone instead of
 * throwing.
 */
fun Context.getCarrierName(): String = valueOrNone((getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName)

fun Context.checkSelfPermissionCompat(permission: String) =
    ContextCompat.checkSelfPermission(this, permission)

val Context.isConnected: Boolean
    get() {
        // The unchecked cast assumes the connectivity service is present.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // No active network at all counts as not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

val Context.isNotConnected: Boolean
    get() = !isConnected
@JvmName("isNotConnectedFun") fun isNotConnected(context: Context) = context.isNotConnected

val Context.isKindle: Boolean
    get() = resources.getBoolean(R.bool.isKindle)

fun Context.getColorCompat(@ColorRes colorResId: Int): Int {
    // Resolves the colour against this context's theme, so themed colour resources follow the
    // current theme.
    return ResourcesCompat.getColor(resources, colorResId, theme)
}

fun Context.createTypefaceSpan(@StringRes typefaceNameResId: Int): TypefaceSpan {
    // The string resource holds an asset path, loaded by getTypeface below.
    val typeface = getTypeface(typefaceNameResId)
    // The platform TypefaceSpan accepts a Typeface object only from API 28 (P); older releases get
    // CustomTypefaceSpan built from the same typeface.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(typeface) else CustomTypefaceSpan(
        typeface
    )
}

fun Context.getTypedArray(@StyleableRes attr: Int, doOnTypedArray: (arr: TypedArray) -> Unit) {
    // A single attribute is requested, so the array passed to the callback holds it at index 0.
    val arr: TypedArray = obtainStyledAttributes(intArrayOf(attr))
    try {
        // Exceptions thrown by the callback are caught and reported through Groot.error, so
        // control still reaches recycle for them.
        doOnTypedArray(arr)
    } catch (e: Exception) {
        Groot.error("AndroidExtensions", e.message ?: "", e)
    }
    arr.recycle()
}

fun Context.getTypeface(@StringRes typefaceNameResId: Int): Typeface {
    // createFromAsset treats the resolved string as a path inside the app's assets folder.
    return Typeface.createFromAsset(assets, getString(typefaceNameResId))
}

fun TextView.setTypeRampStyle(resId: Int) {
    // Reads the text attributes of the style resId as declared by the TypeRamps styleable.
    val arr = context.obtainStyledAttributes(resId, R.styleable.TypeRamps)
    // -1 is the "not set" marker for the three numeric attributes; a marked value leaves the
    // view's current setting untouched.
    val textSize = arr.getDimension(R.styleable.TypeRamps_android_textSize, -1f)
    val letterSpacing = arr.getFloat(R.styleable.TypeRamps_android_letterSpacing, -1f)
    val lineSpacing = arr.getDimension(R.styleable.TypeRamps_android_lineSpacingExtra, -1f)
    val font = arr.getString(R.styleable.TypeRamps_fontPath)
    // Absent textAllCaps reads as false, and it is applied unconditionally, so this call clears
    // all-caps when the style omits it.
    val allCaps = arr.getBoolean(R.styleable.TypeRamps_android_textAllCaps, false)
    arr.recycle()

    if (textSize != -1f) {
        // getDimension already returns pixels, hence COMPLEX_UNIT_PX rather than sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    if (letterSpacing != -1f) {
        setLetterSpacing(letterSpacing)
    }

    if (lineSpacing != -1f) {
        // Extra spacing is added with a multiplier of 1, so only the additive part changes.
        setLineSpacing(lineSpacing, 1f)
    }

    isAllCaps = allCaps
    // The font path is applied through Calligraphy only when the style declares one.
    font?.run { CalligraphyUtils.applyFontToTextView(context, this@setTypeRampStyle, this) }
}

fun TextView.setTypeRampFont(resId: Int) {
    // Same lookup as setTypeRampStyle, but only the font path is used.
    val arr = context.obtainStyledAttributes(resId, R.styleable.TypeRamps)
    val font = arr.getString(R.styleable.TypeRamps_fontPath)
    arr.recycle()
    font?.run { CalligraphyUtils.applyFontToTextView(context, this@setTypeRampFont, this) }
}

fun EditText.addAllCapsTextFilter(resId: Int) {
    val arr = context.obtainStyledAttributes(resId, R.styleable.TypeRamps)
    val allCaps = arr.getBoolean(R.styleable.TypeRamps_android_textAllCaps, false)
    arr.recycle()
    if (allCaps) {
        // Assigning a new array replaces every filter the field already had, for example a length
        // limit, with AllCaps alone.
        filters = arrayOf(InputFilter.AllCaps())
    }
}

/**
 * Unchecked cast; the connectivity service is assumed to exist.
 */
fun Context.getConnectivityManager(): ConnectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

val Context.requiredOrientation: Int
    get() = if (isPhone(this)) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }
@JvmName("getRequiredOrientationFun") fun Context.getRequiredOrientation() = requiredOrientation

val Context.isPortrait: Boolean
    get() {
        val orientation = resources.configuration.orientation
        return orientation == ORIENTATION_PORTRAIT
    }

val Context.orientationAsText: String
    get() {
        // Any value other than portrait or landscape, such as undefined, reads as "unknown".
        return when (resources.configuration.orientation) {
            ORIENTATION_PORTRAIT -> "portrait"
            ORIENTATION_LANDSCAPE -> "landscape"
            else -> "unknown"
        }
    }
@JvmName("getOrientationAsTextFun") fun Context.getOrientationAsText() = orientationAsText

fun Context.getScreenResolution(): String {
        val metrics = DisplayMetrics()
        val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The metrics come from the default display; the result is formatted as width then height,
        // for example "1080x1920".
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels.toString() + "x" + metrics.heightPixels.toString()
    }

fun Context.isTouchExplorationEnabled(): Boolean {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Both flags must hold: accessibility turned on and touch exploration active. A missing
        // service gives false.
        return accessibilityManager?.let {
            accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
        } ?: false
    }

val Context.audioManager: AudioManager
    get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun Context.showErrorDialog(
    messageId: Int,
    dismissListener: () -> Unit = {},
    trackingCallback: (action: String) -> Unit = {}
) {
    // Shows the resolved string with no title and no error code.
    showErrorDialog(getString(messageId), null, null, dismissListener, trackingCallback)
}

fun Context.showNoInternetConnectionErrorDialog (
    dismissListener: () -> Unit = {},
    trackingCallback: (action: String) -> Unit
) {
    showErrorDialog(R.string.no_connectivity_error_message, dismissListener, trackingCallback)
}

fun Context.showGenericErrorDialog (
    dismissListener: () -> Unit = {},
    trackingCallback: (action: String) -> Unit
) {
    showErrorDialog(R.string.generic_error_message, dismissListener, trackingCallback)
}

fun Context.showErrorDialog(
    message: String,
    title: String? = null,
    code: String? = null,
    dismissListener: () -> Unit = {},
    trackingCallback: (action: String) -> Unit = {}
) {
    val positiveButtonText = getString(R.string.generic_error_positive_button)
    // A non-null code is appended after a blank line, so message "Failed" with code "42" becomes
    // "Failed\n\n Code 42".
    val messageText = code?.let { "$message\n\n Code $code" } ?: message

    // The title argument and a default title resource both go to
    // CustomAlertDialogBuilder.setTitle.
    CustomAlertDialogBuilder(this)
        .setTitle(title, R.string.generic_error_title)
        .setMessage(messageText)
        .setPositiveButton(positiveButtonText) { _, _ ->
            trackingCallback(positiveButtonText)
        }
        .setOnDismissListener {
            // Runs on every dismissal of the dialog, including the one that follows a positive
            // button tap.
            dismissListener()
        }
        .create()
        .show()
}

fun Context.showExternalLinkWarning(
    positiveAction: () -> Unit,
    trackingCallback: (action :String) -> Unit = {}
) {
    val positive = getString(R.string.external_site_warning_positive_button)
    val negative = getString(R.string.external_site_warning_negative_button)

    // Uses the app's AlertDialog style directly rather than CustomAlertDialogBuilder.
    AlertDialog.Builder(this, R.style.AlertDialog)
        .setMessage(R.string.external_site_warning_message)
        .setPositiveButton(positive) { _, _ ->
            positiveAction.invoke()
            // The positive action runs before tracking, so tracking is reached only if the action
            // returns normally; the negative button only tracks.
            trackingCallback(positive)
        }
        .setNegativeButton(negative) { _, _ ->
            trackingCallback(negative)
        }
        .show()
}

fun AppCompatActivity.setupActionBar() {
    // The activity's layout is expected to contain a Toolbar with id abcToolbar.
    setSupportActionBar(findViewById(R.id.abcToolbar))
    supportActionBar?.apply {
        // Shows the home icon but no up arrow.
        setDisplayHomeAsUpEnabled(false)
        setDisplayShowHomeEnabled(true)
    }
}

fun AppCompatActivity.setupCustomActionBar(toolbar: Toolbar, homeAsUp: Boolean = false, showHome: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(homeAsUp)
        setDisplayShowHomeEnabled(showHome)
    }
}

/**
 * Casts the host activity, so the fragment must be attached to an AppCompatActivity; otherwise the
 * cast throws.
 */
fun Fragment.setupActionBar() {
    (activity as AppCompatActivity).setupActionBar()
}

/**
 * Unlike the activity version, homeAsUp defaults to true here; showHome keeps its default of true.
 */
fun Fragment.setupCustomActionBar(toolbar: Toolbar, homeAsUp: Boolean = true) {
    (activity as AppCompatActivity).setupCustomActionBar(toolbar, homeAsUp)
}

/**
 * The getter is true only for VISIBLE, so an INVISIBLE view reads as false.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(visible) {
        // Hiding uses GONE, which also gives up the view's layout space.
        visibility = if (visible) View.VISIBLE else View.GONE
    }
var View.isVisible @JvmName("isViewVisible") get() = visible
    @JvmName("setViewVisible") set(value) { visible = value }
@JvmName("setVisibleFun") fun View.setVisible(visible: Boolean) { this.visible = visible }
@JvmName("getVisibleFun") fun View.getVisible() = visible

fun View.getString(@StringRes resId: Int): String {
    // -1 stands for "no string resource"
    return if (resId != -1) context.getString(resId) ?: "" else ""
}

/**
 * Runs the callback on the next global layout pass only.
 */
fun View.addOneTimeOnGlobalLayout(doOnLayout: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            doOnLayout()
            // Removal follows the callback, so the listener never fires a second time even though
            // layouts continue.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    // With the default attachToRoot false, the parent only supplies layout params and the inflated
    // view itself is returned unattached.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

val ViewGroup.listOfChildren: List<View>
    get() {
        // Builds a snapshot in child index order; children added or removed later are not
        // reflected.
        return (0 until childCount).map { getChildAt(it) }
    }
@JvmName("getListOfChildrenFun") fun ViewGroup.getListOfChildren() = listOfChildren

fun <T : Fragment> T.withArgs(actions: Bundle.() -> Unit): T {
    // Any arguments the fragment already had are replaced by this new bundle, and the same
    // fragment is returned for chaining.
    val bundle = Bundle().apply { actions(this) }
    arguments = bundle
    return this
}

fun <T : Fragment> T.withBundle(args: Bundle?): T {
    // A null bundle clears the arguments.
    arguments = args
    return this
}

@Suppress("USELESS_CAST")
inline fun <reified T : Fragment> FragmentActivity.findFragment(): T? =
    supportFragmentManager.fragments.firstOrNull { it is T } as? T

val Fragment.applicationComponent: BaseApplicationComponent
    get() = (requireActivity().application as BaseApplication).applicationComponent

val Activity.applicationComponent: BaseApplicationComponent
    get() = (application as BaseApplication).applicationComponent
@JvmName("applicationComponentOfFragment") fun Fragment.getApplicationComponent() = applicationComponent
@JvmName("applicationComponentOfActivity") fun Activity.getApplicationComponent() = applicationComponent
@JvmName("fragmentApplicationComponent") fun getApplicationComponent(fragment: Fragment) = fragment.applicationComponent
@JvmName("activityApplicationComponent") fun getApplicationComponent(activity: Activity) = activity.applicationComponent

val Fragment.isKindle: Boolean
    get() {
        // A detached fragment has no context and reads as false.
        return this.context?.isKindle ?: false
    }
@JvmName("isKindleFun") fun Fragment.isKindle() = isKindle

fun View.fadeIn() {
    // Visibility is set first so the alpha animation can be seen; a view already at alpha 1 simply
    // appears.
    visibility = View.VISIBLE
    ViewCompat.animate(this)
        .alpha(1.0f)
        .start()
}

fun View.fadeOut() {
    ViewCompat.animate(this)
        .alpha(0.0f)?.withEndAction(Runnable { visibility = View.GONE})
        ?.start()
}

fun View.setIsAccessibilityHeading(isHeading : Boolean) {
    // Installs a new delegate, replacing any accessibility delegate the view already had.
    ViewCompat.setAccessibilityDelegate(this,  object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Called each time accessibility services request node info, so the heading flag is
            // reapplied on every query.
            info.setHeading(isHeading);
        }
    })
}

fun ImageView.loadImage(imageUrl: String, onFail: (() -> Unit)? = null, onSuccess: (() -> Unit)? = null, @DrawableRes placeholderResId: Int? = null) {
    val requestBuilder = Glide.with(context).load(imageUrl)

    placeholderResId?.let {
        // The placeholder resource is used as the error drawable, shown when loading fails.
        requestBuilder.error(it)
    }

    requestBuilder
        .listener(object: RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                onFail?.invoke()
                // Returning false lets Glide go on and update the target, so the error drawable
                // still gets shown.
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                // Forces the view visible on success, so an image view hidden while loading
                // appears once an image arrives.
                visible = true
                onSuccess?.invoke()
                return false
            }
        }).into(this)
}

fun View.onClickObservable(): Observable<Any> {
    // Each subscription installs its own click listener, replacing whatever listener the view had,
    // and every click emits the clicked view.
    return Observable.create<Any> { observable ->
        setOnClickListener { view ->
            if (!observable.isDisposed) {
                observable.onNext(view)
            }
        }

        observable.setCancellable {
            // Disposal clears the view's click listener entirely, whichever listener is current at
            // that time.
            setOnClickListener(null)
        }
    }
}

fun View.setAspectRatio(
    aspect: Float = 1f,
    @StringRes aspectRes: Int = -1,
    aspectBy: ConstraintAspectBy = ConstraintAspectBy.NONE
) {
    val params = layoutParams
    // Only views inside a ConstraintLayout are changed; any other parent type makes this call do
    // nothing.
    if (params is ConstraintLayout.LayoutParams) {
        when {
            // A string resource id above -1 wins and is used as the ratio text verbatim; the
            // layout check below is then skipped.
            aspectRes > -1 -> params.dimensionRatio = context.getString(aspectRes)
            else -> {
                params.dimensionRatio = when (aspectBy) {
                    // In ConstraintLayout ratio syntax a leading "H" means the height is computed
                    // from the width, so WIDTH yields "H, 1.78:1" for aspect 1.78.
                    ConstraintAspectBy.WIDTH -> "H, ${aspect}:1"
                    ConstraintAspectBy.HEIGHT -> "W, ${aspect}:1"
                    else -> "${aspect}:1"
                }

                // Checks the result once, after the next layout change, so the ratio can be
                // compared with real measured sizes.
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.let { v ->
                            v.removeOnLayoutChangeListener(this)
                            val vWidth = v.width.toFloat()
                            val vHeight = v.height.toFloat()
                            // A zero height yields a ratio of 0, which lands outside the tolerance
                            // for any target above 0.10.
                            val vAspect = if (vHeight == 0f) 0f else vWidth / vHeight

                            // Example: target 1.78 and a 1920x1080 view give 1.777, inside
                            // 1.68..1.88, so the debug branch runs.
                            if (vAspect > aspect + ASPECT_THRESHOLD || vAspect < aspect - ASPECT_THRESHOLD) {
                                Groot.error(
                                    ASPECT_TAG,
                                    "Aspect is off for view -> $vWidth,$vHeight ratio=$vAspect vs target $aspect"
                                )
                            } else {
                                Groot.debug(
                                    ASPECT_TAG,
                                    "Aspect is good for view $vWidth,$vHeight ratio=$vAspect"
                                )
                            }
                        }
                    }
                })
            }
        }
        // Reassigning the params makes the view request a new layout with the ratio applied.
        layoutParams = params
    }
}

/**
 * True when the list cannot scroll up any further, including when its content fits without
 * scrolling.
 */
fun RecyclerView.isScrolledToTop(): Boolean = !canScrollVertically(scrollUpDirection)

fun Activity.hideSystemUI() {
    // Immersive mode with navigation and status bars hidden, plus a layout that extends beyond the
    // screen edges via FLAG_LAYOUT_NO_LIMITS.
    window.decorView.systemUiVisibility = (android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN)
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun Activity.showSystemUINoClear() {
    // Keeps content laid out behind the bars, now shown, but leaves any FLAG_LAYOUT_NO_LIMITS in
    // place.
    window.decorView.systemUiVisibility = resolveNonFullscreenFlags()
}

fun Activity.showSystemUI() {
    showSystemUINoClear()
    // Undoes the window flag that hideSystemUI sets, after restoring the bars.
    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun resolveFullscreenFlags(): Int {
    // The three layout flags of resolveNonFullscreenFlags plus hiding both bars in immersive mode;
    // the shared layout flags keep the content from shifting when switching between the two.
    return (android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
            or android.view.View.SYSTEM_UI_FLAG_IMMERSIVE)
}

fun resolveNonFullscreenFlags(): Int {
    return (android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

/**
 * Null layout params make this a no-op; non-null params must be RelativeLayout.LayoutParams for
 * the cast to succeed. Each null argument keeps its current margin.
 */
fun View.setRelativeLayoutMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null) {

    (layoutParams as RelativeLayout.LayoutParams?)?.let { params ->
        params.topMargin = top ?: params.topMargin
        params.marginStart = start ?: params.marginStart
        params.marginEnd = end ?: params.marginEnd
        params.bottomMargin = bottom ?: params.bottomMargin
        // Reassigning the params makes the view request a layout so the new margins take effect.
        layoutParams = params
    }
}

/**
 * Defaults read the current padding at call time, so only the named arguments change, in start/end
 * terms that follow layout direction.
 */
fun View.updatePaddingRelative(
    start: Int = paddingStart,
    top : Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom) {

    this.setPaddingRelative(start, top, end, bottom)
}

fun TextView.updateTextOrHide(value: CharSequence?) {
    // Null or blank text hides the view with GONE, but the text and description are still written.
    visible = !value.isNullOrBlank()
    contentDescription = value
    text = value
}

fun TextView.updateTextOrHide(value: Pair<CharSequence?, CharSequence?>?) {
    // The first value is displayed and decides visibility; the second becomes the content
    // description. A null pair hides the view and clears both.
    visible = !value?.first.isNullOrBlank()
    contentDescription = value?.second
    text = value?.first
}

fun TextView.concatenateWithSeparator(vararg strings: String?) {
    // Null and blank entries are dropped before joining.
    val originalValues = strings.filter { value -> !value.isNullOrBlank() }

    val separatedText = originalValues.joinToString(separator = "  |  ")
    // The description uses the default ", " separator: ("HD", null, "2h") shows "HD  |  2h" and
    // describes "HD, 2h". With no entries left the text is empty and the view is hidden.
    val regularImpact = originalValues.joinToString()

    updateTextOrHide(Pair(separatedText, regularImpact))
}

/**
 * Compares size, then checks every element of other is in this; multiplicity is not counted, so
 * [1, 1, 2] and [1, 2, 2] compare equal.
 */
fun <T> Collection<T>.contentsEquals(other : Collection<T>): Boolean = this.size == other.size && this.containsAll(other)

fun TextView.applyTypeface(@StringRes typefaceNameResId: Int = -1, typefaceName: String? = null) {
    // A resource id above -1 takes priority; otherwise a non-empty name is used, and with neither
    // the typeface stays unchanged.
    val assetName = if (typefaceNameResId > -1) {
        context.getString(typefaceNameResId)
    } else if (typefaceName.isNullOrEmpty()) null else typefaceName

    assetName?.let {
        // Loads the asset through Calligraphy's TypefaceUtils from the app's assets.
        setTypeface(TypefaceUtils.load(context.resources.assets, assetName))
    }
}

fun Context.createBroadcastReceiver(intentFilter: IntentFilter): Observable<Intent> {
    // Each subscriber gets its own receiver, registered at subscription time and passing every
    // matching intent downstream.
    return Observable.create<Intent> { subscriber: ObservableEmitter<Intent> ->
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                subscriber.onNext(intent)
            }
        }
        registerReceiver(broadcastReceiver, intentFilter)

        subscriber.setCancellable {
            // Disposing unregisters the receiver, so a subscription that is never disposed keeps
            // it registered on this context.
            unregisterReceiver(broadcastReceiver)
        }
    }
}
