/*
 * Builds the main-thread handler context once, and any failure during creation leaves it null.
 * createHandler asks for an asynchronous Handler when returnValue is true. On API 28 and newer it
 * calls Handler.createAsync reflectively. On older versions it tries the (Looper, Callback,
 * boolean) constructor, and otherwise it falls back to a plain Handler.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object MainHandler {

    private val mainHandlerContext =
        runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()

    fun createHandler(looper: Looper, returnValue: Boolean): Handler {
        if (returnValue) {
            if (Build.VERSION.SDK_INT >= 28) {
                val methodCreateAsync =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return methodCreateAsync
                    .invoke(null, looper) as Handler
            }
            try {
                val ctorWithAsync = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return ctorWithAsync.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }
        }
        return Handler(looper)
    }
}
