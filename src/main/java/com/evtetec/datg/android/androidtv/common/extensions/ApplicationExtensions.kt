/*
 * Fetches the application component through AndroidTvApplication. The fragment form uses
 * requireContext, so it throws while the fragment is detached, and JvmName gives the two overloads
 * distinct Java names.
 */
package com.evtetec.datg.android.androidtv.common.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication

/** The application component a screen injects from. */
@JvmName("fragmentApplicationComponent") fun getApplicationComponent(fragment: Fragment) = AndroidTvApplication[fragment.requireContext()].applicationComponent

@JvmName("activityApplicationComponent") fun getApplicationComponent(activity: Activity) = AndroidTvApplication[activity].applicationComponent
