/*
 * Retrofit endpoint that fetches the categories JSON as a ResponseModel.
 */
package com.eldarel.bestfriends.network;

import com.eldarel.bestfriends.models.ResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIService {
    @GET("categories.json?dl=0")


    Call<ResponseModel> getMessage();


}
