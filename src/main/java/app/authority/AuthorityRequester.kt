/*
 * Wraps runtime permission checks and requests. Each request helper records the ask through
 * PermissionsUtil before calling the platform. The check helpers combine PermissionsUtil's phone,
 * location and storage checks into the conditions callers test. Fragment variants deliver their
 * results to the fragment, and activity variants deliver theirs to the activity.
 */
package app.authority

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.click.PermissionsUtil

/**
 * Runtime permission requests of the feature tiles: location (Wi-Fi features) and storage (clean
 * features). Each request marks the permission as asked, which the permanently-denied checks of
 * PermissionsUtil rely on. The result arrives in the caller's onRequestPermissionsResult.
 */
object AuthorityRequester {
    /**
     * Lets Java callers write AuthorityRequester.instance instead of INSTANCE.
     */
    @JvmField
    val instance = this

    private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    private val STORAGE = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun isLocationGranted(): Boolean = PermissionsUtil.hasLocationPermission()

    /**
     * True only when all three of phone, location and storage are granted.
     */
    fun isAllGranted(): Boolean = PermissionsUtil.hasPhonePermission() &&
        PermissionsUtil.hasLocationPermission() && PermissionsUtil.hasStoragePermission()

    /** Phone and location are granted: of the first-run permissions only storage is left to ask. */
    fun isStorageOnly(): Boolean = PermissionsUtil.hasPhonePermission() && PermissionsUtil.hasLocationPermission()

    /** Location is granted and phone is not: the first run asks for phone and storage. */
    fun isPhoneAllowed(): Boolean = PermissionsUtil.hasLocationPermission() && !PermissionsUtil.hasPhonePermission()

    fun requestLocation(fragment: Fragment, requestCode: Int) {
        // Marked before the request, so the mark is set even if the dialog is never answered.
        PermissionsUtil.markLocationRequested()
        fragment.requestPermissions(LOCATION, requestCode)
    }

    fun requestStorage(fragment: Fragment, requestCode: Int) {
        PermissionsUtil.markSdRequested()
        fragment.requestPermissions(STORAGE, requestCode)
    }

    /**
     * Asks for location only, from an activity, marking it as asked first.
     */
    fun requestAuthority(activity: Activity, requestCode: Int) {
        PermissionsUtil.markLocationRequested()
        ActivityCompat.requestPermissions(activity, LOCATION, requestCode)
    }

    /**
     * Asks for storage only, from an activity, marking it as asked first.
     */
    fun requestAuthorityAlt(activity: Activity, requestCode: Int) {
        PermissionsUtil.markSdRequested()
        ActivityCompat.requestPermissions(activity, STORAGE, requestCode)
    }
}
