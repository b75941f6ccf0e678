/* Stand-in for ML Kit's minified start task of a model downloader. */
package e.d.g.a.d.p;

public final class g_2 implements Runnable {
    private final b_2 a;

    public g_2(b_2 downloader) {
        this.a = downloader;
    }

    @Override
    public void run() {
        a.a();
    }
}
