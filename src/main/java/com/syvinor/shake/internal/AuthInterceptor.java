package com.syvinor.shake.internal;

import com.syvinor.shake.internal.domain.models.Auth;

import java.io.IOException;

public class AuthInterceptor implements m.w {
    private final AuthApi authApi;

    public AuthInterceptor(AuthApi authApi) {
        this.authApi = authApi;
    }

    @Override
    public m.e0 intercept(m.w.a chain) throws IOException {
        m.e0 response = chain.a(addAuthHeader(chain));

        // The first response is closed before the retry. The retry happens only once, with the
        // header rebuilt after the refresh. Its result is returned as is, even if it fails again.
        if (!response.p() && response.f() == 401) {
            response.close();
            refreshToken();

            return chain.a(addAuthHeader(chain));
        }

        return response;
    }

    private m.c0 addAuthHeader(m.w.a chain) {
        return chain.o()
                .i()
                .a("Authorization", "Bearer " + SdkState.getAccessToken())
                .b();
    }

    /**
     * The stored token changes only when d() is true and a() is non-null. Otherwise the old token
     * stays.
     */
    private void refreshToken() throws IOException {
        String clientId = SdkState.getClientId();
        String clientSecret = SdkState.getClientSecret();

        p.t<Auth> response = authApi
                .authenticate("client_credentials", clientId, clientSecret)
                .c();

        boolean success = response.d() && response.a() != null;
        if (success) {
            SdkState.setAccessToken(response.a().getAccessToken());
        }
    }
}
