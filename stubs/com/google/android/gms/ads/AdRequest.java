// Stand-in for the ad service's AdRequest: the real service is not served here and reaches an ad
// network. It carries nothing, since the stand-in never asks for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
