/*
 * Listens to posted notifications to group the active ones by package and to raise its own alert
 * for red-packet messages. onListenerConnected publishes the service through the static instance
 * and registers its own package as filtered; onListenerDisconnected clears the instance and the
 * connected flag, so grouping returns an empty map whenever the listener is not bound. When the
 * view model's switch is on, each posted notification goes through parseRedPacket. It posts a
 * one-item RedPacketInfo list to the view model and, if the source carried a content intent, shows
 * a high-priority alert that reuses that intent. The fixed ignore list, the registered set and the
 * default SMS app decide which packages grouping leaves out.
 */
package com.torsavio.library.function.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.bootstrap.AppBootstrap
import com.torsavio.library.R
import com.torsavio.library.function.notification.redPacket.RedPacketInfo
import com.torsavio.library.function.notification.redPacket.RedPacketViewModel
import notification.NotificationInfo

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class NotificationObserverService : NotificationListenerService() {
    /**
     * True between onListenerConnected and onListenerDisconnected; getActiveNotificationsByPackage
     * reads activeNotifications only while it is set.
     */
    private var listenerConnected = false

    companion object {
        /**
         * Set only when empty, so a second connected instance does not replace the first; any
         * disconnect clears it.
         */
        private var instance: NotificationObserverService? = null
        fun getInstance(): NotificationObserverService? {
            return instance
        }

        /**
         * Exact package names that isIgnoredPackage always leaves out of grouping.
         */
        private val ignoredPackages: List<String> = listOf(
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "com.tencent.eim",
            "com.tencent.androidqqmail",
            "com.taobao.taobao",
            "com.jingdong.app.mall",
            "com.eg.android.AlipayGphone",
            "com.chinamworld.main",
            "cmb.pb",
            "com.chinamworld.bocmbci",
            "com.android.bankabc",
            "com.ss.android.lark",
            "com.android.contact"
        )
        /**
         * Packages filtered at runtime; it lives in the companion, so every instance shares it,
         * and registerSelfPackage adds this service's own package so its red-packet alert is not
         * grouped.
         */
        private val registeredPackages: MutableSet<String> = HashSet()
    }

    /**
     * 判断通知监听服务是否有效
     */
    fun isListenerConnected(): Boolean {
        return listenerConnected
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        if (getInstance() == null) {
            instance = this
        }
        listenerConnected = true
        // The own-package filter takes effect only once the listener has connected for the first
        // time.
        registerSelfPackage()
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        // Cleared unconditionally, even when the stored instance is a different one.
        instance = null
        listenerConnected = false
    }

    /**
     * Runs for every posted notification, but parsing is skipped entirely while the view model's
     * switch is off.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        //红包提醒是否开启
        if (RedPacketViewModel.INSTANCE.isRedPacketAllEnable()){
            parseRedPacket(sbn)
        }
    }

    /**
     * Removals are not tracked; grouping is rebuilt from activeNotifications on each call.
     */
    override fun onNotificationRemoved(notification: StatusBarNotification) {

    }

    /**
     * 获取活动通知，按包名分组
     */
    fun getActiveNotificationsByPackage(): Map<String, List<NotificationInfo>> {
        val notificationByPackage: MutableMap<String, MutableList<NotificationInfo>> = HashMap()
        if (getInstance() != null && listenerConnected) {
            try {
                val notifications = activeNotifications
                collectNotifications(notifications, notificationByPackage)
            } catch (se: SecurityException) {
                se.printStackTrace()
            }
        }
        return notificationByPackage
    }

    /**
     * 收集通知，按包名分组
     */
    private fun collectNotifications(notifications: Array<StatusBarNotification>, notificationByPackage: MutableMap<String, MutableList<NotificationInfo>>) {
        for (sbn in notifications) {
            addNotification(sbn, notificationByPackage)
        }
    }

    /**
     * 添加通知到对应包名的列表
     */
    private fun addNotification(sbn: StatusBarNotification, notificationByPackage: MutableMap<String, MutableList<NotificationInfo>>) {
        // 只处理非常驻、允许清除且通知不为空的情况
        if (!sbn.isOngoing && sbn.isClearable && sbn.notification != null) {
            // The ignore check runs only after the ongoing, clearable and non-null checks have
            // passed.
            if (isIgnoredPackage(sbn.packageName)) {
                return
            }
            // 获取对应包名的列表
            var notifications = notificationByPackage[sbn.packageName]

            // 如果当前包名还没有列表，创建列表并添加一个表示组的通知
            if (notifications == null) {
                // The first kept notification of a package creates its list with a header entry,
                // so two notifications from one package give [header, first, second].
                notifications = ArrayList()
                val groupNotification = NotificationInfo().apply {
                    packageName = sbn.packageName
                    isGroupHeader = true
                }
                notifications.add(groupNotification)
            }

            // 将当前通知添加到列表
            val notificationInfo = NotificationInfo().apply {
                packageName = sbn.packageName
                notification = sbn
                isGroupHeader = false
            }
            notifications.add(notificationInfo)
            // 更新 Map
            notificationByPackage[sbn.packageName] = notifications
        }
    }

    /**判断是否是系统通知栏不需要显示的包名*/
    private fun isIgnoredPackage(packageName: String): Boolean {
        // Checks run in order: empty name, fixed list, registered set, then the default SMS app,
        // which is looked up again on every check that reaches it.
        if (TextUtils.isEmpty(packageName) || ignoredPackages.contains(packageName)) {
            return true
        }
        //注册自定义过滤的包名
        return if (registeredPackages.contains(packageName)) {
            true
        } else TextUtils.equals(getDefaultSmsPackage(this),packageName)
    }

    /**注册自定义过滤的包名*/
    private fun registerSelfPackage(){
        // A set already ignores duplicates, so this check only avoids a redundant add.
        if (!registeredPackages.contains(packageName)){
            registeredPackages.add(packageName)
        }
    }

    fun getDefaultSmsPackage(context: Context): String? {
        return try {
            // On 4.4 and later the platform reports the default SMS app directly; earlier versions
            // take the first activity that views the SMS/MMS type, or null if there is none.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                Telephony.Sms.getDefaultSmsPackage(context)
            } else {
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.addCategory(Intent.CATEGORY_DEFAULT)
                sendIntent.type = "vnd.android-dir/mms-sms"
                val resolveInfos = context.packageManager.queryIntentActivities(
                    sendIntent,
                    0
                )
                if (resolveInfos.isEmpty()) {
                    null
                } else resolveInfos[0].activityInfo.packageName
            }
        } catch (e: Throwable) {
            // Any failure returns an empty string, which TextUtils.equals matches against no
            // non-empty package name, so no package is filtered as the SMS app.
            e.printStackTrace()
            ""
        }
    }

    private fun showRedPacketNotification(pendingIntent : PendingIntent, type : Int){
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val redPacketChannelId = "red_packet_notify_channel"
        // On 8.0 and later a notification needs a channel; it is created once with high
        // importance, and later calls reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var mChannel = notificationManager.getNotificationChannel(redPacketChannelId)
            if (mChannel == null) {
                mChannel = NotificationChannel(redPacketChannelId, "红包提醒通知", NotificationManager.IMPORTANCE_HIGH)
                mChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(mChannel)
            }
        }
        // Type 0 selects the first label, and any other value selects the second.
        val type_name = if (type ==0 )"微信" else "QQ"
        val builder = NotificationCompat.Builder(this, redPacketChannelId)
            .setSmallIcon(R.drawable.img_moneybag)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    AppBootstrap.appContext.resources,
                    R.drawable.img_moneybag
                )
            )
            .setTicker("你有一条消息！")
            .setContentTitle("红包来了！")
            .setContentText("${type_name}上收到一个红包")
            .setWhen(System.currentTimeMillis()) //通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true) //设置这个标志当用户单击面板就可以让通知将自动取消
            .setOngoing(false) //ture，设置他为一个正在进行的通知。
            .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_SOUND)
            .setContentIntent(pendingIntent)
        // A fixed id means each new red-packet alert replaces the previous one instead of
        // stacking.
        val normalNotificationId = 10001
        notificationManager.notify(normalNotificationId, builder.build())
    }

    fun parseRedPacket(sbn: StatusBarNotification) {
        val notification = sbn.notification
        var pendingIntent : PendingIntent? = null
        var type = 0
        // Notifications with no extras are skipped.
        val extras = notification?.extras ?: return
        val notificationTitle = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""
        val notificationText = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""
        if (!TextUtils.isEmpty(notificationText)) {
            // 包含"[微信红包]"或"[QQ红包]"代表是新的QQ、微信红包提醒消息
            if (notificationText.contains("[微信红包]") || notificationText.contains("[QQ红包]")) {
                // The source's content intent is reused, so tapping this alert opens the same
                // target as the original message.
                pendingIntent = notification?.contentIntent
                val redPacketInfo = RedPacketInfo().apply {
                    name = notificationTitle
                    // A text holding both markers counts as the first kind because that check
                    // comes first; from and type move together, 0 for the first marker and 1 for
                    // the second.
                    if (notificationText.contains("[微信红包]")) {
                        from = 0
                    } else {
                        type = 1
                        from = 1
                    }
                    time = sbn.postTime
                }
                val cacheList = ArrayList<RedPacketInfo>()
                cacheList.add(redPacketInfo)
                // Each match posts a new one-item list, not one that accumulates earlier red
                // packets.
                RedPacketViewModel.INSTANCE.redPackets.postValue(cacheList)
            }
        }
        // No alert is shown when the text had no marker or the source had no content intent; in
        // the second case the RedPacketInfo has still been posted.
        if (pendingIntent != null){
            showRedPacketNotification(pendingIntent,type)
        }
    }
}
