package com.eldarel.bestfriends.network;

public class ApiUtils {

    /**
     * Retrofit requires a base URL ending in "/". The setting bestfriends.api.url points it
     * elsewhere.
     */
    private static final String BASE_URL = "https://dl.dropboxusercontent.com/s/examplefolder01/";

    /**
     * Only static access is allowed.
     */
    private ApiUtils() {
    }


    public static APIService getAPIService() {

        return RetrofitClient.getClient(System.getProperty("bestfriends.api.url", BASE_URL)).create(APIService.class);
    }
}
