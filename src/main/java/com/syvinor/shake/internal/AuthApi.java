/*
 * Retrofit interface for the token endpoint. ServiceLocator builds it on a plain client that has
 * no AuthInterceptor.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.Auth;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Issues access tokens for the SDK's client credentials.
 */
public interface AuthApi {
    /**
     * Sends the three values as a form body to this path under the API base URL, and the caller
     * chooses grant_type.
     */
    @FormUrlEncoded
    @POST("auth/oauth2/token")
    Call<Auth> authenticate(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                            @Field("client_secret") String clientSecret);
}
