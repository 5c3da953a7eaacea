package com.evtetec.datg.android.androidtv.content

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.datg.android.androidtv.TvHost
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Idles the main looper, and real time for the app's network threads, until [activity] shows all of [texts]. */
fun awaitTexts(activity: Activity, vararg texts: String): List<String> {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val shown = TvHost.visibleTexts(activity)
        if (shown.containsAll(texts.toList())) return shown
        Thread.sleep(10)
    }
    fail("${texts.toList()} not shown: ${TvHost.visibleTexts(activity)}")
    throw AssertionError()
}

/** The view of [activity] that shows [text]. */
fun viewWithText(activity: Activity, text: String): View =
    find(activity.window.decorView) { it is TextView && it.text.toString() == text } ?: throw AssertionError("No view shows $text")

private fun find(view: View, match: (View) -> Boolean): View? {
    if (match(view)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
    return null
}

/** The activity the app started last, as the host starts it. */
fun <T : Activity> startedActivity(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: throw AssertionError("No activity started")
    if (intent.component?.className != type.name) throw AssertionError("Started ${intent.component} instead of $type")
    return Robolectric.buildActivity(type, intent).setup().get()
}
