/*
 * A test screen that loads an ads configuration into the ad SDK and then loads and shows ads from
 * a chosen page and placement. The options menu loads a configuration, either a built-in demo one
 * or bytes saved in preferences. Once the SDK accepts it, the configuration is kept in the
 * companion field and used to fill the page and placement spinners. Pressing load clears the
 * previous ad, pushes a narrowed copy of the configuration with a higher version, and picks a
 * loader from the page's API style. The result is shown as a full-screen ad, an added view or a
 * fragment, and this activity receives every ad's lifecycle callbacks.
 */
package com.bellevo.cleanandroid.function.settings

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ads.api.AdLifecycleListener
import app.ads.api.AdLoadListener
import app.ads.api.AdLoader
import app.ads.api.FragmentAd
import app.ads.api.FullScreenAd
import app.ads.api.ViewAd
import app.ads2.AdsConfigProvider
import app.host.BaseApplication
import com.fileandroid.server.ctsward.R
import com.google.protobuf.nano.MessageNano
import com.jaredrummler.materialspinner.MaterialSpinner
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.Ad
import com.zenralix.uniads.AdManager
import com.zenralix.uniads.AdRegistry
import com.zenralix.uniads.AdSdk
import com.zenralix.uniads.AdWrapper
import com.zenralix.uniads.proto.nano.`UniAdsProto$AdsConfiguration` as AdsConfiguration
import com.zenralix.uniads.proto.nano.`UniAdsProto$AdsPage` as AdsPage
import com.zenralix.uniads.proto.nano.`UniAdsProto$AdsPlacement` as AdsPlacement
import com.bellevo.cleanandroid.databinding.LbesecActivityUniAdsTestBinding
import java.util.Locale
import ru.noties.scrollable.ScrollableLayout
import app.prefs.AppPrefs

/**
 * One instance acts as the click, spinner-selection and ad-lifecycle listener, so the button, both
 * spinners and every loaded ad report back here.
 */
class UniAdsTestActivity : AppCompatActivity(), View.OnClickListener, AdLifecycleListener, MaterialSpinner.OnItemSelectedListener<String> {

    private lateinit var mDataBinding: LbesecActivityUniAdsTestBinding
    /**
     * Backs adsPageAdapter; entry 0 is the prompt, and entry i stands for
     * currentConfiguration.pages[i - 1].
     */
    private lateinit var adsPages: MutableList<String>
    private lateinit var adsPageAdapter: ArrayAdapter<String>
    /**
     * Entry 0 is the prompt and entry 1 is the waterfall option; entry i from 2 upward stands for
     * the selected page's placements[i - 2].
     */
    private lateinit var adsPlacements: MutableList<String>
    private lateinit var adsPlacementAdapter: ArrayAdapter<String>
    private lateinit var adsManager: AdManager

    /**
     * Set by scrollableViewListener for CONTENT_EXPRESS ads and read by the ScrollableLayout
     * delegate; cleared on every load.
     */
    private var scrollableView: View? = null
    /**
     * Toggled from the menu; for EXPRESS_ADS pages it chooses the fragment loader (true) or the
     * view loader (false) on the next load.
     */
    private var fragmentMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PolicyManager.get().updateNow(null)

        actionBar?.title = "UniAds测试工具"

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.lbesec_activity_uni_ads_test)
        adsManager = AdSdk.getInstance() // 获取UniAdsSDK对象

        adsPages = mutableListOf()
        adsPageAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, adsPages)
        mDataBinding.adsPage.setAdapter(adsPageAdapter) // 设置广告页列表

        adsPlacements = mutableListOf()
        adsPlacementAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, adsPlacements)
        mDataBinding.adsPlacement.setAdapter(adsPlacementAdapter) // 设置广告列表

        // Both spinners share one listener; onItemSelected tells them apart by comparing the view.
        mDataBinding.adsPage.setOnItemSelectedListener(this) // 广告页选择监听
        mDataBinding.adsPlacement.setOnItemSelectedListener(this) // 广告选择监听

        mDataBinding.loadAds.setOnClickListener(this) // 加载广告按钮监听

        // 刷新广告列表
        refreshAdsSpinners()
    }

    /**
     * 刷新广告页和广告列表
     */
    private fun refreshAdsSpinners() {
        // The list is rebuilt from scratch so no pages from an earlier configuration remain; the
        // prompt always sits at index 0.
        adsPages.clear()
        adsPages.add("选择Ads Page")

        // With no configuration loaded, only the prompt is shown; the companion field can already
        // hold one from an earlier instance of this screen.
        if (currentConfiguration != null && currentConfiguration!!.pages != null && currentConfiguration!!.pages.size > 0) {
            // 添加广告页到广告页列表
            for (page in currentConfiguration!!.pages) {
                // An unknown layout still adds an entry labelled with the raw value, so spinner
                // position i keeps matching pages[i - 1].
                val adType = Ad.AdType.valueOf(page.layout)
                if (adType != null) {
                    adsPages.add("${page.name} (${adType})")
                } else {
                    adsPages.add("${page.name} (Unknown:${page.layout})")
                }
            }
        }

        adsPageAdapter.notifyDataSetChanged()
        // Selection goes back to the prompt, and the placement list is then cleared through a null
        // page, which also disables loading.
        mDataBinding.adsPage.setSelectedIndex(0)

        // 刷新广告列表
        populateAdsPlacements(null)
    }

    /**
     * 刷新广告列表
     */
    private fun populateAdsPlacements(page: AdsPage?) {
        adsPlacements.clear()
        adsPlacements.add("选择Ads Placement")

        // A null page (prompt selected) or a page with no placements leaves only the prompt, so no
        // waterfall entry is offered.
        if (page?.placements != null && page.placements.isNotEmpty()) {
            // 某个广告页选中后，添加一个“瀑布流自动加载”选项
            adsPlacements.add("瀑布流自动加载")
            for (placement in page.placements) {
                // 将广告添加到广告列表
                val providerString = Ad.AdProvider.valueOf(placement.base.placementType)?.toString()
                        ?: "Unknown:${placement.base.placementType}"
                // Shows the name and provider on the first line and base.width and base.priority
                // on the second; e.g. name p1, width 3, priority 100 gives "p1\n(<provider> Prio 3
                // ECPM 100)".
                adsPlacements.add(String.format(Locale.US, "%1\$s\n(%2\$s Prio %3\$d ECPM %4\$d)",
                        placement.base.placementName, providerString,
                        placement.base.width, placement.base.priority))
            }
        }

        adsPlacementAdapter.notifyDataSetChanged()
        // Loading is disabled explicitly below rather than through a selection callback from this
        // reset.
        mDataBinding.adsPlacement.setSelectedIndex(0)

        // 不让加载广告
        enableLoadButton(false)
    }

    /**
     * 使能加载广告按钮
     */
    private fun enableLoadButton(enabled: Boolean) {
        // The button is enabled only while a real placement entry or the waterfall entry is
        // selected, see onItemSelected.
        mDataBinding.loadAds.isEnabled = enabled
    }

    override fun onAdShow(ads: Ad) {
        // DRAW_EXPRESS 广告使用黑色背景
        if (ads.adsType == Ad.AdType.DRAW_EXPRESS) {
            mDataBinding.adsContainer.setBackgroundColor(Color.BLACK)
        }
        Toast.makeText(this, "广告展示", Toast.LENGTH_SHORT).show()
        // Standalone ads hide the action bar; every other style shows it with the showing page's
        // name as subtitle.
        if (ads.adsType.apiStyle == Ad.ApiStyle.STANDALONE_ADS) {
            actionBar?.hide()
        } else {
            actionBar?.show()
            actionBar?.subtitle = "正在展示: ${ads.adsPageName}"
        }
    }

    override fun onAdDismiss(ads: Ad) {
        Toast.makeText(this, "广告结束", Toast.LENGTH_SHORT).show()
        // Restores the top panel that a SPLASH ad hides when it is added.
        mDataBinding.topPanel.visibility = View.VISIBLE
        // commitAllowingStateLoss keeps a dismissal that arrives after state was saved from
        // throwing.
        var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
        }
        // Removes ads that were added as views, including the ScrollableLayout wrapper.
        mDataBinding.adsContainer.removeAllViews()
        actionBar?.subtitle = null
    }

    override fun onAdInteraction(ads: Ad) {
        Toast.makeText(this, "广告点击", Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val FRAGMENT_TAG = "express_fragment"
        /**
         * Lives in the companion, so it outlasts this activity instance for the whole process; it
         * is set only after the SDK has accepted the configuration.
         */
        private var currentConfiguration: AdsConfiguration? = null
    }

    /**
     * Only the load button is registered, so every click is a load request.
     */
    override fun onClick(v: View) {
        // 清空所有广告容器
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
        }
        // Undoes the black background a DRAW_EXPRESS ad sets in onAdShow.
        mDataBinding.adsContainer.setBackgroundColor(Color.TRANSPARENT)
        mDataBinding.adsContainer.removeAllViews()
        actionBar?.subtitle = null
        scrollableView = null // 滚动视图

        val pageIndex = mDataBinding.adsPage.selectedIndex // 获取广告页
        val placeIndex = mDataBinding.adsPlacement.selectedIndex // 获取广告位

        // 广告页或广告位未选择时直接返回
        if (pageIndex <= 0 || placeIndex <= 0) return

        // 构建广告策略
        val page = currentConfiguration!!.pages[pageIndex - 1]
        // Index 1 is the waterfall entry, which passes null so all of the page's placements stay;
        // otherwise, e.g. placeIndex 3 selects placements[1].
        val placement = if (placeIndex == 1) null else page.placements[placeIndex - 2]
        // Success is detected by a version change: buildAdsConfiguration sends version old + 1. If
        // there is no configuration, or the SDK does not take it, the version stays the same and
        // the dialog is shown.
        val oldVersion = adsManager.policyVersion.toLong()
        buildAdsConfiguration(page, placement)
        if (adsManager.policyVersion.toLong() == oldVersion) {
            AlertDialog.Builder(this).setMessage("广告策略设置失败")
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            return
        }

        // 装载广告
        val adsType = Ad.AdType.valueOf(page.layout)
        if (adsType != null) {
            val loader: AdLoader<*>
            val apiStyle = adsType.apiStyle
            if (apiStyle == Ad.ApiStyle.STANDALONE_ADS) {
                // Unchecked casts give the loaders their concrete ad types so the typed listeners
                // can be attached.
                loader = (adsManager.getStandaloneAds(page.name) as AdLoader<FullScreenAd>).apply {
                    setLoadListener(standaloneCallback) // 设置广告回调
                }
            } else if (apiStyle == Ad.ApiStyle.EXPRESS_ADS) {
                loader = if (fragmentMode) {
                    (adsManager.getExpressAds(page.name) as AdLoader<FragmentAd>).apply {
                        setLoadListener(expressFragmentCallback) // 设置广告回调(Fragment)
                    }
                } else {
                    (adsManager.getTemplateAds(page.name) as AdLoader<ViewAd>).apply {
                        setLoadListener(expressCallback) // 设置广告回调(View)
                    }
                }
            } else {
                // Any other API style stops here without loading.
                AlertDialog.Builder(this).setMessage("暂不支持原生广告")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                return
            }

            // 作用域为ACTIVITY的广告需要传入当前activity
            if (adsType.scope == Ad.AdScope.ACTIVITY) {
                // Ads scoped to an activity are handed this activity before load is called.
                loader.show(this)
            }
            // CONTENT_EXPRESS 广告设置滚动视图监听
            if (adsType == Ad.AdType.CONTENT_EXPRESS) {
                // The SDK reports the ad's inner scrollable view through this listener; it is
                // stored for the ScrollableLayout delegate.
                loader.setOption(AdRegistry.scrollableViewListenerKey, scrollableViewListener)
            }

            // Called last, after the listener and the options are in place.
            loader.load() // 加载广告
        } else {
            AlertDialog.Builder(this).setMessage("未知的广告类型:${page.layout}，请检查UniAdsSDK是否为最新版本")
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    /**
     * Standalone ads show themselves; the lifecycle callback is registered before show so that
     * onAdShow reaches this activity.
     */
    private val standaloneCallback: AdLoadListener<FullScreenAd> = object : AdLoadListener<FullScreenAd> {
        override fun onLoadFailure() {
            Toast.makeText(this@UniAdsTestActivity, "广告加载失败", Toast.LENGTH_SHORT).show()
        }

        override fun onLoadSuccess(container: AdWrapper<FullScreenAd>) {
            Toast.makeText(this@UniAdsTestActivity, "广告加载成功", Toast.LENGTH_SHORT).show()
            val ad = container.get()
            ad.registerCallback(this@UniAdsTestActivity)
            ad.show(this@UniAdsTestActivity)
        }
    }

    private val expressCallback: AdLoadListener<ViewAd> = object : AdLoadListener<ViewAd> {
        override fun onLoadFailure() {
            Toast.makeText(this@UniAdsTestActivity, "广告加载失败", Toast.LENGTH_SHORT).show()
        }

        override fun onLoadSuccess(container: AdWrapper<ViewAd>) {
            Toast.makeText(this@UniAdsTestActivity, "广告加载成功", Toast.LENGTH_SHORT).show()
            val ad = container.get()
            ad.registerCallback(this@UniAdsTestActivity)
            if (ad.adsType == Ad.AdType.CONTENT_EXPRESS) {
                // CONTENT_EXPRESS 广告放入 ScrollableLayout
                val contentExView = View.inflate(this@UniAdsTestActivity, R.layout.lbesec_test_content_ex, null) as ScrollableLayout
                // Until the SDK supplies a scrollable view, the delegate answers false for every
                // direction.
                contentExView.setCanScrollVerticallyDelegate { i -> scrollableView?.canScrollVertically(i) ?: false }
                // The wrapper goes into the container before the ad view is added inside it.
                mDataBinding.adsContainer.addView(contentExView)
                contentExView.addView(ad.adsView)
            } else {
                if (ad.adsType == Ad.AdType.SPLASH) {
                    // SPLASH ads get the full screen; onAdDismiss makes the panel visible again.
                    mDataBinding.topPanel.visibility = View.GONE
                }
                mDataBinding.adsContainer.addView(ad.adsView)
            }
        }
    }

    private val expressFragmentCallback: AdLoadListener<FragmentAd> = object : AdLoadListener<FragmentAd> {
        override fun onLoadFailure() {
            Toast.makeText(this@UniAdsTestActivity, "广告加载失败", Toast.LENGTH_SHORT).show()
        }

        override fun onLoadSuccess(container: AdWrapper<FragmentAd>) {
            Toast.makeText(this@UniAdsTestActivity, "广告加载成功", Toast.LENGTH_SHORT).show()
            val ad = container.get()
            ad.registerCallback(this@UniAdsTestActivity)
            if (ad.adsType == Ad.AdType.CONTENT_EXPRESS) {
                // CONTENT_EXPRESS 广告放入 ScrollableLayout
                val contentExView = View.inflate(this@UniAdsTestActivity, R.layout.lbesec_test_content_ex, null) as ScrollableLayout
                contentExView.setCanScrollVerticallyDelegate { i -> scrollableView?.canScrollVertically(i) ?: false }
                mDataBinding.adsContainer.addView(contentExView)
                // The wrapper is attached first so that its scroll_root id exists in the
                // activity's view tree when the transaction runs.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.scroll_root, ad.adsFragment)
                        .commitAllowingStateLoss()
            } else {
                if (ad.adsType == Ad.AdType.SPLASH) {
                    mDataBinding.topPanel.visibility = View.GONE
                }
                supportFragmentManager.beginTransaction()
                        .replace(R.id.ads_container, ad.adsFragment)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Only stores the view; it is read lazily by the canScrollVertically delegates.
     */
    private val scrollableViewListener = AdRegistry.ScrollableViewListener { view ->
        scrollableView = view
    }

    /**
     * 创建AdsConfiguration
     */
    private fun buildAdsConfiguration(page: AdsPage, placement: AdsPlacement?) {
        // With no configuration loaded nothing is sent, and the caller sees an unchanged version.
        var bytes: ByteArray
        if (currentConfiguration != null) {
            bytes = MessageNano.toByteArray(currentConfiguration)
        } else {
            return
        }
        try {
            // 根据当前选中的广告页和广告位，构建一个新的广告策略
            val configuration = AdsConfiguration.parseFrom(bytes)
            // One above the SDK's current version; onClick compares versions afterwards to see
            // whether the update took effect.
            configuration.version = adsManager.policyVersion.toLong() + 1
            // A specific placement replaces the placements of the page whose name matches; other
            // pages are unchanged. A null placement (waterfall) keeps every placement.
            if (placement != null) {
                for (i in 0 until configuration.pages.size) {
                    if (TextUtils.equals(page.name, configuration.pages[i].name)) {
                        configuration.pages[i].placements = arrayOf(placement)
                        break
                    }
                }
            }
            // If parsing or editing throws, bytes still holds the unedited serialization, which
            // keeps its original version, and that is what gets sent.
            bytes = MessageNano.toByteArray(configuration)
        } catch (ignored: Throwable) {
        }
        // 更新广告策略
        adsManager.updateConfiguration(bytes)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.test_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.fragment_mode -> {
                // Affects only later loads; an ad that is already shown stays as it is.
                fragmentMode = !fragmentMode
                item.isChecked = fragmentMode
                true
            }
            R.id.load_demo -> {
                loadDemoConfiguration()
                true
            }
            R.id.load_remote -> {
                loadRemoteConfiguration()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * 加载demo广告策略
     */
    private fun loadDemoConfiguration() {
        loadAdsConfiguration(MessageNano.toByteArray(AdsConfigProvider.buildConfiguration()))
    }

    /**
     * 从上次加载的广告策略加载广告
     */
    private fun loadRemoteConfiguration() {
        // Reads the configuration bytes kept under key_ads_configuration in the
        // page_ads_configuration preferences.
        loadAdsConfiguration(AppPrefs.get(BaseApplication.getApplication()).getPrefs("page_ads_configuration")
                .getBytes("key_ads_configuration", null))
    }

    private fun loadAdsConfiguration(configurationData: ByteArray) {
        try {
            val configuration = AdsConfiguration.parseFrom(configurationData)
            // A configuration is rejected unless its name equals this app's package name.
            if (!TextUtils.equals(configuration.name, packageName)) {
                AlertDialog.Builder(this).setMessage("广告策略包名不匹配(${packageName} vs ${configuration.name})")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                return
            }
            // The version is raised above the SDK's current one, then read back to see whether the
            // SDK accepted the update.
            configuration.version = adsManager.policyVersion.toLong() + 1
            adsManager.updateConfiguration(MessageNano.toByteArray(configuration))
            if (adsManager.policyVersion.toLong() != configuration.version) {
                AlertDialog.Builder(this).setMessage("广告策略加载失败")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
            } else {
                AlertDialog.Builder(this).setMessage("广告策略加载成功")
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                // Stored only after acceptance, then the spinners are rebuilt from it.
                currentConfiguration = configuration
                refreshAdsSpinners()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AlertDialog.Builder(this).setMessage("无法解析广告策略，配置文件已损坏")
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }

    }

    override fun onItemSelected(view: MaterialSpinner, position: Int, id: Long, item: String) {
        if (view == mDataBinding.adsPage) {
            // Position 0 is the prompt and clears the placements; otherwise position p selects
            // pages[p - 1].
            val page = if (position == 0) null else currentConfiguration!!.pages[position - 1]
            populateAdsPlacements(page)
            enableLoadButton(false)
        } else if (view == mDataBinding.adsPlacement) {
            // Position 0 is the prompt; 1 (waterfall) or any real placement allows loading.
            enableLoadButton(position != 0)
        }
    }
}
