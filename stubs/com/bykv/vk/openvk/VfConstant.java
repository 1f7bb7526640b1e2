// Stand-in (see TTVfSdk): error codes.
package com.bykv.vk.openvk;

public final class VfConstant {
    public static final int ERROR_NO_AD = 20001;

    private VfConstant() {
    }

    public static String getMsg(int code) {
        return code == ERROR_NO_AD ? "no fill" : "error " + code;
    }
}
