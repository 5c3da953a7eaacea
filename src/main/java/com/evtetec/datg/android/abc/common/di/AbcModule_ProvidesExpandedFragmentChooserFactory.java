/*
 * Hands out the Cast.ExpandedFragmentChooser returned by
 * AbcModule.providesExpandedFragmentChooser, a no-argument call, after checking it is not null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.chromecast.Cast;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AbcModule_ProvidesExpandedFragmentChooserFactory implements Factory<Cast.ExpandedFragmentChooser> {
  private final AbcModule module;

  public AbcModule_ProvidesExpandedFragmentChooserFactory(AbcModule module) {
    this.module = module;
  }

  @Override
  public Cast.ExpandedFragmentChooser get() {
    // Forwards straight to the static method so both paths apply the same null check.
    return providesExpandedFragmentChooser(module);
  }

  public static AbcModule_ProvidesExpandedFragmentChooserFactory create(AbcModule module) {
    return new AbcModule_ProvidesExpandedFragmentChooserFactory(module);
  }

  public static Cast.ExpandedFragmentChooser providesExpandedFragmentChooser(AbcModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesExpandedFragmentChooser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
