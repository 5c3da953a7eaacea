@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ThreadContextKt
import kotlinx.coroutines.internal.a0_2
import kotlinx.coroutines.x1_2
import kotlinx.coroutines.y_2

/**
 * Runs the block in the calling thread with the completion's thread context applied,
 * then hands its result or failure to the completion.
 */
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = ThreadContextKt.c(context, null)
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(actualCompletion)
        } finally {
            ThreadContextKt.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Same as [startUndispatched] for a block with a receiver.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = ThreadContextKt.c(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            ThreadContextKt.a(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs the block in the calling thread and returns its result, or [COROUTINE_SUSPENDED]
 * while the coroutine is still waiting.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> a0_2<in T>.runUndispatched(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        y_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = u0(result)
    if (state === x1_2.b) return COROUTINE_SUSPENDED
    if (state is y_2) throw state.a
    return x1_2.h(state)
}

/**
 * Like [runUndispatched], but a timeout of this very coroutine yields the block's own result
 * instead of throwing the timeout.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> a0_2<in T>.runUndispatchedWithTimeout(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        y_2(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = u0(result)
    if (state === x1_2.b) return COROUTINE_SUSPENDED
    if (state is y_2) {
        val cause = state.a
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) {
            throw cause
        }
        if (result is y_2) {
            throw result.a
        }
        return result
    }
    return x1_2.h(state)
}
