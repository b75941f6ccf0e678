package app.memo.editor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import translate.Translator;

import kotlin.jvm.internal.Intrinsics;

/**
 * After a translation model download finishes, passes the translator to the fragment.
 */
public final class TranslatorDownloadListener implements OnCompleteListener {
    public final CreateFragment fragment;
    public final Translator translator;

    public TranslatorDownloadListener(CreateFragment fragment, Translator translator) {
        this.fragment = fragment;
        this.translator = translator;
    }

    @Override
    public final void onComplete(Task task) {
        CreateFragment fragment = this.fragment;
        Translator translator = this.translator;
        int initialState = CreateFragment.INITIAL_STATE;
        Intrinsics.d(fragment, "this$0");
        Intrinsics.d(translator, "$translator");
        // This runs whether the task succeeded or failed; the task result is never read.
        fragment.c0.a(translator);
    }
}
