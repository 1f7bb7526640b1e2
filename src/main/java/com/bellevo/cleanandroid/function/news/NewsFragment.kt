/*
 * Builds a vertical news list from NewsDataApiManager's cached list and asks it for fresh news
 * when the list is empty or scrolled to the end. loadMore is the only fetch path. The loading flag
 * keeps one request in flight, and the request's callback replaces the adapter's whole list.
 */
package com.bellevo.cleanandroid.function.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.NewsDataApiManager
import com.bellevo.cleanandroid.function.outside.FloatingNewsExpansionAdapter
import com.bellevo.cleanandroid.function.outside.NewsWebActivity
import com.fileandroid.server.ctsward.R
import nano.`News$newsObj`
import news.NewsItemListener

/**
 * News tab of the main screen: the news source's list, the next page loaded when the end is
 * reached; a tap opens the item in NewsWebActivity.
 */
class NewsFragment : Fragment() {
    /**
     * Kept as a field so the fetch callback can reach the list after onCreateView returns.
     */
    private var adapter: FloatingNewsExpansionAdapter? = null
    private var loading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.lbesec_fragment_news, container, false) as RecyclerView
        val newsAdapter = FloatingNewsExpansionAdapter(requireContext())
        newsAdapter.setItemListener(object : NewsItemListener {
            override fun onItemClick(item: `News$newsObj`) {
                NewsWebActivity.launchActNews(requireContext(), item.title, item.link)
            }
        })
        adapter = newsAdapter
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = newsAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and also when the list is too
                // short to scroll at all.
                if (!recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        newsAdapter.setDataList(NewsDataApiManager.getNewsList())
        // An empty cache triggers a fetch straight away.
        if (newsAdapter.isDataEmpty()) loadMore()
        return list
    }

    private fun loadMore() {
        if (loading) return
        loading = true
        NewsDataApiManager.refreshNews { list ->
            loading = false
            // A null result keeps the old list, and a result that arrives after the fragment has
            // left its activity is dropped; the flag is cleared either way.
            if (list != null && isAdded) adapter?.setDataList(list)
        }
    }
}
