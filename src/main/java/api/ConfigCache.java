/*
 * Declares one Retrofit POST that sends a ConfigSubmitRequest and answers CustomerServiceInfo
 * inside the envelope; whatever the name suggests, nothing here stores the result.
 */
package api;

import com.prisavia.location.base.BaseResponse;

import io.reactivex.rxjava3.core.Single;

import model.CustomerServiceInfo;

import request.ConfigSubmitRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The backend's customer-service config service (on the same backend as {@link a9.ApiClient}). */
public interface ConfigCache {

    @POST("api/config/service")
    Single<BaseResponse<CustomerServiceInfo>> submit(@Body ConfigSubmitRequest request);
}
