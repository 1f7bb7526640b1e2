/*
 * Starts a new background thread on each call, and the fetched weather result is discarded.
 */
package util

import weatherdata.WeatherRepository
import kotlin.concurrent.thread

/**
 * Warms the weather cache before the weather popup shows.
 */
object EventUploader {
    @JvmStatic
    fun preloadWeather() {
        thread(name = "weather-preload") { WeatherRepository.latest() }
    }
}
