package com.syrara.cspkjj;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Permission name string used to guard the SDK broadcast; generated code, so edits are
     * overwritten.
     */
    public static final class permission {
        public static final String KW_SDK_BROADCAST="com.syrara.cspkjj.permission.KW_SDK_BROADCAST";
    }
}
