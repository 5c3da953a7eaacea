/*
 * Shows the details page for a show or a collection, using a ContentHolder passed in the intent
 * extras. onCreate reads the extras, builds the injection graph and inflates one of two header
 * layouts. It then hands control to the presenter, which drives the screen through the View
 * methods below. Fields are shared across those calls: the my-list button texts cached by
 * showUtilityBar are later read by setFavoriteState, and the header scroll behavior created at
 * start-up is later recoloured and rescaled. Each lifecycle callback is forwarded to the
 * presenter.
 */
package com.evtetec.datg.android.abc.details

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.extensions.fromHtml
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.isMyListEnabled
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Collection
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject
import javax.inject.Provider

open class ContentDetailsActivity : BaseActivity(), ContentDetails.View {

    companion object {
        /**
         * The activity class is a parameter, so callers can open this screen or a subclass with
         * the same extras. The collection name and start source are only put when non-null, so
         * readers get null or the "showdetail" default instead. The return inside apply leaves
         * newIntent with the filled intent.
         */
        fun <T> newIntent(context: Context, contentHolder: ContentHolder, collectionName: String?, videoStartSource: String?, activity: Class<T>): Intent {
            Intent(context, activity).apply {
                putExtra("com.evtetec.datg.android.abc.details.ExtraShow", contentHolder)
                collectionName?.let { putExtra("com.evtetec.datg.android.abc.details.ExtraCollectionName", it) }
                videoStartSource?.let { putExtra("com.evtetec.datg.android.abc.details.VideoStartSource", it) }
                return this
            }
        }
    }

    /**
     * Assigned only by inject() during onCreate; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ContentDetails.Presenter

    /**
     * Both providers are handed to DetailsRowsAdapter in displayLayout, so the adapter can obtain
     * row presenters itself instead of receiving fixed instances.
     */
    @Inject
    lateinit var marketingModulePresenterProvider: Provider<@JvmSuppressWildcards MarketingModulePresenter>

    @Inject
    lateinit var tileRowPresenterProvider: Provider<@JvmSuppressWildcards TileRow.Presenter>

    /**
     * View references are looked up in onCreate after setContentView. They stay nullable because
     * findViewById returns null when the inflated layout lacks the id, and every use goes through
     * a safe call.
     */
    private var imageViewBackground: ImageView? = null
    private var contentDetailsLogo: ImageView? = null
    /**
     * Text shown in place of the logo image, filled with the title and toggled visible whenever a
     * logo load fails or succeeds.
     */
    internal var contentDetailsLogoFallback: TextView? = null
    private var detailsRowsRecyclerView: RecyclerView? = null
    private var myListButton: ConstraintLayout? = null
    private var myListButtonText: TextView? = null
    private var myListButtonIcon: ImageView? = null
    private var detailsUtilityBar: ConstraintLayout? = null

    private var collectionName: String? = null
    /**
     * Decided once in onCreate from the content type; it picks both the header stub to inflate and
     * the header animation to attach.
     */
    private var isCollection = false

    /**
     * Cached by showUtilityBar and read by setFavoriteState to relabel the button; a null or blank
     * value leaves the label as it was.
     */
    private var addMyListButtonText: String? = null
    private var removeMyListButtonText: String? = null

    /**
     * Only one of these is set per screen: the scroll behavior for shows, the logo animator for
     * collections. The logo animator is cleared again if the collection logo fails to load.
     */
    private var headerScrollBehavior: ContentDetailsHeaderScrollBehavior? = null
    private var collectionLogoAnimator: ContentDetailsCollectionAnimation? = null

    /**
     * Set on the first touch, key or trackball event and left true for the rest of this activity.
     */
    private var userDidInteract = false

    override var onBackPressedEnabled = true

    /**
     * Falls back to "showdetail" when the extra is absent or the intent is null; the same value
     * goes to the injection module and to the rows adapter.
     */
    protected val videoStartSource: String
        get() = intent?.getStringExtra("com.evtetec.datg.android.abc.details.VideoStartSource") ?: "showdetail"

    /**
     * The animator is built inside post so it is created only after the app bar has been attached
     * and laid out. The logo may be null if the id is missing.
     */
    private fun applyCollectionHeaderAnimator() {
        val collectionBar: AppBarLayout? = findViewById(R.id.pageHeaderLayout)
        val logo: ImageView? = findViewById(R.id.collectionLogo)
        collectionBar?.post {
            val animation = ContentDetailsCollectionAnimation()
            animation.setAnimatorViews(collectionBar, logo)
            collectionLogoAnimator = animation
        }
    }

    /**
     * The behavior starts with the fallback utility bar colour until setBackgroundColor supplies
     * the darkened content colour, and it reacts to every app bar offset change.
     */
    private fun applyShowHeaderAnimation() {
        headerScrollBehavior = ContentDetailsHeaderScrollBehavior(this)
        val behavior: ContentDetailsHeaderScrollBehavior = headerScrollBehavior ?: return
        behavior.setUtilityBarBgColor(getColorCompat(R.color.content_details_utility_bar_fallback_background_color))
        val layout: AppBarLayout? = findViewById(R.id.appBarLayout)

        /* Attach our behavior to the app bar */
        layout?.addOnOffsetChangedListener(behavior)
    }

    /**
     * Both stubs must be inflated before the collection toolbar can be found; findViewById is
     * typed non-null here, so a missing toolbar id throws.
     */
    private fun inflateCollectionHeader() {
        val stub: ViewStub? = findViewById(R.id.collectionPageHeaderStub)
        val stub2: ViewStub? = findViewById(R.id.collectionToolbarStub)
        stub?.inflate()
        stub2?.inflate()
        val toolbar: Toolbar = findViewById(R.id.collectionToolbar)
        setupCustomActionBar(toolbar)
    }

    /**
     * The start content inset is set to zero and the end inset to the toolbar's with-navigation
     * start inset.
     */
    private fun inflateShowHeader() {
        val stub: ViewStub? = findViewById(R.id.showPageHeaderStub)
        stub?.inflate()
        val toolbar: Toolbar = findViewById(R.id.showToolbar)
        setupCustomActionBar(toolbar)
        toolbar.setContentInsetsRelative(0, toolbar.contentInsetStartWithNavigation)
    }

    private fun inject(showContent: ContentHolder) {
        getApplicationComponent().plus(
            ContentDetailsModule(this, showContent, videoStartSource)
        ).inject(this)
    }

    //region View
    override fun displayFavoriteNetworkError() {
        Toast.makeText(this, R.string.my_list_connection_error, Toast.LENGTH_LONG).show()
    }

    override fun displayForcedOneIdLogoutError() {
        CustomAlertDialogBuilder(this).apply {
            setTitle(R.string.oneid_forced_logout_title)
            setMessage(R.string.oneid_forced_logout_message)
            setPositiveButton(R.string.generic_error_positive_button, null)
        }.show()
    }

    /**
     * The first call creates the adapter, whose click callback forwards to presenter.videoClicked.
     * Later calls rebind the new layout to the existing adapter, which is assumed to be a
     * DetailsRowsAdapter. Either way the presenter is then asked to set up rating info, with the
     * resource flag deciding whether ratings are displayed.
     */
    override fun displayLayout(layout: Layout) {
        detailsRowsRecyclerView?.run {
            adapter?.let {
                (it as DetailsRowsAdapter).bindLayout(layout)
            } ?: let {
                detailsRowsRecyclerView?.adapter =
                    DetailsRowsAdapter(
                        tileRowPresenterProvider,
                        marketingModulePresenterProvider,
                        layout,
                        videoStartSource
                    ) {
                        presenter.videoClicked()
                    }
            }
        }
        presenter.setupRatingInfo(resources.getBoolean(R.bool.displayRating))
    }

    override fun hideContentRating() {
        val category: ConstraintLayout? = findViewById(R.id.viewRatingCategory)
        category?.visibility = View.GONE
    }

    override fun hideUtilityBar() {
        this.detailsUtilityBar?.setVisible(false)
    }

    /**
     * Page exit is tracked before super finishes the activity. The toolbar Up button also routes
     * through here, so both paths are tracked.
     */
    override fun onBackPressed() {
        presenter.trackPageExit()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content holder and collection name must be read and injection done before
        // setContentView, because everything after relies on presenter.
        intent.getParcelableExtra<ContentHolder>("com.evtetec.datg.android.abc.details.ExtraShow").let { showContent ->
            collectionName = intent?.getStringExtra("com.evtetec.datg.android.abc.details.ExtraCollectionName")
            isCollection = showContent.contentType == LayoutType.COLLECTION
            inject(showContent)
        }
        // Must precede the stub lookups below, since the header stubs live in this layout.
        setContentView(R.layout.activity_content_details)

        if (isCollection) {
            inflateCollectionHeader()
        } else {
            inflateShowHeader()
        }
        // Called only after setupCustomActionBar has installed the toolbar.
        addCastMenu()

        presenter.init()
        // savedInstanceState is null on a first launch; it is passed through as is, after init.
        presenter.restoreInstanceState(savedInstanceState)

        myListButton = findViewById(R.id.myListButton)
        myListButtonIcon = findViewById(R.id.myListButtonIcon)
        myListButtonText = findViewById(R.id.myListButtonText)

        contentDetailsLogo = findViewById(R.id.contentDetailsLogo)
        contentDetailsLogoFallback = findViewById(R.id.contentDetailsLogoFallback)
        detailsRowsRecyclerView = findViewById(R.id.detailsRowsRecyclerView)

        imageViewBackground = findViewById(R.id.imageViewBackground)
        detailsUtilityBar = findViewById(R.id.detailsUtilityBar)

        // The initial visibility comes from the global my-list flag; showUtilityBar may later
        // override it per content.
        myListButton?.setVisible(Guardians.isMyListEnabled)
        myListButton?.setOnClickListener {
            presenter.toggleFavoriteStatus()
        }

        detailsRowsRecyclerView?.isNestedScrollingEnabled = true
        if (isCollection) {
            applyCollectionHeaderAnimator()
        } else {
            applyShowHeaderAnimation()
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pending navigation is cancelled before the presenter's own pause handling, while the
     * activity is still resumed.
     */
    override fun onPause() {
        presenter.cancelPendingNavigation()
        presenter.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its state after super so it adds to the bundle the framework has
        // filled.
        presenter.saveInstanceState(outState)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        userDidInteract = true
    }

    /**
     * The raw colour goes only to the background image view. The utility bar, the top scrim and
     * the scroll behavior get a version mixed 30% toward black. Example: 0xFF808080 blends each
     * channel as (int)(128 × 0.7) = 89, giving 0xFF595959 with alpha kept at 255.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        val scrim: View? = findViewById(R.id.contentDetailsTopScrim)
        imageViewBackground?.setBackgroundColor(color)
        val combined = ColorUtils.blendARGB(color, Color.BLACK, 0.3f)
        detailsUtilityBar?.setBackgroundColor(combined)
        scrim?.setBackgroundColor(combined)
        this.headerScrollBehavior?.setUtilityBarBgColor(combined)
    }

    /**
     * Only GradientDrawable backgrounds are recoloured, which keeps their rounded shape; any other
     * background type is left untouched.
     */
    override fun setButtonBackgroundColor(@ColorInt color: Int) {
        // Set rounded background for "add my list"
        val drawable: Drawable? = myListButtonIcon?.background
        if (drawable is GradientDrawable) {
            drawable.setColor(color)
        }
        // Set rounded background for "about" button
        val aboutButtonIcon: ImageView? = findViewById(R.id.aboutButtonIcon)
        val drawableButton: Drawable? = aboutButtonIcon?.background
        if (drawableButton is GradientDrawable) {
            drawableButton.setColor(color)
        }
    }

    /**
     * The change is posted to the view's queue. While loading, the my-list button is made
     * non-clickable so a second toggle cannot start until loading ends.
     */
    override fun setFavoriteLoadingState(isLoading: Boolean) {
        val myListLoadingAnimation: LottieAnimationView? = findViewById(R.id.myListLoadingAnimation)
        myListLoadingAnimation?.post {
            if (isLoading) {
                myListButton?.isClickable = false
                myListLoadingAnimation.setVisible(true)
                myListLoadingAnimation.playAnimation()
            } else {
                myListButton?.isClickable = true
                myListLoadingAnimation.cancelAnimation()
                myListLoadingAnimation.setVisible(false)
            }
        }
    }

    /**
     * With the animation, the static icon is cleared so only the Lottie view shows. Adding plays
     * plus-to-check, and its end listener calls handleAddFavoritesSuccess and then removes itself
     * so it fires once. Removing plays check-to-plus with no listener. Without the animation, the
     * static check or plus icon is set directly. The label then uses the cached remove text for
     * favourites and the add text otherwise.
     */
    override fun setFavoriteState(isFavorite: Boolean, showCheckAnimation: Boolean) {
        val myListPlusCheckAnimation: LottieAnimationView? = findViewById(R.id.myListPlusCheckAnimation)
        myListPlusCheckAnimation?.setVisible(showCheckAnimation)
        if (showCheckAnimation) {
            myListButtonIcon?.setImageDrawable(null)
            myListPlusCheckAnimation?.post {
                myListPlusCheckAnimation.cancelAnimation()
                if (isFavorite) {
                    myListPlusCheckAnimation.setAnimation(R.raw.animation_my_list_plus_to_check_icon)
                    myListPlusCheckAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animator: Animator) {
                            presenter.handleAddFavoritesSuccess()
                            myListPlusCheckAnimation.removeAnimatorListener(this)
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                        override fun onAnimationStart(animator: Animator) {
                        }
                    })
                } else {
                    myListPlusCheckAnimation.setAnimation(R.raw.animation_my_list_check_to_plus_icon)
                }
                myListPlusCheckAnimation.playAnimation()
            }
        } else {
            if (isFavorite) {
                myListButtonIcon?.setImageDrawable(getDrawable(R.drawable.icon_check_mark))
            } else {
                myListButtonIcon?.setImageDrawable(getDrawable(R.drawable.icon_mylistplus))
            }
        }
        if (isFavorite) {
            if (!removeMyListButtonText.isNullOrBlank()) {
                myListButtonText?.text = removeMyListButtonText
            }
        } else {
            if (!addMyListButtonText.isNullOrBlank()) {
                myListButtonText?.text = addMyListButtonText
            }
        }
    }

    /**
     * Uses a 5000 ms timeout and caches the original source data on disk.
     */
    override fun showBackground(url: String?) {
        imageViewBackground?.let {
            Glide.with(this)
                .load(url)
                .apply(
                    RequestOptions.timeoutOf(5000)
                )
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(it)
        }
    }

    /**
     * The fallback text is shown on failure and hidden once the banner is ready, so exactly one of
     * banner and fallback reflects the last load.
     */
    override fun showCollectionBanner(url: String?) {
        val pageHeaderView: ImageView = findViewById(R.id.pageHeader)
        val pageHeaderFallbackView: TextView? = findViewById(R.id.pageHeaderFallback)
        Glide.with(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(pageHeaderView) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    pageHeaderFallbackView?.setVisible(true)
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    pageHeaderFallbackView?.setVisible(false)
                    super.onResourceReady(resource, transition)
                }
            })
    }

    override fun showCollectionDetails(collection: Collection) {
        val collectionDescriptionView: TextView? = findViewById(R.id.collectionDetailDescription)
        collectionDescriptionView?.text = collection.description

        val pageHeaderFallbackView: TextView? = findViewById(R.id.pageHeaderFallback)
        pageHeaderFallbackView?.text = collection.title

        val pageHeaderView: ImageView? = findViewById(R.id.pageHeader)
        // Example: title "Foo" with a null description gives "Foo"; both present gives "Foo, Bar";
        // both null gives an empty description.
        val s = listOfNotNull(collection.title, collection.description).joinToString(", ")
        pageHeaderView?.contentDescription = s
    }

    /**
     * On failure the logo is hidden and the stored animator reference is dropped.
     */
    override fun showCollectionLogo(url: String?) {
        val collectionLogo: ImageView = findViewById(R.id.collectionLogo)
        Glide.with(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : DrawableImageViewTarget(collectionLogo) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    collectionLogo?.setVisible(false)
                    collectionLogoAnimator = null
                    super.onLoadFailed(errorDrawable)
                }
            })
    }

    override fun showContentRating(ratingIconRes: Int) {
        val category: ConstraintLayout? = findViewById(R.id.viewRatingCategory)
        val categoryIcon: AppCompatImageView? = findViewById(R.id.ratingCategoryIcon)
        category?.visibility = View.VISIBLE
        // The drawable is resolved with the activity theme, so themed attributes in the icon
        // apply.
        categoryIcon?.setImageDrawable(resources.getDrawable(ratingIconRes, theme))
    }

    override fun showGenericErrorDialog() {
        // The dialog's button callbacks are reported to the presenter for click tracking.
        showGenericErrorDialog { presenter.trackClick(it) }
    }

    /**
     * With a title, the logo image is hidden and the fallback text and accessibility text take the
     * title until the load resolves. On success the image is shown and the fallback hidden; on
     * failure the fallback is shown. With a null title the image's visibility is left as is. The
     * pinned scale may be null and is passed through unchanged.
     */
    override fun showLogo(logoUrl: String?, title: String?, pinnedLogoScale: Float?) {
        this.headerScrollBehavior?.programedPinnedLogoScale = pinnedLogoScale
        title?.let {
            contentDetailsLogo?.setVisible(false)
            contentDetailsLogoFallback?.text = it
            contentDetailsLogo?.apply { contentDescription = it }
        }
        contentDetailsLogo?.let {
            Glide.with(this)
                .load(logoUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : DrawableImageViewTarget(it) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        contentDetailsLogoFallback?.setVisible(true)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        contentDetailsLogo?.setVisible(true)
                        super.onResourceReady(resource, transition)
                        contentDetailsLogoFallback?.setVisible(false)
                    }
                })
        }
    }

    /**
     * The brand logo loads into the toolbar first. If it fails, the error drawable is not applied
     * and showLogo takes over with the show logo. If it succeeds, the brand image is shown with
     * brandName as its description, and the show title fallback is shown at elevation zero.
     */
    override fun showNetworkLogo(
        brandLogoUrl: String?,
        showLogoUrl: String?,
        showTitle: String?,
        pinnedLogoScale: Float?,
        brandName: String?
    ) {
        this.headerScrollBehavior?.programedPinnedLogoScale = pinnedLogoScale

        val toolBarBrandImageView: ImageView? = findViewById(R.id.toolBarBrandImageView)
        val toolBarLogoFallbackView: TextView? = findViewById(R.id.toolBarLogoFallback)

        showTitle?.let {
            contentDetailsLogo?.setVisible(false)
            contentDetailsLogoFallback?.text = it
            contentDetailsLogo?.apply { contentDescription = it }
            toolBarLogoFallbackView?.text = it
        }

        toolBarBrandImageView?.let {
            Glide.with(this)
                .load(brandLogoUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(object : DrawableImageViewTarget(it) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showLogo(showLogoUrl, showTitle, pinnedLogoScale)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        toolBarBrandImageView.contentDescription = brandName
                        toolBarBrandImageView.setVisible(true)
                        contentDetailsLogoFallback?.setVisible(true)
                        contentDetailsLogoFallback?.translationZ = 0f
                        super.onResourceReady(resource, transition)
                    }
                })
        }
    }

    override fun showNoInternetConnectionError() {
        // The same click tracking path as the generic error dialog.
        showNoInternetConnectionErrorDialog { presenter.trackClick(it) }
    }

    /**
     * show throws IllegalStateException once the activity state is saved; the dialog is then
     * skipped and a warning logged instead of crashing.
     */
    override fun showUpSellScreen(showId: String, title: String?, description: String?) {
        try {
            val upsell = UpSellDialogFragment.newInstance(showId, title, description)
            upsell.show(supportFragmentManager, "UP_SELL_FRAGMENT")
        } catch (e: IllegalStateException) {
            Groot.warn("Couldn't show up sell dialog, this screen is probably closing.", e)
        }
    }

    /**
     * Text cases: if both texts are null or empty, both views are hidden. If tune-in is non-blank,
     * it fills the tune-in view, and the availability view is filled and shown only when its own
     * text is non-blank, otherwise left as it was. Otherwise the tune-in view shows the
     * availability text, e.g. null and "New Fridays" give a single line "New Fridays". The my-list
     * texts are cached only when the button is shown, and the add text is applied at once. The
     * about click listener is attached only when the about text is non-blank.
     */
    override fun showUtilityBar(
        tuneInText: String?,
        episodeAvailabilityText: String?,
        addMyListButtonText: String?,
        removeMyListButtonText: String?,
        showMyListButton: Boolean,
        aboutText: String?,
        showAboutButton: Boolean
    ) {
        val tuneInTextView: TextView? = findViewById(R.id.tuneInText)
        val episodeAvailabilityTextView: TextView? = findViewById(R.id.episodeAvailabilityText)
        val aboutButtonLayout: LinearLayout? = findViewById(R.id.aboutButton)
        val aboutButtonTextView: TextView? = findViewById(R.id.aboutButtonText)

        if (tuneInText.isNullOrEmpty() && episodeAvailabilityText.isNullOrEmpty()) {
            tuneInTextView?.setVisible(false)
            episodeAvailabilityTextView?.setVisible(false)
        } else {
            tuneInTextView?.setVisible(true)

            if (!tuneInText.isNullOrBlank()) {
                tuneInTextView?.text = tuneInText.fromHtml()
                if (!episodeAvailabilityText.isNullOrBlank()) {
                    episodeAvailabilityTextView?.text = episodeAvailabilityText.fromHtml()
                    episodeAvailabilityTextView?.setVisible(true)
                }
            } else {
                tuneInTextView?.text = episodeAvailabilityText?.fromHtml()
            }
        }

        myListButton?.setVisible(showMyListButton)
        if (showMyListButton) {
            this.addMyListButtonText = addMyListButtonText
            this.removeMyListButtonText = removeMyListButtonText
            addMyListButtonText?.let { myListButtonText?.text = it }
        }

        aboutButtonLayout?.setVisible(showAboutButton)
        if (showAboutButton && !aboutText.isNullOrBlank()) {
            aboutButtonTextView?.text = aboutText
            aboutButtonLayout?.setOnClickListener { presenter.goToAboutPage() }
        }
    }

    /**
     * Shows or hides the progress indicator directly; the lookup is repeated on every call.
     */
    override fun toggleLoadingState(isLoading: Boolean) {
        val loadingIndicator: View? = findViewById(R.id.progressIndicator)
        loadingIndicator?.setVisible(isLoading)
    }
    //endregion
}
