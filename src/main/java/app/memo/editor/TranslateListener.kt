/*
 * Receives the language identification result and starts translating into the language chosen in
 * the editor's spinner. The source is the tag of the first identified language. The target is the
 * title of the Languages entry whose text matches the spinner's selected item. It builds an ML Kit
 * translator, announces the wait with a toast, and requests the model download, handing the
 * translator on to the text and download listeners.
 */
package app.memo.editor

import android.view.Gravity
import android.widget.Spinner
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.languageid.IdentifiedLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import com.belravel.quickmemo2.R

class TranslateListener(private val fragment: CreateFragment) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        val list: List<*> = result as List<*>
        // Only the first identified language is used; an empty list makes first() throw.
        val language = (list.first() as IdentifiedLanguage).languageTag

        // first throws NoSuchElementException when no Languages entry has text equal to the
        // selected item.
        val targetLanguage = Languages.getLanguages().first { it.text == fragment.rootView!!.findViewById<Spinner>(R.id.spinnerTranslate).selectedItem as String }.title
        val translatorOptions = TranslatorOptions.Builder().setSourceLanguage(language).setTargetLanguage(targetLanguage).build()

        val translator = Translation.getClient(translatorOptions)
        // The model download is allowed only over Wi-Fi.
        val conditions = DownloadConditions.Builder().requireWifi().build()

        Toast.makeText(fragment.context!!, fragment.getString(R.string.message_translate), Toast.LENGTH_LONG).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }

        // Translation continues in TranslateTextListener once the model is ready.
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener(TranslateTextListener(fragment, translator, targetLanguage))
            .addOnCompleteListener(TranslatorDownloadListener(fragment, translator) as OnCompleteListener<Void>)
    }
}
