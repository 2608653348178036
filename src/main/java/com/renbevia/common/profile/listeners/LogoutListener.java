/*
 * Callbacks reporting whether a logout finished or failed.
 */
package com.renbevia.common.profile.listeners;

public interface LogoutListener {
    void logout();

    void logoutError();
}
