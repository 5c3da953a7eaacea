package com.evtetec.datg.android.androidtv.profile

import io.reactivex.Completable

/**
 * The shows the current profile keeps as favorites, as last read from or sent to the profile service.
 */
class FavoriteRepository(private val profileService: Profile.Service) {

    private val favorites = LinkedHashSet<String>()

    fun refreshFavorites(): Completable = profileService.requestFavorites().doOnSuccess {
        favorites.clear()
        favorites.addAll(it)
    }.ignoreElement()

    fun addFavorite(showId: String): Completable = profileService.addFavoriteShow(showId).doOnComplete { favorites.add(showId) }
}
