/*
 * Maps free weather text to four kinds and picks the drawables by kind.
 */
package weatherdata

import com.fileandroid.server.ctsward.R

/**
 * Picks the weather icon and backgrounds for the weather text the server gives.
 */
object WeatherIconMapper {
    private enum class Kind { SUNNY, CLOUDY, RAIN, SNOW }

    private fun kindOf(code: String?): Kind {
        val text = code ?: ""
        // Checked in order, so text naming both rain and snow gives SNOW; the English words match
        // in any case, and null or unmatched text gives SUNNY.
        return when {
            text.contains("雪") || text.contains("snow", true) -> Kind.SNOW
            text.contains("雨") || text.contains("rain", true) -> Kind.RAIN
            text.contains("云") || text.contains("阴") || text.contains("cloud", true) -> Kind.CLOUDY
            else -> Kind.SUNNY
        }
    }

    @JvmStatic
    fun getIconRes(code: String?): Int = when (kindOf(code)) {
        Kind.SUNNY -> R.drawable.ic_weather_sunny
        Kind.CLOUDY -> R.drawable.ic_weather_cloudy
        Kind.RAIN -> R.drawable.ic_weather_rain
        Kind.SNOW -> R.drawable.ic_weather_snow
    }

    /**
     * Only SUNNY gets the bright backgrounds; every other kind gets the dull ones.
     */
    @JvmStatic
    fun getBackgroundRes(code: String?): Int =
        if (kindOf(code) == Kind.SUNNY) R.drawable.bg_weather_bright else R.drawable.bg_weather_dull

    @JvmStatic
    fun getPackUpBackgroundRes(code: String?): Int =
        if (kindOf(code) == Kind.SUNNY) R.drawable.bg_weather_pack_bright else R.drawable.bg_weather_pack_dull
}
