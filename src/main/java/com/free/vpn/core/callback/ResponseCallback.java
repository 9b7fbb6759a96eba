/*
 * HttpClient calls it once per request, failures included.
 */
package com.free.vpn.core.callback;

/**
 * Gets the outcome of a request on the main thread. The body's data is read as this type's
 * argument, so implement it with a concrete type.
 */
public interface ResponseCallback<T> {
    void onResponse(ApiResponse<T> response);
}
