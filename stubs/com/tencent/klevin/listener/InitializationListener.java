// Stand-in: the Klevin ad SDK's start callback (no registry serves the SDK).
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();

    void onError(int code, String info);
}
