package com.yzq.zxinglibrary.bean

// Stand-in for the yzq zxing scanner wrapper's ZxingConfig: the settings the app passes under the
// "zxingConfig" extra. The stand-in CaptureActivity has no camera, so it reads none of them.

import java.io.Serializable

class ZxingConfig : Serializable {
    var isShowbottomLayout = true
    var isPlayBeep = true
    var isShake = true
    var isShowAlbum = true
    var isShowFlashLight = true
    var isDecodeBarCode = true
    var isFullScreenScan = false
    /** Colour resource ids. */
    var reactColor = 0
    var frameLineColor = 0
}
