/*
 * Receives a value, such as a manager's config on each update.
 */
package com.free.vpn.core.callback;

public interface DataCallback<T> {
    void onData(T data);
}
