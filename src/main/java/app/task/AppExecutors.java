/*
 * Provides a lazily created process-wide AppExecutors through companion.getInstance(). On first
 * use it builds a default with two three-thread pools and a main-thread executor, though only the
 * io pool is stored and reachable through getIoExecutor. setInstance can replace the shared
 * instance, and later getInstance calls return the replacement.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {

    public final Executor ioExecutor;
    public final Executor getIoExecutor() {
        return this.ioExecutor;
    }

    public static AppExecutors instance;
    public static final AppExecutors.InstanceHolder companion = new InstanceHolder();

    // Only the first executor is kept.
    public AppExecutors(
            Executor ioExecutor,
            Executor networkExecutor,
            Executor mainExecutor
    ) {
        this.ioExecutor = ioExecutor;
    }

    public AppExecutors() {
        this(Executors.newFixedThreadPool(3), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public static final AppExecutors getInstance() {
        return instance;
    }

    public static final void setInstance(AppExecutors appExecutors) {
        instance = appExecutors;
    }

    public static final class InstanceHolder {

        public final AppExecutors getInstance() {
            // Checked twice: the outer check avoids locking once set, and the inner one stops two
            // threads that both saw null from each creating an instance.
            if (AppExecutors.getInstance() == null) {
                synchronized (AppExecutors.class) {
                    if (AppExecutors.getInstance() == null) {
                        AppExecutors.setInstance(new AppExecutors());
                    }
                }
            }

            return AppExecutors.getInstance();
        }

        public InstanceHolder() {
        }
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posts to the main Looper's queue, so the command runs later on the main thread
            // rather than inside execute.
            this.handler.post(command);
        }
    }
}
