package com.yzq.zxinglibrary.android

// Stand-in for the yzq zxing wrapper's scanner screen, which is not rebuilt: no camera. It returns
// the code handed to it in the string extra "codedContent" at once, or else the code the user types
// into its text field and confirms. Result: RESULT_OK with the code in the extra "codedContent";
// back leaves RESULT_CANCELED.

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class CaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(CODED_CONTENT)?.let { return finishWith(it) }
        val input = EditText(this).apply { isSingleLine = true; hint = "Code" }
        val confirm = Button(this).apply {
            text = "OK"
            setOnClickListener { input.text.toString().trim().takeIf { it.isNotEmpty() }?.let(::finishWith) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(confirm)
        })
    }

    private fun finishWith(code: String) {
        setResult(RESULT_OK, Intent().putExtra(CODED_CONTENT, code))
        finish()
    }

    private companion object {
        const val CODED_CONTENT = "codedContent"
    }
}
