// Stand-in (see TTVfSdk): the SDK settings.
package com.bykv.vk.openvk;

public class TTVfConfig {
    public String appId;
    public String appName;
    public boolean textureView;
    public int titleBarTheme;
    public boolean showNotify;
    public boolean debug;
    public int[] directDownloadNetworkTypes;
    public String data;
    public boolean multiProcess;
    public boolean asyncInit;

    public static class Builder {
        private final TTVfConfig config = new TTVfConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder useTextureView(boolean use) { config.textureView = use; return this; }
        public Builder appName(String name) { config.appName = name; return this; }
        public Builder titleBarTheme(int theme) { config.titleBarTheme = theme; return this; }
        public Builder allowShowNotify(boolean allow) { config.showNotify = allow; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public Builder directDownloadNetworkType(int... types) { config.directDownloadNetworkTypes = types; return this; }
        public Builder data(String data) { config.data = data; return this; }
        public Builder supportMultiProcess(boolean support) { config.multiProcess = support; return this; }
        public Builder asyncInit(boolean async) { config.asyncInit = async; return this; }

        public TTVfConfig build() {
            return config;
        }
    }
}
