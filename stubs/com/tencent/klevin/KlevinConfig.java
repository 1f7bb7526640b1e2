// Stand-in: the Klevin ad SDK's start settings (no registry serves the SDK).
package com.tencent.klevin;

public class KlevinConfig {
    public final String appId;
    public final int networkType;
    public final String fileProvider;

    KlevinConfig(Builder builder) {
        appId = builder.appId;
        networkType = builder.networkType;
        fileProvider = builder.fileProvider;
    }

    public static class Builder {
        private String appId;
        private int networkType;
        private String fileProvider;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder networkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setFileProvider(String fileProvider) {
            this.fileProvider = fileProvider;
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig(this);
        }
    }
}
