/*
 * Provides one holder, created lazily under a lock by Kotlin's lazy; that holder creates its
 * ThorMeViewModelNew on the first getViewModel call, so callers going through getInstance share
 * one view model.
 */
package app.clean.home;

import com.bellevo.cleanandroid.function.home.viewmodel.ThorMeViewModelNew;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThorMeViewModelHolder {
    /**
     * Holds the Companion, not the holder; the holder itself lives in instanceLazy.
     */
    public static final Companion INSTANCE = new Companion(null);
    /**
     * SYNCHRONIZED mode runs createInstance at most once, under a lock, on the first getValue.
     */
    public static final Lazy<ThorMeViewModelHolder> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            ThorMeViewModelHolder::createInstance);
    // Read through getViewModel(), which creates it on first use (Kotlin's holder.viewModel too).
    private ThorMeViewModelNew viewModel;

    public static final Lazy<ThorMeViewModelHolder> getInstanceLazy() {
        return instanceLazy;
    }

    /** The shared holder, as Kotlin callers name it (ThorMeViewModelHolder.getInstance()). */
    public static ThorMeViewModelHolder getInstance() {
        return INSTANCE.getInstance();
    }

    public final ThorMeViewModelNew getViewModel() {
        // The outer check skips the lock once the model exists; the inner one, inside the lock,
        // stops two threads that both saw null from each creating a model.
        if (this.viewModel == null) {
            synchronized (this) {
                if (this.viewModel == null) {
                    this.viewModel = new ThorMeViewModelNew();
                }
            }
        }
        return this.viewModel;
    }

    public static final class Companion {
        public Companion() {
        }

        public final ThorMeViewModelHolder getInstance() {
            return ThorMeViewModelHolder.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private static ThorMeViewModelHolder createInstance() {
        return new ThorMeViewModelHolder();
    }
}
