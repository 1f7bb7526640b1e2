/*
 * Runs blocks on a shared pool of four threads; further blocks wait in an unbounded queue.
 */
package tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the file screens' disk and MediaStore work off the main thread. */
object TaskRunner {
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute { block() }
    }
}
