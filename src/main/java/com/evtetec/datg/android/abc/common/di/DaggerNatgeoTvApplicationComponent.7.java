package com.evtetec.datg.android.abc.common.di;

import android.content.Context;
import android.provider.SearchRecentSuggestions;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.adapter.AdapterItem;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter_Factory;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.player.PlayerData;
import com.evtetec.datg.android.abc.common.ui.playlist.Playlist;
import com.evtetec.datg.android.abc.details.ContentDetails;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity_MembersInjector;
import com.evtetec.datg.android.abc.details.ContentDetailsComponent;
import com.evtetec.datg.android.abc.details.ContentDetailsModule;
import com.evtetec.datg.android.abc.details.ContentDetailsModule_ProvideShowDetailsPresenterFactory;
import com.evtetec.datg.android.abc.details.ContentDetailsModule_ProvideTileRowPresenterFactory;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAbout;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity_MembersInjector;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutComponent;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory;
import com.evtetec.datg.android.abc.more.ProfileFragment;
import com.evtetec.datg.android.abc.more.ProfileFragment_MembersInjector;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository;
import com.evtetec.datg.android.abc.more.ProfilePageComponent;
import com.evtetec.datg.android.abc.more.ProfilePageModule;
import com.evtetec.datg.android.abc.more.ProfilePageModule_ProvideProfilePresenterFactory;
import com.evtetec.datg.android.abc.player.VideoAnalyticsTracker;
import com.evtetec.datg.android.abc.player.VodPlayer;
import com.evtetec.datg.android.abc.player.VodPlayerComponent;
import com.evtetec.datg.android.abc.playlists.PlaylistComponent;
import com.evtetec.datg.android.abc.playlists.PlaylistFragment;
import com.evtetec.datg.android.abc.playlists.PlaylistFragment_MembersInjector;
import com.evtetec.datg.android.abc.playlists.PlaylistModule;
import com.evtetec.datg.android.abc.playlists.PlaylistModule_ProvidePlaylistPresenterFactory;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.search.Search;
import com.evtetec.datg.android.abc.search.SearchComponent;
import com.evtetec.datg.android.abc.search.SearchFragment;
import com.evtetec.datg.android.abc.search.SearchFragment_MembersInjector;
import com.evtetec.datg.android.abc.search.SearchModule;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideSearchPresenterFactory;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideSearchRecentSuggestionsFactory;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideShowTileFactoryFactory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryComponent;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment_MembersInjector;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule_ProvideShowTileFactoryFactory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule_ProvideShowsCategoryPresenterFactory;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root component holding the app-wide providers. Each nested *ComponentImpl is a non-static inner
 * class, so it reads these fields directly and builds its screen-scoped providers on top of them.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {

	/**
	 * These fields are read by value when a subcomponent's initialize runs and the value is handed
	 * to its factories. Each must be assigned before any subcomponent is built, or that
	 * subcomponent keeps a null provider.
	 */
	private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
	private Provider<Messages.Manager> provideMessagesManagerProvider;
	private Provider<Context> provideContextProvider;
	private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
	private Provider<Navigator> provideNavigatorProvider;
	private Provider<Content.Manager> provideContentManagerProvider;
	private Provider<Boolean> provideIsDebugProvider;
	private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
	private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
	private Provider<String> provideSearchContentProvider;
	private Provider<VideoProgressManager> videoProgressManagerProvider;
	private Provider<Profile.Manager> provideProfileManagerProvider;
	private Provider<CastManager> provideCastManagerProvider;
	private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;
	private Provider<DistributorRepository> provideDistributorRepositoryProvider;
	private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;
	private Provider<ProfileMessagesRepository> profileMessagesRepositoryProvider;

	/**
	 * Subcomponent for ProfileFragment. Its presenter is memoized per ProfilePageComponentImpl
	 * instance, so a new component gives a new presenter.
	 */
	private final class ProfilePageComponentImpl implements ProfilePageComponent {
		private Provider<com.evtetec.datg.android.abc.more.Profile.Presenter> provideProfilePresenterProvider;

		private ProfilePageComponentImpl(ProfilePageModule profilePageModuleParam) {

			initialize(profilePageModuleParam);
		}

		private void initialize(final ProfilePageModule profilePageModuleParam) {
			// DoubleCheck creates the presenter on the first get() and returns that same instance
			// afterwards, with thread-safe locking. Every injection through this component
			// instance shares one presenter.
			this.provideProfilePresenterProvider = DoubleCheck
					.provider(ProfilePageModule_ProvideProfilePresenterFactory.create(profilePageModuleParam,
							provideNavigatorProvider, provideAuthenticationManagerProvider,
							provideDistributorRepositoryProvider, provideUserConfigRepositoryProvider,
							provideAnalyticsTrackerProvider, provideDIDSessionDelegateProvider,
							profileMessagesRepositoryProvider, provideContextProvider));

		}

		/**
		 * The presenter comes from this component's memoized provider. The debug flag is read from
		 * the root provider on every injection.
		 */
		private ProfileFragment injectProfileFragment(ProfileFragment instance) {
			ProfileFragment_MembersInjector.injectPresenter(instance, this.provideProfilePresenterProvider.get());
			ProfileFragment_MembersInjector.injectIsDebug(instance, provideIsDebugProvider.get());
			return instance;
		}

		@Override
		public void inject(ProfileFragment profileFragment) {
			injectProfileFragment(profileFragment);
		}
	}

	/**
	 * Subcomponent for ShowsCategoryFragment. The presenter and tile factory are tied together, so
	 * both must come from the same component instance.
	 */
	private final class ShowsCategoryComponentImpl implements ShowsCategoryComponent {
		private Provider<ShowsCategory.Presenter> provideShowsCategoryPresenterProvider;

		private Provider<AdapterItem.Factory> provideShowTileFactoryProvider;

		private ShowsCategoryComponentImpl(ShowsCategoryModule showsCategoryModuleParam) {

			initialize(showsCategoryModuleParam);
		}

		/**
		 * Order matters here. The tile factory below is built from
		 * this.provideShowsCategoryPresenterProvider, so that field must be assigned first. If the
		 * order were swapped, the factory would capture null.
		 */
		private void initialize(final ShowsCategoryModule showsCategoryModuleParam) {
			this.provideShowsCategoryPresenterProvider = DoubleCheck
					.provider(ShowsCategoryModule_ProvideShowsCategoryPresenterFactory.create(showsCategoryModuleParam,
							provideNavigatorProvider, provideAnalyticsTrackerProvider, provideContentManagerProvider));
			// The tile factory is built with the same memoized presenter provider that injects the
			// fragment. Tiles and fragment therefore talk to one presenter instance.
			this.provideShowTileFactoryProvider = DoubleCheck
					.provider(ShowsCategoryModule_ProvideShowTileFactoryFactory.create(
							showsCategoryModuleParam, provideContextProvider, this.provideShowsCategoryPresenterProvider));

		}

		private ShowsCategoryFragment injectShowsCategoryFragment(ShowsCategoryFragment instance) {
			ShowsCategoryFragment_MembersInjector.injectPresenter(instance, this.provideShowsCategoryPresenterProvider.get());
			ShowsCategoryFragment_MembersInjector.injectFactory(instance, this.provideShowTileFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(ShowsCategoryFragment showsCategoryFragment) {
			injectShowsCategoryFragment(showsCategoryFragment);
		}
	}

	/**
	 * Subcomponent for SearchFragment. It supplies recent suggestions, the presenter, and a tile
	 * factory bound to that presenter.
	 */
	private final class SearchComponentImpl implements SearchComponent {
		private Provider<SearchRecentSuggestions> provideSearchRecentSuggestionsProvider;

		private Provider<Search.Presenter> provideSearchPresenterProvider;

		private Provider<AdapterItem.Factory> provideShowTileFactoryProvider;

		private SearchComponentImpl(SearchModule searchModuleParam) {

			initialize(searchModuleParam);
		}

		/**
		 * The suggestions provider uses provideSearchContentProvider from the root component. That
		 * String must be set before this component is built.
		 */
		private void initialize(final SearchModule searchModuleParam) {
			this.provideSearchRecentSuggestionsProvider = DoubleCheck
					.provider(SearchModule_ProvideSearchRecentSuggestionsFactory.create(
							searchModuleParam, provideContextProvider, provideSearchContentProvider));
			this.provideSearchPresenterProvider = DoubleCheck
					.provider(SearchModule_ProvideSearchPresenterFactory.create(searchModuleParam, provideNavigatorProvider,
							provideAnalyticsTrackerProvider, provideContentManagerProvider, provideMessagesManagerProvider));
			// This depends on provideSearchPresenterProvider being assigned on the line above.
			// Reordering would give the factory a null provider. The factory shares the fragment's
			// presenter instance.
			this.provideShowTileFactoryProvider = DoubleCheck
					.provider(SearchModule_ProvideShowTileFactoryFactory.create(
							searchModuleParam, provideContextProvider, this.provideSearchPresenterProvider));

		}

		/**
		 * All three values come from memoized providers. Injecting a second fragment through the
		 * same component reuses the same suggestions object, presenter and factory.
		 */
		private SearchFragment injectSearchFragment(SearchFragment instance) {
			SearchFragment_MembersInjector.injectSuggestions(instance, this.provideSearchRecentSuggestionsProvider.get());
			SearchFragment_MembersInjector.injectPresenter(instance, this.provideSearchPresenterProvider.get());
			SearchFragment_MembersInjector.injectFactory(instance, this.provideShowTileFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(SearchFragment searchFragment) {
			injectSearchFragment(searchFragment);
		}
	}

	/**
	 * Subcomponent for ContentDetailsAboutActivity. Base activity members are injected before the
	 * screen-specific presenter.
	 */
	private final class ContentDetailsAboutComponentImpl implements ContentDetailsAboutComponent {
		private Provider<ContentDetailsAbout.Presenter> provideShowDetailsPresenterProvider;

		private ContentDetailsAboutComponentImpl(ContentDetailsAboutModule contentDetailsAboutModuleParam) {

			initialize(contentDetailsAboutModuleParam);
		}

		private void initialize(final ContentDetailsAboutModule contentDetailsAboutModuleParam) {
			this.provideShowDetailsPresenterProvider = DoubleCheck
					.provider(ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory.create(contentDetailsAboutModuleParam,
							provideContextProvider, provideAnalyticsTrackerProvider, geoStatusRepositoryKylnProvider));

		}

		/**
		 * The messages and cast managers come from root providers on each injection. Only the
		 * presenter is memoized per component instance.
		 */
		private ContentDetailsAboutActivity injectContentDetailsAboutActivity(ContentDetailsAboutActivity instance) {
			BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
			BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
			ContentDetailsAboutActivity_MembersInjector.injectPresenter(instance, this.provideShowDetailsPresenterProvider.get());
			return instance;
		}

		@Override
		public void inject(ContentDetailsAboutActivity contentDetailsAboutActivity) {
			injectContentDetailsAboutActivity(contentDetailsAboutActivity);
		}
	}

	/**
	 * Subcomponent for ContentDetailsActivity. One presenter is memoized for the screen. Tile-row
	 * and marketing presenters stay unscoped.
	 */
	private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
		private Provider<ContentDetails.Presenter> provideShowDetailsPresenterProvider;

		private Provider<TileRow.Presenter> provideTileRowPresenterProvider;

		private Provider<MarketingModulePresenter> marketingModulePresenterProvider;

		private ContentDetailsComponentImpl(ContentDetailsModule contentDetailsModuleParam) {

			initialize(contentDetailsModuleParam);
		}

		/**
		 * The details presenter is wrapped in DoubleCheck, so it is a single instance per
		 * component. The two providers below are not wrapped.
		 */
		private void initialize(final ContentDetailsModule contentDetailsModuleParam) {
			this.provideShowDetailsPresenterProvider = DoubleCheck
					.provider(ContentDetailsModule_ProvideShowDetailsPresenterFactory.create(contentDetailsModuleParam,
							provideContextProvider, provideNavigatorProvider, provideContentManagerProvider,
							provideAuthenticationManagerProvider, provideDIDSessionDelegateProvider, provideAnalyticsTrackerProvider,
							provideProfileManagerProvider, geoStatusRepositoryKylnProvider));
			// This is not wrapped in DoubleCheck, so each get() builds a new TileRow.Presenter.
			// The activity can use it to make a separate presenter per row.
			this.provideTileRowPresenterProvider = ContentDetailsModule_ProvideTileRowPresenterFactory.create(contentDetailsModuleParam,
					provideContentManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider,
					provideAuthenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryKylnProvider,
					provideEarlyAuthCheckProvider);

			// This is also unscoped, so every get() returns a new MarketingModulePresenter built
			// with the root navigator.
			this.marketingModulePresenterProvider = MarketingModulePresenter_Factory.create(provideNavigatorProvider);

		}

		/**
		 * The activity receives the provider objects themselves for tile rows and marketing, not
		 * instances. Instances are then created when the activity calls get().
		 */
		private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity instance) {
			BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
			BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
			ContentDetailsActivity_MembersInjector.injectPresenter(instance, this.provideShowDetailsPresenterProvider.get());
			// Passing the provider rather than a value is what allows the activity to make more
			// than one TileRow.Presenter. If this were changed to get(), every row would share one
			// presenter.
			ContentDetailsActivity_MembersInjector.injectTileRowPresenterProvider(instance, this.provideTileRowPresenterProvider);
			ContentDetailsActivity_MembersInjector.injectMarketingModulePresenterProvider(instance, marketingModulePresenterProvider);
			return instance;
		}

		@Override
		public void inject(ContentDetailsActivity contentDetailsActivity) {
			injectContentDetailsActivity(contentDetailsActivity);
		}
	}

	/**
	 * Subcomponent for PlaylistFragment. The presenter is memoized per component instance.
	 */
	private final class PlaylistComponentImpl implements PlaylistComponent {
		private Provider<Playlist.Presenter> providePlaylistPresenterProvider;

		private PlaylistComponentImpl(PlaylistModule playlistModuleParam) {

			initialize(playlistModuleParam);
		}

		private void initialize(final PlaylistModule playlistModuleParam) {
			this.providePlaylistPresenterProvider = DoubleCheck
					.provider(PlaylistModule_ProvidePlaylistPresenterFactory.create(playlistModuleParam, provideContentManagerProvider,
							provideAuthenticationManagerProvider, videoProgressManagerProvider, provideNavigatorProvider,
							provideAnalyticsTrackerProvider, provideEarlyAuthCheckProvider));

		}

		/**
		 * The fragment's geo status dependency is filled from geoStatusRepositoryKylnProvider,
		 * read on each injection.
		 */
		private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
			PlaylistFragment_MembersInjector.injectPresenter(instance, this.providePlaylistPresenterProvider.get());
			PlaylistFragment_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
			return instance;
		}

		@Override
		public void inject(PlaylistFragment playlistFragment) {
			injectPlaylistFragment(playlistFragment);
		}
	}

	private final class VodPlayerComponentImpl implements VodPlayerComponent {

		private Provider<VideoAnalyticsTracker> provideVideoAnalyticsTrackerProvider;

		private Provider<AccessibilityManager> accessibilityManagerProvider;

		private Provider<PlayerData> providePlayerDataProvider;

		private Provider<VodPlayer.Presenter> provideVodPlayerPresenterProvider;

		private Provider<VodPlayer.EndCardPlaylistPresenter> provideEndCardPlaylistPresenterProvider;

	}
}
