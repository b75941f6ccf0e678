// Stand-in for a banner size: an anchored banner is the given width (dp) and 50 dp high.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height fixed at 50 dp, unlike the SDK's adaptive size.
        return new AdSize(width, 50);
    }
}
