// Stand-in for Firestore's minified collection: a path that documents are kept under.
package e.d.d.v;

public final class e_2 {
    private final String path;

    public e_2(String path) {
        this.path = path;
    }

    /** The document at the path under this collection. */
    public g_2 a(String documentPath) {
        return new g_2(path + "/" + documentPath);
    }
}
