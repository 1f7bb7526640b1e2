/*
 * Runs a command through sh and collects its standard output as text.
 */
package com.jalritec.module_base.shell

import java.io.BufferedReader
import java.io.InputStreamReader

/** Runs a shell command and gives its standard output, one line per line. */
object ShellExecutor {
    @JvmStatic
    fun run(command: String): StringBuilder {
        val out = StringBuilder()
        // sh -c lets the shell parse the command, so pipes and redirection work.
        val process = Runtime.getRuntime().exec(arrayOf("sh", "-c", command))
        BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
            var line = reader.readLine()
            while (line != null) {
                out.append(line).append('\n')
                line = reader.readLine()
            }
        }
        // Output is read to the end before waiting, so a full pipe can't stall the process. Every
        // line, the last included, ends with a newline.
        process.waitFor()
        return out
    }
}
