// Stand-in for the Baidu ad SDK (no registry serves it): the content feed's request settings.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final int downloadAppConfirmPolicy;
    public final String customUserId;

    private CPUAdRequest(int downloadAppConfirmPolicy, String customUserId) {
        this.downloadAppConfirmPolicy = downloadAppConfirmPolicy;
        this.customUserId = customUserId;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(downloadAppConfirmPolicy, customUserId);
        }
    }
}
