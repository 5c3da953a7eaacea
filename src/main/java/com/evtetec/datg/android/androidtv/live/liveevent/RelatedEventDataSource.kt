/*
 * Builds paged event-tile sources. Each create call makes a new RelatedEventDataSource from the
 * factory's proxy, resource, current initialPage and filter, passing a safe cast that yields null
 * for items that are not EventTile. Each new source is pushed into a BehaviorSubject, so a late
 * subscriber still gets the latest one.
 */
package com.evtetec.datg.android.androidtv.live.liveevent

import androidx.paging.DataSource

import com.evtetec.datg.android.androidtv.pagination.TileDataSource
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.pluto.model.module.EventTile

import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable

class RelatedEventDataSource private constructor(
    proxy: ApiProxy,
    resource: String,
    initialPage: List<EventTile>?,
    filter: (List<EventTile>) -> (List<EventTile>)
) : TileDataSource<EventTile>(proxy, resource, initialPage, { it as? EventTile }, filter) {
    companion object {
        private const val TAG = "RelatedEventDataSource"
    }

    // initialPage is a var, so a value assigned here is used only by later create calls.
    class Factory (
        private val apiProxy: ApiProxy,
        private val resource: String,
        var initialPage: List<EventTile>?,
        private val filter: (List<EventTile>) -> (List<EventTile>)) : DataSource.Factory<Int, EventTile>() {

        private val _dataSource: BehaviorSubject<RelatedEventDataSource> = BehaviorSubject.create()

        override fun create(): RelatedEventDataSource {
            val dataSource = RelatedEventDataSource(
                apiProxy,
                resource,
                initialPage,
                filter = filter
            )

            // Emitting before returning lets subscribers switch to each rebuilt source as soon as
            // create runs again.
            _dataSource.onNext(dataSource)

            return dataSource
        }

        /**
         * hide() gives callers a plain Observable, so they cannot push sources into the subject.
         */
        fun getDataSource(): Observable<RelatedEventDataSource> = _dataSource.hide()
    }
}
