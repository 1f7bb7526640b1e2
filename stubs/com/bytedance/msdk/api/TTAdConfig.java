// Stand-in (see TTMediationAdSdk): the SDK settings given to initialize().
package com.bytedance.msdk.api;

public class TTAdConfig {
    public String appId;
    public String appName;
    public boolean textureView;
    public int titleBarTheme;
    public boolean showNotify;
    public boolean debug;
    public int[] directDownloadNetworkTypes;
    public String[] clearTaskReset;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder usePangleTextureView(boolean use) {
            config.textureView = use;
            return this;
        }

        public Builder appName(String name) {
            config.appName = name;
            return this;
        }

        public Builder setPangleTitleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowPangleShowNotify(boolean allow) {
            config.showNotify = allow;
            return this;
        }

        public Builder openDebugLog(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setPangleDirectDownloadNetworkType(int... types) {
            config.directDownloadNetworkTypes = types;
            return this;
        }

        public Builder needPangleClearTaskReset(String... activities) {
            config.clearTaskReset = activities;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
