/*
 * A frame view holding the collapsed news card, filled once from the news cache.
 */
package com.bellevo.cleanandroid.function.outside

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.news.NewsDataApiManager
import com.bellevo.cleanandroid.databinding.LbesecViewFloatingNewsCollapseLayoutBinding
import com.fileandroid.server.ctsward.R

/** The collapsed news card: the title of the first loaded news item. */
class FloatingNewsCollapseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated straight into this frame with attachToRoot true, so the card layout becomes its
     * child.
     */
    private val binding: LbesecViewFloatingNewsCollapseLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.lbesec_view_floating_news_collapse_layout, this, true
    )

    init {
        // Read once at construction. An empty cache leaves the layout's own title text, and later
        // news never updates it.
        NewsDataApiManager.getNewsList().firstOrNull()?.let { binding.tvNewsTitle.text = it.title }
    }
}
