package com.veldenix.TGVVeldenix.backend.webservice.api;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldenix.TGVVeldenix.R;
import com.veldenix.TGVVeldenix.backend.preference.VeldenixPreferences;
import com.veldenix.TGVVeldenix.backend.webservice.adapter.FullDateAdapter;
import com.veldenix.TGVVeldenix.ui.VeldenixApplication;
import com.veldenix.TGVVeldenix.util.ConnectionUtil;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * this class creates default retrofit instance
 */
public class ApiFactory {

    /**
     * Cache limit in bytes: 1 * 1024 = 1024 bytes. Every client built here uses the same cache
     * directory.
     */
    private static final int CACHE_SIZE = 1 * 1024;
    /**
     * Milliseconds, so 30 seconds. It is also the floor for any timeout passed in.
     */
    private static final int TIMEOUT = 30 * 1000;
    private static final String TAG = "com.veldenix.TGVVeldenix.backend.webservice.api.ApiFactory";

    static String getBaseUrl() {
        return VeldenixApplication.getContext().getResources().getString(R.string.webservice_base_url);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", hence the appended slash.
     */
    static String getRestBaseUrl() {
        return getBaseUrl() + "/";
    }

    static String getBaseUrlEditorial() {
        return VeldenixApplication.getContext().getResources().getString(R.string.webservice_base_url_editorial);
    }

    static String getRestBaseUrlEditorial() {
        return getBaseUrlEditorial() + "/";
    }

    /**
     * Reads the same resource as getBaseUrlEditorial. Only the REST form below differs.
     */
    static String getBaseUrlEditorialDrupal() {
        return VeldenixApplication.getContext().getResources().getString(R.string.webservice_base_url_editorial);
    }

    /**
     * Relative endpoint paths resolve under this "/fr/" segment, e.g. base + "/fr/" +
     * "veldenix-ws/faq".
     */
    static String getRestBaseUrlEditorialDrupal() {
        return getBaseUrlEditorialDrupal() + "/fr/";
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @param timeout timeout
     * @return the retrofit object
     */
    public static Retrofit buildSimpleRetrofit(String baseUrl, long timeout) {

        // Plain client with platform TLS defaults, no header interceptor, no RxJava call adapter
        // and no Date adapter. Interface methods returning Single fail with it; Call return types
        // work.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .cache(getCache())
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ConnectionInterceptor())
                .readTimeout(timeout < TIMEOUT ? TIMEOUT : timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout < TIMEOUT ? TIMEOUT : timeout,TimeUnit.MILLISECONDS);

        GsonBuilder gsonBuilder = new GsonBuilder();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(httpClient.build())
                .build();
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @return the retrofit object
     */
    public static Retrofit buildSimpleRetrofit(String baseUrl) {
        return buildSimpleRetrofit(baseUrl, TIMEOUT);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @param timeout timeout
     * @param gson    gson object
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(String baseUrl, long timeout, Gson gson) {

        // TLS 1.2 context, checked against the platform's default trust store and default hostname
        // verifier.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .sslSocketFactory(buildSSLSocketFactoryAcceptingAllCerts("TLSv1.2"), buildTrustManager())
                .hostnameVerifier(getHostnameVerifier()).cache(getCache())
                .addInterceptor(new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new ConnectionInterceptor())
                .readTimeout(timeout < TIMEOUT ? TIMEOUT : timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout < TIMEOUT ? TIMEOUT : timeout,TimeUnit.MILLISECONDS);

        // Added after ConnectionInterceptor, so it runs after the connection check. The logging
        // interceptor never sees these headers.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request request = original.newBuilder()
                        .header("Accept", "application/json")
                        .header("X-Correlation-Id", VeldenixPreferences.getString("request.header.correlation_id", ""))
                        .method(original.method(), original.body())
                        .build();

                // An IllegalStateException from further down the chain is wrapped in IOException
                // so it reaches the caller as a network failure rather than an unchecked
                // exception.
                try {
                    return chain.proceed(request);
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Error in client key interceptor", e);
                    throw new IOException(e);
                }
            }
        });

        // The RxJava2 adapter lets interfaces return Single. The given Gson handles both request
        // bodies and responses.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(httpClient.build())
                .build();
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @param timeout timeout
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(String baseUrl, long timeout) {
        GsonBuilder builder = new GsonBuilder();
        // Date fields use the full timestamp pattern. Callers needing another format pass their
        // own Gson.
        builder.registerTypeAdapter(Date.class, new FullDateAdapter());
        return buildRetrofit(baseUrl, timeout, builder.create());
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit() {
        return buildRetrofit(getBaseUrl(), TIMEOUT);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        return buildRetrofit(baseUrl, TIMEOUT);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param baseUrl url to call
     * @param gson    gson object
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(String baseUrl, Gson gson) {
        return buildRetrofit(baseUrl, TIMEOUT, gson);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param gson gson object
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(Gson gson) {
        return buildRetrofit(getBaseUrl(), TIMEOUT, gson);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param timeout timeout
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(long timeout) {
        return buildRetrofit(getBaseUrl(), timeout);
    }

    /**
     * allows to create instance of Retrofit.
     *
     * @param timeout timeout
     * @param gson    gson object
     * @return the retrofit object
     */
    public static Retrofit buildRetrofit(long timeout, Gson gson) {
        return buildRetrofit(getBaseUrl(), timeout, gson);
    }


    // Build a trust manager backed by the platform's default trust store
    private static X509TrustManager buildTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager. Throws IllegalStateException when there is none
            // or initialisation fails.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * Certificates are checked by the default trust manager from buildTrustManager. Any failure,
     * such as an unsupported protocol name, is printed and yields null.
     */
    private static SSLSocketFactory buildSSLSocketFactoryAcceptingAllCerts(String protocol) {
        try {
            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance(protocol);

            sslContext.init(null, new TrustManager[]{buildTrustManager()}, new SecureRandom());

            SSLSocketFactory sf = sslContext.getSocketFactory();

            return sf;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    private static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    private static Cache sCache;

    // One Cache instance is shared by every client, since they all use the same directory
    private static synchronized Cache getCache() {
        if (sCache == null) {
            sCache = new Cache(VeldenixApplication.getContext().getCacheDir(), CACHE_SIZE);
        }
        return sCache;
    }

    /**
     * Broadcasts only when the device reports no connection, using the same action string that
     * ConnectionInterceptor sends.
     */
    private static void notifyNoConnection() {
        if (!ConnectionUtil.isConnected(VeldenixApplication.getContext())) {
            Intent intent = new Intent();
            intent.setAction("broadcast.action.NO_CONNECTION");
            VeldenixApplication.getContext().sendBroadcast(intent);
        }
    }
}
