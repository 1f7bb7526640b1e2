/*
 * Supplies ExpandablePopup with the collapsed and expanded weather layouts; unlike NewsPopup it
 * does not override createTransition.
 */
package com.bellevo.cleanandroid

import android.content.Context
import com.fileandroid.server.ctsward.R
import popup.ExpandablePopup

/** The weather popup: the pack-up card expanding to the full weather view. */
class WeatherPopup(context: Context) : ExpandablePopup(context) {
    override val collapsedLayout = R.layout.lbesec_popup_weather_collapsed
    override val expandedLayout = R.layout.lbesec_popup_weather_expanded
}
