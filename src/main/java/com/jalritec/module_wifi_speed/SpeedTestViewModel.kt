/*
 * Runs a Wi-Fi speed test by reading upload and download URLs from preferences, pinging a fixed
 * host for latency, and running download and upload transfers through WifiSpeedTester on
 * background coroutines. Each result is posted to its LiveData on the main thread. initArgs or
 * initUrls must run before doDownload or doUpload, because those read the URLs it sets. With an
 * empty URL the transfer is skipped and a preset SpeedBean is posted instead.
 */
package com.jalritec.module_wifi_speed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalritec.module_base.ModuleBaseApp
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefs.AppPrefs
import speedtest.SpeedBean
import speedtest.SpeedTestConfig
import units.UnitConverter

class SpeedTestViewModel : ViewModel() {
    var mDelayMs: MutableLiveData<String> = MutableLiveData()
    var mUploadSp: MutableLiveData<SpeedBean> = MutableLiveData()
    var mDownloadSp: MutableLiveData<SpeedBean> = MutableLiveData()
    var mUrlValid: MutableLiveData<Boolean> = MutableLiveData()
    private var uploadUrl: String = ""
    private var downloadUrl: String = ""

    private fun getRandomSpeed(base: Float): String {
        val baseSpeed: Float = Random.nextFloat() + base
        return UnitConverter.format(baseSpeed, 1)
    }

    /**
     * Blocks while ping sends three packets and reads all of its output, so it must run off the
     * main thread. It returns the four characters after the first "time=", so "time=12.3 ms"
     * yields "12.3". It returns "" when no reply matches or exec fails.
     */
    fun pingTask(ip: String): String {
        var pingDelay = ""
        val runtime = Runtime.getRuntime()
        val shellArgs = "/system/bin/ping -c 3 $ip"
        var bufferedReader: BufferedReader? = null
        try {
            val process = runtime.exec(shellArgs)
            var line: String?
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val stringBuilder = StringBuilder()
            line = bufferedReader.readLine()
            while (line != null) {
                // trimIndent strips the blank first and last lines and the indentation, so each
                // output line is appended with no separator.
                stringBuilder.append(
                    """
                                $line
                                """.trimIndent()
                )
                line = bufferedReader.readLine()
            }
            val str = stringBuilder.toString()


            // The delay is the four characters following the first "time="
            if (str.contains("time=")) {
                val pStart = str.indexOf("time=")
                val pEnd = pStart + 5
                pingDelay = str.substring(pEnd, pEnd + 4)

            }

        } catch (e: IOException) {
            e.printStackTrace()

            " e :${e.localizedMessage}"
        } finally {
            try {
                // Closed in finally so the reader is released even after an IOException.
                bufferedReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return pingDelay
    }

    fun cancelAll() {
        WifiSpeedTester.INSTANCE.evictConnections()
    }

    fun doDownload() {
        GlobalScope.launch(ModuleBaseApp.commonThreads) {
            val download = WifiSpeedTester.app.filesDir
            // The same fixed path is reused on every run, so a leftover file from an earlier run
            // is removed first.
            val saveSpeedTestFile = download.absolutePath + File.separator + "test_file"
            val file = File(saveSpeedTestFile)
            if (file.exists()) {
                file.delete()
            }
            var speedBean = SpeedBean("", 1000, 1)
            val len = downloadUrl.length
            if (len > 0) {
                speedBean = WifiSpeedTester.INSTANCE.speedTestDown(saveSpeedTestFile, downloadUrl)
            }
            file.delete()
            "  doDownload speedBean ${speedBean.toString()}"
            // Only a successful result with a positive time is held back. With currentTime 5000
            // and time 1200, cost is 3800, and the coroutine waits 3800 ms if threshold is below
            // that.
            if (speedBean.text.isNotEmpty() && speedBean.time > 0 && speedBean.status == 1) {
                val cost = SpeedTestConfig.currentTime - speedBean.time
                if (cost > 0 && cost > SpeedTestConfig.threshold) delay(cost)
            }
            // LiveData.value may only be set on the main thread.
            withContext(Dispatchers.Main) {
                mDownloadSp.value = speedBean
            }
        }

    }

    fun doTestingSpeed() {
        pingNetDelay()
        doDownload()
    }

    fun doUpload() {
        GlobalScope.launch(ModuleBaseApp.commonThreads) {
            val speedPath = WifiSpeedTester.speedText
            val file = File(speedPath)
            var speedBean = SpeedBean("", 1500, 1)
            // Uploads the file at WifiSpeedTester.speedText only when it exists and an upload URL
            // was loaded.
            if (file.exists() && uploadUrl.isNotEmpty()) {
                speedBean = WifiSpeedTester.INSTANCE.speedTestUp(file, uploadUrl)
            }
            "  doUpload speedBean ${speedBean.toString()}"
            if (speedBean.text.isNotEmpty() && speedBean.time > 0 && speedBean.status == 1) {
                val cost = SpeedTestConfig.currentTime - speedBean.time
                if (cost > 0 && cost > SpeedTestConfig.threshold) delay(cost)
            }
            withContext(Dispatchers.Main) {
                mUploadSp.value = speedBean
            }
        }
    }

    fun doUserCancel(runing: Boolean) {
        // Writes the running flag shared with WifiSpeedTester.
        WifiSpeedTester.running = runing
    }

    fun initArgs(start: Long, end: Long) {
        initUrls()
        SpeedTestConfig.startTime = start
        SpeedTestConfig.endTime = end
    }

    fun initUrls() {
        val prefs = AppPrefs.get(ModuleBaseApp.context).getStore()
        val urls = prefs.getStringArray("key_download_list", arrayOf(""))
        var data = prefs.getString("key_backup_download_url", "")
        uploadUrl = prefs.getString("key_upload_url", "") as String
        // The array default has one empty entry, so the backup URL survives only when a stored
        // list exists but is empty. A single entry is used directly, and from three entries one
        // index in 0..2 is picked at random.
        if (urls.isNotEmpty() || data.isNullOrEmpty()) data =
            if (urls.size <= 1) {
                urls.getOrElse(0) { "" }
            } else {
                urls[Random.nextInt(0, urls.size)]
            }
        downloadUrl = data
        // This only ever sets false, and it must be called on the main thread.
        if (uploadUrl.isEmpty() || downloadUrl.isEmpty()) mUrlValid.value = false

    }

    fun pingNetDelay() {
        GlobalScope.launch(ModuleBaseApp.commonThreads) {
            val result = pingTask("www.baidu.com")
            withContext(Dispatchers.Main) {
                mDelayMs.value = result
            }
        }
    }

}
