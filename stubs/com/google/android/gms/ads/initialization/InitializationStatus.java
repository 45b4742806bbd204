// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms.ads.initialization):
// no adapters here, so it carries nothing.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap(), which the real interface has.
 */
public interface InitializationStatus {
}
