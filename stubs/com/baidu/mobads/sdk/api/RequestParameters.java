// Stand-in for the Baidu ad SDK (no registry serves it): the size and extras of an ad request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    public final int width;
    public final int height;
    public final Map<String, String> extras;

    public RequestParameters(int width, int height) {
        this(width, height, new HashMap<String, String>());
    }

    private RequestParameters(int width, int height, Map<String, String> extras) {
        this.width = width;
        this.height = height;
        this.extras = extras;
    }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(width, height, extras);
        }
    }
}
