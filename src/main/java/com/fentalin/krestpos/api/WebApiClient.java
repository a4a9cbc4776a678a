/*
 * Builds the Retrofit instance that the endpoint interface runs on. It composes the base URL from
 * a host argument and attaches an OkHttp client that logs full requests and responses with the
 * password masked. It also registers the RxJava call adapter, scalar conversion and lenient Gson
 * conversion.
 */
package com.fentalin.krestpos.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fentalin.krestpos.interfaces.Constants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class WebApiClient implements Constants {

    public Retrofit retrofit(String url) {

        String baseUrl = "http://"+url+"/SaleService/Services/AppServiceUsers.asmx/";

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // For logging retrofit response; the login password is masked before it reaches the log
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // At BODY level the full query string is printed, so the regex replaces the
                // UserPwd value up to the next & or whitespace: UserPwd=abc&x=1 becomes
                // UserPwd=***&x=1.
                Log.d("OkHttp", message.replaceAll("UserPwd=[^&\\s]*", "UserPwd=***"));
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);

        // Converters are tried in order: scalars handles String and primitive bodies first, and
        // lenient Gson takes every other type.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .build();
    }
}
