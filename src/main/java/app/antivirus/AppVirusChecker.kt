/*
 * Gathers the installed packages that are not system apps, with each one's name, version and first
 * signing certificate, into one request. It then posts that request to the check-virus endpoint
 * and returns the result field of the response. scanApps drives this flow, taking the list from
 * getInstalledPackages2 and filtering it with isSystemApp.
 */
package app.antivirus

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.zenralix.matrix.ProtoHttpClient
import com.bellevo.cleanandroid.App
import nano.CheckVirus
import nano.CheckVirus.CheckVirusRequest
import nano.CheckVirus.CheckVirusResponse
import java.io.IOException

object AppVirusChecker {

    /**
     * True only when applicationInfo is present and its flags include FLAG_SYSTEM, so a null
     * PackageInfo or null applicationInfo counts as a user app and gets scanned.
     */
    fun isSystemApp(info: PackageInfo?): Boolean {
        return info?.applicationInfo != null && info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    fun getInstalledPackages2(): MutableList<PackageInfo>? =
        App.getAppContext().packageManager.getInstalledPackages(0)

    @Throws(IOException::class)
    fun scanApps(): CheckVirusResponse {
        val ctx = App.getAppContext()
        val reqInfo = CheckVirusRequest()
        val applist = ArrayList<CheckVirus.AppInfo>()
        getInstalledPackages2()?.forEach {
            if (null != it && !isSystemApp(it)) {
                val appInfo = CheckVirus.AppInfo()
                appInfo.packageName = it.packageName
                appInfo.versionName = it.versionName
                // An exception in the signature lookup is caught before the add, so that package
                // is still sent, only without a signature.
                try {
                    val pi =
                        App.getAppContext().getPackageManager().getPackageInfo(
                            it.packageName,
                            PackageManager.GET_SIGNATURES
                        );
                    if (null != pi) {
                        val c = pi!!.signatures!![0];
                        appInfo.signature = c.toCharsString();
                    }
                } catch (ex: Exception) {

                }
                applist.add(appInfo)
            }
        }
        reqInfo.apps = applist.toTypedArray()
        return ProtoHttpClient.postProtoChecked(
            ctx,
            "https://api.service.example/cm/check-virus",
            reqInfo,
            CheckVirusResponse::class.java
        ).result
    }
}
