package com.cysatec.spolokh.designsystem

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The system share sheet for a link, with optional title and text before it. */
object ShareSheet {
    fun present(context: Context, url: String, title: String? = null, text: String? = null) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString("\n"))
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        val chooser = Intent.createChooser(send, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
