// Stand-in for the ads SDK's minified handle on a loaded banner: b() destroys it, emptying the
// banner's view.
package e.d.b.b.h.a;

import android.os.RemoteException;
import android.view.ViewGroup;

public final class do_ {
    private final ViewGroup banner;

    public do_(ViewGroup banner) {
        this.banner = banner;
    }

    /** Destroys the ad. */
    public void b() throws RemoteException {
        banner.removeAllViews();
    }
}
