// Stand-in for a banner size: an anchored banner is 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(50);
    }
}
