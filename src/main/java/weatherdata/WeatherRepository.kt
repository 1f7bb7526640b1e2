/*
 * Fetches the weather for the last known location and caches one answer in memory. latest is
 * synchronized, so the cache fields are read and written under one lock, and a call waits while
 * another one fetches.
 */
package weatherdata

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import app.host.BaseApplication
import com.zenralix.matrix.ProtoHttpClient
import nano.`Weather$GetWeatherRequest`
import nano.`Weather$GetWeatherResponse`

/**
 * The weather for the device's location, fetched from the weather service through the protobuf
 * HTTP client and kept for [CACHE_MS] so the popup's two views share one answer.
 */
object WeatherRepository {
    const val WEATHER_URL = "https://weather.service.example/weather/get-weather"
    private const val CACHE_MS = 30 * 60 * 1000L

    private var cached: `Weather$GetWeatherResponse`? = null
    private var cachedAt = 0L

    /** The cached answer while fresh, else a new one from the server; null when that fails. */
    @JvmStatic
    @Synchronized
    fun latest(): `Weather$GetWeatherResponse`? {
        val now = System.currentTimeMillis()
        // An answer fetched at time t is served until t + 1,800,000 ms.
        if (cached != null && now - cachedAt < CACHE_MS) return cached
        val context = BaseApplication.getApplication()
        val request = `Weather$GetWeatherRequest`()
        // Without a location, the request goes out with no coordinates set.
        lastLocation(context)?.let {
            request.latitude = it.latitude.toFloat()
            request.longitude = it.longitude.toFloat()
        }
        return try {
            val result = ProtoHttpClient.postProto(context, WEATHER_URL, request, `Weather$GetWeatherResponse`::class.java)
            // A null result or any exception returns null and leaves the cache as it was, so the
            // next call tries again.
            result.result?.also {
                cached = it
                cachedAt = now
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun lastLocation(context: Context): Location? {
        // Without the coarse location permission there is no location.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        return try {
            // Only enabled providers are asked, and the newest fix by timestamp wins.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
