/*
 * Runs once a preceding task succeeds and ignores that task's result. It reads the editor's
 * current text, removes recorded-audio paths and image URIs, trims what is left and passes it to
 * the translator. The translation task then hands its result to TranslateResultListener, which
 * shows it and saves the target language. The same two patterns as MemoAdapter's row cleanup are
 * used, so both remove the same markers.
 */
package app.memo.editor;

import e.d.g.b.b.c_2;

import com.google.android.gms.tasks.OnSuccessListener;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.belravel.quickmemo2.R;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * 入力テキストから画像のURIと録音ファイルのパスを除いて翻訳する
 */
public final class TranslateTextListener implements OnSuccessListener {
    public final CreateFragment fragment;
    public final c_2 translator;
    public final String targetLanguage;

    public TranslateTextListener(CreateFragment fragment, c_2 translator, String targetLanguage) {
        this.fragment = fragment;
        this.translator = translator;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final void onSuccess(Object p0) {
        CreateFragment createFragment = fragment;
        c_2 translator = this.translator;
        String targetLanguage = this.targetLanguage;
        Context c = createFragment.getContext();
        Objects.requireNonNull(c);
        View v2 = createFragment.rootView;
        Objects.requireNonNull(v2);
        String inputText = ((EditText) v2.findViewById(R.id.editText)).getText().toString();
        Pattern translatePattern = Pattern.compile("content://com.android.providers.media.documents/document/.*?/");
        File c2 = c.getExternalCacheDir();
        // If the external cache directory is null, the pattern's prefix becomes the literal text
        // "null".
        Pattern localPattern = Pattern.compile((c2 == null ? null : c2.getAbsolutePath()) + "/.*?.3gp");
        String stripped = localPattern.matcher(inputText).replaceAll("");
        // Audio paths are removed before image URIs. For example, with a cache directory of
        // /cache, "Hi /cache/a.3gp" becomes "Hi " and then "Hi" after trimming.
        stripped = translatePattern.matcher(stripped).replaceAll("");
        // On success the result is shown in txtTranslate.
        translator.u0(StringsKt.trim((CharSequence) stripped).toString()).addOnSuccessListener(new TranslateResultListener(createFragment, targetLanguage));
    }
}
