/*
 * Supplies OkHttp interceptors for response caching and request logging. The offline interceptor
 * rewrites outgoing requests so the cache may serve old answers while MGDApplication.isOnline() is
 * false. The online interceptor rewrites every response's Cache-Control header so answers count as
 * fresh for two minutes. Each factory returns a new instance per call.
 */
package app.presenter;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import caltelin.qburst.com.caltelin.app.MGDApplication;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkInterceptors
{
    public static Interceptor offlineCacheInterceptor()
    {
        return new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request = chain.request();
                // When offline, maxStale of 7 days lets the cache return a stored response up to a
                // week past its expiry; online requests pass through unchanged.
                if (!MGDApplication.isOnline())
                {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(7, TimeUnit.DAYS)
                            .build();
                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }
                return chain.proceed(request);
            }
        };
    }

    public static Interceptor onlineCacheInterceptor()
    {
        return new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Response response = chain.proceed(chain.request());
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.MINUTES)
                        .build();
                // Replaces any Cache-Control the server sent, so a response fetched now counts as
                // fresh for the next 2 minutes whatever the server asked for.
                return response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }

    public static HttpLoggingInterceptor loggingInterceptor()
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
        {
            @Override
            public void log(String message)
            {
                Log.d("message", message);
            }
        });
        // At Level.NONE the logger above receives nothing; raising the level sends each line to
        // Log.d under the tag "message".
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

}
