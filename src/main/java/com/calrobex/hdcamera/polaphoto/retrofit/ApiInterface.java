/*
 * Retrofit service whose getCategory posts to tools.php, resolved against the base URL, and yields
 * an AppsResponse.
 */
package com.calrobex.hdcamera.polaphoto.retrofit;

import retrofit2.Call;
import retrofit2.http.POST;

import unnamed.AppsResponse;

public interface ApiInterface {

    @POST("tools.php")
    Call<AppsResponse> getCategory();
}
