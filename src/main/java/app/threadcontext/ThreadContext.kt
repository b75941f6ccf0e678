/*
 * Saves and restores the per-thread state of every ThreadContextElement in a coroutine context,
 * sizing the work by how many such elements exist. updateThreadContext counts them with
 * ElementCounter: zero returns zeroMarker, exactly one calls that element directly, and more
 * allocate a ThreadState. ThreadStateSwapper.saver then fills the ThreadState in fold order.
 * restoreThreadContext must receive the value update returned; it dispatches on that value's kind
 * and replays the elements in the same fold order.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContext {

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        when {
            oldState === zeroMarker -> return
            oldState is ThreadState -> {
                // The index is reset so the restorer reads the saved values from the start, in the
                // same order the saver wrote them.
                oldState.index = 0
                context.fold(oldState, ThreadStateSwapper.restorer)
            }
            else -> {
                // A single-element state is not a ThreadState, so the element is located again as
                // the first ThreadContextElement in the context.
                val element = context.fold(null, ElementFinder.finder)
                        as ThreadContextElement<Any?>
                element.restoreThreadContext(context, oldState)
            }
        }
    }

    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        // A non-null oldState skips counting and is used as the result of a previous count.
        val innerContext = oldState ?: context.fold(0, ElementCounter.counter)
        return when {
            innerContext == 0 -> zeroMarker
            innerContext is Int -> context.fold(ThreadState(context, innerContext), ThreadStateSwapper.saver)
            else -> (innerContext as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    @JvmField
    val zeroMarker = Symbol("ZERO")

    class ThreadState(@JvmField val context: CoroutineContext, capacity: Int) {
        @JvmField val values = arrayOfNulls<Any>(capacity)
        @JvmField var index = 0
    }

    class ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {

        override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
            if (element is ThreadContextElement<*>) {
                // The fold starts at 0. The first matching element returns the element itself.
                // Later matches see a non-Int accumulator, treat it as 1 and add one. So three
                // matches give element, then 2, then 3.
                val accInt = acc as? Int ?: 1
                return if (accInt == 0) element else accInt + 1
            } else {
                return acc
            }
        }

        companion object {
            val counter = ElementCounter()
        }
    }

    class ElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {

        /**
         * Keeps the first ThreadContextElement found and ignores later ones.
         */
        override fun invoke(ret: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? = ret
                ?: (element as? ThreadContextElement<*>)

        companion object {
            val finder = ElementFinder()
        }
    }

    class ThreadStateSwapper(private val mode: Int) : Function2<ThreadState, CoroutineContext.Element, ThreadState> {

        override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
            when (mode) {
                0 -> {
                    if (element is ThreadContextElement<*>) {
                        element as ThreadContextElement<Any?>
                        // Post-increment keeps the restore pass reading values in exactly the slot
                        // order the save pass wrote them.
                        val oldValue = state.values[state.index++]
                        element.restoreThreadContext(state.context, oldValue)
                    }
                    return state
                }
                1 -> {
                    if (element is ThreadContextElement<*>) {
                        element as ThreadContextElement<Any?>
                        // Stores the value returned by each element's update, so the matching
                        // restore receives that element's own previous state.
                        val oldValue = element.updateThreadContext(state.context)
                        state.values[state.index++] = oldValue
                    }
                    return state
                }
                else -> {
                    throw NullPointerException()
                }
            }

        }

        companion object {
            val restorer = ThreadStateSwapper(0)
            val saver = ThreadStateSwapper(1)
        }
    }

}
