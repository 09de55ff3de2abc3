/*
 * Loads a value on the IO dispatcher for a lifecycle owner and hands it to a callback on the main
 * thread. Destroying the owner cancels any load still pending.
 */
package com.template.common.ext

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.load(delay: Long = 0, loader: () -> T): Deferred<T> {
    // LAZY start means the loader runs only once something awaits or starts the result, for
    // example then.
    val deferred = GlobalScope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
        delay(delay)
        loader()
    }
    this.lifecycle.addObserver(CoroutineLifecycleListener(deferred))
    return deferred
}

fun <T> Deferred<T>.then(block: ((T?) -> Unit)): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        // If the load was cancelled, await throws, so block is never called.
        block(await())
    }
}
