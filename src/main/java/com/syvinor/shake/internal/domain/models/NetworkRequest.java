/*
 * Records one captured HTTP exchange as a timestamped activity history event tagged
 * NETWORK_REQUEST. It holds the method, status code, URL, both bodies, both header maps and a
 * duration, each under its JSON key. ActivityHistory keeps these in its network request list. The
 * body and header getters never return null, but only the body getters replace a null field.
 */
package com.syvinor.shake.internal.domain.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NetworkRequest extends ActivityHistoryEvent implements Serializable {

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("status_code")
    private String statusCode;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("request_body")
    private String requestBody;

    @Expose
    @SerializedName("request_headers")
    private Map<String, String> requestHeaders;

    @Expose
    @SerializedName("response_body")
    private String responseBody;

    @Expose
    @SerializedName("response_headers")
    private Map<String, String> responseHeaders;

    @Expose
    @SerializedName("duration")
    private float duration;

    /**
     * Sets every field, including the inherited timestamp, and the type tag. The maps are kept by
     * reference, not copied.
     */
    public NetworkRequest(String method,
                          String statusCode,
                          String url,
                          String requestBody,
                          Map<String, String> requestHeaders,
                          String responseBody,
                          Map<String, String> responseHeaders,
                          float duration,
                          String timestamp
    ) {
        this.method = method;
        this.statusCode = statusCode;
        this.url = url;
        this.requestBody = requestBody;
        this.requestHeaders = requestHeaders;
        this.responseBody = responseBody;
        this.responseHeaders = responseHeaders;
        this.duration = duration;
        this.timestamp = timestamp;
        eventType = EventType.NETWORK_REQUEST;
    }

    public float getDuration() {
        return duration;
    }

    public String getMethod() {
        return method;
    }

    public String getRequestBody() {
        // Replaces a null body with "" in the field itself. After this call, the object serializes
        // the body as an empty string instead of leaving it out.
        if (requestBody == null) requestBody = "";
        return requestBody;
    }

    public Map<String, String> getRequestHeaders() {
        // A null map is not stored back: each call returns a fresh empty HashMap, so entries put
        // into it are lost. A non-null map is returned as the live field.
        return requestHeaders == null ? new HashMap<>() : requestHeaders;
    }

    public String getResponseBody() {
        if (responseBody == null) responseBody = "";
        return responseBody;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders == null ? new HashMap<>() : responseHeaders;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public void setRequestHeaders(Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Still sets the NETWORK_REQUEST tag, while every other field keeps its default until the
     * setters run.
     */
    public NetworkRequest() {
        eventType = EventType.NETWORK_REQUEST;
    }

}
