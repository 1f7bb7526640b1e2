package app.factory;

import app.errors.ThrowableSuppressor;
import app.random.ThreadLocalRandomProvider;
import app.randomness.RandomProvider;

/**
 * Supplies a fresh ThreadLocalRandomProvider on every create call.
 */
public class CallbackFactory extends ThrowableSuppressor {
    @Override
    public RandomProvider create() {
        return new ThreadLocalRandomProvider();
    }
}
