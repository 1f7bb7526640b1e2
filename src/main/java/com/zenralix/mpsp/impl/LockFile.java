/*
 * Guards a file across threads and across processes. An exclusive acquire takes this process's
 * per-path write lock and then an exclusive lock on the whole file. A shared acquire takes the
 * read lock and joins one shared file lock, which the first reader opens and the last reader
 * closes. Every LockFile for the same absolute path shares one State, so separate instances
 * coordinate with each other. Each acquire must be paired with a release on the same thread, and
 * release undoes the steps in reverse order.
 */
package com.zenralix.mpsp.impl;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A lock over a file, shared between processes through java.nio file locks. A JVM may hold only
 * one lock on a file at a time, so threads of this process take a read-write lock per path first
 * and the shared readers of the process hold one shared file lock together.
 */
public class LockFile {
    /**
     * Keyed by absolute path, so different spellings of one file share an entry. Access is guarded
     * by synchronizing on the map itself, and entries are never removed here.
     */
    private static final Map<String, State> STATES = new HashMap<>();

    private static final class State {
        final ReentrantReadWriteLock threads = new ReentrantReadWriteLock();
        /**
         * Number of this process's current shared holders; readFile stays open while this is above
         * zero.
         */
        int readers;
        RandomAccessFile readFile;
    }

    private final File file;
    private final State state;

    public LockFile(File file) {
        this.file = file;
        synchronized (STATES) {
            State s = STATES.get(file.getAbsolutePath());
            if (s == null) {
                s = new State();
                STATES.put(file.getAbsolutePath(), s);
            }
            state = s;
        }
    }

    /** Opens the file and locks all of it; null when the file cannot be opened or locked. */
    private RandomAccessFile lock(boolean shared) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            // The range 0 to Long.MAX_VALUE covers the whole file, including bytes past its
            // current end. lock blocks until any conflicting lock held by another process is
            // released. Mode "rw" creates the file if it does not exist.
            raf.getChannel().lock(0, Long.MAX_VALUE, shared);
            return raf;
        } catch (IOException e) {
            // When opening or locking fails, the file is closed and null is returned. The handle
            // still holds the thread lock, and close ignores the null on release.
            close(raf);
            return null;
        }
    }

    private static void close(RandomAccessFile raf) {
        try {
            if (raf != null)
                raf.close();
        } catch (IOException ignored) {
        }
    }

    public LockHandle acquireExclusive() {
        // The thread write lock comes first, so no other thread of this process can hold the
        // shared file lock, or try to lock the file, at the same time.
        state.threads.writeLock().lock();
        return new LockHandle(true, lock(false));
    }

    public LockHandle acquireShared() {
        state.threads.readLock().lock();
        synchronized (state) {
            // Only the change from 0 to 1 opens the file. With three readers, only the first call
            // locks, and readers goes 0, 1, 2, 3.
            if (state.readers++ == 0)
                state.readFile = lock(true);
        }
        return new LockHandle(false, null);
    }

    public final class LockHandle {
        private final boolean exclusive;
        // A shared handle's file lock is held by the state, for all readers of the process.
        private final RandomAccessFile exclusiveFile;

        private LockHandle(boolean exclusive, RandomAccessFile exclusiveFile) {
            this.exclusive = exclusive;
            this.exclusiveFile = exclusiveFile;
        }

        /** Closing the file releases its lock. Must run on the thread that acquired the handle. */
        public void release() {
            if (exclusive) {
                // The file lock is released before the thread lock. A waiting thread of this
                // process therefore never reaches the file while its lock is still held.
                close(exclusiveFile);
                state.threads.writeLock().unlock();
                return;
            }
            synchronized (state) {
                // Mirrors acquireShared: only the last reader, taking readers from 1 to 0, closes
                // the shared file.
                if (--state.readers == 0) {
                    close(state.readFile);
                    state.readFile = null;
                }
            }
            state.threads.readLock().unlock();
        }
    }
}
