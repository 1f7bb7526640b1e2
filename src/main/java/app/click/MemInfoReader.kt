/*
 * Reads one numeric field from /proc/meminfo by name, returning -1 on any failure.
 */
package app.click

import java.io.BufferedReader
import java.io.FileReader

object MemInfoReader {
    private val mInfo = mutableMapOf<String, Long>()

    fun readMemInfoValue(infoName: String?): Long {
        return kotlin.runCatching {
            val br = BufferedReader(FileReader("/proc/meminfo"))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                if (line?.contains(infoName!!) == true) {
                    break
                }
            }
            br.close()

            // For 'MemTotal: 2048 kB' this returns 2048; an unmatched name leaves line null, which
            // throws and yields -1.
            val tokens = line!!.split("\\s+".toRegex()).toTypedArray()
            return tokens[1].toLong()
        }.getOrDefault(-1)
    }
}
