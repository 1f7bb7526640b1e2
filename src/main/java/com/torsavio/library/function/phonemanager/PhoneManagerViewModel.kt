/*
 * Backs a phone-manager screen with a score and four groups of check entries; the score and the
 * group sizes are random, and the entries are random slices of fixed lists. The companion object
 * holds state shared by every instance: the current score, with 0 meaning unset, and per-group
 * entry counts keyed 0 to 3. initData builds the groups from those counts. doOptimize then
 * animates the score upward while it trims entries from each group in turn. The time of the last
 * optimization is stored through AppStoreHolder, and later score picks depend on it.
 */
package com.torsavio.library.function.phonemanager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.click.AppStoreHolder
import app.click.FileSizeFormatter
import bean.ItemBean
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PhoneManagerViewModel : ViewModel() {
    companion object {
        const val PHONE_MANAGER_OPTIMIZED_POINT = "phone_manager_optimized_point"
        const val PHONE_MANAGER_OPTIMIZE_TIME = "phone_manager_optimize_time"

        /**
         * Shared score, where 0 means "not chosen yet"; whichever pick function runs first while
         * it is 0 fixes the value for both.
         */
        private var optimized = 0
        fun pickInitialScore(): Int {
            // Returns a score from 50 to 69 only if nothing is stored yet, otherwise the stored
            // score unchanged.
            if (optimized == 0) {
                optimized = 50 + Random.Default.nextInt(20)
            }
            return optimized
        }

        fun pickFinalScore(): Int {
            // Returns a score from 93 to 98 only if nothing is stored yet, so it must run after a
            // reset to give a high score.
            if (optimized == 0) {
                optimized = 93 + Random.Default.nextInt(6)
            }
            return optimized
        }

        /**
         * Missing keys read as -1, so -1 can never be stored as a real count.
         */
        private val cacheArray = SparseIntArray()
        fun getCache(key: Int): Int {
            return cacheArray.get(key, -1)
        }

        fun putCache(key: Int, value: Int) {
            cacheArray.put(key, value)
        }

        fun saveOptimizeTime() {
            AppStoreHolder.putLong(PHONE_MANAGER_OPTIMIZE_TIME, System.currentTimeMillis())
        }

        fun isOptimizeExpired(): Boolean {
            val optimizeTime = AppStoreHolder.getLong(PHONE_MANAGER_OPTIMIZE_TIME, 0L)
            // A missing timestamp reads as 0, so the check counts as expired until a time is
            // saved.
            return System.currentTimeMillis() - optimizeTime >= TimeUnit.MINUTES.toMillis(5)
        }

        // Drops the cached score when it no longer fits the time since the last optimization
        fun resetOptimizeScore() {
            // Each case only clears the score, leaving the next pick function to choose a new one;
            // for example, a score of 60 within five minutes of saving is cleared, so the final
            // pick gives 93 to 98.
            if (isOptimizeExpired() && optimized > 90) {
                optimized = 0
            }
            if (!isOptimizeExpired() && optimized < 90) {
                optimized = 0
            }
        }

        fun getManagerName(): String {
            return if (FileSizeFormatter.isXiaomi()) {
                "小米管家"
            } else if (FileSizeFormatter.isVivo()) {
                "Vivo管家"
            } else if (FileSizeFormatter.isOppo()) {
                "OPPO管家"
            } else {
                "手机管家"
            }
        }

        fun clearCache() {
            cacheArray.clear()
        }
    }

    /**
     * Stores the default on a miss, so every instance uses the same group size until clearCache
     * runs.
     */
    private fun getCacheValue(key: Int, defaultValue: Int): Int {
        var value = getCache(key)
        if (value == -1) {
            putCache(key, defaultValue)
            value = defaultValue
        }
        return value
    }

    private fun getRandomList(
        count: Int,
        initList: ArrayList<String>
    ): ArrayList<String> {
        // nextInt needs count below the list size, and start falls in 0 until size minus count;
        // for a list of 10 and a count of 3, start is 0 to 6, so the slice ends at index 9 or
        // earlier.
        val start = Random.Default.nextInt(initList.size - count)
        val end = start + count
        val list = initList.subList(start, end)
        return ArrayList(list)
    }

    val dataListLiveData = MutableLiveData<ArrayList<ItemBean>>()
    /**
     * Starts from the shared score, so a new instance shows whatever an earlier pick left.
     */
    val pointLiveData = MutableLiveData<Int>(pickInitialScore())
    /**
     * Index of the group being trimmed while the animation runs, and -1 when none is.
     */
    var optimizedIndex = -1
        private set
    private var optimizeAnim: ValueAnimator? = null
    private val securityList = arrayListOf(
        "防恶意截屏录屏保护",
        "WLAN安全检测",
        "硬件级防伪基站保护",
        "开启联网病毒查杀",
        "支付环境保护",
        "DNS防劫持保护",
        "安全输入检测",
        "自动检测恶意应用",
        "个人信息保护",
        "Log工具关闭"
    )
    private val harassList = arrayListOf(
        "智能拦截恶意弹窗",
        "智能拦截无用信息",
        "智能拦截恶意提示",
        "智能拦截恶意网址信息"
    )
    private val systemList = arrayListOf(
        "清理系统临时文件",
        "清理系统运行缓存",
        "系统防护开启",
        "信息智能识别",
        "手机管家自动更新"
    )
    private val performanceList = arrayListOf(
        "优化手机性能",
        "优化自启应用",
        "优化手机耗电",
        "优化其他系统设置"
    )

    fun doOptimize() {
        val oldDataList = dataListLiveData.value
        if (!oldDataList.isNullOrEmpty()) {
            val tempDataList = ArrayList<ItemBean>()
            var tempV = -1
            var itemSize = 0
            // Status 11 marks every group as in progress; the same ItemBean objects are reused, so
            // later removals change the existing items lists.
            for (item in oldDataList) {
                item.status = 11
                item.selected = false
                tempDataList.add(item)
                itemSize += item.items.size
            }
            dataListLiveData.value = tempDataList
            val initScore = pickInitialScore()
            clearCache()
            saveOptimizeTime()
            resetOptimizeScore()
            val finalScore = pickFinalScore()
            // Integer step per entry; with an initial 60, a final 95 and 10 entries, dv is 3, so
            // the shown score climbs 60 to 90 and jumps to 95 at the end.
            val dv = (finalScore - initScore) / itemSize
            optimizedIndex = 0
            // One animation step lasts 200 ms per entry, so 10 entries run for 2 seconds.
            optimizeAnim = ValueAnimator.ofInt(0, itemSize).setDuration(200L * itemSize).apply {
                addUpdateListener {
                    val v = it.animatedValue as Int
                    pointLiveData.value = initScore + (dv * v)
                    // On each new step, remove one entry from the current group or move on to the next group
                    if (tempV != v && v < (itemSize - 3) && optimizedIndex < tempDataList.size) {
                        val list = tempDataList[optimizedIndex].items
                        if (list.isEmpty() || list.size <= 1) {
                            optimizedIndex++
                        } else {
                            list.removeAt(0)
                        }
                        tempV = v
                    }
                    dataListLiveData.value = tempDataList
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Listeners are removed so that the animator holds no references to this
                        // view model after it finishes.
                        val anim = optimizeAnim
                        anim?.let {
                            it.removeAllUpdateListeners()
                            it.removeAllListeners()
                        }
                        for (item in tempDataList) {
                            // Status 12 marks every group as done, and the final score is then
                            // posted even where the stepwise score fell short of it.
                            item.status = 12
                        }
                        optimizedIndex = -1
                        dataListLiveData.value = tempDataList
                        pointLiveData.value = finalScore
                    }
                })
            }.apply {
                start()
            }

        }
    }

    /**
     * Each group starts with status 10, and its size comes from the shared cache; only a missing
     * key draws a new random size, such as 3 to 5 for the first group.
     */
    fun initData() {
        val re = Random.Default
        val list = ArrayList<ItemBean>()
        list.add(
            ItemBean(
                10,
                "安全防护",
                getRandomList(
                    getCacheValue(0, (3 + re.nextInt(3))),
                    securityList
                )
            )
        )
        list.add(
            ItemBean(
                10,
                "骚扰拦截",
                getRandomList(
                    getCacheValue(1, (1 + re.nextInt(2))),
                    harassList
                )
            )
        )
        list.add(
            ItemBean(
                10,
                "系统优化",
                getRandomList(
                    getCacheValue(2, (2 + re.nextInt(3))),
                    systemList
                )
            )
        )
        list.add(
            ItemBean(
                10,
                "整体性能",
                getRandomList(
                    getCacheValue(3, (1 + re.nextInt(3))),
                    performanceList
                )
            )
        )

        dataListLiveData.value = list
    }

}
