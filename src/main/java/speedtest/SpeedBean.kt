/*
 * Value object for one speed-test result; the list of speeds at each step is set separately.
 */
package speedtest

/**
 * One speed-test result: text is the speed in MB/s ("" when none was measured), time the test's
 * duration in ms, status 1 done, 2 stopped by the time limit, 3 failed, 4 stopped by the user;
 * speedRecord holds the speed seen at each progress step.
 */
class SpeedBean @JvmOverloads constructor(var text: String, var time: Long, var status: Int = 0) {
    var speedRecord: List<Float> = emptyList()

    /**
     * speedRecord is left out of the text.
     */
    override fun toString(): String = "SpeedBean(text=$text, time=$time, status=$status)"
}
