/*
 * Reports the fixed SDK version string that the adapter package targets.
 */
package uniads;

/**
 * Version of the Klevin SDK that com.zenralix.uniads.klevin is written against (as
 * com.zenralix.uniads.TTAdapter gives the TT SDK's).
 */
public class KlevinAdapter {
    public static String getVersion() {
        return "1.5.0.28";
    }
}
