/*
 * Keeps one shared cache of launcher apps, each marked locked when its package appears in the
 * locker database, and publishes it through LiveData. fetchInstallApps first re-posts any cached
 * list. Then, unless a fetch is already running, it collects share-capable package names, queries
 * launcher activities and builds a fresh list on the IO dispatcher. It swaps that list in on the
 * main thread. LiveData value assignment needs the main thread, so callers must invoke
 * fetchInstallApps from it.
 */
package app.apps

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.locker.AppItem
import app.locker.DatabaseModule
import app.locker.LockedAppEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataProvider private constructor() {
    /**
     * Guards against overlapping fetches. It is set before the coroutine starts and cleared on the
     * main thread once the new list is posted.
     */
    private var isFetching = false
    private val _appListLiveData: MutableLiveData<List<AppItem>> = MutableLiveData()
    private var installedAppList: MutableList<AppItem> = mutableListOf()
    var alreadyLockedAppList: List<LockedAppEntity> = arrayListOf()
        private set
    private val _sAppDataLiveData = MutableLiveData<List<String>>()
    /**
     * Rebuilt by queryShareActivities on each fetch. Entries are unique and keep insertion order.
     */
    val sAppData = mutableListOf<String>()

    val appListLiveData: LiveData<List<AppItem>>
        get() = _appListLiveData

    val sAppDataLiveData: LiveData<List<String>>
        get() = _sAppDataLiveData

    companion object {
        /**
         * SYNCHRONIZED lazy init means concurrent first calls to getInstance still create only one
         * provider.
         */
        private val INSTANCE: AppDataProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppDataProvider()
        }

        fun getInstance() = INSTANCE

    }

    /**
     * Returns each matching activity's package name once, in the order the package manager reports
     * them. A package with several handlers therefore adds one entry, and no match yields an empty
     * list.
     */
    fun queryActivities(context: Context, action: String, scheme: String): MutableList<String> {
        val strings = mutableListOf<String>()
        val intent = Intent(action, Uri.fromParts(scheme, "", null))

        val listResolveInfo: MutableList<ResolveInfo> =
                context.packageManager.queryIntentActivities(intent, 0)

        for (resolveInfo in listResolveInfo) {
            if (!strings.contains(resolveInfo.activityInfo.packageName)) {
                strings.add(resolveInfo.activityInfo.packageName)
            }
        }

        return strings
    }

    @SuppressLint("WrongConstant")
    suspend fun queryShareActivities(context: Context) {
        // Cleared first, so packages from a previous fetch that no longer resolve drop out.
        sAppData.clear()
        val smsSendSchema = listOf(
            "smsto",
            "mailto",
            "sms", "mms", "mmsto",
            "fb-messenger-sametask" // facebook
        )

        val nativeSupportApps = listOf(
            "com.sina.weibo",
            "com.tencent.mm",
            "com.weico.international",
            // QQ
            "com.tencent.qqlite",
            "com.tencent.mobileqq",
            "com.tencent.mobileqqi",
            // Facebook
            "com.facebook.katana",
            "com.facebook.orca",
            "com.facebook.mlite",
            // Instagram
            "com.instagram.android",
            // Line
            "jp.naver.line.android",
            // Twitter
            "com.twitter.android",
            // Telegram
            "org.telegram.messenger",
        )

        // Scheme-derived packages come first. The fixed package names are then appended only when
        // not already present, so a listed app found through a scheme keeps its earlier position.
        for (scheme in smsSendSchema) {
            val activities =
                queryActivities(context, Intent.ACTION_SENDTO, scheme)
            for (activity in activities) {
                if (!sAppData.contains(activity)) {
                    sAppData.add(activity)
                }
            }
        }

        for (app in nativeSupportApps) {
            if (!sAppData.contains(app)) {
                sAppData.add(app)
            }
        }
    }

    /**
     * Synchronized on the provider instance, so two builds never interleave their database read
     * and list filling.
     */
    @Synchronized
    private fun buildAppList(
            ri: MutableList<ResolveInfo>, context: Context, applist: MutableList<AppItem>
    ) {
        applist.clear()
        this.alreadyLockedAppList = DatabaseModule.getInstance().getAllApps()

        for (resolveInfo in ri) {
            // The app's own launcher entry is left out of the list.
            if (resolveInfo.activityInfo.packageName != context.packageName) {
                val shortName = resolveInfo.activityInfo.name
                // The second field joins package and class name minus everything up to its first
                // dot. For example, com.example.ui.Main gives indexOf 3, so the field is
                // com.example/example.ui.Main. A name without a dot gives indexOf -1 and is kept
                // whole.
                val appItem = AppItem(
                    resolveInfo.loadLabel(context.packageManager).toString(),
                    resolveInfo.activityInfo.packageName + "/" + shortName.substring(shortName.indexOf(".") + 1),
                    resolveInfo.loadIcon(context.packageManager)
                )
                // Locking is matched by package only, so every launcher activity of a locked
                // package is flagged.
                for (entity in this.alreadyLockedAppList) {
                    if (entity.packageName == resolveInfo.activityInfo.packageName) {
                        appItem.isLocked = true
                    }
                }
                applist.add(appItem)
            }
        }
    }

    fun fetchInstallApps(context: Context) {
        // Observers get the cached list right away instead of waiting for the refresh.
        if (this.installedAppList.isNotEmpty()) {
            _appListLiveData.value = installedAppList
        }
        // A call made while a fetch is in flight only re-posts the cache and starts nothing new.
        if (!isFetching) {
            isFetching = true
            GlobalScope.launch {
                val builtList = withContext(Dispatchers.IO) {
                    queryShareActivities(context)
                    // get all installed apps.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val ri: MutableList<ResolveInfo> =
                        context.packageManager.queryIntentActivities(intent, 0)
                    // A new list object is filled here, so observers holding the list from the
                    // earlier post never see it emptied or partly filled.
                    val newList: MutableList<AppItem> = mutableListOf()
                    buildAppList(ri, context, newList)
                    newList
                }

                // The flag reset, list swap and post all happen on the main thread, where the flag
                // is also checked.
                withContext(Dispatchers.Main) {
                    isFetching = false
                    installedAppList = builtList
                    _appListLiveData.value = installedAppList
                }
            }
        }
    }
}
