/*
 * Wraps the purchase endpoints: each method builds an ApiService from Retrofit2, enqueues one
 * request and reports the result once to the given ApiCallback, with code 0 and a fixed
 * network-error message when no usable body arrives. buyList works differently: it reads the raw
 * body, turns every plan's prices object into BuyEntity rows through parseBuyEntity, and ends in
 * onSuccess, possibly with an empty list. payTypeSubmit skips Retrofit and sends a direct OkHttp
 * form POST to a pay-type URL. subPayForLine runs payTypeList first and then calls payTypeSubmit.
 * The class keeps no state between calls.
 */
package com.example.xvpn.model

import com.example.app.BaseModel
import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.entity.PayTypeResponseEntity
import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject

class BuyModel : BaseModel() {

    /**
     * Resolves with an ArrayList of BuyEntity even on HTTP errors or parse failures; onFailed is
     * reached only when the request itself fails.
     */
    fun buyList(callback: ApiCallback) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .buyList().enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                callback.onFailed(0, "网络异常")
            }

            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                // Filled in place, so rows parsed before an exception are still delivered.
                val dataList = ArrayList<BuyEntity>()
                if (response.isSuccessful) {
                    try {
                        val jsonObject = JSONObject(response.body()!!.string())
                        // Without a Data key the response yields an empty list, not a failure.
                        if (jsonObject.has("Data")) {
                            val dataArray = jsonObject.getJSONArray("Data")
                            val size = dataArray.length()
                            for (index in 0 until size) {
                                val data = dataArray.getJSONObject(index)
                                val pricesJson =
                                    data.getJSONObject("prices")
                                // Each key of prices is a numeric id that becomes BuyEntity.id,
                                // and its value carries the entity's fields.
                                val iterator = pricesJson.keys()
                                while (iterator.hasNext()) {
                                    val priceKey = iterator.next()
                                    val buyEntity =
                                        parseBuyEntity(pricesJson[priceKey].toString())
                                    if (buyEntity != null) {
                                        try {
                                            // A non-numeric key throws NumberFormatException here,
                                            // so only that entry is skipped and the loop goes on.
                                            buyEntity.id = priceKey.toInt()
                                            // month holds a per-month price as text: key 0 keeps
                                            // the whole price truncated, keys 1 to 4 divide by
                                            // whole 30-day months, and any other key leaves month
                                            // unset but is still added.
                                            when (priceKey.toInt()) {
                                                0 -> {
                                                    buyEntity.month =
                                                        (buyEntity.price.toInt().toString())
                                                }
                                                1, 2, 3, 4 -> {
                                                    // useDays / 30 is integer division: price 60.0 with
                                                    // useDays 90 gives 60.0 / 3 = 20.0, shown as 20,
                                                    // while useDays 45 counts as one month and gives 60.
                                                    buyEntity.month =
                                                        (buyEntity.price / (buyEntity.useDays / 30)).toInt()
                                                            .toString()
                                                }
                                                else -> {}
                                            }
                                            dataList.add(buyEntity)
                                        } catch (e: NumberFormatException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Called for any HTTP response, so a non-2xx status reaches the caller as an empty
                // list.
                callback.onSuccess(dataList)
            }
        })
    }

    /**
     * Decodes one price value by taking the text between its first [ and first ], splitting it on
     * commas and requiring at least five parts, read in order as groupID, useDays, price,
     * preferential and describe. For [2,90,60.0,5.0,"Quarter"] it yields useDays 90, price 60.0
     * and describe Quarter. A describe containing a comma is cut at that comma, loses its closing
     * quote and so makes the result null.
     */
    private fun parseBuyEntity(priceInfo: String): BuyEntity? {
        val list = priceInfo.substring(priceInfo.indexOf("[") + 1, priceInfo.indexOf("]")).split(",")
        if (list.size >= 5) { // 检查列表长度以避免潜在的索引越界
            val buyEntity = BuyEntity()
            try {
                buyEntity.groupID = list[0].toInt()
                buyEntity.useDays = list[1].toInt()
                buyEntity.price = list[2].toDouble()
                buyEntity.preferential = list[3].toDouble()
                buyEntity.describe = list[4]
            } catch (e: Exception) {
                return null
            }
            if (buyEntity.describe.indexOf("\"") == 0 && buyEntity.describe.length - 1 == buyEntity.describe.lastIndexOf(
                    "\""
                )
            ) {
                buyEntity.describe = buyEntity.describe.substring(1, buyEntity.describe.length - 1)
                return buyEntity
            }
        }
        return null
    }

    /**
     * A null token or orderId is sent as an empty string. Success means a body with code 1. A
     * non-2xx response has no body here and fails with code 0 and the network message; otherwise
     * the server's code and msg are passed on.
     */
    fun buyOrderStatus(token: String?, orderId: String?, callback: ApiCallback) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .buyOrderStatus(token.orEmpty(), orderId.orEmpty()).enqueue(object : retrofit2.Callback<PublicResponseEntity> {
            override fun onFailure(call: retrofit2.Call<PublicResponseEntity>, t: Throwable) {
                callback.onFailed(0, "网络异常")
            }

            override fun onResponse(
                call: retrofit2.Call<PublicResponseEntity>,
                response: retrofit2.Response<PublicResponseEntity>
            ) {
                val responseEntity = response.body()
                if (responseEntity != null && responseEntity.code == 1) {
                    callback.onSuccess(responseEntity)
                } else {
                    callback.onFailed(responseEntity?.code ?: 0, if (responseEntity != null) responseEntity.msg else "网络异常")
                }
            }
        })
    }

    /**
     * Follows the same code-1 rule as buyOrderStatus; a null username, proId or aloneId is sent as
     * an empty string, while the Int arguments go out unchanged.
     */
    fun buySubmitAlone(
        username: String?,
        proId: String?,
        day: Int,
        payType: Int,
        aloneId: String?,
        buyNum: Int,
        callback: ApiCallback
    ) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .buySubmitAlone(username.orEmpty(), proId.orEmpty(), day, payType, aloneId.orEmpty(), buyNum)
            .enqueue(object : retrofit2.Callback<OrderResponseEntity> {
            override fun onFailure(call: retrofit2.Call<OrderResponseEntity>?, t: Throwable) {
                callback.onFailed(0, "网络异常")
            }

            override fun onResponse(
                call: retrofit2.Call<OrderResponseEntity>?,
                response: retrofit2.Response<OrderResponseEntity>
            ) {
                val orderResponseEntity = response.body()
                if (orderResponseEntity != null && orderResponseEntity.code == 1) {
                    callback.onSuccess(orderResponseEntity)
                } else {
                    callback.onFailed(orderResponseEntity?.code ?: 0, if (orderResponseEntity != null) orderResponseEntity.msg else "网络异常")
                }
            }
        })
    }

    /**
     * Fetches the payment types for the account. Only code 1 counts as success.
     */
    fun payTypeList(token: String?, callback: ApiCallback) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .buyPayTypeList(token.orEmpty()).enqueue(object : retrofit2.Callback<PayTypeResponseEntity> {
            override fun onFailure(call: retrofit2.Call<PayTypeResponseEntity>, t: Throwable) {
                callback.onFailed(0, "网络异常")
            }

            override fun onResponse(
                call: retrofit2.Call<PayTypeResponseEntity>,
                response: retrofit2.Response<PayTypeResponseEntity>
            ) {
                // The whole entity goes to onSuccess; subPayForLine reads payTypeEntityList from
                // it.
                val payTypeResponseEntity = response.body()
                if (payTypeResponseEntity != null && payTypeResponseEntity.code == 1) {
                    callback.onSuccess(payTypeResponseEntity)
                } else {
                    callback.onFailed(payTypeResponseEntity?.code ?: 0, if (payTypeResponseEntity != null) payTypeResponseEntity.msg else "网络异常")
                }
            }
        })
    }

    /**
     * Posts orderid and paytype as a form through OkHttp directly, so the callback runs on an
     * OkHttp worker thread. A body parsed as ThirdPayResponseEntity with code 1 goes to onSuccess.
     * Any other code fails with the server msg. A non-2xx status fails with the status number as
     * text, for example "404". Transport and JSON errors fail with the exception message.
     */
    fun payTypeSubmit(
        payTypeSubmitUrl: String?,
        orderId: String?,
        payType: Int?,
        callback: ApiCallback
    ) {
        var url = payTypeSubmitUrl
        // A URL that already starts with http, which includes https, is used as is; a relative
        // path is appended to Retrofit2.baseUrl with no separator added. A null URL skips this
        // block.
        if (url != null && !url.startsWith("http")) {
            val host = Retrofit2.baseUrl
            url = if (host != null && host != "") {
                host + payTypeSubmitUrl
            } else {
                // A null or empty base URL ends the call here, before any request is built.
                callback.onFailed(0, "host is null")
                return
            }
        }
        try {
            val httpLoggingInterceptor =
                HttpLoggingInterceptor()
            // BODY level logs the headers and full bodies of both request and response.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            val builder: OkHttpClient.Builder =
                Retrofit2.httpClientBuilder()
            builder.addInterceptor(httpLoggingInterceptor)
            val client: OkHttpClient = builder.build()
            // null values fail inside the try and are reported through the callback
            val body = FormBody.Builder()
                .add("orderid", orderId!!)
                .add("paytype", payType.toString())
                .build()
            val request = Request.Builder()
            request.url(url!!)
            request.post(body)
            client.newCall(request.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onFailed(0, e.message)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        if (response.isSuccessful) {
                            val responseText = response.body!!.string()
                            val gson = Gson()
                            // The text goes through JSONObject first, so malformed JSON raises
                            // JSONException and is reported below before Gson maps it.
                            val jsonObject = JSONObject(responseText)
                            val entity = gson.fromJson(
                                jsonObject.toString(),
                                ThirdPayResponseEntity::class.java
                            )
                            if (1 == entity.code) {
                                callback.onSuccess(entity)
                            } else {
                                // The server code is not passed on; every onFailed in this method
                                // reports code 0.
                                callback.onFailed(0, entity.msg)
                            }
                        } else {
                            callback.onFailed(0, response.code.toString())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        callback.onFailed(0, e.message)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callback.onFailed(0, e.message)
                    } finally {
                        // Closes the response on every path, including after string() has consumed
                        // the body.
                        response.close()
                    }
                }
            })
        } catch (e: Exception) {
            callback.onFailed(0, e.message)
        }
    }

    /**
     * Submits a VIP order; bao is the BuyEntity.id (price key) from buyList.
     */
    fun buySubmit(username: String?, bao: String?, callback: ApiCallback) {
        // BuyOrderCallback applies the code-1 rule; a null username or bao is sent as an empty
        // string.
        Retrofit2.getInstance().create(ApiService::class.java)
            .buySubmit(username.orEmpty(), bao.orEmpty()).enqueue(BuyOrderCallback(this, callback))
    }

    /**
     * Lists the account's orders; a null status lists them all.
     */
    fun buyOrderList(token: String?, status: Int?, callback: ApiCallback) {
        // OrderDetailCallback applies the code-1 rule; status is passed unchanged, including null.
        Retrofit2.getInstance().create(ApiService::class.java)
            .buyOrderList(token.orEmpty(), status).enqueue(OrderDetailCallback(this, callback))
    }

    /**
     * Orders num new private lines of product proId for day days; the pay type is given at payment,
     * in subPayForLine.
     */
    fun subOrderForLine(proId: Int?, day: Int?, num: Int, username: String?, callback: ApiCallback) {
        // Pay type 0 and a null aloneId, which is sent as an empty string, are fixed here; a null
        // day becomes 0 and a null proId becomes an empty string.
        buySubmitAlone(username, proId?.toString(), day ?: 0, 0, null, num, callback)
    }

    /**
     * Pays an order with the pay type named payName: looks the type up in the account's pay type
     * list, then submits to its pay URL.
     */
    fun subPayForLine(orderId: String?, payName: String?, token: String?, callback: ApiCallback) {
        payTypeList(token, object : ApiCallback {
            override fun onSuccess(data: Any?) {
                // firstOrNull takes the first entry whose payName matches. With no match, a
                // missing list or a null body, both payUrl and payType are null, and payTypeSubmit
                // then fails through its catch with code 0.
                val payType = (data as PayTypeResponseEntity?)?.payTypeEntityList?.firstOrNull { it.payName == payName }
                payTypeSubmit(payType?.payUrl, orderId, payType?.payType, callback)
            }

            // Failures from the pay type lookup pass through unchanged, and no payment request is
            // sent.
            override fun onFailed(code: Int, msg: String?) {
                callback.onFailed(code, msg)
            }
        })
    }

}
