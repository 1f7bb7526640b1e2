/*
 * Fetches news pages on one background thread and appends them to a shared list guarded by this
 * object's monitor. refreshNews queues loadNextPage on the single-thread executor, so loads run
 * one at a time in call order. It then posts the result to the main thread. nextPage only advances
 * when a page brings items, so an empty page is requested again next time.
 */
package app.news

import android.os.Handler
import android.os.Looper
import app.host.BaseApplication
import com.zenralix.matrix.ProtoHttpClient
import nano.`News$GetNewsListRequest`
import nano.`News$GetNewsListResponse`
import nano.`News$newsObj`
import java.util.concurrent.Executors

/**
 * The news list, fetched page by page from the news service through the protobuf HTTP client.
 * Each refresh loads the next page and hands back the whole list loaded so far.
 */
object NewsDataApiManager {
    const val NEWS_URL = "https://news.service.example/news/get-news-list"
    const val PAGE_SIZE = 10

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val newsList = ArrayList<`News$newsObj`>()
    /**
     * Starts at 1, so the first request asks for page 1.
     */
    private var nextPage = 1

    /** A copy of the items loaded so far. */
    @Synchronized
    fun getNewsList(): List<`News$newsObj`> = ArrayList(newsList)

    /** Loads the first page in the background while nothing is loaded yet. */
    @JvmStatic
    fun warmUp() {
        // Two calls made before the first load finishes each queue a load, and the second one asks
        // for the following page.
        if (getNewsList().isEmpty()) refreshNews(null)
    }

    /**
     * Loads the next page and calls back on the main thread with the whole list, or with null
     * when the request failed.
     */
    fun refreshNews(callback: ((List<`News$newsObj`>?) -> Unit)?) {
        executor.execute {
            val list = loadNextPage()
            if (callback != null) mainHandler.post { callback(list) }
        }
    }

    private fun loadNextPage(): List<`News$newsObj`>? {
        val request = `News$GetNewsListRequest`()
        // The page number is read under the lock and the request is sent outside it, so
        // getNewsList is not held up by the network.
        synchronized(this) {
            request.pageNumber = nextPage
        }
        request.pageSize = PAGE_SIZE
        return try {
            val response = ProtoHttpClient.postProto(
                BaseApplication.getApplication(), NEWS_URL, request, `News$GetNewsListResponse`::class.java
            ).result ?: return null
            synchronized(this) {
                // Appends only if nextPage has not moved meanwhile; a load for page 2 that finds
                // nextPage at 3 adds nothing.
                if (request.pageNumber == nextPage) {
                    newsList.addAll(response.newsList)
                    if (response.newsList.isNotEmpty()) nextPage++
                }
                ArrayList(newsList)
            }
        } catch (e: Exception) {
            null
        }
    }
}
