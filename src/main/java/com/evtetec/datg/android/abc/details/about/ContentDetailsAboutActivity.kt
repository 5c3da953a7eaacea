/*
 * Shows the about screen for a show. The activity reads a layout module, an optional show and an
 * optional theme from its intent extras, builds its presenter through the application component,
 * and then lets the presenter fill the title, description, images, colors and rating through the
 * View methods. The layout must be set before injection and before presenter.onCreate, because the
 * presenter calls straight back into methods that look up views by id. Lifecycle, back and
 * save-state events are passed on to the presenter. newIntent picks the tablet subclass on tablets
 * and adds the show and theme only when they are non-null.
 */
package com.evtetec.datg.android.abc.details.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.ancineIconResourceFallback
import com.evtetec.datg.android.abc.common.extensions.fromHtml
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import javax.inject.Inject

open class ContentDetailsAboutActivity : BaseActivity(), ContentDetailsAbout.View {

    @Inject
    lateinit var presenter: ContentDetailsAbout.Presenter

    /**
     * Created on first use, so Glide.with runs only once the activity exists; the background,
     * brand and logo loads all share this one manager.
     */
    private val requestManager : RequestManager by lazy { Glide.with(this) }

    private fun inject(about: LayoutModule, show: Show?, theme: Theme?) {
        // Builds a subcomponent whose module holds this view and the intent data, then fills
        // presenter; every presenter call must come after this.
        getApplicationComponent().plus(ContentDetailsAboutModule(this, about, show, theme)).inject(this)
    }

    override fun hideContentRating() {
        findViewById<View>(R.id.viewRatingDetails).visibility = View.GONE
    }

    override fun onBackPressed() {
        // Exit is tracked before the default handling finishes the activity.
        presenter.trackPageExit()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declared non-null, so the intent must carry this extra, as newIntent always adds it;
        // show and theme may be missing and read back as null.
        val about: LayoutModule = intent.getParcelableExtra(EXTRA_ABOUT_MODULE)
        val show: Show? = intent.getParcelableExtra(EXTRA_SHOW)
        val theme: Theme? = intent.getParcelableExtra(EXTRA_THEME)

        // Set before injecting, because presenter.onCreate immediately calls View methods that use
        // findViewById.
        setContentView(R.layout.activity_content_details_about)
        inject(about, show, theme)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setupCustomActionBar(toolbar)

        addCastMenu()

        // Loading and page-view tracking happen here, before any saved state is restored.
        presenter.onCreate()
        presenter.restoreInstanceState(savedInstanceState)

        // Read from resources, so the flag can differ by resource qualifiers; the presenter
        // combines it with the country.
        val displayRating = resources.getBoolean(R.bool.displayRating)
        presenter.setupRatingInfo(displayRating)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            presenter.trackBackArrow()
            // Going through onBackPressed means the back arrow records both the back_arrow click
            // and the page exit.
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        presenter.saveInstanceState(savedInstanceState)
    }

    override fun setBackgroundColor(color: Int) {
        findViewById<ImageView>(R.id.imageViewShowBackground).setBackgroundColor(color)
    }

    override fun setDescription(description: String?) {
        findViewById<TextView>(R.id.contentDetailsAboutDescription).apply {
            // HTML markup is rendered through fromHtml; a null description clears the text, and
            // the movement method lets long text scroll inside the view.
            text = if (null != description) description.fromHtml() else null
            movementMethod = ScrollingMovementMethod()
        }
    }

    override fun setTitle(title: String?) {
        findViewById<TextView>(R.id.contentDetailsAboutTitle).apply {
            text = title
        }
    }


    override fun showBackground(url: String?) {
        // A null url leaves the image view as it is, showing only any color from
        // setBackgroundColor.
        if (null != url) {
            requestManager
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(findViewById<ImageView>(R.id.imageViewShowBackground))
        }
    }

    override fun showBrandLogo(logoUrl: String?, logoDescription: String?) {
        if (null != logoUrl) {
            val brandView = findViewById<ImageView>(R.id.brandImageView)

            // Made visible only when there is a url; otherwise the view keeps the visibility set
            // in the layout.
            brandView.setVisible(true)
            requestManager
                    .load(logoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(findViewById<ImageView>(R.id.brandImageView))

            // Used for accessibility and may be null.
            brandView.contentDescription = logoDescription
        }
    }

    override fun showContentRating(ratingIconDrawableId: Int, ratingTitle: String) {
        findViewById<View>(R.id.viewRatingDetails).visibility = View.VISIBLE
        // Shadows the parameter so the fallback text below can replace it.
        var ratingTitle = ratingTitle
        findViewById<AppCompatImageView>(R.id.ratingDetailsIcon).apply {
            setImageDrawable(resources.getDrawable(ratingIconDrawableId, theme))
        }

        // Example: with the fallback icon and an empty title, the title becomes the fallback
        // indicator string. A title such as "12" is kept, as is any title with a different icon.
        if ((ratingIconDrawableId == ancineIconResourceFallback) && ratingTitle.isEmpty()) {
            ratingTitle = resources.getString(R.string.ancine_fallback_classification_indicator)
        }

        findViewById<TextView>(R.id.ratingDetailsTitle).apply {
            text = resources.getString(R.string.ancine_indicative_classification, ratingTitle)
        }
    }

    override fun showGenericErrorDialog() {
        // The dialog's button clicks are reported through the presenter's trackClick.
        showGenericErrorDialog { presenter.trackClick(it) }
    }

    override fun showLogo(url: String?) {
        // into returns the Glide target, so viewTarget is null only when url is null.
        val viewTarget = if (url != null) {
            requestManager
                    .load(url)
                    .placeholder(R.color.details_about_background_fallback)
                    .error(R.color.details_about_background_fallback)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(findViewById<ImageView>(R.id.contentDetailsAboutLogo))
        } else {
            null
        }

        // If viewTarget comes back null, then you know that you need to set a background color.
        if (null == viewTarget) {
            // Covers the missing-url case; a failed load is covered instead by the error color set
            // above.
            findViewById<ImageView>(R.id.contentDetailsAboutLogo).setBackgroundColor(
                    ContextCompat.getColor(
                    this,
                    R.color.details_about_background_fallback))
        }
    }

    override fun showNoInternetConnectionError() {
        showNoInternetConnectionErrorDialog { presenter.trackClick(it) }
    }

    companion object {
        private const val EXTRA_ABOUT_MODULE = "com.evtetec.datg.android.abc.details.about.EXTRA_ABOUT_MODULE"
        private const val EXTRA_SHOW = "com.evtetec.datg.android.abc.details.about.EXTRA_SHOW"
        private const val EXTRA_THEME = "com.evtetec.datg.android.abc.details.about.EXTRA_THEME"

        fun newIntent(context: Context, about: LayoutModule, show: Show?, theme: Theme?): Intent {
            // The tablet variant is chosen here, so callers do not need to check the device type.
            val klass = if (context.isTablet()) TabletContentDetailsAboutActivity::class.java
                    else ContentDetailsAboutActivity::class.java
            val intent = Intent(context, klass)
                    .putExtra(EXTRA_ABOUT_MODULE, about)
            // Omitted extras are read back as null in onCreate.
            if (null != show) {
                intent.putExtra(EXTRA_SHOW, show)
            }
            if (null != theme) {
                intent.putExtra(EXTRA_THEME, theme)
            }
            return intent
        }
    }
}
