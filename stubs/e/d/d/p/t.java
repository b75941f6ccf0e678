// Stand-in for Firebase Auth's minified Google credential: the Google ID token it is made from.
package e.d.d.p;

public final class t {
    public final String idToken;

    /**
     * Drops accessToken, which Firebase's Google credential keeps beside the ID token.
     */
    public t(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
