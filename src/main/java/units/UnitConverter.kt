/*
 * Unit math and number formatting; format uses Locale.US, so format(2.456f, 2) gives "2.46" on any
 * device.
 */
package units

import java.util.Locale

class UnitConverter {
    companion object {
        /** bytes in units of the given size (1048576 for MB). */
        fun byte2MemorySize(bytes: Long, unit: Int): Double = bytes.toDouble() / unit

        /** value with the given number of decimals. */
        fun format(value: Float, digits: Int): String = String.format(Locale.US, "%.${digits}f", value)
    }
}
