package com.evtetec.datg.android.androidtv.content.action

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * The app-wide bus of [ContentAction]s: screens post what should happen, and whoever handles a kind registers for it.
 */
@Singleton
class ActionHandler @Inject constructor() {
    private val actions = PublishSubject.create<ContentAction>()

    fun post(action: ContentAction) = actions.onNext(action)

    fun registerFor(vararg types: KClass<out ContentAction>): Observable<ContentAction> =
        actions.filter { action -> types.any { it.isInstance(action) } }
}
