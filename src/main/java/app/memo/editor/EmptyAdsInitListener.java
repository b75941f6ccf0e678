/*
 * A shared listener that holds no state and ignores the result of ads SDK initialization.
 */
package app.memo.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdsInitListener implements OnInitializationCompleteListener {
    /**
     * One instance can serve every caller because the listener keeps nothing between calls.
     */
    public static final EmptyAdsInitListener instance = new EmptyAdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
