// Stand-in for the in-house player SDK (novacorps video progress): injection qualifiers of the progress stores and their schedulers.
package com.evtetec.datg.novacorps.player.videoprogress.di

import javax.inject.Qualifier

@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class Local

@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class Remote

@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class ObserveOn

@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class SubscribeOn
