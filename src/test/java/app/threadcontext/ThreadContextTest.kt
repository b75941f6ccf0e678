/*
 * Checks how ThreadContext.updateThreadContext and restoreThreadContext handle a coroutine context
 * holding no, one or two thread-context elements. Each test calls update with a null state and
 * checks the thread-local values it installed. It then hands the returned state back to restore
 * and checks that the old values are back.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextTest {

    /**
     * Test element that puts value into its key's ThreadLocal and returns the value it replaced,
     * so restore can put that value back.
     */
    private class Local(private val value: String, key: Key) : ThreadContextElement<String>, CoroutineContext.Element {
        /**
         * Each Key instance is its own context key, so two Locals built with different keys sit
         * side by side in one context.
         */
        class Key(val slot: ThreadLocal<String>) : CoroutineContext.Key<Local>
        private val slot = key.slot
        override val key: CoroutineContext.Key<*> = key

        override fun updateThreadContext(context: CoroutineContext): String =
            slot.get().also { slot.set(value) }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) = slot.set(oldState)
    }

    private val first = ThreadLocal.withInitial { "first-old" }
    private val second = ThreadLocal.withInitial { "second-old" }

    @Test
    fun noElementGivesTheZeroMarker() {
        val context = CoroutineName("plain") + EmptyCoroutineContext
        val state = ThreadContext.updateThreadContext(context, null)
        // With no thread-context element in the context, the state is the zeroMarker object
        // itself, and restore must accept it.
        assertSame(ThreadContext.zeroMarker, state)
        ThreadContext.restoreThreadContext(context, state)
    }

    @Test
    fun oneElementIsUpdatedAndRestored() {
        val context = CoroutineName("one") + Local("new", Local.Key(first))
        val state = ThreadContext.updateThreadContext(context, null)
        assertEquals("new", first.get())
        assertEquals("first-old", state)
        ThreadContext.restoreThreadContext(context, state)
        assertEquals("first-old", first.get())
    }

    @Test
    fun severalElementsAreUpdatedAndRestoredEach() {
        val context = Local("a", Local.Key(first)) + CoroutineName("x") + Local("b", Local.Key(second))
        val state = ThreadContext.updateThreadContext(context, null)
        assertEquals("a", first.get())
        assertEquals("b", second.get())
        ThreadContext.restoreThreadContext(context, state)
        assertEquals("first-old", first.get())
        assertEquals("second-old", second.get())
    }
}
