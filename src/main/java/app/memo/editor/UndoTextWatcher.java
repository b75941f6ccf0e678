/*
 * Keeps an undo history for the editor and refreshes the screen after every text change. undoStack
 * holds text snapshots and fragment.selectionEnds the matching cursor ends, both indexed by
 * fragment.currentIndex. Text that differs from the current snapshot drops any redo entries and is
 * appended. Every change then saves the text to the selected memo file, rebuilds image, checkbox
 * and audio spans, sets the undo and redo animations, and refreshes word and check counts.
 */
package app.memo.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.belravel.quickmemo2.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import kotlin.io.FilesKt;

public final class UndoTextWatcher implements TextWatcher {
    public final CreateFragment fragment;
    public final List<String> undoStack;
    public UndoTextWatcher(final CreateFragment fragment_, final List<String> undoStack_) {
        fragment = fragment_;
        undoStack = undoStack_;
    }
    public final void afterTextChanged(final Editable s) {
        final String str = s != null ? s.toString() : null;
        if(str == null) return;
        // undoStack must already hold an entry at currentIndex. Text equal to that snapshot adds
        // no history, but the saving and refreshing below still run.
        if(!Objects.equals(str, undoStack.get(fragment.currentIndex))) {
            // Discard the redo entries after the current position
            final int digest = (undoStack.size() - fragment.currentIndex) - 1;
            if(digest > 0) {
                for (int i = 1; i <= digest; i++) {
                    undoStack.remove(undoStack.size() - 1);
                    final List<Integer> selectionEnds = fragment.selectionEnds;
                    selectionEnds.remove(selectionEnds.size() - 1);
                }
            }
            // After appending, currentIndex points at the new last entry, index size-1, and
            // selectionEnds gains the matching cursor end.
            undoStack.add(str);
            fragment.selectionEnds.add(((EditText)(Objects.requireNonNull(fragment.rootView).findViewById(R.id.editText))).getSelectionEnd());
            fragment.currentIndex++;
        }
        // Save the text into the selected memo file if it is writable
        final Context context = Objects.requireNonNull(fragment.getContext());
        // The file name comes from the SelectFile preference, resolved inside the app's private
        // files directory.
        final String fileName = Objects.requireNonNull(context.getSharedPreferences(EnumDataStore.DataStore.name(), Context.MODE_PRIVATE).getString(EnumDataStore.SelectFile.name(), ""));
        final File file = new File(context.getFilesDir(), fileName);
        if(file.isFile() && file.exists() && file.canWrite()) FilesKt.writeText(file, str, StandardCharsets.UTF_8);
        // Spans are rebuilt on every change, so formatting follows text added, removed or restored
        // by undo.
        CheckboxFormatter.Companion.insertImageSpans(
            Objects.requireNonNull(fragment.getContext()), Objects.requireNonNull(fragment.rootView).<EditText>findViewById(R.id.editText)
        );
        // Empty and checked boxes are styled in separate passes, one for each symbol.
        CheckboxFormatter.Companion.applyCheckboxSpans(Objects.requireNonNull(fragment.rootView).<EditText>findViewById(R.id.editText), "☐");
        CheckboxFormatter.Companion.applyCheckboxSpans(Objects.requireNonNull(fragment.rootView).<EditText>findViewById(R.id.editText), "☑");
        // Audio spans get an UndoRecordingResultCallback, whose string argument becomes
        // fragment.pendingText.
        CheckboxFormatter.Companion.insertAudioSpans(Objects.requireNonNull(fragment.getContext()), Objects.requireNonNull(fragment.rootView).<EditText>findViewById(R.id.editText), new UndoRecordingResultCallback(fragment));
        // Undo is disabled at index 0. The looping animation starts only when the repeat count is
        // 0, so an animation already looping is not restarted on every keystroke.
        if(fragment.currentIndex <= 0) {
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).setRepeatCount(0);
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).setEnabled(false);
        } else if(
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).getRepeatCount() == 0
        ) {
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).setRepeatCount(LottieDrawable.INFINITE);
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).playAnimation();
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationUndo).setEnabled(true);
        }
        // Redo is enabled only while entries sit above currentIndex, for example at index 1 of 3
        // entries.
        if(fragment.currentIndex >= undoStack.size() - 1) {
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).setRepeatCount(0);
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).setEnabled(false);
        } else if(
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).getRepeatCount() == 0
        ) {
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).setRepeatCount(LottieDrawable.INFINITE);
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).playAnimation();
            Objects.requireNonNull(fragment.rootView).<LottieAnimationView>findViewById(R.id.animationRedo).setEnabled(true);
        }
        // The counts update last, after the spans have been rebuilt.
        fragment.updateWordCount();
        fragment.updateCheckStats();
    }
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // When selectionEnds is empty, it is seeded with the start offset of the first change, so
        // index 0 has a cursor position.
        if(fragment.selectionEnds.size() == 0) fragment.selectionEnds.add(start);
    }
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) { }
}
