/* Stand-in for ML Kit's minified translate model downloader: nothing is downloaded here; a model is there when its apertium pair is installed. */
package e.d.g.b.b.e;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class r extends e.d.g.a.d.p.b_2 {
    private final e.d.g.a.d.p.c_2 a;

    public r(Context context, e.d.g.a.d.p.c_2 files) {
        this.a = files;
    }

    /** The start task: logs which apertium directions are installed. */
    @Override
    public void a() {
        try {
            Log.i("TranslateModelDownloader", "apertium directions: " + a.a());
        } catch (IOException exception) {
            Log.w("TranslateModelDownloader", "apertium is not there", exception);
        }
    }

    /** Completes when the language's pair with English is installed, and fails when it is not. */
    public Task<Void> b(String language) {
        return Tasks.forResult(null).continueWith(d, start -> {
            if (!a.a(language)) {
                throw new e.d.g.a.a("No apertium pair between " + language + " and English is installed", 5, null);
            }
            return null;
        });
    }
}
