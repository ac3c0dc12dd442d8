// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here): the error an
// ad load reports; here every load ends with a no-fill one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
