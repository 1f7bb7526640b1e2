// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): a frame of native ads; the
// stand-in loads none.
package com.mbridge.msdk.out;

public class Frame {
}
