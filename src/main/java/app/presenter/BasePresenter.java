/*
 * Builds the Retrofit ApiService that every presenter subclass uses, on an OkHttp client with
 * logging and cache interceptors and a long read timeout. Subclasses call the constructor through
 * super(context), so each presenter gets its own client and service. init separately keeps one
 * lazily created shared instance, and it hides the view's loading indicator when the app is
 * offline.
 */
package app.presenter;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.image.ApiConfig;
import app.ui.callbacks.BaseView;
import caltelin.qburst.com.caltelin.app.MGDApplication;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenter {
    /**
     * Created on the first init call and kept as a static field from then on.
     */
    private static BasePresenter instance;
    public ApiService apiService;


    public BasePresenter(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // This interceptor is set to log nothing. OkHttp runs application interceptors in the
        // order they are added, so it runs ahead of the other two.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Add the interceptors to OkHttpClient; the timeout is 12 minutes
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(NetworkInterceptors.loggingInterceptor())
                .addInterceptor(NetworkInterceptors.offlineCacheInterceptor())
                .addNetworkInterceptor(NetworkInterceptors.onlineCacheInterceptor())
                .cache(null)
                .readTimeout(12 * 60000L, TimeUnit.MILLISECONDS);

        OkHttpClient client = builder.build();


        Retrofit.Builder builderRetro = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiConfig.BASE_URL)
                .client(client);

        Retrofit retrofit = builderRetro.build();

        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The context is used only when the shared instance does not exist yet. Later calls return the
     * existing instance whatever context they pass.
     */
    public static BasePresenter init(Context context,BaseView baseView) {
        if (instance == null) {
            instance = new BasePresenter(context);
        }
        if (!MGDApplication.isOnline()) {
            baseView.hideLoading();
        }
        return instance;
    }
}
