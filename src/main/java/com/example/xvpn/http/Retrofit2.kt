/*
 * Builds and caches the Retrofit instance and the OkHttp clients behind it, for a server taken
 * from a built-in list or passed in by the caller. The shared companion fields baseUrl, baseHost
 * and baseSsl are read when a client is built: httpClientBuilder applies a DNS override, an
 * optional custom SSL socket factory and timeouts, and httpClient stacks interceptors that stamp a
 * timestamp header, extend the URL, prefix device parameters to the form body and decrypt the
 * response. When a decrypted response carries Code -1, refreshToken runs synchronously and the
 * request is replayed once. The three-argument getInstance must run before any client is built, or
 * the no-arg getInstance must fill in baseUrl first.
 */
package com.example.xvpn.http

import android.text.TextUtils
import com.example.app.AppUtil
import com.example.app.LanguageDefine
import com.example.app.XfStore
import com.google.gson.GsonBuilder
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import mobilebao.OkHttpUtil
import okhttp3.Dns
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class Retrofit2 {
    companion object {
        //单例
        @JvmField
        var mRetrofit: Retrofit? = null
        /**
         * Filled with four entries by the init block; the no-arg getInstance uses index 0 only
         * when baseUrl is still unset.
         */
        @JvmField
        val serverDomainList: MutableList<String> = ArrayList()

        /**
         * Must end with "/", because refreshToken appends "client.php..." directly to it and
         * Retrofit requires a trailing slash on a base URL.
         */
        @JvmField
        var baseUrl: String? = null
        /**
         * When non-empty, every hostname the client looks up resolves to this host's addresses
         * instead.
         */
        @JvmField
        var baseHost: String? = null
        /**
         * Empty, or shorter than 10 characters, keeps the default TLS setup; anything longer is
         * handed to OkHttpUtil.genSSLSocketFactory.
         */
        @JvmField
        var baseSsl: String? = null

        init {
            serverDomainList.add("https://c1.host1.example:1433/")
            serverDomainList.add("https://c2.host2.example:1433/")
            serverDomainList.add("https://c3.host3.example:1433/")
            serverDomainList.add("https://c4.host4.example:1433/")
        }

        // 读取请求体内容，失败时返回空字符串
        @JvmStatic
        fun requestBodyToString(body: RequestBody): String {
            val requestBuffer = Buffer()
            return try {
                body.writeTo(requestBuffer)
                requestBuffer.readString(StandardCharsets.UTF_8)
            } catch (e: IOException) {
                // An empty result is treated by httpClient as an empty body, so only the device
                // parameters get sent.
                e.printStackTrace()
                ""
            }
        }

        // 刷新令牌，成功时保存新的accessToken和refreshToken
        @JvmStatic
        fun refreshToken(): Boolean {
            // Uses its own client without the body-rewriting interceptor, so a -1 response here
            // cannot start another refresh. baseUrl must already be set, because httpClientBuilder
            // dereferences it with !!.
            try {
                val accessToken = XfStore.getString("access_token", "")
                val refreshToken = XfStore.getString("refresh_token", "")
                val formBody = FormBody.Builder()
                    .add("accessToken", accessToken)
                    .add("refreshToken", refreshToken)
                    .build()
                val request = Request.Builder()
                    .url(baseUrl + "client.php?p=apido&c=1&t=user_refreshToken&lang="
                            + LanguageDefine.getApiValue(XfStore.getString("lang")))
                    .post(formBody)
                    .build()
                // First interceptor adds a millisecond timestamp header; second replaces the
                // response body with its decrypted text, keeping the media type.
                val client = httpClientBuilder().addInterceptor { chain ->
                    val timestamp = System.currentTimeMillis().toString()
                    val originalRequest = chain.request()
                    val builder = originalRequest.newBuilder()
                        .addHeader("timestamp", timestamp)
                    chain.proceed(builder.build())
                }.addInterceptor { chain ->
                    val originalResponse = chain.proceed(chain.request())
                    val mediaType = originalResponse.body!!.contentType()
                    val dataStr = AppUtil.decrypt(originalResponse.body!!.string())
                    originalResponse.newBuilder().body(dataStr.toResponseBody(mediaType)).build()
                }.build()
                // Blocks the calling thread. The decrypted body is expected to be a JSON object
                // with an integer Code and, on success, a Data object.
                val dataStr = client.newCall(request).execute().body!!.string()
                val jsonObject = JSONObject(dataStr)
                // Only Code 1 stores both new tokens. Any other code, or a missing field
                // (JSONException), leaves the stored tokens unchanged and returns false.
                if (jsonObject.getInt("Code") == 1) {
                    val data = jsonObject.getJSONObject("Data")
                    val newAccessToken = data.getString("accessToken")
                    val newRefreshToken = data.getString("refreshToken")
                    XfStore.setString("access_token", newAccessToken)
                    XfStore.setString("refresh_token", newRefreshToken)
                    return true
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return false
        }

        // 初始化Retrofit
        @JvmStatic
        fun getInstance(): Retrofit {
            if (mRetrofit == null) {

                // Only baseUrl gets a fallback; baseHost and baseSsl keep whatever values they
                // hold.
                if (baseUrl == null) {
                    baseUrl = serverDomainList[0]
                }
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                mRetrofit = Retrofit.Builder()
                    .baseUrl(baseUrl!!)// 设置网络请求的Url地址
                    .callFactory(httpClient())// 设置OKHttp
                    .addConverterFactory(GsonConverterFactory.create(gson))// 设置数据解析器
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .build()
            }
            return mRetrofit!!
        }

        @JvmStatic
        fun httpClient(): OkHttpClient {

            val logInterceptor = HttpLoggingInterceptor()
            // Level NONE, so this interceptor logs nothing even though it is added last in the
            // chain.
            logInterceptor.level = HttpLoggingInterceptor.Level.NONE //打印的拦截的级别

            // Interceptor order is timestamp header, then URL/body rewrite plus decryption, then
            // logging.
            return httpClientBuilder().addInterceptor { chain ->

                val timestamp = System.currentTimeMillis().toString()
                val originalRequest = chain.request()
                val builder = originalRequest.newBuilder()
                    .addHeader("timestamp", timestamp)

                chain.proceed(builder.build())

            }.addInterceptor { chain ->
                val request = chain.request()
                // 追加语言和版本参数
                val newRequest = request.newBuilder()
                    .url(request.url.toUrl().toString() + LanguageDefine.getApiValue(XfStore.getString("lang"))
                            + "&v=" + XfStore.getString("version"))
                    .build()
                // Every request through this client must carry a body, or the !! throws. The URL
                // above gets the language value appended straight onto its existing text, then
                // "&v=" and the stored version.
                val originalBody = newRequest.body!!
                val requestBody = requestBodyToString(originalBody)
                // 追加设备号和设备校验码
                val deviceId = XfStore.getString("deviceId")
                // MD5 of the stored device id placed between two fixed strings.
                val authCode = AppUtil.md5("hgr" + deviceId + "rgh")
                // Example: body "a=1" becomes "devid=D&devauthcode=H&a=1". A body already
                // containing "devid=" gets only the auth code prefixed, and an empty body becomes
                // just the two device parameters.
                val params = if ("" == requestBody) {
                    String.format("devid=%s&devauthcode=%s", deviceId, authCode)
                } else if (requestBody.contains("devid=")) {
                    String.format("devauthcode=%s&%s", authCode, requestBody)
                } else {
                    String.format("devid=%s&devauthcode=%s&%s", deviceId, authCode, requestBody)
                }
                // The literal placeholder accessToken=Null is swapped for the stored access token.
                // The original content type is kept.
                val newBody = if (params.contains("accessToken=Null")) {
                    params.replace("accessToken=Null", "accessToken=" + XfStore.getString("access_token"))
                        .toRequestBody(originalBody.contentType())
                } else {
                    params.toRequestBody(originalBody.contentType())
                }
                // The rebuilt request is always sent as POST with the new body.
                var finalRequest = newRequest.newBuilder().post(newBody).build()
                var originalResponse = chain.proceed(finalRequest)
                val mediaType = originalResponse.body!!.contentType()
                // string() consumes the body, so a new response body is built from dataStr before
                // returning.
                var dataStr = originalResponse.body!!.string()
                try {
                    // If the decrypted text is not a JSON object, the JSONException is caught and
                    // the decrypted text passes through unchanged.
                    dataStr = AppUtil.decrypt(dataStr)
                    // 令牌失效时刷新令牌并重试
                    if (JSONObject(dataStr).getInt("Code") == -1
                        && !finalRequest.url.toUrl().toString().contains("user_login")) {
                        // Retries at most once; the second response is decrypted but not checked
                        // for -1 again.
                        if (refreshToken()) {
                            // The retry body is rebuilt from params, which still hold the
                            // placeholder, so the freshly stored token goes in. Bodies that
                            // carried a literal token are resent unchanged.
                            if (params.contains("accessToken=Null")) {
                                val retryBody = params.replace("accessToken=Null",
                                    "accessToken=" + XfStore.getString("access_token"))
                                    .toRequestBody(newBody.contentType())
                                finalRequest = finalRequest.newBuilder().post(retryBody).build()
                            }
                            // Calling proceed a second time is allowed because this is an
                            // application interceptor.
                            originalResponse = chain.proceed(finalRequest)
                            dataStr = AppUtil.decrypt(originalResponse.body!!.string())
                        } else {
                            // When the refresh fails, callers see Code 401 instead of -1.
                            val jsonObject = JSONObject(dataStr)
                            jsonObject.put("Code", 401)
                            dataStr = jsonObject.toString()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The response is rebuilt from the decrypted text with the original media type.
                originalResponse.newBuilder().body(dataStr.toResponseBody(mediaType)).build()

            }.addInterceptor(logInterceptor).build()
        }

        @JvmStatic
        fun httpClientBuilder(): OkHttpClient.Builder {
            // Each call returns a fresh builder that reflects the shared fields as they are at
            // that moment. Callers add their own interceptors.
            val builder = OkHttpClient.Builder()

            // 所有域名都解析到baseHost
            if (!TextUtils.isEmpty(baseHost)) {
                // Ignores the requested hostname. If baseHost cannot be resolved, getAllByName
                // throws UnknownHostException out of the lookup.
                builder.dns(object : Dns {
                    @Throws(UnknownHostException::class)
                    override fun lookup(hostname: String): List<InetAddress> {
                        return Arrays.asList(
                            *InetAddress.getAllByName(
                                baseHost
                            )
                        )
                    }
                })
            }

            // 证书
            val isHttps = baseUrl!!.startsWith("https://")
            // The line above throws if baseUrl is null, so baseUrl must be set before any client
            // is built.
            val isCert = !TextUtils.isEmpty(baseSsl)
            if (isHttps) { // 判断是否https
                if (isCert) { // 判断验证类型
                    // Example: baseSsl "1" is non-empty but shorter than 10 characters, so the
                    // platform defaults stay in place.
                    if (baseSsl!!.length < 10) { // 无证书: 使用系统默认的证书和域名校验
                    } else { // 使用证书
                        try {
                            // The generated factory is paired with
                            // OkHttpUtil.IGNORE_SSL_TRUST_MANAGER_X509. If any exception listed
                            // below is thrown, the builder keeps its default socket factory.
                            builder.sslSocketFactory(
                                OkHttpUtil.genSSLSocketFactory(
                                    baseSsl!!
                                )!!, OkHttpUtil.IGNORE_SSL_TRUST_MANAGER_X509
                            )
                        } catch (e: NoSuchAlgorithmException) {
                        } catch (e: KeyManagementException) {
                        } catch (e: UnrecoverableKeyException) {
                        } catch (e: CertificateException) {
                        } catch (e: KeyStoreException) {
                        } catch (e: IOException) {
                        }
                    }
                }
            }

            // 超时时间
            builder.connectTimeout(20, TimeUnit.SECONDS) // 连接超时
            // Connect, read and write each allow 20 seconds.
            builder.readTimeout(20, TimeUnit.SECONDS) // 读取超时
            builder.writeTimeout(20, TimeUnit.SECONDS) // 写入超时

            return builder
        }


        // 初始化Retrofit
        @JvmStatic
        fun getInstance(baseUrl: String?, baseHost: String?, baseSsl: String?): Retrofit {

            // The fields are assigned before httpClient() runs, so the new client's DNS, TLS and
            // URL settings use these values. A null baseUrl throws at the !! below.
            this.baseUrl = baseUrl
            this.baseHost = baseHost
            this.baseSsl = baseSsl
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // Always builds a new instance, replacing any cached one, even when the arguments
            // match the current values.
            mRetrofit = Retrofit.Builder()
                .baseUrl(this.baseUrl!!)// 设置网络请求的Url地址
                .callFactory(httpClient())// 设置OKHttp
                .addConverterFactory(GsonConverterFactory.create(gson))// 设置数据解析器
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .build()
            return mRetrofit!!
        }
    }
}
