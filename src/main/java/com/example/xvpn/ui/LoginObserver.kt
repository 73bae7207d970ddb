package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.app.AppUtil
import com.example.app.XfStore
import com.example.xvpn.entity.LoginResponseEntity
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject

/**
 * Login result of the login screen. On success it keeps the user with accessToken replaced by
 * "Null" (the real tokens go to XfStore access_token/refresh_token, where the HTTP layer reads
 * them), saves the typed account (uname, and upwd encrypted only while cbRemember is checked, plus
 * the user_list entry) and fetches the lines, which LineObserver takes on. Null is a failure whose
 * message the toast stream already shows.
 */
class LoginObserver(private val activity: UserLoginActivity) : Observer<LoginResponseEntity?> {
    override fun onChanged(value: LoginResponseEntity?) {
        val userEntity = value?.userEntity
        if (userEntity == null) {
            // On failure only the dialog closes; the message comes from the toast stream.
            activity.loadingDialog.dismiss()
            return
        }
        // Both tokens are stored before the placeholder overwrites accessToken below.
        XfStore.setString("access_token", userEntity.accessToken)
        XfStore.setString("refresh_token", userEntity.refreshToken)
        userEntity.accessToken = "Null"
        activity.app.userEntity = userEntity
        // The guest account belongs to the device; the stored account of a typed login stays.
        if (!activity.guestLogin) {
            val remember = activity.binding.cbRemember.isChecked
            // Saved either way, so an unticked box replaces an earlier true.
            MMKV.mmkvWithID("xvpn").encode("uremember", remember)
            // When unticked, upwd is stored empty, replacing any password remembered before.
            val password = if (remember) AppUtil.encrypt(activity.binding.etPassword.text.toString()) else ""
            saveAccount(activity.binding.etAccount.text.toString().trim(), password)
        }
        activity.viewModel.fetchList(userEntity.accessToken)
    }
}

/**
 * Makes uname/upwd the stored account and adds it to user_list (the accounts SwitchUserActivity
 * offers), replacing an entry of the same name. upwd is already encrypted, or empty.
 */
fun saveAccount(uname: String, upwd: String) {
    XfStore.setString("uname", uname)
    XfStore.setString("upwd", upwd)
    // A missing or unreadable user_list starts an empty one instead of failing the login.
    val list = try {
        JSONArray(XfStore.getString("user_list") ?: "[]")
    } catch (e: org.json.JSONException) {
        JSONArray()
    }
    val saved = JSONArray()
    for (i in 0 until list.length()) {
        // Entries that are not objects are dropped when the list is written back.
        val item = list.optJSONObject(i) ?: continue
        // Entries of the same name are removed, so each name appears only once.
        if (item.optString("uname") != uname) {
            saved.put(item)
        }
    }
    // The new entry goes last. For example, list [a, b] saving a gives [b, a], with a's new upwd.
    saved.put(JSONObject().put("uname", uname).put("upwd", upwd))
    XfStore.setString("user_list", saved.toString())
}
