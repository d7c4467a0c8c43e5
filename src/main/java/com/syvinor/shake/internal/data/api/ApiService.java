/*
 * Retrofit endpoints for registering a user, updating a user and listing tickets, each returning a
 * Call that the caller runs with execute. bodyOf turns every unusable response into an
 * IOException, so callers handle one exception type for both transport errors and API errors.
 */
package com.syvinor.shake.internal.data.api;

import com.syvinor.shake.internal.data.api.models.RegisterUserResponse;
import com.syvinor.shake.internal.data.api.models.UpdateUserResponse;
import com.syvinor.shake.internal.domain.models.Ticket;
import com.syvinor.shake.internal.domain.models.User;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The SDK's API, called with a bearer token that AuthInterceptor adds.
 */
public interface ApiService {
    @POST("api/users")
    Call<RegisterUserResponse> registerUser(@Body User user);

    @PUT("api/users/{id}")
    Call<UpdateUserResponse> updateUser(@Path("id") String id, @Body User user);

    @GET("api/users/{id}/tickets")
    Call<List<Ticket>> getTickets(@Path("id") String id);

    /**
     * The body of a successful response; any other answer throws.
     */
    static <T> T bodyOf(Response<T> response) throws IOException {
        // A 404 throws "API answered 404". A successful response with no body also throws,
        // carrying its own code, for example 204.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("API answered " + response.code());
        }
        return response.body();
    }
}
