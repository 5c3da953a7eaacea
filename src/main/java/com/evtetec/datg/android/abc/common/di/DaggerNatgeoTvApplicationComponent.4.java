package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.chromecast.CastButton;
import com.evtetec.datg.android.abc.chromecast.CastButtonComponent;
import com.evtetec.datg.android.abc.chromecast.CastButtonModule;
import com.evtetec.datg.android.abc.chromecast.CastButtonModule_ProvideCastButtonPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastButtonView;
import com.evtetec.datg.android.abc.chromecast.CastButtonView_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule_ProvideCastControllerPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule_ProvideCastControllerPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.controller.CastController;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVod;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment_MembersInjector;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.adapter.AdapterItem;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlComponent;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlDialogFragment;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlDialogFragment_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlModule;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlModule_ProvideParentalControlPresenterFactory;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.ListInteractor_Factory;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem_Factory;
import com.evtetec.datg.android.abc.live.liveevent.LiveEvent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity_MembersInjector;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule_ProvideEventListPresenterFactory;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule_ProvideLiveEventPresenterFactory;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.reboarding.Reboarding;
import com.evtetec.datg.android.abc.reboarding.ReboardingActivity;
import com.evtetec.datg.android.abc.reboarding.ReboardingActivity_MembersInjector;
import com.evtetec.datg.android.abc.reboarding.ReboardingComponent;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.abc.reboarding.ReboardingModule;
import com.evtetec.datg.android.abc.reboarding.ReboardingModule_ProvideReboardingPresenterFactory;
import com.evtetec.datg.android.abc.signin.SignInSuccess;
import com.evtetec.datg.android.abc.signin.SignInSuccessActivity;
import com.evtetec.datg.android.abc.signin.SignInSuccessActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.SignInSuccessComponent;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule_ProvideSignInSuccessPresenterFactory;
import com.evtetec.datg.android.abc.signin.country.CountrySelection;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionComponent;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionModule;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionModule_ProvideCountrySelectionPresenterFactory;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.dtci.android.debugsettings.DebugSettings;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragment;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentComponent;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentModule;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentModule_ProvideDebugSettingsPresenterFactory;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragment_MembersInjector;
import com.evtetec.dtci.android.debugsettings.DebugSettingsPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph for the app. Every plus() builds a new child component that reads the provider
 * fields below. Anything a child wraps in DoubleCheck is created once per child and lives as long
 * as that child does. Callers that need a fresh presenter must call plus() again rather than reuse
 * a child.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
  private Provider<DebugSettings> debugSettingsProvider;
  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
  private Provider<CastListeningSubject> provideCastListeningSubjectProvider;
  private Provider<CastManager> provideCastManagerProvider;
  private Provider<Content.Manager> provideContentManagerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
  private Provider<DistributorRepository> provideDistributorRepositoryProvider;
  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;
  private Provider<Messages.Manager> provideMessagesManagerProvider;
  private Provider<Navigator> provideNavigatorProvider;
  private Provider<Profile.Manager> provideProfileManagerProvider;
  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;
  /**
   * None of these fields is final or assigned in this class. Each must be set before the first
   * plus() or create() call. The child components copy the Provider references once, when they are
   * built, and later reassignment is not seen by existing children.
   */
  private Provider<ReboardingManager> reboardingManagerProvider;

  @Override
  public CastControllerVodComponent plus(CastControllerVodModule castControllerVodModule) {
    // A null module throws a NullPointerException here, so no child is ever built without one. The
    // same check guards each plus() below.
    Preconditions.checkNotNull(castControllerVodModule);
    return new CastControllerVodComponentImpl(castControllerVodModule);
  }

  @Override
  public CastControllerLiveComponent plus(CastControllerLiveModule castControllerLiveModule) {
    Preconditions.checkNotNull(castControllerLiveModule);
    return new CastControllerLiveComponentImpl(castControllerLiveModule);
  }

  @Override
  public CastButtonComponent plus(CastButtonModule castButtonModule) {
    Preconditions.checkNotNull(castButtonModule);
    return new CastButtonComponentImpl(castButtonModule);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule signInSuccessModule) {
    Preconditions.checkNotNull(signInSuccessModule);
    return new SignInSuccessComponentImpl(signInSuccessModule);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule reboardingModule) {
    Preconditions.checkNotNull(reboardingModule);
    return new ReboardingComponentImpl(reboardingModule);
  }

  @Override
  public CountrySelectionComponent plus(CountrySelectionModule countrySelectionModule) {
    Preconditions.checkNotNull(countrySelectionModule);
    return new CountrySelectionComponentImpl(countrySelectionModule);
  }

  @Override
  public LiveEventComponent plus(LiveEventModule liveEventModule) {
    Preconditions.checkNotNull(liveEventModule);
    return new LiveEventComponentImpl(liveEventModule);
  }

  @Override
  public ParentalControlComponent plus(ParentalControlModule parentalControlModule) {
    Preconditions.checkNotNull(parentalControlModule);
    return new ParentalControlComponentImpl(parentalControlModule);
  }

  /**
   * Child graph for the VOD cast controller screen. It keeps one presenter for as long as the
   * component is held.
   */
  private final class CastControllerVodComponentImpl implements CastControllerVodComponent {
    private Provider<CastControllerVod.Presenter> provideCastControllerPresenterProvider;

    private CastControllerVodComponentImpl(CastControllerVodModule castControllerVodModule) {
      initialize(castControllerVodModule);
    }

    private void initialize(final CastControllerVodModule castControllerVodModule) {
      // The presenter is built lazily on the first get() and then reused for this component.
      // Injecting two fragments through one component gives them the same presenter. The factory
      // receives the outer providers, not their current values.
      this.provideCastControllerPresenterProvider = DoubleCheck.provider(CastControllerVodModule_ProvideCastControllerPresenterFactory.create(castControllerVodModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastControllerVodFragment injectCastControllerVodFragment(CastControllerVodFragment instance) {
      // The presenter is set before the geo status repository. Both come from providers, so each
      // inject() call re-reads them.
      CastControllerVodFragment_MembersInjector.injectPresenter(instance, provideCastControllerPresenterProvider.get());
      CastControllerVodFragment_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
      return instance;
    }

    @Override
    public void inject(CastControllerVodFragment fragment) {
      injectCastControllerVodFragment(fragment);
    }
  }

  private final class CastControllerLiveComponentImpl implements CastControllerLiveComponent {
    private Provider<CastController.Presenter> provideCastControllerPresenterProvider;

    private CastControllerLiveComponentImpl(CastControllerLiveModule castControllerLiveModule) {
      initialize(castControllerLiveModule);
    }

    private void initialize(final CastControllerLiveModule castControllerLiveModule) {
      // The live cast controller uses the same four dependencies as the VOD one but its own
      // module. The two components never share a presenter.
      this.provideCastControllerPresenterProvider = DoubleCheck.provider(CastControllerLiveModule_ProvideCastControllerPresenterFactory.create(castControllerLiveModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastControllerLiveFragment injectCastControllerLiveFragment(CastControllerLiveFragment instance) {
      CastControllerLiveFragment_MembersInjector.injectPresenter(instance, provideCastControllerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CastControllerLiveFragment fragment) {
      injectCastControllerLiveFragment(fragment);
    }
  }

  private final class CastButtonComponentImpl implements CastButtonComponent {
    private Provider<CastButton.Presenter> provideCastButtonPresenterProvider;

    private CastButtonComponentImpl(CastButtonModule castButtonModule) {
      initialize(castButtonModule);
    }

    private void initialize(final CastButtonModule castButtonModule) {
      // The presenter is memoized per CastButtonComponent, so all views injected through one
      // component share it.
      this.provideCastButtonPresenterProvider = DoubleCheck.provider(CastButtonModule_ProvideCastButtonPresenterFactory.create(castButtonModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastButtonView injectCastButtonView(CastButtonView instance) {
      CastButtonView_MembersInjector.injectCastButtonPresenter(instance, provideCastButtonPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CastButtonView view) {
      injectCastButtonView(view);
    }
  }

  /**
   * Child graph for the sign-in success screen. It holds two memoized objects: the presenter and
   * the channel adapter item factory.
   */
  private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
    private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

    private Provider<AdapterItem.Factory> provideChannelAdapterItemFactoryProvider;

    private SignInSuccessComponentImpl(SignInSuccessModule signInSuccessModule) {
      initialize(signInSuccessModule);
    }

    private void initialize(final SignInSuccessModule signInSuccessModule) {
      this.provideSignInSuccessPresenterProvider = DoubleCheck.provider(SignInSuccessModule_ProvideSignInSuccessPresenterFactory.create(signInSuccessModule, provideAuthenticationManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideMessagesManagerProvider));
      // This factory takes only the module. The DoubleCheck wrap makes one AdapterItem.Factory per
      // component, reused by every injected activity.
      this.provideChannelAdapterItemFactoryProvider = DoubleCheck.provider(SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory.create(signInSuccessModule));
    }

    private SignInSuccessActivity injectSignInSuccessActivity(SignInSuccessActivity instance) {
      // Base class fields are set before the subclass's own fields, following the class hierarchy.
      // The same two base fields are set in every activity injector below.
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      SignInSuccessActivity_MembersInjector.injectPresenter(instance, provideSignInSuccessPresenterProvider.get());
      SignInSuccessActivity_MembersInjector.injectFactory(instance, provideChannelAdapterItemFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInSuccessActivity activity) {
      injectSignInSuccessActivity(activity);
    }
  }

  private final class ReboardingComponentImpl implements ReboardingComponent {
    private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

    private ReboardingComponentImpl(ReboardingModule reboardingModule) {
      initialize(reboardingModule);
    }

    private void initialize(final ReboardingModule reboardingModule) {
      // The reboarding presenter is built once per component from these five outer providers. It
      // is created on the first inject() call, not here.
      this.provideReboardingPresenterProvider = DoubleCheck.provider(ReboardingModule_ProvideReboardingPresenterFactory.create(reboardingModule, provideNavigatorProvider, provideDIDSessionDelegateProvider, reboardingManagerProvider, provideAnalyticsTrackerProvider, provideMessagesManagerProvider));
    }

    private ReboardingActivity injectReboardingActivity(ReboardingActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      ReboardingActivity_MembersInjector.injectReboardingPresenter(instance, provideReboardingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ReboardingActivity activity) {
      injectReboardingActivity(activity);
    }
  }

  private final class CountrySelectionComponentImpl implements CountrySelectionComponent {
    private Provider<CountrySelection.Presenter> provideCountrySelectionPresenterProvider;

    private CountrySelectionComponentImpl(CountrySelectionModule countrySelectionModule) {
      initialize(countrySelectionModule);
    }

    private void initialize(final CountrySelectionModule countrySelectionModule) {
      // The geo status provider is passed as a Provider, so the presenter factory decides when it
      // is read.
      this.provideCountrySelectionPresenterProvider = DoubleCheck.provider(CountrySelectionModule_ProvideCountrySelectionPresenterFactory.create(countrySelectionModule, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, geoStatusRepositoryKylnProvider));
    }

    private CountrySelectionActivity injectCountrySelectionActivity(CountrySelectionActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      CountrySelectionActivity_MembersInjector.injectPresenter(instance, provideCountrySelectionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CountrySelectionActivity activity) {
      injectCountrySelectionActivity(activity);
    }
  }

  /**
   * Child graph for the live event screen. It mixes scoped objects (the live event presenter and
   * the ListInteractor) with unscoped ones (the event list presenters and the adapter items).
   */
  private final class LiveEventComponentImpl implements LiveEventComponent {
    private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<EventList.Presenter> provideEventListPresenterProvider;

    private Provider<EventListAdapterItem> eventListAdapterItemProvider;

    private LiveEventComponentImpl(LiveEventModule liveEventModule) {
      initialize(liveEventModule);
    }

    private void initialize(final LiveEventModule liveEventModule) {
      // The qualified outer-class fields here are the same fields the other lines read
      // unqualified. The inner classes are non-static, so both forms hit the one set of outer
      // providers.
      this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, provideNavigatorProvider));
      // This must be assigned before the next line, because the event list presenter factory
      // captures the Provider reference as it is at that moment. Swapping the lines would hand it
      // null. The DoubleCheck wrap means every event list presenter built by this component shares
      // one ListInteractor.
      this.listInteractorProvider = DoubleCheck.provider(ListInteractor_Factory.create(provideContentManagerProvider, provideAnalyticsTrackerProvider));
      // This is not wrapped in DoubleCheck, so every get() builds a new EventList presenter. This
      // differs from the live event presenter above, which is built once per component.
      this.provideEventListPresenterProvider = LiveEventModule_ProvideEventListPresenterFactory.create(liveEventModule, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      // This is also unscoped. Each get() makes a new EventListAdapterItem with its own presenter,
      // while the ListInteractor stays shared.
      this.eventListAdapterItemProvider = EventListAdapterItem_Factory.create(provideEventListPresenterProvider);
    }

    private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      LiveEventActivity_MembersInjector.injectPresenter(instance, provideLiveEventPresenterProvider.get());
      // This injects the Provider itself, not an instance. The activity can create any number of
      // adapter items later, and each call yields a new one.
      LiveEventActivity_MembersInjector.injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
      return instance;
    }

    @Override
    public void inject(LiveEventActivity activity) {
      injectLiveEventActivity(activity);
    }
  }

  private final class ParentalControlComponentImpl implements ParentalControlComponent {
    private Provider<ParentalControl.Presenter> provideParentalControlPresenterProvider;

    private ParentalControlComponentImpl(ParentalControlModule parentalControlModule) {
      initialize(parentalControlModule);
    }

    private void initialize(final ParentalControlModule parentalControlModule) {
      // One parental control presenter exists per component. Reusing the component for a second
      // dialog hands that dialog the same presenter.
      this.provideParentalControlPresenterProvider = DoubleCheck.provider(ParentalControlModule_ProvideParentalControlPresenterFactory.create(parentalControlModule, provideProfileManagerProvider, geoStatusRepositoryKylnProvider));
    }

    private ParentalControlDialogFragment injectParentalControlDialogFragment(ParentalControlDialogFragment instance) {
      ParentalControlDialogFragment_MembersInjector.injectPresenter(instance, provideParentalControlPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ParentalControlDialogFragment fragment) {
      injectParentalControlDialogFragment(fragment);
    }
  }

  /**
   * Unlike the plus() children, this one scopes nothing. Every injection builds a new presenter.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    /**
     * This is kept so that each presenter built by getDebugSettingsPresenter uses the module
     * passed to create().
     */
    private final DebugSettingsFragmentModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(
        DebugSettingsFragmentModule debugSettingsFragmentModuleParam) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModuleParam;
    }

    /**
     * This is built fresh on every call, with no memoizing. The debug settings presenter is
     * therefore new for each injected fragment, and each call re-reads the outer providers through
     * get().
     */
    private DebugSettingsPresenter getDebugSettingsPresenter() {
      return DebugSettingsFragmentModule_ProvideDebugSettingsPresenterFactory.provideDebugSettingsPresenter(debugSettingsFragmentModule, debugSettingsProvider.get(), provideContextProvider.get(), provideVideoProgressLocalDataSourceProvider.get(), getNamedCompletable());
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment fragment) {
      injectDebugSettingsFragment(fragment);
    }
  }

  /**
   * Produces a new debug settings child per call. The children share no presenter with each other.
   */
  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.Factory {
    @Override
    public DebugSettingsFragmentComponent create(
        DebugSettingsFragmentModule debugSettingsFragmentModuleParam) {
      // A null module fails here with a NullPointerException, before any component exists.
      Preconditions.checkNotNull(debugSettingsFragmentModuleParam);
      return new DebugSettingsFragmentComponentImpl(debugSettingsFragmentModuleParam);
    }
  }
}
