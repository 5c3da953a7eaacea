/*
 * Retrieves server messages for the locale given at construction and saves them to the messages
 * repository. It reports Success whether or not retrieval and saving succeed, and the work runs on
 * the I/O scheduler at subscription.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MessagesRetrieval(
    private val locale: String,
    private val startupService: Startup.Service,
    private val messagesRepository: Messages.Repository,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        val startTime = System.currentTimeMillis()
        return Single.just(StartupStatus.Success)
            .flatMap {
                Groot.debug("StartupSteps", "---Start MessagesRetrieval Step---")
                // The locale is fixed for each instance, so a different locale needs a new
                // instance.
                startupService.retrieveMessages(locale)
            }.flatMap { messages ->
                messagesRepository.saveMessages(messages)
                // This is logged after the save, so the duration includes storing the messages,
                // and nothing is logged when an error occurs.
                Groot.debug("StartupSteps", "---Finished MessagesRetrieval Step - Duration: ${System.currentTimeMillis() - startTime}---")
                Single.just(StartupStatus.Success)
            }
            .onErrorResumeNext {
                Single.just(StartupStatus.Success)
            }
            .subscribeOn(ioScheduler)
    }
}
