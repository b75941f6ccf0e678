package app.memo.editor;

public final class OcrAppendListener implements e.d.b.b.m.g_2 {
    public final CreateFragment fragment;

    public OcrAppendListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    /**
     * Inserts the result's text into the fragment with "\n\n" as the second argument.
     */
    @Override
    public final void b(Object result) {
        CreateFragment fragment = this.fragment;
        e.d.g.c.b.a visionText = (e.d.g.c.b.a) result;
        h.j.b.j_2.d(fragment, "this$0");
        String text = visionText.b;
        h.j.b.j_2.c(text, "visionText.text");
        fragment.insertText(text, "\n\n");
    }
}
