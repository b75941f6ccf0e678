/*
 * Checks that MainHandler.createHandler binds its handler to the looper it is given, here the main
 * looper, with the async flag both true and false.
 */
package app.ui.handler

import android.os.Looper
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerTest {

    @Test
    fun handlerIsBoundToTheMainLooper() {
        assertSame(Looper.getMainLooper(), MainHandler.createHandler(Looper.getMainLooper(), true).looper)
        assertSame(Looper.getMainLooper(), MainHandler.createHandler(Looper.getMainLooper(), false).looper)
    }
}
