package com.galviza.zp_gadchirolipesaswqms.Services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for UserServices. The server's base URL is the system property
 * zp.baseUrl, by default the server stand-in on this machine.
 */
public class APIClient {
    public static final String BASE_URL_PROPERTY = "zp.baseUrl";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8085/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
