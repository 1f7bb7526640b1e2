/*
 * Supplies a ThreadLocalRandomProvider as the default platform random source, in place of the one
 * inherited from ThrowableSuppressor.
 */
package app.factory;

import app.errors.ThrowableSuppressor;
import app.random.ThreadLocalRandomProvider;
import kotlin.random.Random;

public class CallbackFactory extends ThrowableSuppressor {
    @Override
    public Random defaultPlatformRandom() {
        return new ThreadLocalRandomProvider();
    }
}
