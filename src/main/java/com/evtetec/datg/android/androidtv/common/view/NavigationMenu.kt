package com.evtetec.datg.android.androidtv.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A row or column of menu buttons, each standing for an item; tells which item is picked and when focus leaves
 * the menu, and which way.
 */
open class NavigationMenu<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class FocusDirection { UP, DOWN, LEFT, RIGHT }

    val allButtons = mutableListOf<Pair<T, View>>()
    private val selectionSubject = PublishSubject.create<T>()
    private val focusLostSubject = PublishSubject.create<FocusDirection>()

    /** Adds [button] as the menu's last, picking [item] when clicked. */
    open fun addButton(item: T, button: View) {
        allButtons += item to button
        button.isFocusable = true
        button.setOnClickListener { selectionSubject.onNext(item) }
        addView(button)
    }

    fun selectionChangedEvent(): Observable<T> = selectionSubject.hide()

    fun focusLostEvent(): Observable<FocusDirection> = focusLostSubject.hide()

    override fun focusSearch(focused: View?, direction: Int): View? = super.focusSearch(focused, direction).also { next ->
        if (next == null || !isAncestorOf(next)) when (direction) {
            View.FOCUS_UP -> FocusDirection.UP
            View.FOCUS_DOWN -> FocusDirection.DOWN
            View.FOCUS_LEFT -> FocusDirection.LEFT
            View.FOCUS_RIGHT -> FocusDirection.RIGHT
            else -> null
        }?.let(focusLostSubject::onNext)
    }

    private fun isAncestorOf(view: View): Boolean = generateSequence(view.parent) { it.parent }.any { it === this }
}
