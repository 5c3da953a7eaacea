package com.evtetec.datg.android.androidtv.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dagger.MapKey
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * Creates each worker through the factory the application component binds to its class, so workers get
 * their dependencies; other classes are left to WorkManager's default.
 */
class DaggerWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<SingleWorkerFactory>>
) : WorkerFactory() {

    interface SingleWorkerFactory {
        fun create(appContext: Context, params: WorkerParameters): ListenableWorker
    }

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerFactories.entries.firstOrNull { it.key.name == workerClassName }?.value?.get()?.create(appContext, workerParameters)
}

@MapKey
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
