/*
 * Holds an access token reply read by Gson: the token, its lifetime, the token type and the scope.
 * Equality is by value over all four fields.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("expires_in")
    private int expiresIn;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("scope")
    private String scope;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setScope(String scope) { this.scope = scope; }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public int hashCode() {
        int result = 0;

        result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
        result = 31 * result + expiresIn;
        result = 31 * result + (tokenType != null ? tokenType.hashCode() : 0);
        result = 31 * result + (scope != null ? scope.hashCode() : 0);

        return  result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Uses instanceof, so a subclass instance with the same four values compares equal, and
        // null returns false.
        if (!(obj instanceof Auth)) return false;

        Auth o = (Auth) obj;

        // Compares the int first, then each string in a null-safe way, so two nulls count as
        // equal.
        if (this.getExpiresIn() != o.getExpiresIn()) return false;

        if (this.getAccessToken() != null ? !this.getAccessToken().equals(o.getAccessToken()) : o.getAccessToken() != null)
            return false;

        if (this.getTokenType() != null ? !this.getTokenType().equals(o.getTokenType()) : o.getTokenType() != null)
            return false;

        return this.getScope() != null ? this.getScope().equals(o.getScope()) : o.getScope() == null;
    }

}
