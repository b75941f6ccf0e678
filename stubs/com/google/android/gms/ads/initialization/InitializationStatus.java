// Stand-in for the Mobile Ads start-up status: nothing reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
