/*
 * Dagger members injector. injectMembers takes one presenter from the provider per call and
 * assigns it through injectPresenter to the fragment's presenter field, while the constructor and
 * create only store the provider.
 */
package app.debugsettings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the presenter of DebugSettingsFragment.
 */
public final class DebugSettingsFragment_MembersInjector implements MembersInjector<DebugSettingsFragment> {
  private final Provider<DebugSettingsPresenter> presenterProvider;

  public DebugSettingsFragment_MembersInjector(Provider<DebugSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DebugSettingsFragment> create(Provider<DebugSettingsPresenter> presenterProvider) {
    return new DebugSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DebugSettingsFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a presenter
    // depends only on that provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("app.debugsettings.DebugSettingsFragment.presenter")
  public static void injectPresenter(DebugSettingsFragment instance, DebugSettingsPresenter presenter) {
    // This direct field write works because Kotlin exposes the backing field of a lateinit var
    // with the property's own public visibility.
    instance.presenter = presenter;
  }
}
