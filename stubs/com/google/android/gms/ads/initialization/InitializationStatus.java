// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not served here): there
// are no ad network adapters whose status it could hold.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
