/*
 * Shows a finished translation in the translation text view and stores the target language under
 * Translate in the "DataStore" preferences, so the last used language is kept.
 */
package app.memo.editor;

import com.google.android.gms.tasks.OnSuccessListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.belravel.quickmemo2.R;

import java.util.Objects;

public final class TranslateResultListener implements OnSuccessListener {
    public final CreateFragment fragment;
    public final String targetLanguage;

    public TranslateResultListener(CreateFragment fragment, String targetLanguage) {
        this.fragment = fragment;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public final void onSuccess(Object p0) {
        CreateFragment cf = fragment;
        String s = this.targetLanguage;
        // The task result is cast to String. Any other type throws ClassCastException before
        // anything is shown.
        String result = (String) p0;
        View v = cf.rootView;
        Objects.requireNonNull(v);
        ((TextView) v.findViewById(R.id.txtTranslate)).setText(result);
        Context c = cf.getContext();
        Objects.requireNonNull(c);
        SharedPreferences.Editor spe = c.getSharedPreferences("DataStore", Context.MODE_PRIVATE).edit();
        // The language is saved only on success, so a failed translation leaves the previously
        // stored language in place.
        spe.putString(EnumDataStore.Translate.name(), s).apply();
    }
}
