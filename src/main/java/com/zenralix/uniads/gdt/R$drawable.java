/*
 * Integer ids for the drawable resources this module's ad views can use, one constant per icon
 * name.
 */
package com.zenralix.uniads.gdt;

public final class R$drawable {
    /**
     * Each id is a compile-time constant, so code that refers to it holds the number itself rather
     * than reading this field at run time.
     */
    public static final int gdt_ic_back = 2131231465;

    public static final int gdt_ic_browse = 2131231466;

    /**
     * Names follow a gdt_ic_ prefix; the express and native variants are separate resources with
     * their own ids, not aliases of the plain ones.
     */
    public static final int gdt_ic_download = 2131231467;

    public static final int gdt_ic_enter_fullscreen = 2131231468;

    public static final int gdt_ic_exit_fullscreen = 2131231469;

    public static final int gdt_ic_express_back_to_port = 2131231470;

    public static final int gdt_ic_express_close = 2131231471;

    public static final int gdt_ic_express_enter_fullscreen = 2131231472;

    public static final int gdt_ic_express_pause = 2131231473;

    public static final int gdt_ic_express_play = 2131231474;

    public static final int gdt_ic_express_volume_off = 2131231475;

    public static final int gdt_ic_express_volume_on = 2131231476;

    public static final int gdt_ic_gesture_arrow_down = 2131231477;

    public static final int gdt_ic_gesture_arrow_right = 2131231478;

    public static final int gdt_ic_gesture_hand = 2131231479;

    public static final int gdt_ic_native_back = 2131231480;

    public static final int gdt_ic_native_download = 2131231481;

    public static final int gdt_ic_native_volume_off = 2131231482;

    public static final int gdt_ic_native_volume_on = 2131231483;

    public static final int gdt_ic_pause = 2131231484;

    public static final int gdt_ic_play = 2131231485;

    public static final int gdt_ic_progress_thumb_normal = 2131231486;

    public static final int gdt_ic_replay = 2131231487;

    public static final int gdt_ic_seekbar_background = 2131231488;

    public static final int gdt_ic_seekbar_progress = 2131231489;

    public static final int gdt_ic_video_detail_close = 2131231490;

    public static final int gdt_ic_volume_off = 2131231491;

    public static final int gdt_ic_volume_on = 2131231492;
}
