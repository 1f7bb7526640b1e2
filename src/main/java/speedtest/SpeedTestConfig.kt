/*
 * Shared speed-test settings, read as static values from both Java and Kotlin.
 */
package speedtest

/**
 * The speed test's time window (initArgs sets its start and end, in ms since the epoch); a
 * transfer runs at most the window's length, 10 s while no window is set.
 */
object SpeedTestConfig {
    @JvmStatic
    var startTime: Long = 0L

    @JvmStatic
    var endTime: Long = 0L

    /** A result is held back only when the wait left is longer than this (ms). */
    @JvmStatic
    var threshold: Long = 0L

    @JvmStatic
    val currentTime: Long
        get() = System.currentTimeMillis()

    /**
     * Example: start 1000 and end 16000 give 15000 ms; an end at or before the start, both 0
     * included, gives 10000.
     */
    @JvmStatic
    val testTimeLimit: Long
        get() = if (endTime > startTime) endTime - startTime else 10_000L
}
