/*
 * Turns a permission constant into a readable name by keeping its last dotted part.
 */
package com.syvinor.shake.internal.utils;

import java.util.Locale;

public final class PermissionNameUtils {

    private PermissionNameUtils() {
    }

    /**
     * The readable name of a permission: "android.permission.READ_CONTACTS" gives "Read contacts".
     */
    public static String mapToPrettifiedName(String permission) {
        // "ACCESS_FINE_LOCATION" becomes "access fine location"; with no dot, lastIndexOf gives -1
        // and the whole text is kept; Locale.ROOT keeps lowercasing the same whatever the device
        // locale.
        String name = permission.substring(permission.lastIndexOf('.') + 1).replace('_', ' ').toLowerCase(Locale.ROOT);
        // An empty name is returned as it is, since charAt(0) would throw on it.
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
