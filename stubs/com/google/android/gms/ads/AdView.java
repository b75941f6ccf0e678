// Stand-in for a banner ad view: nothing contacts a server; a loaded banner is a grey placeholder
// with the word "Ad", and tapping it opens the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import e.d.b.b.a.c_2;
import e.d.b.b.a.h_2;
import e.d.b.b.h.a.do_;

public final class AdView extends h_2 {
    private AdSize adSize;
    private c_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Shows the placeholder; the listener, set before or after this call, hears that it loaded. */
    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.N();
                adListener.f();
            }
        });
        float density = getResources().getDisplayMetrics().density;
        // Without a size: full width by 50 dp, where the SDK's loadAd throws instead.
        addView(placeholder, adSize == null ? new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * density))
                : new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        p.i = new do_(this);
        post(() -> {
            if (adListener != null) {
                adListener.e();
            }
        });
    }
}
