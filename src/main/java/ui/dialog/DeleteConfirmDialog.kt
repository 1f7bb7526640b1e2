/*
 * Builds a new confirm dialog from a view binding each time it is shown.
 */
package ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bellevo.cleanandroid.databinding.LbesecDialogDeleteConfirmLayoutBinding

/** Asks before files are deleted; either button closes the dialog after its listener runs. */
object DeleteConfirmDialog {
    fun show(activity: Activity, title: String, content: String, confirm: View.OnClickListener, cancel: View.OnClickListener) {
        val binding = LbesecDialogDeleteConfirmLayoutBinding.inflate(LayoutInflater.from(activity))
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // The button labels are set in code, replacing whatever the layout holds.
        binding.tvConfirm.text = "删除"
        binding.tvCancel.text = "取消"
        // Cancelable by default, so pressing back or tapping outside closes it without calling
        // either listener.
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        binding.tvConfirm.setOnClickListener {
            // The listener runs first, while the dialog is still showing.
            confirm.onClick(it)
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            cancel.onClick(it)
            dialog.dismiss()
        }
        dialog.show()
    }
}
