package com.eldarel.bestfriends.network;

public class ApiUtils {

    /**
     * Retrofit requires a base URL ending in "/".
     */
    private static final String BASE_URL = "https://dl.dropboxusercontent.com/s/examplefolder01/";

    /**
     * Only static access is allowed.
     */
    private ApiUtils() {
    }


    public static APIService getAPIService() {

        return RetrofitClient.getClient(BASE_URL).create(APIService.class);
    }
}
