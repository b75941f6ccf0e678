package app.ui.handler

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The coroutine dispatcher over [handler], kotlinx-coroutines-android's own; with [invokeImmediately]
 * it runs at once when already on the handler's thread.
 */
@Suppress("FunctionName")
fun HandlerContext(handler: Handler, name: String?, invokeImmediately: Boolean): HandlerDispatcher =
    handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }
