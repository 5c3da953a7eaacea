/*
 * Lets `disposables += disposable` add a Disposable to a CompositeDisposable.
 */
package com.evtetec.datg.android.androidtv.common.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
