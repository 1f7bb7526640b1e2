// Stand-in (see TTMediationAdSdk): video options of a load; the placeholders play no video.
package com.bytedance.msdk.api;

public class TTVideoOption {
    public final boolean muted;

    TTVideoOption(boolean muted) {
        this.muted = muted;
    }

    public static class Builder {
        private boolean muted;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(muted);
        }
    }
}
