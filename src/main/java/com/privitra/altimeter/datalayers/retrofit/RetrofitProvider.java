/*
 * Builds and caches Retrofit instances for several backends, all sharing one lazily created
 * OkHttpClient. The public static create methods forward to the single Companion. Its getters
 * build each Retrofit on the first call, store it in a static field and reuse it afterwards. Each
 * base URL comes from a JVM system property and falls back to a built-in default when the property
 * is unset. Retrofit.create then turns a service interface such as ApiInterface into a proxy whose
 * methods return HTTP calls.
 */
package com.privitra.altimeter.datalayers.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {
    /**
     * Each cache stays null until its getter first runs. Once set, it is never replaced.
     */
    private static Retrofit adRetrofit = null;
    private static Retrofit retrofit = null;
    private static Retrofit retrofitAltitude = null;
    private static Retrofit retrofitElevation = null;
    private static OkHttpClient okHttpClient = null;
    /**
     * The only Companion instance, because its constructor is private.
     */
    public static final Companion Companion = new Companion();
    // Bodies are logged at BODY level, but the logger discards every message.
    private static final HttpLoggingInterceptor loggingInterceptor = (new HttpLoggingInterceptor(message -> {
    })).setLevel(HttpLoggingInterceptor.Level.BODY);


    public static <S> S createAdService(Class<S> serviceClass) {
        return Companion.createAdService(serviceClass);
    }

    public static <S> S createAltitudeService(Class<S> serviceClass) {
        return Companion.createAltitudeService(serviceClass);
    }

    public static <S> S createElevationService(Class<S> serviceClass) {
        return Companion.createElevationService(serviceClass);
    }

    public static final class Companion {
        private Companion() {
        }

        private final Retrofit getAdRetrofit() {
            if (RetrofitProvider.adRetrofit == null) {
                // Creates the shared client here if no earlier getter has done so.
                OkHttpClient httpClient = this.getHttpClient();
                if (httpClient != null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    RetrofitProvider.adRetrofit = builder.baseUrl(System.getProperty("altimeter.ads.url", "http://ads.example/")).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
                }
            }
            return RetrofitProvider.adRetrofit;
        }
        private final OkHttpClient getHttpClient() {
            if (RetrofitProvider.okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                // All Retrofit instances share this client, so every service gets 60-second
                // connect and read timeouts and the logging interceptor.
                RetrofitProvider.okHttpClient = builder.connectTimeout(60L, unit).readTimeout(60L, unit).addInterceptor(RetrofitProvider.loggingInterceptor).build();
            }
            return RetrofitProvider.okHttpClient;
        }

        private final Retrofit getRetrofit() {
            if (RetrofitProvider.retrofit == null) {
                OkHttpClient httpClient = this.getHttpClient();
                if (httpClient != null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Uses the same property and default as getAdRetrofit but fills a separate
                    // cache, so the two are distinct Retrofit objects.
                    RetrofitProvider.retrofit = builder.baseUrl(System.getProperty("altimeter.ads.url", "http://ads.example/")).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
                }
            }
            return RetrofitProvider.retrofit;
        }

        private final Retrofit retrofitForAltitude() {
            // When the field is already built it is assigned back to itself, so the builder runs
            // only on the first call.
            RetrofitProvider.retrofitAltitude =
                    RetrofitProvider.retrofitAltitude == null
                            ? new Retrofit.Builder().baseUrl(System.getProperty("altimeter.geonames.url", "http://api.geonames.org/")).client(this.getHttpClient()).addConverterFactory(GsonConverterFactory.create()).build()
                            : RetrofitProvider.retrofitAltitude;
            return RetrofitProvider.retrofitAltitude;
        }
        private final Retrofit retrofitForElevation() {
            RetrofitProvider.retrofitElevation =
                    RetrofitProvider.retrofitElevation == null
                            ? new Retrofit.Builder().baseUrl(System.getProperty("altimeter.elevation.url", "https://api.open-elevation.com")).client(this.getHttpClient()).addConverterFactory(GsonConverterFactory.create()).build()
                            : RetrofitProvider.retrofitElevation;
            return RetrofitProvider.retrofitElevation;
        }

        public final <S> S createAdService(Class<S> serviceClass) {

            // Ad services come from the adRetrofit cache, not from the one that createService
            // uses.
            Retrofit adRetrofit = this.getAdRetrofit();
            return adRetrofit != null ? adRetrofit.create(serviceClass) : null;
        }

        public final <S> S createAltitudeService(Class<S> serviceClass) {
            Retrofit altitudeRetrofit = this.retrofitForAltitude();
            return altitudeRetrofit.create(serviceClass);
        }

        public final <S> S createElevationService(Class<S> serviceClass) {
           Retrofit elevationRetrofit = retrofitForElevation();
           return elevationRetrofit.create(serviceClass);

        }

        /**
         * Uses the general retrofit cache rather than adRetrofit, even though both point at the
         * same base URL.
         */
        public final <S> S createService(Class<S> serviceClass) {
            Retrofit retrofit = this.getRetrofit();
            return retrofit != null ? retrofit.create(serviceClass) : null;
        }


    }

}
