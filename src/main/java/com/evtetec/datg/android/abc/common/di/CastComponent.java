package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.chromecast.Cast;

import javax.inject.Named;

/**
 * The application graph's accessors for the cast screens and options, which are not injected.
 */
public interface CastComponent {

  Cast.ExpandedFragmentChooser castExpandedChooser();

  @Named("castReceiverId")
  String castReceiverId();
}
