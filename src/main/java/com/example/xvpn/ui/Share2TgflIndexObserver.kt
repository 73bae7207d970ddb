package com.example.xvpn.ui

import android.graphics.BitmapFactory
import androidx.lifecycle.Observer
import com.andy.ae8a3c20.R
import com.example.xvpn.entity.TgflIndexEntity
import com.google.zxing.WriterException
import com.yzq.zxinglibrary.R.id.createQRCode

/**
 * Shows the rebate rate (bili, already a percentage), today's income (tyj), today's registrations
 * (nzc) and the amount withdrawn (yyj), and draws the QR code of the invite link
 * (tgurl) that the save button stores. A failed request (null) keeps the placeholder.
 */
class Share2TgflIndexObserver(private val activity: Share2Activity) : Observer<TgflIndexEntity?> {
    override fun onChanged(value: TgflIndexEntity?) {
        // Stored before the null check, so a failed request also clears the earlier figures.
        activity.share2StatsEntity = value
        if (value == null) return
        // Example: 15.0 shows as "15%" and 12.50 as "12.5%"; toPlainString keeps 15 from showing
        // as "1.5E+1".
        val rate = value.bili.toBigDecimal().stripTrailingZeros().toPlainString()
        activity.binding.tvFgflBili.text = activity.getString(R.string.line_free_share_tip, "$rate%")
        activity.binding.tvShareIncomeToday.text = value.tyj.toString()
        activity.binding.tvShareRegisteredToday.text = value.nzc.toString()
        activity.binding.tvShareWithdrawn.text = value.yyj.toString()
        if (!value.tgurl.isNullOrEmpty()) {
            // The QR side is 60% of the screen width, e.g. 1080 px gives 648 px.
            val side = (activity.resources.displayMetrics.widthPixels * 0.6).toInt()
            try {
                activity.qrCode = createQRCode(value.tgurl, side, side,
                    BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher))
            } catch (e: WriterException) {
                // An encoding failure keeps the previous qrCode, so save stores the old one.
                e.printStackTrace()
            }
        }
    }
}
