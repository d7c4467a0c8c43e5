/*
 * OkHttp interceptor that adds a bearer token from SdkState to each request. When the server
 * answers 401, it refreshes the token once through AuthApi with client credentials and replays the
 * request. The replayed response is returned as it is, so a second 401 is passed back to the
 * caller without another retry.
 */
package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.Auth;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final AuthApi authApi;

    public AuthInterceptor(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(addAuthHeader(chain));

        if (!response.isSuccessful() && response.code() == 401) {
            // Closing releases the first response before the chain proceeds a second time.
            response.close();
            refreshToken();

            // The header is rebuilt from the original request, so it carries the refreshed token;
            // if the refresh failed, the old token is sent again.
            return chain.proceed(addAuthHeader(chain));
        }

        return response;
    }

    private Request addAuthHeader(Interceptor.Chain chain) {
        return chain.request()
                .newBuilder()
                .addHeader("Authorization", "Bearer " + SdkState.getAccessToken())
                .build();
    }

    /**
     * The stored token changes only when isSuccessful() is true and body() is non-null. Otherwise the old token
     * stays.
     */
    private void refreshToken() throws IOException {
        String clientId = SdkState.getClientId();
        String clientSecret = SdkState.getClientSecret();

        retrofit2.Response<Auth> response = authApi
                .authenticate("client_credentials", clientId, clientSecret)
                .execute();

        boolean success = response.isSuccessful() && response.body() != null;
        if (success) {
            SdkState.setAccessToken(response.body().getAccessToken());
        }
    }
}
