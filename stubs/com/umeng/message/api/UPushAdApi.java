// Stand-in: the UMeng push SDK's ad callback types (no registry serves the SDK).
package com.umeng.message.api;

public interface UPushAdApi {
    enum AdType {
        NOTIFICATION
    }

    interface AdLoadListener<T> {
        void onSuccess(AdType adType, T ad);

        void onFailure(AdType adType, String desc);
    }
}
