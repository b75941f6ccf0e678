// Stand-in for Firebase's minified app object, which the accessors in e.d.b.c.a take to reach Auth and Firestore.
package e.d.d.a0;

public final class a {
    public static final a a = new a();

    private a() {
    }
}
