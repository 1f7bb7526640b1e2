// Stand-in: the Klevin ad SDK's reward video request (no registry serves the SDK).
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
    public final long posId;
    /**
     * The stub reads only posId; RewardAd rewards on any dismissal, ignoring the mute and reward
     * settings the real SDK applies.
     */
    public final boolean autoMute;
    public final int rewardTrigger;
    public final int rewardTime;

    RewardAdRequest(Builder builder) {
        posId = builder.posId;
        autoMute = builder.autoMute;
        rewardTrigger = builder.rewardTrigger;
        rewardTime = builder.rewardTime;
    }

    public static class Builder {
        private long posId;
        private boolean autoMute;
        private int rewardTrigger;
        private int rewardTime;

        public Builder autoMute(boolean autoMute) {
            this.autoMute = autoMute;
            return this;
        }

        public Builder setRewardTrigger(int rewardTrigger) {
            this.rewardTrigger = rewardTrigger;
            return this;
        }

        public Builder setRewardTime(int seconds) {
            this.rewardTime = seconds;
            return this;
        }

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(this);
        }
    }
}
