/*
 * Holds the app package's custom permission name as a constant.
 */
package com.syrara.tytnh;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.syrara.tytnh.permission.KW_SDK_BROADCAST";
    }
}
