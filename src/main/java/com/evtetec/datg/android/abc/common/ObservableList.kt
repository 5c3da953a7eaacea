/*
 * Holds a list without duplicates and publishes it through a BehaviorSubject after each add,
 * remove or clear. Subscribers read listObservable, which debounces emissions by 500 ms. For
 * example, three addItem calls within 200 ms produce one emission holding all three items.
 */
package com.evtetec.datg.android.abc.common

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ObservableList<T> constructor(list: List<T>) {
    /**
     * The constructor's list is copied in, so later changes to that list are not seen here.
     */
    private val mutableList: MutableList<T> = ArrayList()
    private val publishSubject: BehaviorSubject<List<T>> = BehaviorSubject.create()
    /**
     * Each read builds a new debounced Observable. Because the subject replays its latest value, a
     * new subscriber gets the current list after 500 ms of quiet.
     */
    val listObservable: Observable<List<T>>
        get() = publishSubject.debounce(500, TimeUnit.MILLISECONDS)
    /**
     * Returns the backing list itself. Changes made through it are not published.
     */
    val list: MutableList<T>
        get() = mutableList

    init {
        mutableList.addAll(list)
        publishSubject.onNext(list)
    }

    fun addItem(item: T) {
        if (!mutableList.contains(item)) {
            mutableList.add(item)
            // The same mutable instance is emitted each time, so subscribers see its contents as
            // they are when they read it.
            publishSubject.onNext(mutableList)
        }
    }

    fun clear() {
        mutableList.clear()
        publishSubject.onNext(mutableList)
    }

    fun contains(item: T) = mutableList.contains(item)

    fun removeItem(item: T) {
        // Emits even when the item was not present.
        mutableList.remove(item)
        publishSubject.onNext(mutableList)
    }
}
