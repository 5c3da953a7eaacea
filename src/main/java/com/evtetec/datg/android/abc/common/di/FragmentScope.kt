package com.evtetec.datg.android.abc.common.di

import javax.inject.Scope

/**
 * Bindings live as long as the fragment's (or view's) subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
