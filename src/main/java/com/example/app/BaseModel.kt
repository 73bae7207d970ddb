/*
 * Merges a server-supplied ConfigEntity into the locally stored one under key "other_other" and
 * writes the result back. The stored JSON, or a built-in default JSON when nothing non-empty is
 * stored, is parsed with Gson; each non-null field of the incoming config then overwrites the
 * matching field.
 */
package com.example.app

import com.example.xvpn.entity.ConfigEntity
import com.google.gson.Gson

abstract class BaseModel {
    /**
     * With a null otherConfig the parsed stored or default entity is returned as is and nothing is
     * written back.
     */
    fun fixedOtherConfig(from: String, otherConfig: ConfigEntity?): ConfigEntity {
        val configStr = XfStore.getString("other_other", "")
        // getString returns "" for a missing key, so a missing value and an empty value both fall
        // back to the default JSON.
        val configJson = configStr.takeIf {
            it != ""
        } ?: "{\"webname\":\"\",\"dataurls\":\"\",\"downurl\":\"\",\"yqmts\":0,\"kefuHtml\":\"\",\"tgddz\":\"\",\"qq\":\"0\",\"usrtype\":1,\"closed\":0,\"closed_tip\":\"\",\"sharetext\":\"\",\"clientUrl\":\"\",\"sstime\":20,\"version\":\"\",\"zztime\":0}"

        val modelEntity: ConfigEntity = Gson().fromJson(configJson, ConfigEntity::class.java)
        val config: ConfigEntity = otherConfig ?: return modelEntity

        // Null means not sent, so it leaves the stored value in place: stored version "1" and
        // incoming version "2" with payOption null give version "2" and the stored payOption. No
        // field can be cleared to null this way.
        config.version?.let {
            modelEntity.version = it
        }
        config.serviceClosed?.let {
            modelEntity.serviceClosed = it
        }
        config.serviceClosedTip?.let {
            modelEntity.serviceClosedTip = it
        }
        config.downloadUrl?.let {
            modelEntity.downloadUrl = it
        }
        config.downurl2?.let {
            modelEntity.downurl2 = it
        }

        config.payOption?.let {
            modelEntity.payOption = it
        }
        config.appName?.let {
            modelEntity.appName = it
        }
        config.shareContent?.let {
            modelEntity.shareContent = it
        }
        config.shareLink?.let {
            modelEntity.shareLink = it
        }
        config.qqCode?.let {
            modelEntity.qqCode = it
        }
        config.ssLoopTime?.let {
            modelEntity.ssLoopTime = it
        }
        config.skipServerIPList?.let {
            modelEntity.skipServerIPList = it
        }
        config.isShowReward?.let {
            modelEntity.isShowReward = it
        }
        config.promoteUrl?.let {
            modelEntity.promoteUrl = it
        }
        config.registerType?.let {
            modelEntity.registerType = it
        }

        config.kefuHtml?.let {
            modelEntity.kefuHtml = it
        }
        config.kefuApi?.let {
            modelEntity.kefuApi = it
        }
        config.kefuKey?.let {
            modelEntity.kefuKey = it
        }
        config.dataurls?.let {
            modelEntity.dataurls = it
        }
        config.zztime?.let {
            modelEntity.zztime = it
        }
        config.gonggao?.let {
            modelEntity.gonggao = it
        }
        config.qdapk?.let {
            modelEntity.qdapk = it
        }
        config.clientUrl?.let {
            modelEntity.clientUrl = it
        }

        // Saved only on this path, so the next call starts from the merged values.
        val configNew: String = Gson().toJson(modelEntity, ConfigEntity::class.java)
        XfStore.setString("other_other", configNew)

        return modelEntity
    }
}
