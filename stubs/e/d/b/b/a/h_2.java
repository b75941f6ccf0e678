// Stand-in for the ads SDK's minified base banner view: p is its client, which holds the handle of
// the loaded ad.
package e.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import e.d.b.b.h.a.vp;

public abstract class h_2 extends FrameLayout {
    public final vp p = new vp();

    protected h_2(Context context) {
        super(context);
    }
}
