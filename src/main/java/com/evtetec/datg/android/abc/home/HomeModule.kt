/*
 * Dagger module that builds the home screen's presenters and helpers. It hands the home view, the
 * hero view and the context given at construction to the objects that need them, while other
 * dependencies arrive as provider parameters resolved from the graph. The home presenter, the hero
 * presenter and the rate-this-app manager are fragment-scoped, so each component of that scope
 * reuses one instance of each. The row presenters are unscoped, so every injection point gets a
 * new one. The home presenter takes the scoped rate-this-app manager provided below.
 */
package com.evtetec.datg.android.abc.home

import android.content.Context
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.TileRowPresenter
import com.evtetec.datg.android.abc.home.hero.Hero
import com.evtetec.datg.android.abc.home.hero.HeroPresenter
import com.evtetec.datg.android.abc.home.rows.ListInteractor
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListPresenter
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListInteractor
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListPresenter
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulated
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedPresenter
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulated
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedPresenter
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The three constructor values are not in the graph; whoever builds the component must create this
 * module with the fragment's context and views.
 */
@Module
class HomeModule(private val context: Context,
                 private val homeView: Home.View,
                 private val heroView: Hero.View) {

    @FragmentScope
    @Provides
    fun provideHomePresenter(
            contentManager: Content.Manager,
            navigator: Navigator,
            messagesManager: Messages.Manager,
            analyticsTracker: AnalyticsTracker,
            rateThisAppManager: RateThisAppManager,
            distributorRepository: DistributorRepository,
            authenticationManager: AuthenticationManager,
            oneIdSessionDelegate: OneIdSessionDelegate): Home.Presenter {
        // Arguments are positional, and the content manager comes before the view here, unlike the
        // parameter order; keep this matching the constructor when adding dependencies.
        return HomePresenter(contentManager,
                homeView,
                navigator,
                messagesManager,
                analyticsTracker,
                rateThisAppManager,
                distributorRepository,
                authenticationManager,
                oneIdSessionDelegate)
    }

    @FragmentScope
    @Provides
    fun provideHeroPresenter(navigator: Navigator, analyticsTracker: AnalyticsTracker,
                             authenticationManager: AuthenticationManager,
                             earlyAuthCheck: EarlyAuthCheck,
                             contentManager: Content.Manager): Hero.Presenter {
        // Only the hero presenter and the rate-this-app manager receive the module's context; the
        // hero view is bound here and not exposed by the module.
        return HeroPresenter(context, heroView, navigator, analyticsTracker, authenticationManager,
                earlyAuthCheck, contentManager)
    }

    /**
     * Unscoped, so each request builds a separate presenter instance.
     */
    @Provides
    fun provideHistoryListPresenter(
        analyticsTracker: AnalyticsTracker,
        interactor: HistoryListInteractor,
        navigator: Navigator
    ): HistoryListPresenter {
        return HistoryListPresenter(analyticsTracker, interactor, navigator)
    }

    /**
     * Returned as the interface type, so injection sites ask for MyListPopulated.Presenter rather
     * than the concrete class.
     */
    @Provides
    fun provideMyListRowPresenter(
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        interactor: ListInteractor): MyListPopulated.Presenter {
        return MyListPopulatedPresenter(navigator, analyticsTracker, interactor)
    }

    @Provides
    fun provideMyListUnpopulatedPresenter(
        analyticsTracker: AnalyticsTracker,
        navigator: Navigator,
        interactor: ListInteractor): MyListUnpopulated.Presenter {
        return MyListUnpopulatedPresenter(analyticsTracker, navigator, interactor)
    }

    @Provides
    fun provideEventListPresenter(
        analyticsTracker: AnalyticsTracker,
        navigator: Navigator,
        interactor: ListInteractor): EventList.Presenter {
        // The argument order differs from the parameter list because it follows the presenter's
        // constructor.
        return EventListPresenter(navigator, interactor, analyticsTracker)
    }

    /**
     * Scoped so that the home presenter and any other consumer in the same fragment component
     * share one manager.
     */
    @FragmentScope
    @Provides
    fun provideRateThisAppManager(authenticationManager: AuthenticationManager,
                                  userConfigRepository: UserConfigRepository,
                                  @Named("versionName") appBuildNumber: String): RateThisAppManager {
        return RateThisAppManager(context, authenticationManager, userConfigRepository, appBuildNumber)
    }

    /**
     * Unscoped, so each tile row gets its own presenter, which combines content, auth, geo status
     * and video progress dependencies.
     */
    @Provides
    fun provideTileRowPresenter(
        contentManager: Content.Manager,
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        authenticationManager: AuthenticationManager,
        videoProgressManager: VideoProgressManager,
        geoStatusRepository: GeoStatusRepository,
        earlyAuthCheck: EarlyAuthCheck): TileRow.Presenter {
        return TileRowPresenter(contentManager, navigator, analyticsTracker,
                authenticationManager, videoProgressManager, geoStatusRepository, earlyAuthCheck)
    }
}
