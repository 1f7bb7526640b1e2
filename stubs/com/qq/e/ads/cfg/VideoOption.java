// Stand-in for the GDT ad SDK (no registry serves it): video playing options of an ad.
package com.qq.e.ads.cfg;

public class VideoOption {
    public boolean autoPlayMuted;
    public int autoPlayPolicy;
    public boolean needProgressBar;
    public boolean needCoverImage;
    public boolean enableDetailPage;
    public boolean enableUserControl;
    public boolean detailPageMuted;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean v) { option.autoPlayMuted = v; return this; }
        public Builder setAutoPlayPolicy(int v) { option.autoPlayPolicy = v; return this; }
        public Builder setNeedProgressBar(boolean v) { option.needProgressBar = v; return this; }
        public Builder setNeedCoverImage(boolean v) { option.needCoverImage = v; return this; }
        public Builder setEnableDetailPage(boolean v) { option.enableDetailPage = v; return this; }
        public Builder setEnableUserControl(boolean v) { option.enableUserControl = v; return this; }
        public Builder setDetailPageMuted(boolean v) { option.detailPageMuted = v; return this; }

        public VideoOption build() {
            return option;
        }
    }
}
