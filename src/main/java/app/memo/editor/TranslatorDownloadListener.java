/*
 * When a task completes, registers the stored c_2 instance as an observer of the fragment's
 * lifecycle.
 */
package app.memo.editor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import e.d.g.b.b.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatorDownloadListener implements OnCompleteListener {
    public final CreateFragment fragment;
    public final c_2 translator;

    public TranslatorDownloadListener(CreateFragment fragment, c_2 translator) {
        this.fragment = fragment;
        this.translator = translator;
    }

    @Override
    public final void onComplete(Task task) {
        CreateFragment fragment = this.fragment;
        c_2 translator = this.translator;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(translator, "$translator");
        // The observer is added on any completion, success or failure alike, because the task's
        // result is never examined.
        fragment.getLifecycle().addObserver(translator);
    }
}
