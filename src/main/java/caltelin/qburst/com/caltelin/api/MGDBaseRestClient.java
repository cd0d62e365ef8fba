package caltelin.qburst.com.caltelin.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.presenter.NetworkInterceptors;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import caltelin.qburst.com.caltelin.interfaces.BaseAPIInterface;
import caltelin.qburst.com.caltelin.utils.MGDAPIConstants;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * File : MGDBaseRestClient.java
 * Description : This class does all the network configuration for the app is performed here.
 */
public class MGDBaseRestClient {

    /** OkHttp cache maximum size */
    private static final long MAX_CACHE_SIZE = 10 * 1024 * 1024;

    /** Disk cache shared by every client built by this class */
    private static Cache sharedCache;

    /** Singleton instance of the class */
    private static MGDBaseRestClient instance;

    /** API service of the application */
    public MGDAPIService service;

    /**
     * Each call builds a fresh OkHttpClient and Retrofit, so every subclass instance has its own
     * stack, all using the same http-cache directory.
     */
    public MGDBaseRestClient(Context context) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE this interceptor logs nothing; raise the level to see traffic.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added on every call, cache hits included. The
        // network interceptor runs only when a request reaches the server, so it sees responses
        // before the cache stores them. The read timeout is 12 * 60000 = 720,000 ms, which is 12
        // minutes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(NetworkInterceptors.loggingInterceptor())
                .addInterceptor(NetworkInterceptors.offlineCacheInterceptor())
                .addNetworkInterceptor(NetworkInterceptors.onlineCacheInterceptor())
                .cache(provideCache()).readTimeout(12 * 60000, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl(MGDAPIConstants.BASE_URL)
                .client(client).build();
        service = retrofit.create(MGDAPIService.class);
    }

    /**
     * Returns the singleton instance of {@link MGDBaseRestClient}
     *
     * @return the instance of {@link MGDBaseRestClient}
     */
    public static MGDBaseRestClient getInstance(Context context, BaseAPIInterface listener) {
        // Created once, lazily; later calls return the same object.
        if (instance == null) {
            instance = new MGDBaseRestClient(context);
        }
        // This check runs on every call, not just the first, so the listener must be non-null
        // whenever the device is offline.
        if (!MGDApplication.hasNetwork()) {
            listener.onNoInternet();
        }
        return instance;
    }

    /**
     * Gets cache storage.
     *
     * @return returns cache
     */
    private static synchronized Cache provideCache() {
        if (sharedCache != null) {
            return sharedCache;
        }
        // If creation fails, null is returned and passed to the builder, which leaves the client
        // with no HTTP cache.
        Cache cache = null;
        try {
            File cacheDirectory = new File(MGDApplication.getInstance().getCacheDir(), "http-cache");
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            cache = new Cache(cacheDirectory, MAX_CACHE_SIZE); // 10 MB
        } catch (Exception e) {
            Log.e("Cache", "Could not create Cache!");
        }
        sharedCache = cache;
        return cache;
    }
}
