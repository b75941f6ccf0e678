// Stand-in for Firebase Auth's minified user: only its uid.
package e.d.d.p;

public final class q {
    private final String uid;

    public q(String uid) {
        this.uid = uid;
    }

    /** The uid. */
    public String i1() {
        return uid;
    }
}
