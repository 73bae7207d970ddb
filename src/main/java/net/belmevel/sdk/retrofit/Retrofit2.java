package net.belmevel.sdk.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * The HTTP client all models share (the SDK posts JSON with OkHttp directly).
 */
public class Retrofit2 {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient client;

    /**
     * Synchronized so concurrent first calls share one client and its connection pool.
     */
    public static synchronized OkHttpClient httpClient() {
        if (client == null) {
            // 15 seconds to connect and 30 between reads.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
