/*
 * Fills the application's lineDelayMap with the load reported for each line, sending one nodeLoad
 * request per tag. While the tag list is still null or empty, it reposts itself on the current
 * looper every 500 ms. Once tags exist, it runs its requests a single time and does not schedule
 * itself again.
 */
package com.example.xvpn

import android.os.Handler
import android.os.Looper
import com.example.xvpn.entity.LineLoadResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.NodeModel

class LoadRunnable(private var app: App) : Runnable {
    override fun run() {

        if(!app.tagEntityList.isNullOrEmpty()){
            val nodeModel = NodeModel()
            for (tagEntity in app.tagEntityList.orEmpty()) {
                val id = tagEntity.getId().toString()
                nodeModel.nodeLoad(id, object : ApiCallback {
                    override fun onSuccess(t: Any?) {
                        val result = t as LineLoadResponseEntity?
                        if (result != null ) {
                            val lineLoadEntityList = result.lineLoadEntityList
                            if(lineLoadEntityList != null) {
                                for (lineLoadEntity in lineLoadEntityList) {
                                    // Keyed by the line id as a string, e.g. id 7 with load 120
                                    // stores "7" to 120; a line reported under several tags keeps
                                    // whichever reply lands last.
                                    app.lineDelayMap[lineLoadEntity.id.toString()] =
                                        lineLoadEntity.load.toLong()
                                }
                            }
                        }
                    }

                    override fun onFailed(code: Int, msg: String?) {}
                })
            }
        }else {
            // Posts a new instance each time, with no limit on how often it retries.
            Looper.myLooper()?.let { Handler(it).postDelayed(LoadRunnable(app), 500) }
        }

    }

}
