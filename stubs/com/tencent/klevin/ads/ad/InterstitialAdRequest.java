// Stand-in: the Klevin ad SDK's interstitial request (no registry serves the SDK).
package com.tencent.klevin.ads.ad;

public class InterstitialAdRequest {
    public final long posId;

    InterstitialAdRequest(Builder builder) {
        posId = builder.posId;
    }

    public static class Builder {
        private long posId;

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(this);
        }
    }
}
