// Stand-in for the Baidu ad SDK (no registry serves it): a splash's listener; SplashAd reports to
// it when it is a SplashInteractionListener.
package com.baidu.mobads.sdk.api;

public interface SplashAdListener {
}
