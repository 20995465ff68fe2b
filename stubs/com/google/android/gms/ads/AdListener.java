// Stand-in for the ad service's AdListener: the real service is not served here and reaches an ad
// network. This one is never called, since the stand-in never loads an ad.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
