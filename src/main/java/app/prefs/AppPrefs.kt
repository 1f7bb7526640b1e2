/*
 * A process-wide object wrapping one MpspPreferenceStore bound to the application context.
 * getInstance builds the store on first use or for a different context, then reloads and applies
 * the saved shared layer. Every other member uses store!!, so getInstance must run first. All the
 * page getters and property aliases return getPrefs for a page name. setDynamicStorage applies a
 * layer in memory only, and only while none is saved; updateDefaults saves, applies and notifies.
 */
package app.prefs

import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.zenralix.mpsp.impl.MpspPreferenceStore
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore
import com.zenralix.mpsp.nano.`PreferenceProto$PreferenceStorage`
import java.io.File

/**
 * The app's preferences: one store per page (mp_sp/<page>.proto), with a shared layer of items
 * (a PreferenceStorage, e.g. the bundled defaults or a policy) read through the pages. The layer
 * given to updateDefaults is kept in mp_sp/dynamic.storage with its revision.
 */
object AppPrefs {
    /** The page that getPrefs() and the other no-name getters give. */
    const val DEFAULT_PAGE = "page_default"
    private const val STORAGE_FILE = "dynamic.storage"

    private var store: MpspPreferenceStore? = null
    private var saved: `PreferenceProto$PreferenceStorage`? = null
    private var changeListener: ChangeListener? = null

    interface ChangeListener {
        fun onChanged()
    }

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): AppPrefs {
        val app = context.applicationContext ?: context
        // An identity check: the store is rebuilt only when a different application context object
        // arrives.
        if (store?.context !== app) {
            store = MpspPreferenceStore(app)
            // A missing or unreadable file gives null, which leaves no saved layer and a revision
            // of -1.
            saved = try {
                `PreferenceProto$PreferenceStorage`.parseFrom(storageFile().readBytes())
            } catch (e: Exception) {
                null
            }
            saved?.let { store!!.setSharedStorage(it) }
        }
        return this
    }

    @JvmStatic
    operator fun get(context: Context): AppPrefs = getInstance(context)

    @JvmStatic
    fun of(context: Context): AppPrefs = getInstance(context)

    /**
     * getDir with mode 0, which is MODE_PRIVATE, creates the folder when it is absent.
     */
    private fun storageFile() = File(store!!.context.getDir("mp_sp", 0), STORAGE_FILE)

    fun getPrefs(page: String): PrefsStore = store!!.getPreferences(page)

    fun getPage(page: String): PrefsStore = getPrefs(page)

    fun getPagePreferences(page: String): PrefsStore = getPrefs(page)

    val prefs: PrefsStore
        get() = getPrefs(DEFAULT_PAGE)

    val preferences: PrefsStore
        get() = prefs

    fun getStore(): PrefsStore = prefs

    /** The revision of the kept shared layer, -1 while none is kept. */
    fun getRevision(): Long = saved?.revision ?: -1

    /** Lays storage over the pages while no shared layer is kept. */
    fun setDynamicStorage(storage: `PreferenceProto$PreferenceStorage`) {
        // A saved layer takes precedence, so setDynamicStorage never replaces a layer set by
        // updateDefaults.
        if (saved == null) store!!.setSharedStorage(storage)
    }

    /** Keeps storage as the shared layer, lays it over the pages and tells the change listener. */
    fun updateDefaults(storage: `PreferenceProto$PreferenceStorage`) {
        // The disk write happens first, so if it throws, the old layer stays in memory and the
        // listener is not called.
        storageFile().writeBytes(MessageNano.toByteArray(storage))
        saved = storage
        store!!.setSharedStorage(storage)
        changeListener?.onChanged()
    }

    fun setChangeListener(listener: ChangeListener?) {
        changeListener = listener
    }
}
