/*
 * Saves the typeface name picked in a spinner to the DataStore shared preferences under the
 * TypeFace key, then has the settings fragment's main activity refresh its title typeface, while
 * an empty selection does nothing.
 */
package app.memo.editor

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.belravel.quickmemo2.MainActivity

/**
 * Stores the selected typeface name and lets the main activity apply it.
 */
class TypeFaceSelectedListener(
    private val fragment: SettingsFragment,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The casts require this listener to sit on a Spinner whose items are Strings, or they
        // throw ClassCastException.
        val item = (parent as Spinner).selectedItem as String
        val context = fragment.context!!
        context.getSharedPreferences(EnumDataStore.DataStore.name, Context.MODE_PRIVATE)
            .edit().putString(EnumDataStore.TypeFace.name, item).apply()
        val mainActivity: MainActivity = fragment.mainActivity!!
        mainActivity.updateTitleTypeface()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
