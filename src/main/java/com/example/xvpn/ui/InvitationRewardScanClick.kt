package com.example.xvpn.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Scans the inviter's code; without the camera permission it is asked for first (request code 1),
 * and the activity starts the scanner once it is granted.
 */
class InvitationRewardScanClick(private val activity: InvitationRewardActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Checked on every tap, since the permission can be withdrawn in settings.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startCaptureActivityForResult()
        } else {
            // Request code 1 must match the activity's permission callback, which starts the
            // scanner.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }
}
