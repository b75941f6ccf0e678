/*
 * Success callback for text recognition that inserts the recognized text into CreateFragment via
 * insertText, with two newlines as the second argument; a result that is not an ML Kit Text makes
 * the cast throw.
 */
package app.memo.editor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

public final class OcrAppendListener implements OnSuccessListener {
    public final CreateFragment fragment;

    public OcrAppendListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        CreateFragment fragment = this.fragment;
        Text visionText = (Text) result;
        h.j.b.j_2.d(fragment, "this$0");
        String text = visionText.getText();
        h.j.b.j_2.c(text, "visionText.text");
        fragment.insertText(text, "\n\n");
    }
}
