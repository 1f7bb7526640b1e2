/*
 * A one-shot worker thread: run blocks for the first queued task, then runs whatever is already
 * queued without waiting, calls onFinished and ends. Exceptions from tasks are swallowed so that
 * later tasks still run.
 */
package app.rtb;

import java.util.concurrent.LinkedBlockingQueue;

public abstract class TaskThread extends Thread {
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public abstract void onFinished();

    public TaskThread(String name) {
        this.setName(name);
    }

    // Waits for the first task, then drains whatever else was queued and finishes.
    @Override
    public void run() {
        try {
            queue.take().run();
        } catch (Throwable ignored) {
        }
        Runnable task;
        while ((task = queue.poll()) != null) {
            try {
                task.run();
            } catch (Throwable ignored) {
            }
        }
        onFinished();
    }

    public void enqueue(Runnable task) {
        queue.offer(task);
    }
}
