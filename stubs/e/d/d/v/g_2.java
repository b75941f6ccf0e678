// Stand-in for Firestore's minified document: its fields live in a map of this process, keyed by path.
package e.d.d.v;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class g_2 {
    /**
     * Kept only in this process's memory, unlike Firestore, which stores documents on its server.
     */
    private static final Map<String, Map<String, Object>> DOCUMENTS = new ConcurrentHashMap<>();
    private final String path;

    g_2(String path) {
        this.path = path;
    }

    /** Replaces the whole document with the given fields. */
    public Task<Void> set(Map<String, ?> data) {
        DOCUMENTS.put(path, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = DOCUMENTS.get(path);
        return Tasks.forResult(new DocumentSnapshot(data == null ? null : new HashMap<>(data)));
    }
}
