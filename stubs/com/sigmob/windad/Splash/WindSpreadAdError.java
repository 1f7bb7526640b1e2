// Stand-in: the Sigmob SDK's splash error.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public class WindSpreadAdError extends WindAdError {
    public WindSpreadAdError(int errorCode, String message) {
        super(errorCode, message);
    }
}
