/*
 * Hosts a show's or collection's details page. On creation it reads the id, layout type, video
 * source and category filter from its intent, builds the details subcomponent from them, injects
 * itself, binds the header views and starts the presenter. The presenter then drives the page
 * through the View methods. showDetails fills the header and puts the rows fragment into the rows
 * container; that fragment gets the same layout and the intent's source and filter. Intents should
 * come from newIntent so that the extra keys match.
 */
package com.evtetec.datg.android.androidtv.contentdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment
import com.evtetec.datg.android.androidtv.main.MenuRepository
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import javax.inject.Inject

/** The details page of a show or collection: a header with its title, about and My List buttons over its rows. */
class ContentDetailsActivity : BaseActivity(), ContentDetails.View {

    /**
     * The presenter is set by inject in onCreate; reading it before that throws, because it is
     * lateinit.
     */
    @Inject lateinit var presenter: ContentDetails.Presenter
    @Inject lateinit var distributorProvider: DistributorProvider
    @Inject lateinit var menuRepository: MenuRepository
    @Inject lateinit var authenticationManager: Authentication.Manager

    /**
     * These views are bound in onCreate after setContentView; the View callbacks rely on them
     * being set by then.
     */
    private lateinit var background: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var aboutButton: Button
    private lateinit var favoriteButton: Button
    private lateinit var progress: ProgressBar

    /**
     * The order matters here: inject, then inflate and bind, then wire the clicks, and finally
     * init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string rather than null before it reaches the module.
        val showId = intent.getStringExtra(ID_KEY).orEmpty()
        // If the type extra is missing or is not a LayoutType, the page falls back to SHOW.
        val type = intent.getSerializableExtra(TYPE_KEY) as? LayoutType ?: LayoutType.SHOW
        // Injection has to come before anything reads presenter. The module gets this activity as
        // its View, plus the raw intent extras, which may be null.
        AndroidTvApplication[this].applicationComponent
            .plus(ContentDetailsModule(this, showId, type, intent.getStringExtra(VIDEO_SOURCE_KEY), intent.getStringExtra(CATEGORY_FILTER_KEY)))
            .inject(this)
        // The layout must be inflated before any findViewById call below; otherwise there are no
        // views to find.
        setContentView(R.layout.tv_activity_content_details)
        background = findViewById(R.id.detailsBackground)
        title = findViewById(R.id.title)
        description = findViewById(R.id.subtitle)
        aboutButton = findViewById(R.id.detailsAboutButton)
        favoriteButton = findViewById(R.id.detailsFavoriteButton)
        progress = findViewById(R.id.detailsProgress)
        // Clicks go to the presenter. Its onAboutClicked returns early until a layout has loaded,
        // so an early press does nothing.
        aboutButton.setOnClickListener { presenter.onAboutClicked() }
        favoriteButton.setOnClickListener { presenter.onFavoriteClicked() }
        // init runs last because its subscription calls showLoading at once, and that needs the
        // progress view bound.
        presenter.init()
    }

    /**
     * The presenter clears its subscriptions before the activity is torn down, so no later result
     * calls a destroyed view.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Both loading methods only switch the visibility of the progress bar.
     */
    override fun showLoading() = progress.setVisible(true)

    override fun hideLoading() = progress.setVisible(false)

    /**
     * Called once the presenter has a layout. The header fields and the rows fragment all come
     * from that one layout.
     */
    override fun showDetails(layout: Layout) {
        // The title uses the show's title first, then the collection's, then the layout's own
        // title.
        title.text = layout.show?.title ?: layout.collection?.title ?: layout.title
        // A show gets its genre here, and a collection gets its description.
        description.setTextOrHide(layout.show?.genre ?: layout.collection?.description)
        val images = layout.show?.images ?: layout.collection?.images
        // The background is the image that ContentUtils picks for the "16x9" key from the show's
        // or collection's images, center-cropped.
        Glide.with(this).load(ContentUtils.getImageUrl(images, "16x9")).centerCrop().into(background)
        // replace rather than add, so a second call swaps the rows instead of stacking a second
        // fragment. commitAllowingStateLoss avoids the exception a commit throws after the state
        // has been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.detailsRows, ContentDetailsContentFragment.newInstance(layout,
                intent.getStringExtra(VIDEO_SOURCE_KEY), intent.getStringExtra(CATEGORY_FILTER_KEY)), ContentDetailsContentFragment.TAG)
            .commitAllowingStateLoss()
        // Focus moves to the about button so the remote starts on the header.
        aboutButton.requestFocus()
    }

    /**
     * The about page is added over the whole content view and put on the back stack, so Back
     * removes it and returns to the details.
     */
    override fun showAbout(title: String, description: String, rating: String?) {
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AboutShowFragment.newInstance(title, description, rating), AboutShowFragment.TAG)
            .addToBackStack(AboutShowFragment.TAG)
            .commitAllowingStateLoss()
    }

    /**
     * isActivated lets the button's state drawable show the My List state, and the label switches
     * between the two strings.
     */
    override fun setFavoriteState(isFavorite: Boolean) {
        favoriteButton.isActivated = isFavorite
        favoriteButton.setText(if (isFavorite) R.string.details_in_my_list else R.string.details_add_to_my_list)
    }

    /**
     * Both the button and the dismiss handler close the activity. The dismiss lambda returns true
     * after calling finish.
     */
    override fun showError(title: String, message: String, buttonText: String) {
        showPromptDialog(title, message, null, buttonText, { finish() }, { finish(); true })
    }

    /**
     * Short, non-blocking feedback, such as a failed My List update.
     */
    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * These two keys are public, but VIDEO_SOURCE_KEY and CATEGORY_FILTER_KEY are private, so
         * only newIntent can set those two extras.
         */
        const val ID_KEY = "ID_KEY"
        const val TYPE_KEY = "TYPE_KEY"
        private const val VIDEO_SOURCE_KEY = "VIDEO_SOURCE_KEY"
        private const val CATEGORY_FILTER_KEY = "CATEGORY_FILTER_KEY"

        /**
         * JvmOverloads gives Java callers overloads without videoSource and categoryFilter; those
         * extras are then stored as null.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, id: String, type: LayoutType, videoSource: String? = null, categoryFilter: String? = null): Intent =
            Intent(context, ContentDetailsActivity::class.java)
                .putExtra(ID_KEY, id)
                .putExtra(TYPE_KEY, type)
                .putExtra(VIDEO_SOURCE_KEY, videoSource)
                .putExtra(CATEGORY_FILTER_KEY, categoryFilter)
    }
}
