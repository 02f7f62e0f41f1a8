/*
 * Declares the Retrofit endpoints: ads looked up by app key, elevation looked up by a locations
 * string, and an altitude query built from a map of query parameters. Each returns a Call that the
 * caller executes or enqueues.
 */
package com.privitra.altimeter.datalayers.retrofit;

import com.common.module.model.AdDataResponse;
import com.common.module.model.AltitudeModel;
import com.common.module.model.ElevationModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiInterface {
    @GET("/app/getAds")
    public Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appkey);


    /**
     * The leading slash resolves the path against the host root, ignoring any path in the base
     * URL.
     */
    @GET("/api/v1/lookup")
    Call<ElevationModel> getElevation(@Query("locations") String locations);

    /**
     * There is no leading slash, so the path resolves relative to the base URL's path.
     */
    @GET("srtm3JSON")
    Call<AltitudeModel> getSRTM3Altitude(@QueryMap HashMap<String, String> map);
}
