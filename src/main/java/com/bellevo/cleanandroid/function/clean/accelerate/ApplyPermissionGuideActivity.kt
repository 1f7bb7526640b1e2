/*
 * createIntent stores the layout id under EXTRA_LAYOUT and onCreate reads it back, so the page
 * shows whatever layout the caller chose. The tap handler sits on the content root, which wraps
 * that layout.
 */
package com.bellevo.cleanandroid.function.clean.accelerate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Guide page started over the system permission screen: it shows the layout it is started with
 * and closes on a tap.
 */
class ApplyPermissionGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(intent.getIntExtra(EXTRA_LAYOUT, 0))
        findViewById<View>(android.R.id.content)?.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_LAYOUT = "extra_layout"

        fun createIntent(context: Context, layoutId: Int): Intent =
            Intent(context, ApplyPermissionGuideActivity::class.java).putExtra(EXTRA_LAYOUT, layoutId)
    }
}
