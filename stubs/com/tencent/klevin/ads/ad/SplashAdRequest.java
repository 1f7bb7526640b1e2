// Stand-in: the Klevin ad SDK's splash request (no registry serves the SDK).
package com.tencent.klevin.ads.ad;

/**
 * Carries the position id and wait time copied from its Builder.
 */
public class SplashAdRequest {
    public final long posId;
    public final long waitTime;

    SplashAdRequest(Builder builder) {
        posId = builder.posId;
        waitTime = builder.waitTime;
    }

    public static class Builder {
        private long posId;
        private long waitTime;

        public Builder setWaitTime(long waitTime) {
            this.waitTime = waitTime;
            return this;
        }

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
