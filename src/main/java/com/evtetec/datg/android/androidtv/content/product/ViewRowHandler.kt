package com.evtetec.datg.android.androidtv.content.product

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/** Tells the rows of a product page which row is selected and when the page's view goes away. */
@Singleton
class ViewRowHandler @Inject constructor() {
    private val selectedRow = PublishSubject.create<Int>()
    private val destroyView = PublishSubject.create<Unit>()

    fun onSelectedRowChanged(position: Int) = selectedRow.onNext(position)

    fun onDestroyView() = destroyView.onNext(Unit)

    fun registerForSelectedRowChanges(): Observable<Int> = selectedRow.hide()

    fun registerForOnDestroyView(): Observable<Unit> = destroyView.hide()
}
