/*
 * Fills a ViewPager with a fixed image page followed by up to two native ad cards, each loaded
 * asynchronously for its own ad page name. Each load reports through a shared callback that
 * decrements adTaskCount on the main thread. When the count reaches zero, the pager is refreshed,
 * reset to the first page, and a Handler message starts a five-second auto-advance loop that wraps
 * to the start. Separately, each resume schedules a guide prompt on MainActivity five seconds
 * later until a stored flag records that the guide was shown.
 */
package com.bellevo.cleanandroid.function.home

import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.ViewAd
import app.ads2.AdPageLauncher
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.fileandroid.server.ctsward.R
import com.zenralix.matrix.DeviceUtils
import com.zenralix.uniads.Ad
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.bellevo.cleanandroid.databinding.LbesecAdContainerBinding
import com.bellevo.cleanandroid.databinding.LbesecFragmentCompleteLayoutBinding
import com.bellevo.cleanandroid.function.main.MainActivity
import app.click.AppStoreHolder
import app.task.Callback
import java.util.concurrent.TimeUnit

class CheckCompleteFragment : BaseFragment<BaseViewModel, LbesecFragmentCompleteLayoutBinding>(),
    Handler.Callback {
    private lateinit var mAdapter: CompletePagerAdapter
    /**
     * One slot per loadAdData call in loadData; the pager refreshes only when both have reported.
     * A failed or disabled load also calls the callback, so the refresh still runs.
     */
    private var adTaskCount = 2
    /**
     * Bound to the main looper with this fragment as its callback, so message 1 lands in
     * handleMessage and can touch the pager directly.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)
    /**
     * The stored flag is set only when MainActivity reports that it showed the guide, so a refused
     * attempt is tried again on the next resume.
     */
    private val guideTask = Runnable {
        if (DeviceUtils.isActivityAlive(activity) && activity is MainActivity) {
            if ((activity as MainActivity).showCompleteGuide()) {
                AppStoreHolder.putBoolean("show_more_func_guide", true)
            }
        }
    }

    /**
     * Inflated with attachToRoot false; the pager adapter, not the inflater, places the page into
     * the ViewPager.
     */
    private fun getFirstItem(): ViewDataBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.lbesec_complete_img_layout,
            binding.viewPager,
            false
        )
    }

    private fun loadAdData(s: String, list: ArrayList<ViewDataBinding>) {
        val adBinding = DataBindingUtil.inflate<LbesecAdContainerBinding>(
            LayoutInflater.from(context),
            R.layout.lbesec_ad_container,
            binding.viewPager,
            false
        )
        // Posting defers the ad request until after the current message; each slot gets its own
        // container binding but shares the page list with the other slot.
        binding.root.post(
            AdLoader(
                s,
                list,
                adBinding,
                object : Callback<Boolean> {
                    override fun onResult(result: Boolean) {
                        // Posted so the counter and the pager are only touched on the main thread.
                        // Worked count: 2 becomes 1 after the first report and 0 after the second,
                        // which refreshes; a later report from onAdEvent takes it to -1 and
                        // refreshes again.
                        binding.root.post {
                            adTaskCount--
                            // Refresh the pager once every ad slot has reported back
                            if (adTaskCount <= 0) {
                                mAdapter.notifyDataSetChanged()
                                binding.viewPager.currentItem = 0
                                // Clearing pending messages first keeps a single auto-advance
                                // chain running even when this block runs more than once.
                                mHandler.removeMessages(1)
                                mHandler.sendEmptyMessageDelayed(
                                    1,
                                    TimeUnit.SECONDS.toMillis(5)
                                )
                            }
                        }
                    }
                }
            )
        )
    }

    private fun loadData(): ArrayList<ViewDataBinding> {
        val arrayList = ArrayList<ViewDataBinding>()
        arrayList.add(getFirstItem())
        loadAdData("home_card_native_express", arrayList)
        loadAdData("home_card2_native_express", arrayList)
        return arrayList
    }

    override fun getBindLayout(): Int = R.layout.lbesec_fragment_complete_layout

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Auto-advance the pager, wrapping back to the first page
            1 -> {
                val currentItem = binding.viewPager.currentItem
                // With one page or none the message is not re-sent, so the loop stops. Example
                // with three pages: item 2 wraps to 0 and item 1 moves to 2.
                if (mAdapter.count > 1) {
                    if (currentItem == mAdapter.count - 1) {
                        binding.viewPager.setCurrentItem(0, true)
                    } else {
                        binding.viewPager.setCurrentItem(currentItem + 1, true)
                    }
                    mHandler.sendEmptyMessageDelayed(1, TimeUnit.SECONDS.toMillis(5))
                }
            }
        }
        return false
    }

    override fun initView() {
        binding.cvClean.setOnClickListener {
            if (DeviceUtils.isActivityAlive(activity) && activity is MainActivity) {
                (activity as MainActivity).intentToMoreFunc()
            }
        }
        mAdapter = CompletePagerAdapter()
        val viewPager = binding.viewPager
        viewPager.adapter = mAdapter
        mAdapter.setDataList(loadData())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending auto-advance message so handleMessage never reaches the binding
        // after destroy.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (!AppStoreHolder.getBoolean("show_more_func_guide", false)) {
            // Removing first keeps repeated resumes from stacking several pending guide tasks.
            binding.root.removeCallbacks(guideTask)
            binding.root.postDelayed(guideTask, TimeUnit.SECONDS.toMillis(5))
        }
    }

    /**
     * Acts both as the posted Runnable that starts one slot's load and as the listener for its
     * result; results go back to the fragment through callback.
     */
    inner class AdLoader(
        private val pageName: String,
        val list: ArrayList<ViewDataBinding>,
        val binding: LbesecAdContainerBinding,
        val callback: Callback<Boolean>
    ) : Runnable,
        AdLoadListener<ViewAd> {
        override fun onLoadSuccess(wrapper: AdWrapper<ViewAd>?) {
            // A load that completes after the activity is gone or finishing is recycled instead of
            // shown.
            if (activity == null || activity!!.isFinishing) {
                wrapper?.recycle()
                return
            }
            if (wrapper != null) {
                wrapper.get().registerCallback(object : AdLifecycleListener {
                    override fun onAdDismiss(ad: Ad?) {
                        ad?.recycle()
                    }

                    override fun onAdInteraction(ad: Ad?) {
                    }

                    override fun onAdShow(ad: Ad?) {
                    }
                })
                // Clearing first leaves one ad view in this slot's container; the binding joins
                // the page list only after the view is attached.
                binding.container.removeAllViews()
                binding.container.addView(wrapper.get().adsView)
                list.add(binding)
                callback.onResult(true)
            }
        }

        override fun onLoadFailure() {
            callback.onResult(false)
        }

        override fun run() {
            if (TextUtils.isEmpty(pageName)) return
            if (AdPageLauncher.isEnabled(pageName)) {
                val loader = AdSdk.getInstance().getTemplateAds(pageName)
                loader.setOption(AdRegistry.activityListenerKey, object : AdRegistry.ActivityAdListener {
                    override fun getActivity(): FragmentActivity {
                        // The binding's inflater context must be a FragmentActivity, or this cast
                        // throws.
                        return binding.root.context as FragmentActivity
                    }

                    override fun onAdEvent(event: String?) {
                        // Drop this card, or the second card when this one was never added
                        if (list.contains(binding)) {
                            list.remove(binding)
                        } else if (list.size == 2) {
                            list.removeAt(1)
                        }
                        // Reports again after the list changes so the pager refresh and timer
                        // restart run once more.
                        callback.onResult(true)
                    }
                })
                // Width is 88% of the screen width, truncated: a 1080 px wide screen asks for 950
                // px.
                loader.setSize(
                    (binding.root.resources.displayMetrics.widthPixels * 0.88).toInt(),
                    -1
                )
                loader.setLoadListener(this)
                loader.load()
            } else {
                // A disabled slot still reports, so adTaskCount keeps counting down.
                callback.onResult(false)
            }
        }
    }
}
