package com.evtetec.datg.android.abc.common

import com.evtetec.datg.nebula.pluto.model.Layout

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import org.json.JSONObject

// Falls back to an empty layout when loading the home layout fails.
internal object HomeLayoutFallback : Function<Throwable, SingleSource<out Layout>> {
    /**
     * Every error, whatever its type, yields a layout built from an empty JSON object, so the
     * stream does not fail.
     */
    override fun apply(it: Throwable): SingleSource<out Layout> = Single.just(Layout(JSONObject()))
}
