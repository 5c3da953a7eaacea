/*
 * Carries the values one details page was opened with into its subcomponent, together with the
 * activity as the view. The constructor arguments are fixed for that page's lifetime.
 */
package com.evtetec.datg.android.androidtv.contentdetails

import com.evtetec.datg.nebula.pluto.model.LayoutType
import dagger.Module
import dagger.Provides

/** The show or collection a details page is about, and where it was reached from. */
@Module
class ContentDetailsModule(
    private val view: ContentDetails.View,
    private val showId: String,
    private val type: LayoutType,
    private val videoSource: String?,
    private val contentPageCategoryFilter: String?
) {
    fun provideShowId(): String = showId

    /**
     * Exposes the page's layout type as a binding.
     */
    @Provides
    fun provideType(): LayoutType = type

    fun provideVideoSource(): String? = videoSource

    fun provideContentPageCategoryFilter(): String? = contentPageCategoryFilter

    /**
     * The view is the activity that built this module.
     */
    @Provides
    fun provideContentDetailsView(): ContentDetails.View = view

    /**
     * Binds the contract type to the concrete presenter, so consumers see only
     * ContentDetails.Presenter.
     */
    @Provides
    fun provideContentDetailsPresenter(presenter: ContentDetailsPresenter): ContentDetails.Presenter = presenter
}
