/*
 * Builds one shared Retrofit ApiService on top of an OkHttp client that has an on-disk response
 * cache and cache interceptors. getInstance creates the client on its first call and returns that
 * same object on every later call, so only the first Context matters. Each getInstance call also
 * hides the caller's loading indicator while MGDApplication reports being offline. Callers reach
 * the generated endpoints through the public service field.
 */
package app.presenter;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.image.ApiConfig;
import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API Client that hosts the Retrofit instance
 */

public class ApiClient {

    /**
     * Retrofit-generated implementation of ApiService, assigned once in the constructor and shared
     * by everyone holding the singleton.
     */
    public ApiService service;
    private static ApiClient instance = null;

    /**
     * Later calls reuse the existing client even if a different Context is passed. baseView is
     * dereferenced only when offline, so it must be non-null in that case.
     */
    public static ApiClient getInstance(Context context, BaseView baseView) {
        if (instance == null) {
            instance = new ApiClient(context);
        }

        if (!MGDApplication.isOnline()) {
            baseView.hideLoading();
        }

        return instance;
    }

    public ApiClient(Context context) {
        HttpLoggingInterceptor mInterceptor = new HttpLoggingInterceptor();
        // Level.NONE means this interceptor writes nothing itself.
        mInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order added on every request. The network
        // interceptor runs only when a request actually goes past the cache to the network. The
        // read timeout of 720000 ms is 12 minutes.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .addInterceptor(mInterceptor)
                .addInterceptor(NetworkInterceptors.loggingInterceptor())
                /*
                * This interceptor will be called both if the network is available and if the network is not available
                * */
                .addInterceptor(NetworkInterceptors.offlineCacheInterceptor())
                /*
                * This interceptor will be called ONLY if the network is available
                * */
                .addNetworkInterceptor(NetworkInterceptors.onlineCacheInterceptor())
                .cache(createHttpCache())
                // 720000 ms timeout
                .readTimeout(720000L, TimeUnit.MILLISECONDS)
                .build();
        // Gson parses response bodies, and relative paths declared in ApiService resolve against
        // ApiConfig.MAPS_URL.
        Retrofit retrofitClient = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.MAPS_URL)
                .client(okClient)
                .build();

        service = retrofitClient.create(ApiService.class);
    }

    /**
     * The cache lives in an "http-cache" folder under the app cache directory, capped at 10485760
     * bytes (10 MiB). Any exception yields null, and OkHttpClient.Builder.cache(null) builds a
     * client with no cache.
     */
    private static Cache createHttpCache() {
        try {
            return new Cache(new File(MGDApplication.getInstance().getCacheDir(), "http-cache"),
                    10485760L);
        } catch (Exception e) {
        }
        return null;
    }
}
