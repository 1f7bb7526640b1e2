/*
 * Supplies ExpandablePopup with the two news layouts and a NewsExpansionTransition.
 */
package com.bellevo.cleanandroid

import android.content.Context
import androidx.transition.NewsExpansionTransition
import androidx.transition.Transition
import com.fileandroid.server.ctsward.R
import popup.ExpandablePopup

/** The news popup: the news card expanding to the news list. */
class NewsPopup(context: Context) : ExpandablePopup(context) {
    override val collapsedLayout = R.layout.lbesec_popup_news_collapsed
    override val expandedLayout = R.layout.lbesec_popup_news_expanded

    /**
     * A new transition object is built on each call.
     */
    override fun createTransition(): Transition = NewsExpansionTransition()
}
