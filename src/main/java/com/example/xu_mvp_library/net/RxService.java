/*
 * Every createApi call builds a fresh Retrofit on the base URL chosen at that moment, with Gson
 * parsing and RxJava Observables. All of them share one lazily built OkHttp client. Changing the
 * url type or a property therefore affects only APIs created afterwards.
 */
package com.example.xu_mvp_library.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit API of the server that the current url type names: "" for the app's server,
 * "1" for the model service. Each base URL is read from a system property
 * (hanvon.api.baseUrl, hanvon.model.baseUrl) so that a run can point it at a local server.
 */
public class RxService {

    public static final String API_BASE_URL_PROPERTY = "hanvon.api.baseUrl";
    public static final String MODEL_BASE_URL_PROPERTY = "hanvon.model.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://app.example/";

    private static String sUrlType = "";
    private static OkHttpClient sClient;

    public static void setUrlType(String urlType) {
        // A null url type counts as the app's server.
        sUrlType = urlType == null ? "" : urlType;
    }

    public static String getBaseUrl() {
        String api = System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        if ("1".equals(sUrlType)) {
            // With no model property set, the model service falls back to the API URL, which
            // itself falls back to DEFAULT_BASE_URL.
            return System.getProperty(MODEL_BASE_URL_PROPERTY, api);
        }
        return api;
    }

    public static <T> T createApi(Class<T> api) {
        // Retrofit rejects a base URL whose path does not end in a slash, so property values must
        // end with one.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    /**
     * synchronized so that concurrent first calls build a single client. Connecting times out
     * after 15 s and reading after 30 s.
     */
    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
