/*
 * Shows a swipeable preview of the repository's video list, starting at the position given in the
 * intent. items is filled once from FileRepository, PreviewAdapter builds one page per entry, and
 * current names the entry under the pager. update() refreshes the tick, the page counter and the
 * chosen count after every page change, tick or delete. A delete removes the file from storage and
 * the media store, then from items, and rebuilds the pages.
 */
package com.bellevo.cleanandroid.function.filemanager

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bellevo.cleanandroid.databinding.LbesecActivityFmPreviewBinding
import com.bellevo.cleanandroid.databinding.LbesecFileVideoItemBinding
import com.bellevo.cleanandroid.databinding.LbesecItemFmFilePreviewBinding
import com.bumptech.glide.Glide
import com.fileandroid.server.ctsward.R
import com.jalritec.ui.base.BaseActivity
import com.jalritec.ui.base.BaseViewModel
import filedata.FileRepository
import media.MediaStoreUtil
import model.SelectableFileItem
import java.io.File

/**
 * Pages through the list the file manager shows, from the tapped file. Ticks are made on the
 * shared items, so the file manager sees them on return; a deleted file's path is emptied, which
 * the file manager reads as removed.
 */
class FileManagerPreviewActivity : BaseActivity<BaseViewModel, LbesecActivityFmPreviewBinding>() {
    /**
     * Holds the same SelectableFileItem objects as the repository, so isSelected and path changes
     * made here reach every other holder of those objects.
     */
    private val items = ArrayList<SelectableFileItem>()

    override fun getBindLayout(): Int = R.layout.lbesec_activity_fm_preview

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    /**
     * getOrNull gives null for an empty list or a stale index, which turns tick and delete into
     * no-ops.
     */
    private val current: SelectableFileItem? get() = items.getOrNull(binding.viewPager.currentItem)

    override fun initView() {
        (FileRepository.instance().videos().value as? List<*>)?.filterIsInstanceTo(items)
        binding.viewPager.adapter = PreviewAdapter()
        binding.viewPager.currentItem = intent.getIntExtra("position", 0)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = update()
        })
        binding.ivBack.setOnClickListener { finish() }
        binding.llSelectAll.setOnClickListener {
            // Flips the tick of the current entry only.
            current?.let { it.isSelected = !it.isSelected }
            update()
        }
        binding.llDelete.setOnClickListener { deleteCurrent() }
        update()
    }

    private fun deleteCurrent() {
        val item = current ?: return
        val path = item.file.path
        // Storage, the media store and the shared item change in this order before the entry
        // leaves items; the emptied path marks the shared object as gone.
        File(path).delete()
        MediaStoreUtil.remove(applicationContext, path)
        item.file.path = ""
        items.remove(item)
        // POSITION_NONE rebuilds every page, and the pager keeps its index clamped to the new last
        // page: deleting the last of 5 shows 4/4.
        binding.viewPager.adapter?.notifyDataSetChanged()
        // Nothing is left to show once the last entry is deleted.
        if (items.isEmpty()) finish() else update()
    }

    private fun update() {
        binding.select = current?.isSelected == true
        // The counter is one-based: index 0 of 5 reads 1/5.
        binding.tvTitle.text = "${binding.viewPager.currentItem + 1}/${items.size}"
        binding.tvHadChoose.text = getString(R.string.fm_preview_chosen, items.count { it.isSelected })
    }

    private fun open(file: File) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fmfileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Checked first, because starting an intent that no player handles throws
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) startActivity(intent)
    }

    private inner class PreviewAdapter : PagerAdapter() {
        override fun getCount(): Int = items.size

        /**
         * instantiateItem returns the page view itself as its key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * Rebuilds every page on notifyDataSetChanged, so a deleted entry's page is never reused.
         */
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val file = File(items[position].file.path)
            val inflater = LayoutInflater.from(container.context)
            // Videos get a cover frame and a tap that opens an external player; other files only
            // show the image.
            val view = if (items[position].file.isVideo()) {
                LbesecFileVideoItemBinding.inflate(inflater, container, false).also {
                    Glide.with(container).load(file).into(it.ivCover)
                    it.ivPlay.setImageResource(R.drawable.lbesec_ic_clean_rubbish_video)
                    it.root.setOnClickListener { open(file) }
                }.root
            } else {
                LbesecItemFmFilePreviewBinding.inflate(inflater, container, false).also {
                    Glide.with(container).load(file).into(it.ivPreview)
                }.root
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        @JvmStatic
        fun startPreview(activity: Activity, mediaType: String?, position: Int, source: String?, id: Int) {
            val intent = Intent(activity, FileManagerPreviewActivity::class.java)
            intent.putExtra("media_type", mediaType)
            intent.putExtra("position", position)
            intent.putExtra("source", source)
            intent.putExtra("id", id)
            activity.startActivity(intent)
        }
    }
}
