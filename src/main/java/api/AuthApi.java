/*
 * Declares one Retrofit POST that checks a code, sending the action as a URL query parameter and
 * the request as the JSON body.
 */
package api;

import com.prisavia.location.base.BaseResponse;

import io.reactivex.rxjava3.core.Single;

import request.AuthVerifyRequest;

import response.VerifyResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The backend's code check: answers the envelope as is (the caller reads its code itself). */
public interface AuthApi {

    /**
     * When action is null, Retrofit leaves the query parameter out of the URL.
     */
    @POST("api/auth/verify")
    Single<BaseResponse<VerifyResponse>> verify(@Query("action") String action, @Body AuthVerifyRequest request);
}
