// Stand-in for Google Play services' Preconditions (obfuscated name).
package com.google.android.gms.common.internal;

public class d_2 {
    public static <T> T f(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
