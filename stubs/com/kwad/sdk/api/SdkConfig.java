// Stand-in: the Kuaishou ad SDK's start settings (no registry serves the SDK).
package com.kwad.sdk.api;

public class SdkConfig {
    public final String appId;

    SdkConfig(Builder builder) {
        appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
