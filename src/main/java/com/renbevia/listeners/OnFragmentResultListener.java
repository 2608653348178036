/*
 * Generic callback through which a fragment hands back a result of type T.
 */
package com.renbevia.listeners;

public interface OnFragmentResultListener<T> {
    void onFragmentResult(T result);
}
