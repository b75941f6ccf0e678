/*
 * Toggles whether the memo editor takes keyboard input on each click, with state held in a
 * Ref.BooleanRef that the caller shares. A click updates the EditText's focus and cursor and shows
 * a centered toast. It changes the keyboard Lottie animation's looping and tint, and it hides the
 * soft keyboard when turning input off. The flag is flipped only at the end, so every earlier step
 * reads the state from before the click.
 */
package app.memo.editor

import android.content.Context
import android.graphics.ColorFilter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.belravel.quickmemo2.R
import kotlin.jvm.internal.Ref

class KeyboardToggleListener(
    private val fragment: CreateFragment,
    private val keyboardOn: Ref.BooleanRef)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        // When the flag was true, the field becomes non-focusable with no cursor, so touching it
        // no longer brings up the keyboard; when false, these are turned back on.
        fragment.rootView!!.findViewById<EditText>(R.id.editText).apply {
            isFocusable = !keyboardOn.element
            isFocusableInTouchMode = !keyboardOn.element
            isCursorVisible = !keyboardOn.element
        }

        // Green is the tint for switching input on; the off branch replaces it with gray.
        var animationColor = ContextCompat.getColor(fragment.context!!, R.color.colorDarkGreen)

        if (keyboardOn.element) {
            Toast.makeText(fragment.context!!, fragment.getString(R.string.message_keyboard_off), Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            // A repeat count of 0 lets the current loop finish and then stop, instead of looping
            // forever.
            fragment.rootView!!.findViewById<LottieAnimationView>(R.id.animationKeyboard).repeatCount = 0
            // Gray marks the idle state, and the soft keyboard is then hidden using the root
            // view's window token.
            animationColor = ContextCompat.getColor(fragment.context!!, R.color.colorGray)
            (fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(fragment.rootView!!.windowToken, 0)
        } else {
            Toast.makeText(fragment.context!!, fragment.getString(R.string.message_keyboard_on), Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            fragment.rootView!!.findViewById<LottieAnimationView>(R.id.animationKeyboard).apply {
                // The animation keeps looping while keyboard input is enabled.
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }

        val valueCallback = LottieValueCallback<ColorFilter>(SimpleColorFilter(animationColor))

        fragment.rootView!!.findViewById<LottieAnimationView>(R.id.animationKeyboard).apply {
            // The key path "**" matches every layer, so the chosen color filter tints the whole
            // animation.
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                valueCallback
            )
        }

        // The new value is seen by the caller and by the next click; the branches above depend on
        // reading the old value first.
        keyboardOn.element = !keyboardOn.element
    }
}
