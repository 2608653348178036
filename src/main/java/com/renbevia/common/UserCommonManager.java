/*
 * Tells whether the user is logged in to one area, read from the private "user_common"
 * preferences.
 */
package com.renbevia.common;

import android.content.Context;

import com.renbevia.common.commonModel.UserCommonType;

public final class UserCommonManager {

    public static boolean isUserLogeIn(Context context, UserCommonType userCommonType) {
        // The key is the constant's name, for example "Casino". A key that was never written reads
        // as false, so a fresh install counts as logged out.
        return context.getSharedPreferences("user_common", Context.MODE_PRIVATE).getBoolean(userCommonType.name(), false);
    }
}
