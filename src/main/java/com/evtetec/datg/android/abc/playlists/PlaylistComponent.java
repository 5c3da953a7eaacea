package com.evtetec.datg.android.abc.playlists;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Fragment-scoped bindings from PlaylistModule, used only to inject PlaylistFragment.
 */
@FragmentScope
@Subcomponent(modules = PlaylistModule.class)
public interface PlaylistComponent {
    void inject(PlaylistFragment fragment);
}
