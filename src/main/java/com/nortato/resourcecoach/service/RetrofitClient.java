/*
 * Holds one Retrofit instance for the process, built on the first getClient call and returned
 * unchanged afterwards. It posts every callback to the main looper through its own executor.
 */
package com.nortato.resourcecoach.service;

import android.os.Handler;
import android.os.Looper;

import com.nortato.resourcecoach.common.Constants;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the app's REST API, on Constants.BASE_URL_DOMAIN with Gson; callbacks run on
 * the main thread.
 */
public class RetrofitClient {

    /**
     * Null until the first getClient call. It is never reset, so a changed base URL is not picked
     * up once built.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks are posted to the main thread's Handler, so callback code may touch views
            // directly.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL_DOMAIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }
}
