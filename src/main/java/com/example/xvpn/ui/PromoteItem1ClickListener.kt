package com.example.xvpn.ui

import android.content.pm.PackageManager
import android.view.View
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.show
import com.example.xvpn.dialog.ConfirmDialog

/**
 * Task 1, the daily sign-in: it needs a bound email (else the bind dialog) and the check-in app of
 * the config's qdapk (else the dialog that downloads it); then the server records the sign-in.
 */
class PromoteItem1ClickListener(private val fragment: MainPromoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val app = fragment.app
        // Checked in order: already signed, then email, then the installed app. Sign-in happens
        // only when all pass.
        when {
            // A second tap in the same session only shows the signed message.
            app.isSigned -> show(fragment.requireActivity(), R.string.xvpn_promote_signed)
            app.userEntity?.email.isNullOrEmpty() -> ConfirmDialog(null, fragment.getString(R.string.xvpn_sign_need_email),
                null, null, EmailBindConfirmListener(fragment)).show(fragment.childFragmentManager)
            !isInstalled(fragment.requireActivity().packageManager) -> ConfirmDialog(null, fragment.getString(R.string.xvpn_sign_need_app),
                null, null, ChromeInstallConfirmListener(fragment)).show(fragment.childFragmentManager)
            else -> fragment.viewModel.signIn(app.userEntity?.accessToken)
        }
    }

    private fun isInstalled(pm: PackageManager) = try {
        // Flags 0 asks only whether com.android.chrome exists. A missing package throws
        // NameNotFoundException, which means not installed.
        pm.getPackageInfo("com.android.chrome", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
