/*
 * Builds and caches one Retrofit instance that every API getter shares, pointed at a base address
 * read from a system property or a constant. Each getter goes through getRetrofit, which rebuilds
 * the client only when the resolved address changes, then creates a fresh proxy for its interface.
 * Every request passes through an interceptor that attaches the stored token as a ticket header.
 */
package com.norravex.wld.net;

import android.text.TextUtils;

import com.norravex.wld.api.AccountApi;
import com.norravex.wld.api.BankApi;
import com.norravex.wld.api.FileApi;
import com.norravex.wld.api.UserApi;
import com.norravex.wld.api.WldApi;
import com.norravex.wld.constant.ConstantSP;
import com.norravex.wld.constant.ConstantUrl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static Retrofit mRetrofit;
    private static String mBaseUrl;

    private static synchronized Retrofit getRetrofit() {
        // A non-empty wld.baseUrl property overrides the constant, and because the cache is keyed
        // on the address, changing the property makes the next call rebuild the client.
        String baseUrl = System.getProperty("wld.baseUrl");
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ConstantUrl.BASE_URL;
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added; a value
        // ending in /api becomes /api/.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // 地址变化时重新创建
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is read on each request, so a changed token takes effect
                            // without rebuilding the client; an empty token sends no header at
                            // all.
                            String token = ConstantSP.getToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("ticket", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mBaseUrl = baseUrl;
        }
        return mRetrofit;
    }

    public static AccountApi getAccountApi() {
        return getRetrofit().create(AccountApi.class);
    }

    public static BankApi getBankApi() {
        return getRetrofit().create(BankApi.class);
    }

    public static UserApi getUserApi() {
        return getRetrofit().create(UserApi.class);
    }

    public static WldApi getWldApi() {
        return getRetrofit().create(WldApi.class);
    }

    public static FileApi getFileApi() {
        return getRetrofit().create(FileApi.class);
    }
}
