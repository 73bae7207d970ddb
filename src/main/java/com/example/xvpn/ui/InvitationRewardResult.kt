package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The scanner answers RESULT_OK with the code in "codedContent"; it is put in the code field.
 */
class InvitationRewardResult(private val activity: InvitationRewardActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val code = result.data?.getStringExtra("codedContent")
        // A cancelled scan, or one with no text, leaves the typed code untouched.
        if (result.resultCode == Activity.RESULT_OK && code != null) {
            // Replaces whatever was typed. The user still has to submit.
            activity.binding.etCode.setText(code)
        }
    }
}
