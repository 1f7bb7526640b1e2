// Stand-in for the GDT ad SDK (no registry serves it): whether app downloads ask first.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default, NOConfirm
}
